/*
 * Continuation for StepOwner.proceed. On resume it keeps the result, sets the sign bit of state,
 * and calls proceed again with 0.0f and itself.
 */
package unnamed;

/**
 * Stores the result and resumes the owner's suspended call.
 */
public final class ResumeContinuation extends ResumableImpl {
    public int state;
    public Object value;
    public final StepOwner owner;

    public ResumeContinuation(StepOwner owner, ResumableImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeStep(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.proceed(0.0f, this);
    }
}
