package unnamed;

import me.welnebex.translatebuds.TranslationService;

// Kind 0: the translation model is ready, so continuous listening starts. Kind 1: processQueue's
// phrase is translated: the translation is shown and spoken, then the next phrase is taken.
public final class ServiceSuccessCallback implements qv {
    private final TranslationService service;
    private final int kind;

    public ServiceSuccessCallback(TranslationService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 0) {
            service.continuousMode = true;
            TranslationService.setStatus(service, "Listening…", null, 6);
            service.scheduleListen(150L);
        } else {
            service.translating = false;
            service.broadcastState("Listening…", TranslationService.heardText, (String) result);
            service.speak((String) result);
            service.processQueue();
        }
        return d21.a;
    }
}
