// Stand-in for the task API's success continuation (kind 0): once the first task succeeds, runs the
// continuation on the executor and hands the outcome of the task it returns on to the next task;
// a failure of the first task goes on to the next task as it is.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class SuccessTaskListener implements Consumer<PendingTask> {
    private final Executor executor;
    private final TranslatorContinuation continuation;
    private final PendingTask next;

    public SuccessTaskListener(Executor executor, TranslatorContinuation continuation, PendingTask next, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void accept(PendingTask done) {
        if (done.failure != null) {
            next.setException(done.failure);
            return;
        }
        executor.execute(() -> {
            // Unlike the Tasks API, a throw from then never fails next.
            PendingTask followed = continuation.then(done.result);
            followed.listeners.add(task -> {
                if (task.failure != null) next.setException(task.failure);
                else next.setResult(task.result);
            });
            followed.flushIfComplete();
        });
    }
}
