/*
 * Feeds the service's broadcasts into the screen's states while it is shown. invoke registers this
 * receiver for STATE and CLOSE_UI and returns a function that unregisters it. That function should
 * run once per registration, because Android throws when it is asked to unregister a receiver that
 * is not registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import me.welnebex.translatebuds.MainActivity;

// While the screen shows: takes TranslationService's STATE broadcasts into the screen's states, and
// closes the screen on CLOSE_UI. The function it returns unregisters it.
public final class l70 extends BroadcastReceiver implements qv {
    private final MainActivity activity;
    private final gb0 statusState;
    private final gb0 heardState;
    private final gb0 translatedState;
    private final gb0 runningState;
    private final gb0 pausedState;
    private final gb0 sourceState;
    private final gb0 targetState;

    public l70(MainActivity activity, gb0 statusState, gb0 heardState, gb0 translatedState, gb0 runningState,
               gb0 pausedState, gb0 sourceState, gb0 targetState) {
        this.activity = activity;
        this.statusState = statusState;
        this.heardState = heardState;
        this.translatedState = translatedState;
        this.runningState = runningState;
        this.pausedState = pausedState;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public Object invoke(Object scope) {
        IntentFilter filter = new IntentFilter("me.welnebex.translatebuds.STATE");
        filter.addAction("me.welnebex.translatebuds.CLOSE_UI");
        // Not exported, so broadcasts from other apps are not delivered; senders target this
        // package, as the tests do with setPackage.
        activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        return (fv) () -> {
            activity.unregisterReceiver(this);
            return d21.a;
        };
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // CLOSE_UI returns before any state is written, so the extras-less intent cannot blank the
        // closing screen.
        if ("me.welnebex.translatebuds.CLOSE_UI".equals(intent.getAction())) {
            activity.finish();
            return;
        }
        // Each STATE broadcast overwrites all seven states. A missing string extra becomes null
        // and a missing boolean becomes false; for example, running=true with paused=false makes
        // the toggle read Pause.
        statusState.setValue(intent.getStringExtra("status"));
        heardState.setValue(intent.getStringExtra("heard"));
        translatedState.setValue(intent.getStringExtra("translated"));
        runningState.setValue(intent.getBooleanExtra("running", false));
        pausedState.setValue(intent.getBooleanExtra("paused", false));
        sourceState.setValue(intent.getStringExtra("sourceLanguage"));
        targetState.setValue(intent.getStringExtra("targetLanguage"));
    }
}
