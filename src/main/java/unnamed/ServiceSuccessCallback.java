package unnamed;

import me.welnebex.translatebuds.TranslationService;

// Kind 0: the translation model is ready, so continuous listening starts. Kind 1: processQueue's
// phrase is translated: the translation is shown and spoken, then the next phrase is taken.
public final class ServiceSuccessCallback implements qv {
    private final TranslationService service;
    private final int kind;
    // The request this callback belongs to; stop, pause and a new translator make it stale.
    private final long generation;

    public ServiceSuccessCallback(TranslationService service, int kind) {
        this.service = service;
        this.kind = kind;
        // The generation is taken at construction, so the callback must be built when its request
        // is sent.
        this.generation = service.requestGeneration;
    }

    @Override
    public Object invoke(Object result) {
        // A stale result changes no state.
        if (generation != service.requestGeneration) return d21.a;
        if (kind == 0) {
            // continuousMode is set before the first listen is scheduled.
            service.continuousMode = true;
            TranslationService.setStatus(service, "Listening…", null, 6);
            service.scheduleListen(150L);
        } else {
            service.translating = false;
            // heardText is read now, at call time, so it shows the latest heard phrase.
            service.broadcastState("Listening…", TranslationService.heardText, (String) result);
            service.speak((String) result);
            // The next queued phrase is taken only after this one has been handed to speak.
            service.processQueue();
        }
        return d21.a;
    }
}
