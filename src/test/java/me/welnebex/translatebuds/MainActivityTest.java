/*
 * Drives MainActivity through its rendered text. screen joins every TextView's text with '|',
 * click presses the parent of the nth TextView with the given words, and state fakes a service
 * broadcast. Service starts are read in order from the shadow application's queue of started
 * intents.
 */
package me.welnebex.translatebuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetService() {
        // TranslationService keeps its state in static fields, so values from an earlier test
        // would otherwise show on this screen.
        TranslationServiceTest.resetSharedState();
    }

    /**
     * Depth-first, parent before children, so the list follows layout order, which the contains
     * checks rely on.
     */
    static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    static String screen(MainActivity activity) {
        // Idling first applies pending broadcasts and redraws before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        // Each text ends with '|', so a check like "Start|Stop|Close|" proves that those labels
        // sit next to each other in that order.
        for (TextView text : texts(activity.findViewById(android.R.id.content), new ArrayList<>())) shown.append(text.getText()).append('|');
        return shown.toString();
    }

    // Clicks the button whose words are the given text; nth counts from 0 among buttons with those words.
    private static void click(MainActivity activity, String words, int nth) {
        screen(activity);
        for (TextView text : texts(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            // nth is decremented only on a match, because && short-circuits; "Spanish" with nth 1
            // skips the source button and presses the target one.
            if (text.getText().toString().equals(words) && nth-- == 0) {
                ((View) text.getParent()).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + words);
    }

    private void state(boolean running, boolean paused, String status) {
        // setPackage makes the broadcast reach the screen's receiver, which does not accept
        // broadcasts from other apps.
        app.sendBroadcast(new Intent("me.welnebex.translatebuds.STATE").setPackage(app.getPackageName())
                .putExtra("status", status).putExtra("heard", "hola").putExtra("translated", "hello")
                .putExtra("running", running).putExtra("paused", paused)
                .putExtra("sourceLanguage", "es").putExtra("targetLanguage", "en"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextServiceAction() {
        // Each call takes the next queued start, and returns null once none are left.
        return shadowOf(app).getNextStartedService().getAction();
    }

    @Test
    public void opensPicksStartsStopsAndCloses() {
        // Granted in advance, so the request made by Start comes back granted and a START is sent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String shown = screen(activity);
        for (String part : new String[]{"Translate Buds|", "Continuous translation through regular earbuds.|", "Version 1.0|",
                "Source language|English|Spanish|French|Target language|English|Spanish|French|",
                "Start|Stop|Close|Ready|Heard|", "Translation|", "Stop ends translation without closing the app."}) {
            assertTrue(part, shown.contains(part));
        }
        // French at index 0 is the source and Spanish at index 1 is the target, so the start
        // carries fr→es.
        click(activity, "French", 0);
        click(activity, "Spanish", 1);
        click(activity, "Start", 0);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("me.welnebex.translatebuds.START", start.getAction());
        assertEquals("fr", start.getStringExtra("sourceLanguage"));
        assertEquals("es", start.getStringExtra("targetLanguage"));
        assertTrue(screen(activity).contains("Pause|Stop|Close|Starting continuous translation…|"));

        click(activity, "Stop", 0);
        assertEquals("me.welnebex.translatebuds.STOP", nextServiceAction());
        // Stop leaves the screen open; only Close finishes it.
        assertFalse(activity.isFinishing());
        click(activity, "Close", 0);
        assertEquals("me.welnebex.translatebuds.CLOSE", nextServiceAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedMicrophoneLeavesItStopped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, "Start", 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are denied, in the same order as s70.PERMISSIONS.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(screen(activity).contains("Start|Stop|Close|Microphone permission is needed to translate|"));
        // No start is sent, because a refusal drops the pending start.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void serviceStateDrivesTheScreenAndTheToggle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        state(true, false, "Listening…");
        assertTrue(screen(activity).contains("Pause|Stop|Close|Listening…|Heard|hola|Translation|hello|"));
        click(activity, "Pause", 0);
        assertEquals("me.welnebex.translatebuds.PAUSE", nextServiceAction());

        state(true, true, "Paused");
        assertTrue(screen(activity).contains("Paused • use the notification to resume|"));
        // While paused, the toggle still reads "Pause", since its label follows only the running
        // state; the paused state turns the click into RESUME.
        click(activity, "Pause", 0);
        assertEquals("me.welnebex.translatebuds.RESUME", nextServiceAction());

        // Index 1 is the target row; because the session is running, the pick sends a new START.
        click(activity, "French", 1);
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals("me.welnebex.translatebuds.START", restart.getAction());
        assertEquals("fr", restart.getStringExtra("targetLanguage"));

        app.sendBroadcast(new Intent("me.welnebex.translatebuds.CLOSE_UI").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
