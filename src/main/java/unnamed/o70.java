package unnamed;

import me.welnebex.translatebuds.MainActivity;

// Runs MainActivity.showScreen: as the screen's content (the (activity, 1, byte) form, kind 1) and
// as its restart (the (activity, flags) form, which forces the pass).
public final class o70 implements uv {
    private final MainActivity activity;
    private final int flags;

    public o70(MainActivity activity, int kind, byte unused) {
        this.activity = activity;
        // This form runs with flags 0.
        this.flags = 0;
    }

    public o70(MainActivity activity, int flags) {
        this.activity = activity;
        // The restart form always sets the lowest bit and keeps the other bits.
        this.flags = flags | 1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        activity.showScreen((hw) composer, flags);
        return d21.a;
    }
}
