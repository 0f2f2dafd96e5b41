/*
 * Runs an Android foreground service that takes recognized speech, queues and translates it
 * between French, Spanish and English, and speaks the result through text-to-speech. State is
 * split between static volatile fields (running, paused, languages, status, heard and translated
 * text), which other components can read, and instance fields for the recognizer, translator,
 * speech engine, phrase queue and delayed main-thread tasks. onStartCommand dispatches on the
 * intent action. START, or no action at all, records the languages, goes foreground and calls
 * initTranslator, which tears down and rebuilds the translator and chains a model download onto
 * its init task. Text reaches processQueue one phrase at a time through handleRecognizedText and
 * enqueuePhrase. Every status change goes through setStatus and broadcastState, which update the
 * statics, broadcast a STATE intent and refresh the notification while running.
 */
package me.welnebex.translatebuds;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CollectionHelpers;
import unnamed.DecoratedStyle;
import unnamed.DelayedServiceTask;
import unnamed.DelayedTextTask;
import unnamed.DirectExecutor;
import unnamed.EqualityHelpers;
import unnamed.ForegroundHelper;
import unnamed.ListHelpers;
import unnamed.ListenerAdapter;
import unnamed.MainExecutors;
import unnamed.ModelDownloadConditions;
import unnamed.NotificationBuilder;
import unnamed.PendingTask;
import unnamed.RingDeque;
import unnamed.ServiceFailureListener;
import unnamed.ServiceSuccessCallback;
import unnamed.StringBuilderHelpers;
import unnamed.StringHelpers;
import unnamed.SuccessTaskListener;
import unnamed.TextHelpers;
import unnamed.TextTranslator;
import unnamed.TranslationOptions;
import unnamed.TranslationResultListener;
import unnamed.TranslatorClients;
import unnamed.TranslatorContinuation;
import unnamed.UtteranceCallbacks;

/**
 * Implements OnInitListener so the engine created in onCreate reports back through onInit.
 */
public final class TranslationService extends Service implements TextToSpeech.OnInitListener {
    /**
     * One id is used for the pre-Q startForeground call and for every notify call, so each update
     * replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 4105;
    /**
     * Read by scheduleListen, processQueue, translatePhrase and buildNotification; volatile so a
     * read from another thread sees the latest write.
     */
    public static volatile boolean running = false;
    public static volatile boolean paused = false;
    /**
     * Any value other than "fr" or "es" is treated as English by initTranslator, speak and
     * buildNotification.
     */
    public static volatile String sourceLanguage = "es";
    public static volatile String targetLanguage = "en";
    /**
     * Written only through broadcastState, so these always hold the last values broadcast.
     */
    public static volatile String status = "Ready";
    public static volatile String heardText = "";
    public static volatile String translatedText = "";

    /**
     * Every delayed task is posted here, and onDestroy drops all of them at once with
     * removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SpeechRecognizer speechRecognizer;
    public TextTranslator translator;
    public TextToSpeech textToSpeech;
    // FIFO of phrases waiting to be translated.
    public final RingDeque pendingPhrases = new RingDeque();
    // True while a phrase is being translated.
    public boolean translating = false;
    // Incremented to invalidate stale translation callbacks.
    public long requestGeneration = 0L;
    /**
     * Set by onInit; while it and ttsInitFailed are both false, speak keeps re-posting itself.
     */
    public boolean ttsReady = false;
    /**
     * Reset on STOP, PAUSE and initTranslator; while true, speak does not reschedule listening
     * after a failed attempt.
     */
    public boolean ttsFailed = false;
    public boolean ttsInitFailed = false;
    /**
     * Number of leading words handleRecognizedText drops from each utterance; every reset path
     * sets it back to 0.
     */
    public int rotateIndex = 0;
    /**
     * Gate for scheduleListen and translatePhrase. START, STOP and CLOSE clear it, and RESUME uses
     * it to choose between a delayed listen and a full re-initialization.
     */
    public boolean continuousMode = false;
    /**
     * The pending task references are kept so the cancel methods can remove exactly these
     * runnables from mainHandler.
     */
    public DelayedTextTask pendingTimeoutTask = null;
    public DelayedServiceTask pendingSpeakTask = null;
    public DelayedServiceTask pendingListenTask = null;
    /**
     * Appended to each utterance id so ids never repeat; the third phrase spoken gets the suffix
     * 3.
     */
    public long utteranceCounter = 0L;
    /**
     * Together with lastSubmitTime, this is the duplicate window checked in enqueuePhrase.
     */
    public String lastPhrase = "";
    public long lastSubmitTime = 0L;

    @Override
    public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Low importance keeps the ongoing status updates silent. The channel must exist before
        // buildNotification is used for startForeground.
        NotificationChannel channel = new NotificationChannel(
                "translate_buds_active",
                "Active translation",
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Controls continuous Translate Buds listening");
        channel.setShowBadge(false);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        // TTS starts initializing here, and onInit reports completion; until then ttsReady is
        // false and speak() keeps deferring, unless initialization failed.
        textToSpeech = new TextToSpeech(this, this);
    }

    @Override
    public final void onDestroy() {
        // Scheduled tasks are removed before the recognizer, translator and engine are released,
        // so no posted runnable reaches a released object.
        cancelListenTask();
        cancelSpeakTask();
        mainHandler.removeCallbacksAndMessages(null);
        StringBuilderHelpers.clear(heardBuffer);
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        if (translator != null) {
            translator.close();
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        speechRecognizer = null;
        translator = null;
        textToSpeech = null;
        // The statics outlive this instance in the process, so they are reset here for readers
        // after destruction.
        running = false;
        paused = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or action skips the switch and falls into the start path below.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                // Releases the recognizer and translator but only stops the speech engine, which
                // stays initialized. The service remains foreground.
                case "me.welnebex.translatebuds.STOP":
                    running = false;
                    paused = false;
                    continuousMode = false;
                    cancelListenTask();
                    cancelSpeakTask();
                    cancelTimeoutTask();
                    StringBuilderHelpers.clear(heardBuffer);
                    rotateIndex = 0;
                    spokenCount = 0;
                    translating = false;
                    ttsFailed = false;
                    pendingPhrases.clear();
                    if (speechRecognizer != null) speechRecognizer.cancel();
                    if (speechRecognizer != null) speechRecognizer.destroy();
                    speechRecognizer = null;
                    if (translator != null) translator.close();
                    translator = null;
                    if (textToSpeech != null) textToSpeech.stop();
                    // broadcastState only notifies while running, and running is already false
                    // here, so the explicit notify below is what shows the Start button.
                    setStatus(this, "Stopped", null, 6);
                    getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, buildNotification());
                    return START_NOT_STICKY;
                // Ignored unless running. cancelTimeoutTask bumps requestGeneration, so the
                // generation captured by any in-flight translatePhrase request no longer matches.
                case "me.welnebex.translatebuds.PAUSE":
                    if (!running) return START_NOT_STICKY;
                    paused = true;
                    cancelListenTask();
                    cancelSpeakTask();
                    cancelTimeoutTask();
                    StringBuilderHelpers.clear(heardBuffer);
                    rotateIndex = 0;
                    spokenCount = 0;
                    translating = false;
                    ttsFailed = false;
                    pendingPhrases.clear();
                    // The recognizer is only cancelled, not destroyed, and the translator is kept.
                    if (speechRecognizer != null) speechRecognizer.cancel();
                    if (textToSpeech != null) textToSpeech.stop();
                    setStatus(this, "Paused", null, 6);
                    return START_NOT_STICKY;
                // Ignored unless running. In continuous mode listening restarts after 150 ms;
                // otherwise initTranslator rebuilds everything.
                case "me.welnebex.translatebuds.RESUME":
                    if (!running) return START_NOT_STICKY;
                    paused = false;
                    setStatus(this, "Listening…", null, 6);
                    if (continuousMode) {
                        scheduleListen(150L);
                    } else {
                        initTranslator();
                    }
                    return START_NOT_STICKY;
                // Same teardown as STOP, then tells the UI to close, removes the notification and
                // stops the service. onDestroy then shuts down the speech engine.
                case "me.welnebex.translatebuds.CLOSE":
                    running = false;
                    paused = false;
                    continuousMode = false;
                    cancelListenTask();
                    cancelSpeakTask();
                    cancelTimeoutTask();
                    StringBuilderHelpers.clear(heardBuffer);
                    rotateIndex = 0;
                    spokenCount = 0;
                    translating = false;
                    ttsFailed = false;
                    pendingPhrases.clear();
                    if (speechRecognizer != null) speechRecognizer.cancel();
                    if (speechRecognizer != null) speechRecognizer.destroy();
                    speechRecognizer = null;
                    if (translator != null) translator.close();
                    translator = null;
                    if (textToSpeech != null) textToSpeech.stop();
                    sendBroadcast(new Intent("me.welnebex.translatebuds.CLOSE_UI")
                            .setPackage(getPackageName()));
                    stopForeground(STOP_FOREGROUND_REMOVE);
                    stopSelf();
                    return START_NOT_STICKY;
                // The only action that reaches the start path; unknown actions are ignored.
                case "me.welnebex.translatebuds.START":
                    break;
                default:
                    return START_NOT_STICKY;
            }
        }

        // A missing extra keeps the previous language. Values are stored unchecked, so "de" is
        // kept here but handled as English everywhere else.
        String requestedSource = intent != null ? intent.getStringExtra("sourceLanguage") : null;
        sourceLanguage = requestedSource != null ? requestedSource : sourceLanguage;
        String requestedTarget = intent != null ? intent.getStringExtra("targetLanguage") : null;
        targetLanguage = requestedTarget != null ? requestedTarget : targetLanguage;
        running = true;
        paused = false;
        continuousMode = false;
        setStatus(this, "Starting continuous translation…", null, 6);
        Notification notification = buildNotification();
        // Q and later go through the helper; older releases use the plain two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundHelper.startForeground(this, notification);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // Also clears the queue and any state left from an earlier run.
        initTranslator();
        return START_NOT_STICKY;
    }

    @Override
    public final void onInit(int status) {
        // On success the engine is marked ready and set up for media playback at 1.18 times the
        // normal rate, with progress callbacks. On failure ttsInitFailed stops speak from waiting
        // any longer.
        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true;
            AudioManager audioManager = getSystemService(AudioManager.class);
            if (audioManager != null) audioManager.setMode(AudioManager.MODE_NORMAL);
            if (textToSpeech != null) textToSpeech.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
            );
            if (textToSpeech != null) textToSpeech.setSpeechRate(1.18f);
            if (textToSpeech != null) textToSpeech.setOnUtteranceProgressListener(new UtteranceCallbacks(this));
        } else {
            ttsInitFailed = true;
        }
    }

    /**
     * Drops blank input and a repeat of the previous phrase within 4 s. Example: "Hola, amigo!"
     * gives the key "hola amigo", and "hola amigo" two seconds later is dropped. The original
     * trimmed text is queued, not the key.
     */
    public final void enqueuePhrase(String text) {
        String cleanText = TextHelpers.trim(text).toString();
        if (TextHelpers.isBlank(cleanText)) return;
        long now = System.currentTimeMillis();
        String normKey = TextHelpers.trim(
                cleanText.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ")).toString();
        // Only the immediately previous accepted phrase is compared, and the timestamp moves only
        // when a phrase is accepted.
        if (EqualityHelpers.areEqual(normKey, lastPhrase) && (now - lastSubmitTime) < 4000L) return;
        lastPhrase = normKey;
        lastSubmitTime = now;
        pendingPhrases.addLast(cleanText);
        processQueue();
    }

    /**
     * Cleared on every stop, pause and re-initialization path and in onDestroy.
     */
    public final StringBuilder heardBuffer = new StringBuilder();

    /**
     * Returns the trimmed first recognition candidate. A null bundle, missing list or empty list
     * all give "".
     */
    public static String extractFirstResult(Bundle results) {
        String text = "";
        if (results != null) {
            ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (list != null) {
                String first = (String) CollectionHelpers.firstOrNull(list);
                if (first != null) text = first;
            }
        }
        return TextHelpers.trim(text).toString();
    }

    /**
     * Only one listen is pending at a time. Cancelling the previous one means repeated calls push
     * the start later; two calls 100 ms apart with 150 ms run 150 ms after the second.
     */
    public final void scheduleListen(long delayMs) {
        if (!running || paused || !continuousMode) return;
        cancelListenTask();
        pendingListenTask = new DelayedServiceTask(this, 0);
        mainHandler.postDelayed(pendingListenTask, delayMs);
    }

    public final void processQueue() {
        // The translating flag allows at most one translation in flight from this method.
        if (translating || !running || paused) return;
        if (pendingPhrases.isEmpty()) return;
        TextTranslator t = translator;
        // Without a translator it starts one and returns without translating anything.
        if (t == null) {
            initTranslator();
            return;
        }
        // The phrase is removed before translating is set. Nothing in this method clears
        // translating, so later phrases wait until it is reset.
        String next = (String) pendingPhrases.removeFirst();
        translating = true;
        PendingTask task = t.translate(next);
        task.addOnSuccessListener(MainExecutors.mainThread, new ListenerAdapter(5, new ServiceSuccessCallback(this, 1)));
        task.addOnFailureListener(MainExecutors.mainThread, new ServiceFailureListener(this, 0));
    }

    /**
     * Resets all per-session state first, so any queued phrase, pending task or recognizer from
     * before is gone when the new client is built.
     */
    public final void initTranslator() {
        cancelListenTask();
        cancelSpeakTask();
        cancelTimeoutTask();
        StringBuilderHelpers.clear(heardBuffer);
        rotateIndex = 0;
        spokenCount = 0;
        pendingPhrases.clear();
        translating = false;
        ttsFailed = false;
        if (speechRecognizer != null) speechRecognizer.cancel();
        if (speechRecognizer != null) speechRecognizer.destroy();
        speechRecognizer = null;
        if (translator != null) translator.close();
        translator = null;

        // Only fr, es and en are accepted; "de" becomes "en". Source and target may end up equal,
        // as in en to en.
        String src = EqualityHelpers.areEqual(sourceLanguage, "fr") ? "fr"
                : EqualityHelpers.areEqual(sourceLanguage, "es") ? "es" : "en";
        String tgt = EqualityHelpers.areEqual(targetLanguage, "fr") ? "fr"
                : EqualityHelpers.areEqual(targetLanguage, "es") ? "es" : "en";
        TranslationOptions opts = new TranslationOptions(src, tgt);
        try {
            translator = TranslatorClients.getClient(opts);
        } catch (Exception e) {
            String msg = e.getLocalizedMessage();
            setStatus(this, "Translator unavailable: " + (msg != null ? msg : "unknown error"), null, 6);
            return;
        }
        setStatus(this, "Preparing translation model…", null, 6);
        TextTranslator created = translator;
        if (created != null) {
            ModelDownloadConditions conditions = new ModelDownloadConditions();
            TranslatorContinuation continuation = new TranslatorContinuation(7, created, conditions);
            // The listener is appended directly to the init task's list, and flushIfComplete
            // afterwards covers an init task that may already be complete.
            PendingTask initTask = created.initTask;
            PendingTask downloadTask = new PendingTask();
            // Runs the continuation once the translator's initialization task succeeds.
            initTask.listeners.add(new SuccessTaskListener(DirectExecutor.INSTANCE, continuation, downloadTask, 0));
            initTask.flushIfComplete();
            // Download success and failure callbacks run on the main-thread executor, like the
            // translation callbacks in processQueue.
            downloadTask.addOnSuccessListener(MainExecutors.mainThread,
                    new ListenerAdapter(4, new ServiceSuccessCallback(this, 0)));
            downloadTask.addOnFailureListener(MainExecutors.mainThread, new ServiceFailureListener(this, 1));
        }
    }

    /**
     * Used only in continuous mode. Each call bumps requestGeneration and gives the new value to
     * its result listener, so a later call or cancelTimeoutTask makes earlier requests stale.
     */
    public final void translatePhrase(String phraseToTranslate) {
        TextTranslator t = translator;
        if (t == null || TextHelpers.isBlank(phraseToTranslate)) return;
        if (!running || paused || !continuousMode) return;
        long thisGeneration = ++requestGeneration;
        PendingTask task = t.translate(phraseToTranslate);
        task.addOnSuccessListener(MainExecutors.mainThread,
                new ListenerAdapter(3, new TranslationResultListener(thisGeneration, this)));
    }

    public final void speak(String text) {
        // If TTS hasn't finished initializing yet, retry after a short delay. If initialization
        // failed, no voice is available and listening goes on as below.
        if (!ttsReady && !ttsInitFailed) {
            // Re-posts itself every 250 ms with the same text until onInit marks the engine ready
            // or failed.
            mainHandler.postDelayed(new DelayedTextTask(this, text, 0), 250L);
            return;
        }
        // Target codes map to regional locales, with anything unrecognised falling back to en-US.
        String lang = EqualityHelpers.areEqual(targetLanguage, "fr") ? "fr-FR"
                : EqualityHelpers.areEqual(targetLanguage, "es") ? "es-ES" : "en-US";
        Locale locale = Locale.forLanguageTag(lang);
        try {
            TextToSpeech tts = textToSpeech;
            int result = tts != null ? tts.isLanguageAvailable(locale) : TextToSpeech.LANG_NOT_SUPPORTED;
            // isLanguageAvailable returns 0, 1 or 2 when the language is usable and negative codes
            // when it is not; a null engine is treated as not supported.
            if (result >= TextToSpeech.LANG_AVAILABLE) {
                if (textToSpeech != null) textToSpeech.setLanguage(locale);
                utteranceCounter++;
                AudioManager am = getSystemService(AudioManager.class);
                // Audio mode and media attributes are applied again before each utterance, not
                // only in onInit.
                if (am != null) am.setMode(AudioManager.MODE_NORMAL);
                if (textToSpeech != null) {
                    textToSpeech.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build());
                }
                Bundle params = new Bundle();
                params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
                params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1.0f);
                spokenCount++;
                if (textToSpeech != null) {
                    // QUEUE_ADD appends, so back-to-back translations play in order instead of
                    // cutting each other off.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params, "translate-buds-output-" + utteranceCounter);
                }
                return;
            }
            // An unavailable language or an exception skips speaking and goes back to listening
            // after 150 ms, unless ttsFailed is set.
            if (!ttsFailed) scheduleListen(150L);
        } catch (Exception e) {
            if (!ttsFailed) scheduleListen(150L);
        }
    }

    /**
     * Counts utterances handed to the engine; reset on stop, pause and re-initialization.
     */
    public int spokenCount = 0;

    // Bit 2 of defaults keeps the current heard text instead of the given one.
    public static void setStatus(TranslationService service, String newStatus, String heard, int defaults) {
        // Every caller in this class passes 6, which has bit 2 set, so the heard text is kept. The
        // translated text is always kept.
        service.broadcastState(newStatus, (defaults & 2) != 0 ? heardText : heard, translatedText);
    }

    public final void broadcastState(String newStatus, String heard, String translated) {
        // The statics are updated before the broadcast, so a receiver reading them gets the same
        // values as the extras.
        status = newStatus;
        heardText = heard;
        translatedText = translated;
        Intent intent = new Intent("me.welnebex.translatebuds.STATE")
                .setPackage(getPackageName())
                .putExtra("status", newStatus)
                .putExtra("heard", heard)
                .putExtra("translated", translated)
                .putExtra("running", running)
                .putExtra("paused", paused)
                .putExtra("sourceLanguage", sourceLanguage)
                .putExtra("targetLanguage", targetLanguage);
        sendBroadcast(intent);
        // Notifies only while running; STOP posts its own final notification.
        if (running) getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, buildNotification());
    }

    public final Notification buildNotification() {
        // Request codes 0 to 3 keep the four PendingIntents distinct, and FLAG_UPDATE_CURRENT
        // replaces their extras on each rebuild.
        PendingIntent open = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // Not running gives Start, paused gives Resume, and otherwise Pause. The icon shows play
        // for the first two cases.
        String action = !running ? "me.welnebex.translatebuds.START"
                : paused ? "me.welnebex.translatebuds.RESUME" : "me.welnebex.translatebuds.PAUSE";
        String actionLabel = !running ? "Start" : paused ? "Resume" : "Pause";
        int actionIcon = !running || paused ? R.drawable.ic_notification_play : R.drawable.ic_notification_pause;
        // The toggle carries the languages, so a START from the notification restores the current
        // pair.
        PendingIntent toggle = PendingIntent.getService(
                this,
                1,
                new Intent(this, TranslationService.class)
                        .setAction(action)
                        .putExtra("sourceLanguage", sourceLanguage)
                        .putExtra("targetLanguage", targetLanguage),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        PendingIntent stop = PendingIntent.getService(
                this,
                2,
                new Intent(this, TranslationService.class).setAction("me.welnebex.translatebuds.STOP"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        PendingIntent close = PendingIntent.getService(
                this,
                3,
                new Intent(this, TranslationService.class).setAction("me.welnebex.translatebuds.CLOSE"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        String srcName = EqualityHelpers.areEqual(sourceLanguage, "fr") ? "French"
                : EqualityHelpers.areEqual(sourceLanguage, "es") ? "Spanish" : "English";
        String tgtName = EqualityHelpers.areEqual(targetLanguage, "fr") ? "French"
                : EqualityHelpers.areEqual(targetLanguage, "es") ? "Spanish" : "English";
        // Built from display names, so "es" and "fr" show as Spanish to French.
        String route = StringHelpers.concat(srcName, " → ", tgtName);
        RemoteViews content = new RemoteViews(getPackageName(), R.layout.notification_active);
        content.setTextViewText(R.id.notification_title, "Translate Buds • " + route);
        content.setTextViewText(R.id.notification_status, status);
        content.setImageViewResource(R.id.notification_toggle, actionIcon);
        content.setContentDescription(R.id.notification_toggle, actionLabel);
        content.setOnClickPendingIntent(R.id.notification_toggle, toggle);
        content.setOnClickPendingIntent(R.id.notification_stop, stop);
        content.setOnClickPendingIntent(R.id.notification_close, close);
        NotificationBuilder builder = new NotificationBuilder(this, "translate_buds_active");
        builder.notification.icon = android.R.drawable.ic_btn_speak_now;
        builder.contentTitle = NotificationBuilder.limitLength("Translate Buds • " + route);
        builder.contentText = NotificationBuilder.limitLength(status);
        builder.contentIntent = open;
        builder.addFlag(Notification.FLAG_ONGOING_EVENT);
        // Alert-once keeps the frequent status refreshes from re-alerting.
        builder.addFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.category = Notification.CATEGORY_SERVICE;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        builder.colorized = true;
        builder.colorizedSet = true;
        builder.color = 0xFF111827;
        builder.contentView = content;
        // The same custom layout is used for both the normal and heads-up views.
        builder.headsUpContentView = content;
        builder.setStyle(new DecoratedStyle());
        return builder.build();
    }

    /**
     * The generation is bumped even when no timeout task is pending, so calling this always makes
     * earlier translation requests stale.
     */
    public final void cancelTimeoutTask() {
        if (pendingTimeoutTask != null) {
            mainHandler.removeCallbacks(pendingTimeoutTask);
            pendingTimeoutTask = null;
        }
        requestGeneration++;
    }

    public final void cancelSpeakTask() {
        if (pendingSpeakTask != null) {
            mainHandler.removeCallbacks(pendingSpeakTask);
            pendingSpeakTask = null;
        }
    }

    public final void cancelListenTask() {
        // Removing the runnable and clearing the field lets scheduleListen post a fresh task.
        if (pendingListenTask != null) {
            mainHandler.removeCallbacks(pendingListenTask);
            pendingListenTask = null;
        }
    }

    /**
     * Splits the trimmed text into words, drops rotateIndex leading words and queues the rest.
     * With "  buenos  días amigos " and rotateIndex 1 the words are buenos, días, amigos and the
     * chunk is "días amigos".
     */
    public final void handleRecognizedText(String utterance) {
        String clean = TextHelpers.trim(utterance).toString();
        java.util.List<String> words = new ArrayList<>();
        for (String word : split(clean, "\\s+")) {
            if (!TextHelpers.isBlank(word)) words.add(word);
        }
        if (words.isEmpty()) return;
        // An index equal to the word count is kept and gives an empty chunk, which is not queued;
        // only a larger index resets to 0.
        if (rotateIndex > words.size()) rotateIndex = 0;
        String chunk = TextHelpers.trim(CollectionHelpers.joinToString(
                CollectionHelpers.drop(rotateIndex, words), " ", null, null, null, 62)).toString();
        if (!TextHelpers.isBlank(chunk)) enqueuePhrase(chunk);
    }

    // Splits on the pattern, keeping empty leading and trailing parts.
    private static Iterable<String> split(String text, String sepPattern) {
        Matcher matcher = Pattern.compile(sepPattern).matcher(text);
        // With no separator the text comes back as one element, so "" gives [""], which the caller
        // then filters out.
        if (!matcher.find()) {
            return ListHelpers.listOf(text);
        }
        ArrayList<String> parts = new ArrayList<>(10);
        int start = 0;
        do {
            // Each part runs from the end of the previous match to the start of this one; "a  b"
            // with \s+ gives a and b.
            parts.add(text.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        } while (matcher.find());
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
