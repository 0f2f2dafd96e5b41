package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

// Puts the service in the foreground with its notification, as a microphone service.
public final class ForegroundHelper {
    // TranslationService's notification id.
    private static final int NOTIFICATION_ID = 4105;

    public static void startForeground(Service service, Notification notification) {
        // The microphone type lets the foreground service keep recording; this three-argument form
        // exists from API 29.
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    }
}
