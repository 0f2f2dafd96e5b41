package unnamed;

import android.Manifest;

import me.welnebex.translatebuds.MainActivity;

// When the screen first shows, asks for the microphone and notification permissions (no start).
public final class s70 implements uv {
    // The permissions that the toggle (r70) asks for too.
    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS};
    private final w70 launcher;

    public s70(MainActivity activity, w70 launcher, Object continuation) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // pendingStartState is not set here, so p70 starts nothing from this answer.
        launcher.a(PERMISSIONS);
        return d21.a;
    }
}
