// Stand-in for the UI toolkit's vectorized animation spec: values, velocities and duration over animation vectors.
package unnamed;

public interface VectorizedSpec {
    AnimVector valueAt(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector velocityAt(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector endVelocityOf(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    long durationNanosOf(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
