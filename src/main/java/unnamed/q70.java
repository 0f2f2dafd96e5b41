/*
 * Draws the source and target pickers from the shared language states. Each pick writes its state
 * and, if a session is running, sends a fresh start with both current codes.
 */
package unnamed;

import me.welnebex.translatebuds.MainActivity;

// The language card: a label and the language buttons for the source, then for the target. A pick
// sets that language; while a session runs, translation restarts with the new pair.
public final class q70 implements uv {
    private final MainActivity activity;
    private final gb0 sourceState;
    private final gb0 targetState;
    private final gb0 runningState;
    private final gb0 statusState;
    private final gb0 pausedState;

    public q70(MainActivity activity, gb0 sourceState, gb0 targetState, gb0 heardState, gb0 translatedState,
               gb0 runningState, gb0 statusState, gb0 pausedState) {
        this.activity = activity;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.runningState = runningState;
        this.statusState = statusState;
        this.pausedState = pausedState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        hw c = (hw) composer;
        float label = ((u11) c.i(w11.a)).k;
        my0.b("Source language", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, label, c, 0, 0, 131070);
        // Each lambda captures the state it updates, so the same languageOption serves both rows.
        activity.languageOption((String) sourceState.getValue(), code -> pick(sourceState, code), c, 0);
        my0.b("Target language", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, label, c, 0, 0, 131070);
        activity.languageOption((String) targetState.getValue(), code -> pick(targetState, code), c, 0);
        return d21.a;
    }

    /**
     * The state is written before the restart so that startTranslation reads the new pair; with
     * es→en running, picking French as the target restarts as es→fr.
     */
    private Object pick(gb0 languageState, Object code) {
        languageState.setValue(code);
        // When not running, only the state changes and the service is not contacted.
        if ((Boolean) runningState.getValue()) {
            MainActivity.startTranslation(activity, statusState, runningState, pausedState,
                    (String) sourceState.getValue(), (String) targetState.getValue());
        }
        return d21.a;
    }
}
