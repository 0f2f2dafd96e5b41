package unnamed;

import java.util.function.Consumer;

import me.welnebex.translatebuds.TranslationService;

// Kind 0: processQueue's phrase failed to translate; the failure is shown and the queue goes on.
// Kind 1: the translation model failed; the failure is shown.
public final class ServiceFailureListener implements Consumer<Exception> {
    private final TranslationService service;
    private final int kind;
    // The request this callback belongs to; stop, pause and a new translator make it stale.
    private final long generation;

    public ServiceFailureListener(TranslationService service, int kind) {
        this.service = service;
        this.kind = kind;
        // The generation is taken when the listener is built, so it must be built when its request
        // is sent.
        this.generation = service.requestGeneration;
    }

    @Override
    public void accept(Exception e) {
        // A stale failure changes nothing: no status and no queue step.
        if (generation != service.requestGeneration) return;
        // getLocalizedMessage may be null, and then "unknown error" is shown instead.
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "unknown error";
        if (kind == 0) {
            // translating is already false by the time processQueue runs below.
            service.translating = false;
            TranslationService.setStatus(service, "Translation failed: " + message, null, 6);
            service.processQueue();
        } else {
            // Kind 1 touches neither the queue nor listening.
            TranslationService.setStatus(service, "Translation model unavailable: " + message, null, 6);
        }
    }
}
