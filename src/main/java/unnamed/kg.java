package unnamed;

import android.content.Intent;

import me.welnebex.translatebuds.MainActivity;
import me.welnebex.translatebuds.TranslationService;

// Kind 5, Stop: sends STOP to the service, and the app stays open. Kind 6, Close: sends CLOSE and
// closes the screen.
public final class kg implements fv {
    private final MainActivity activity;
    private final int kind;

    public kg(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind other than 5 sends CLOSE.
        String action = kind == 5 ? "me.welnebex.translatebuds.STOP" : "me.welnebex.translatebuds.CLOSE";
        activity.startService(new Intent(activity, TranslationService.class).setAction(action));
        // Only Close ends the screen; after Stop the screen stays open.
        if (kind == 6) activity.finish();
        return d21.a;
    }
}
