/*
 * Runs one speech-recognition pass for the service and reacts to its outcome. run reuses the
 * service's recogniser, creating it on first use, and rebinds it to this task before it listens.
 * The service's scheduleListen is the only loop, so each outcome must call it: a result
 * reschedules after 150 ms and an error after 500 ms.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import me.welnebex.translatebuds.TranslationService;

// Kind 0: listens once for a phrase in the source language. Each final result goes to
// handleRecognizedText, and listening goes on; a recogniser error listens again after a short delay.
public final class DelayedServiceTask implements Runnable, RecognitionListener {
    private final TranslationService service;

    /**
     * The kind argument is not stored, so every instance behaves the same.
     */
    public DelayedServiceTask(TranslationService service, int kind) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.speechRecognizer == null) service.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(service);
        // "fr" gives fr-FR, "es" gives es-ES, and any other value, including null, gives en-US,
        // because the literal's equals tolerates null.
        String language = "fr".equals(TranslationService.sourceLanguage) ? "fr-FR"
                : "es".equals(TranslationService.sourceLanguage) ? "es-ES" : "en-US";
        service.speechRecognizer.setRecognitionListener(this);
        service.speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language));
    }

    @Override
    public void onResults(Bundle results) {
        String text = TranslationService.extractFirstResult(results);
        // Empty text skips the status update and translation, but the next listen is still
        // scheduled below.
        if (!text.isEmpty()) {
            TranslationService.setStatus(service, "Listening…", text, 0);
            service.handleRecognizedText(text);
        }
        // This runs on every result, found text or not, which keeps listening going.
        service.scheduleListen(150L);
    }

    @Override
    public void onError(int error) {
        service.scheduleListen(500L);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
