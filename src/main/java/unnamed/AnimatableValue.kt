/*
 * Moves a float value toward zero one frame at a time, using the frame clock found in the
 * coroutine context, and calls a caller-supplied hook after each frame. The running flag, velocity
 * and last frame time are public fields. They are set during a run and reset in a finally block,
 * so only one run may be active at a time.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimatableValue(specSource: AnimationSpecSource) {
    @JvmField
    val vectorizedSpec: VectorizedSpec = specSource.vectorize(Converters.floatConverter)

    @JvmField
    var value = 0f

    @JvmField
    var velocityVector: FloatVector = zeroValue

    @JvmField
    var isRunning = false

    @JvmField
    var lastFrameTimeNanos = Long.MIN_VALUE

    suspend fun animateToZero(
        beforeFrame: BeforeFrameAction,
        afterFrame: AfterFrameAction
    ) {
        if (isRunning) {
            StateChecks.fail("animateToZero called while previous animation is running")
        }
        val motionDurationScale = coroutineContext[ContextKeys.durationScale]
        val durationScale: Float = motionDurationScale?.scaleFactor() ?: 1f

        isRunning = true
        try {
            // One frame per pass; a zero duration scale allows only a single pass.
            do {
                // Values within 0.01 of zero stop the loop. For example, 0.005 breaks at once, but
                // the check after the loop still runs one final frame because 0.005 is not exactly
                // 0.
                if (abs(value) < 0.01f) {
                    break
                }
                FrameClocks.clockOf(coroutineContext)
                    .awaitFrame(ZeroingFrame(this, durationScale, beforeFrame))
                afterFrame()
            } while (durationScale != 0f)
            // A last frame runs when the value has not reached zero yet.
            if (abs(value) != 0f) {
                FrameClocks.clockOf(coroutineContext)
                    .awaitFrame(SwitchAction(11, this, beforeFrame))
                afterFrame()
            }
        } finally {
            // This reset runs even when the coroutine is cancelled, so a later call does not find
            // isRunning still set.
            lastFrameTimeNanos = Long.MIN_VALUE
            velocityVector = zeroValue
            isRunning = false
        }
    }

    companion object {
        @JvmField
        val zeroValue = FloatVector(0f)
    }
}
