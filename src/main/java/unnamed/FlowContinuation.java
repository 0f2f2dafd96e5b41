/*
 * Continuation for FlowStage.process. On resume it keeps the result, sets the sign bit of state,
 * and calls process again with a null first argument and itself.
 */
package unnamed;

/**
 * Stores the result and resumes the owner's suspended call.
 */
public final class FlowContinuation extends ResumableImpl {
    public int state;
    public Object value;
    public final FlowStage owner;

    public FlowContinuation(FlowStage owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeStep(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
