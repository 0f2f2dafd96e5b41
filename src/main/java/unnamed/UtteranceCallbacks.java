package unnamed;

import android.speech.tts.UtteranceProgressListener;

import me.welnebex.translatebuds.TranslationService;

// Follows each spoken translation: when it ends, listening goes on; when speech fails, ttsFailed
// is set and listening goes on. The engine calls from its own thread, so the work goes to the main one.
public final class UtteranceCallbacks extends UtteranceProgressListener {
    private final TranslationService service;

    public UtteranceCallbacks(TranslationService service) {
        this.service = service;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // Listening resumes 150 ms after speech ends.
        service.mainHandler.post(() -> service.scheduleListen(150L));
    }

    @Override
    public void onError(String utteranceId) {
        service.mainHandler.post(() -> {
            // ttsFailed is set on the main thread before scheduleListen runs, within the same
            // posted task.
            service.ttsFailed = true;
            service.scheduleListen(150L);
        });
    }
}
