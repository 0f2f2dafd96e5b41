/*
 * Runnable with two modes, fixed by the constructor used. Kind 0 holds a copied listener list and
 * a code, kind 1 holds a StateDispatcher and an events value, and run branches on kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifies a list of init listeners or runs a state dispatch, chosen by {@link #kind}.
 */
public final class InitCallbackRunner implements Runnable {
    public final int kind;
    public final Object payload;
    public final int count;

    public InitCallbackRunner(StateDispatcher dispatcher, int events) {
        this.kind = 1;
        this.payload = dispatcher;
        this.count = events;
    }

    public InitCallbackRunner(List listeners, int errorCode, Throwable exception) {
        this.kind = 0;
        Checks.notNull(listeners, "initCallbacks cannot be null");
        // The list is copied, so listeners the caller adds or removes after construction do not
        // change who is notified.
        this.payload = new ArrayList(listeners);
        this.count = errorCode;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int count = this.count;
        Object target = this.payload;
        switch (kind) {
            case 0: {
                // State 1 notifies onReady, any other state onError
                ArrayList callbacks = (ArrayList) target;
                int size = callbacks.size();
                // Example: code 1 calls onReady on each listener in list order, while 0, 2 or -1
                // call onError instead.
                if (count != 1) {
                    for (int i = 0; i < size; i++) {
                        ((InitListener) callbacks.get(i)).onError();
                    }
                    return;
                }
                for (int i = 0; i < size; i++) {
                    ((InitListener) callbacks.get(i)).onReady();
                }
                return;
            }
            // Only kind 1 reaches here, so payload is the dispatcher and count is the events
            // value.
            default: {
                ((StateDispatcher) target).dispatch(count);
                return;
            }
        }
    }
}
