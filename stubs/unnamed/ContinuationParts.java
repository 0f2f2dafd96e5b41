// Stand-in for the coroutine runtime pieces SuspendWrapper, FlowContinuation and ResumeContinuation build on: continuations over kotlin.coroutines.Continuation, the suspension marker and result checks from Kotlin's standard library.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class SuspendMarker {
    static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}

// Results travel as Kotlin's Result does: the value itself, or a failure made by createFailure.
final class ResultChecks {
    static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

interface Resumable extends Continuation<Object> {
}

// Runs invokeStep on each resumption and passes its outcome on to the completion, unless the step
// suspended again.
abstract class ResumableImpl implements Resumable {
    final Continuation<Object> completion;

    ResumableImpl(Continuation<Object> completion) {
        this.completion = completion;
    }

    abstract Object invokeStep(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /**
     * Hands the outcome on by a nested call, whereas Kotlin's own continuations unroll the
     * completion chain in a loop, so deep chains grow the stack here.
     */
    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeStep(result);
            if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultChecks.failure(e);
        }
        completion.resumeWith(outcome);
    }
}

interface ValueCollector {
    Object emit(Object value, Resumable completion);
}

interface SuspendFunction {
    Object invokeWith(Resumable completion, Object value);
}

interface LambdaStep extends SuspendFunction {
}

interface FlowStage {
    Object process(Object value, Resumable completion);
}

interface StepOwner {
    Object proceed(float value, Resumable completion);
}
