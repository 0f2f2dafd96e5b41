package unnamed;

import me.welnebex.translatebuds.TranslationService;

// translatePhrase's result: shown and spoken only while its generation is still the latest request.
public final class TranslationResultListener implements qv {
    private final long generation;
    private final TranslationService service;

    public TranslationResultListener(long generation, TranslationService service) {
        // The caller passes the generation, so it must be the value from when the request was
        // made.
        this.generation = generation;
        this.service = service;
    }

    @Override
    public Object invoke(Object result) {
        // An older result is dropped: it is neither shown nor spoken.
        if (generation == service.requestGeneration) {
            service.broadcastState("Listening…", TranslationService.heardText, (String) result);
            service.speak((String) result);
        }
        return d21.a;
    }
}
