package unnamed;

import android.content.Intent;

import me.welnebex.translatebuds.MainActivity;
import me.welnebex.translatebuds.TranslationService;

// The Start/Pause toggle: when not running, marks a pending start and asks for the microphone and
// notification permissions (p70 gets the answer); when running, pauses, or resumes while paused.
public final class r70 implements fv {
    private final gb0 runningState;
    private final MainActivity activity;
    private final gb0 pausedState;
    private final w70 launcher;
    private final gb0 pendingStartState;

    public r70(gb0 runningState, MainActivity activity, gb0 pausedState, gb0 statusState, w70 launcher,
               gb0 pendingStartState, gb0 sourceState, gb0 targetState) {
        this.runningState = runningState;
        this.activity = activity;
        this.pausedState = pausedState;
        this.launcher = launcher;
        this.pendingStartState = pendingStartState;
    }

    @Override
    public Object invoke() {
        // A start always goes through the permission request and never straight to the service.
        if (!(Boolean) runningState.getValue()) {
            // The pending flag is set before asking, so p70 sees it when the answer arrives.
            pendingStartState.setValue(Boolean.TRUE);
            launcher.a(s70.PERMISSIONS);
        } else {
            // The paused state decides the action: RESUME while paused, PAUSE otherwise.
            String action = (Boolean) pausedState.getValue() ? "me.welnebex.translatebuds.RESUME" : "me.welnebex.translatebuds.PAUSE";
            activity.startService(new Intent(activity, TranslationService.class).setAction(action));
        }
        return d21.a;
    }
}
