/*
 * Handles the answer to the permission request, a map from each permission name to its grant. Only
 * an answer that follows a toggle press can start translation, because the pending flag is set
 * just there.
 */
package unnamed;

import android.Manifest;

import java.util.Map;

import me.welnebex.translatebuds.MainActivity;

// The permission answer: with the microphone granted, a pending start starts translation with the
// picked pair; with it refused, the status says so and nothing starts.
public final class p70 implements qv {
    private final MainActivity activity;
    private final gb0 pendingStartState;
    private final gb0 sourceState;
    private final gb0 targetState;
    private final gb0 statusState;
    private final gb0 runningState;
    private final gb0 pausedState;

    public p70(MainActivity activity, gb0 pendingStartState, gb0 sourceState, gb0 targetState, gb0 statusState,
               gb0 runningState, gb0 pausedState) {
        this.activity = activity;
        this.pendingStartState = pendingStartState;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.statusState = statusState;
        this.runningState = runningState;
        this.pausedState = pausedState;
    }

    @Override
    public Object invoke(Object result) {
        // Read before clearing, so the flag serves one answer only; the request made when the
        // screen first shows then finds it false and starts nothing.
        boolean pending = (Boolean) pendingStartState.getValue();
        pendingStartState.setValue(Boolean.FALSE);
        // A missing key counts as refused, the same as FALSE. Refusal takes precedence even when a
        // start was pending, and that pending start is dropped.
        if (!Boolean.TRUE.equals(((Map<?, ?>) result).get(Manifest.permission.RECORD_AUDIO))) {
            statusState.setValue("Microphone permission is needed to translate");
        } else if (pending) {
            MainActivity.startTranslation(activity, statusState, runningState, pausedState,
                    (String) sourceState.getValue(), (String) targetState.getValue());
        }
        return d21.a;
    }
}
