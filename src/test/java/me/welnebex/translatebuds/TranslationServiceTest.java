/*
 * Exercises TranslationService directly inside Robolectric. Commands go in through onStartCommand,
 * and recognition results are fired on the latest shadow recogniser. The main looper is advanced
 * by hand, so scheduled listens and translation callbacks run only when a test idles. Outcomes are
 * read from the shared static fields, the spoken-text list, the broadcasts and the notification.
 */
package me.welnebex.translatebuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

// Instrumenting the app's classes puts their clock on the looper's, so the 4 s rule can be tested.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "me.welnebex.translatebuds")
public class TranslationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TranslationService service;

    // The service's shared fields outlive a test in the same sandbox.
    static void resetSharedState() {
        TranslationService.running = false;
        TranslationService.paused = false;
        TranslationService.sourceLanguage = "es";
        TranslationService.targetLanguage = "en";
        TranslationService.status = "Ready";
        TranslationService.heardText = "";
        TranslationService.translatedText = "";
    }

    @Before
    public void createService() {
        resetSharedState();
        service = Robolectric.buildService(TranslationService.class).create().get();
        // The shadow engine never reports initialisation by itself, so success is delivered here.
        shadowOf(service.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private void send(String action) {
        service.onStartCommand(new Intent(app, TranslationService.class).setAction("me.welnebex.translatebuds." + action), 0, 1);
    }

    private void startAndWaitForModel() {
        service.onStartCommand(new Intent(app, TranslationService.class).setAction("me.welnebex.translatebuds.START")
                .putExtra("sourceLanguage", "es").putExtra("targetLanguage", "en"), 0, 1);
        // 200 ms is enough for the model-ready callback and the 150 ms listen it schedules, so a
        // recogniser is listening afterwards.
        idle(200);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void recognise(String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(phrase)));
        // Delivers the phrase to the recogniser's listener, the current DelayedServiceTask.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    private void hear(String phrase) {
        recognise(phrase);
        // idle(0) runs only tasks that are already due, without moving the clock forward to any
        // delayed listen.
        idle(0);
    }

    private List<String> spoken() {
        return shadowOf(service.textToSpeech).getSpokenTextList();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Throws if nothing has been broadcast yet.
        return sent.get(sent.size() - 1);
    }

    private Notification notification() {
        // 4105 is the id that ForegroundHelper uses for the service's notification.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4105);
    }

    @Test
    public void startListensTranslatesAndSpeaksInTheTargetLanguage() {
        // Without an available en-US voice, speak says nothing, as the later test shows.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en-US"));
        startAndWaitForModel();
        assertEquals(4105, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Listening…", TranslationService.status);
        Intent listening = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
        assertEquals("es-ES", listening.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        hear("hola amigo");
        assertEquals(List.of("hello friend"), spoken());
        assertEquals(Locale.forLanguageTag("en-US"), shadowOf(service.textToSpeech).getCurrentLanguage());
        Intent state = lastBroadcast();
        assertEquals("me.welnebex.translatebuds.STATE", state.getAction());
        assertEquals("hola amigo", state.getStringExtra("heard"));
        assertEquals("hello friend", state.getStringExtra("translated"));
        assertTrue(state.getBooleanExtra("running", false));
    }

    @Test
    public void repeatedBlankAndMissedPhrasesAreNotTranslated() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en-US"));
        startAndWaitForModel();
        hear("hola amigo");
        idle(3000);
        // Three seconds after the first phrase, a variant that differs only in case and
        // punctuation is dropped; five seconds after the first, the same phrase is spoken again.
        hear("Hola, amigo!");
        assertEquals(1, spoken().size());
        idle(2000);
        hear("hola amigo");
        assertEquals(2, spoken().size());

        // The pending listen is cleared first, so the asserts that follow prove that the blank
        // result and the error each scheduled a new one.
        service.cancelListenTask();
        hear("   ");
        assertEquals(2, spoken().size());
        // heardText keeps the last real phrase, so the blank result neither replaced it nor was
        // translated.
        assertEquals("hola amigo", TranslationService.heardText);
        assertNotNull(service.pendingListenTask);

        service.cancelListenTask();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertNotNull(service.pendingListenTask);
    }

    @Test
    public void pauseResumeStopAndClose() {
        startAndWaitForModel();
        send("PAUSE");
        assertTrue(TranslationService.paused);
        assertEquals("Paused", TranslationService.status);
        assertTrue(lastBroadcast().getBooleanExtra("paused", false));
        send("RESUME");
        assertFalse(TranslationService.paused);
        assertEquals("Listening…", TranslationService.status);
        assertNotNull(service.pendingListenTask);

        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en-US"));
        idle(200);
        // The phrase is heard just before STOP, so its translation arrives stale and is neither
        // shown nor spoken.
        recognise("hola");
        send("STOP");
        idle(0);
        assertFalse(TranslationService.running);
        assertEquals("Stopped", TranslationService.status);
        assertTrue(spoken().isEmpty());
        // Stop keeps the service and its notification; only CLOSE stops the service, removes the
        // notification and tells the screen to close.
        assertNotNull(notification());
        assertFalse(shadowOf(service).isStoppedBySelf());

        send("CLOSE");
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(notification());
        assertEquals("me.welnebex.translatebuds.CLOSE_UI", lastBroadcast().getAction());
    }

    @Test
    public void missingVoiceListensAgainAndTranslatorFailureIsShown() {
        startAndWaitForModel();
        // No voice was made available, so speak falls back to scheduling a listen.
        service.cancelListenTask();
        service.speak("hello");
        assertTrue(spoken().isEmpty());
        assertNotNull(service.pendingListenTask);

        // A closed translator makes the next translation fail. The failure callback clears
        // translating and shows the exception's message.
        service.translator.close();
        service.handleRecognizedText("hola");
        idle(0);
        assertEquals("Translation failed: Translator is closed", TranslationService.status);
        assertFalse(service.translating);
    }

    @Test
    public void failedSpeechEngineStopsWaitingAndListensOn() {
        // Replaces the service from createService so that its speech engine can report ERROR
        // instead.
        service = Robolectric.buildService(TranslationService.class).create().get();
        shadowOf(service.textToSpeech).getOnInitListener().onInit(TextToSpeech.ERROR);
        startAndWaitForModel();
        service.cancelListenTask();
        // With a failed engine, speak schedules the next listen at once instead of waiting for the
        // engine.
        service.speak("hello");
        assertNotNull(service.pendingListenTask);
        idle(1000);
        assertTrue(spoken().isEmpty());
        // A zero next-task time means nothing is left queued, so no retry of the speech keeps
        // waiting.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void notificationShowsRouteStatusAndControls() {
        startAndWaitForModel();
        Notification shown = notification();
        // The title names the current route, built from the language pair given to START.
        assertEquals("Translate Buds • Spanish → English", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        View controls = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("Listening…", ((TextView) controls.findViewById(R.id.notification_status)).getText().toString());
        ImageView toggle = controls.findViewById(R.id.notification_toggle);
        assertEquals("Pause", toggle.getContentDescription().toString());
        assertEquals(R.drawable.ic_notification_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // The toggle fires a service intent, which the shadow application records as a started
        // service.
        toggle.performClick();
        assertEquals("me.welnebex.translatebuds.PAUSE", shadowOf(app).getNextStartedService().getAction());

        send("PAUSE");
        // The notification is read again after PAUSE, because the view built earlier still shows
        // the old controls.
        toggle = notification().contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_toggle);
        assertEquals("Resume", toggle.getContentDescription().toString());
        assertEquals(R.drawable.ic_notification_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }
}
