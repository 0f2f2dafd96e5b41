// Stand-in for the task API of the on-device translator's library: a task completes once, with a
// result or a failure, and its listeners run once it has completed, each on its executor.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class PendingTask {
    public final ArrayList<Consumer<PendingTask>> listeners = new ArrayList<>();
    private boolean complete;
    Object result;
    Exception failure;

    /**
     * Completing twice here replaces the outcome; the task API throws IllegalStateException
     * instead.
     */
    void setResult(Object value) {
        result = value;
        complete = true;
        flushIfComplete();
    }

    void setException(Exception e) {
        failure = e;
        complete = true;
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (!complete) return;
        ArrayList<Consumer<PendingTask>> ready = new ArrayList<>(listeners);
        listeners.clear();
        for (Consumer<PendingTask> listener : ready) listener.accept(this);
    }

    public PendingTask addOnSuccessListener(Executor executor, Consumer<Object> listener) {
        listeners.add(task -> {
            if (task.failure == null) executor.execute(() -> listener.accept(task.result));
        });
        flushIfComplete();
        return this;
    }

    public PendingTask addOnFailureListener(Executor executor, Consumer<Exception> listener) {
        listeners.add(task -> {
            if (task.failure != null) executor.execute(() -> listener.accept(task.failure));
        });
        flushIfComplete();
        return this;
    }
}
