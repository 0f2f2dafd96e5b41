/*
 * Calls the delegate with the completion and the value. The suspension marker passes through,
 * while any other result is replaced by the unit value.
 */
package unnamed;

/**
 * Adapts a suspending two-argument function to {@link ValueCollector}.
 */
public final class SuspendWrapper implements ValueCollector {

    public final SuspendFunction delegate;

    public SuspendWrapper(LambdaStep continuation) {
        delegate = continuation;
    }

    @Override
    public final Object emit(Object value, Resumable completion) {
        Object result = delegate.invokeWith(completion, value);
        return (result == SuspendMarker.COROUTINE_SUSPENDED) ? result : UnitValue.INSTANCE;
    }
}
