package unnamed;

import me.welnebex.translatebuds.TranslationService;

// Kind 0: speaks the text again, once the speech engine may be ready.
public final class DelayedTextTask implements Runnable {
    private final TranslationService service;
    private final String text;

    public DelayedTextTask(TranslationService service, String text, int kind) {
        this.service = service;
        this.text = text;
    }

    @Override
    public void run() {
        // The text is fixed at construction, so each run speaks that same text.
        service.speak(text);
    }
}
