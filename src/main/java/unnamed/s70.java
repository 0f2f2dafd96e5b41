package unnamed;

import android.Manifest;

import me.welnebex.translatebuds.MainActivity;

// When the screen first shows, asks for the microphone and notification permissions (no start).
public final class s70 implements uv {
    private final w70 launcher;

    public s70(MainActivity activity, w70 launcher, Object continuation) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        launcher.a(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS});
        return d21.a;
    }
}
