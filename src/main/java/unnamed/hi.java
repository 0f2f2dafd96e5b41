/*
 * Rebuilds one language option by calling MainActivity.languageOption again with the captured
 * code, pick callback and flags; the kind argument is dropped.
 */
package unnamed;

import me.welnebex.translatebuds.MainActivity;

// Restarts MainActivity.languageOption with the same arguments (kind 1, the only one made).
public final class hi implements uv {
    private final MainActivity activity;
    private final String code;
    private final qv onPick;
    private final int flags;

    public hi(MainActivity activity, String code, qv onPick, int flags, int kind) {
        this.activity = activity;
        this.code = code;
        this.onPick = onPick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Setting bit 1 forces the pass, as in o70's restart form.
        activity.languageOption(code, onPick, (hw) composer, flags | 1);
        return d21.a;
    }
}
