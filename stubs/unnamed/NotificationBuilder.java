// Stand-in for the support library's notification builder, over android.app.Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public final class NotificationBuilder {
    // The longest text a notification keeps.
    private static final int MAX_LENGTH = 5 * 1024;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String category;
    public int visibility;
    public boolean colorized;
    public boolean colorizedSet;
    public int color;
    public RemoteViews contentView;
    public RemoteViews headsUpContentView;
    private final Context context;
    private final String channelId;
    private DecoratedStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void addFlag(int flag) {
        notification.flags |= flag;
    }

    public void setStyle(DecoratedStyle style) {
        this.style = style;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setCategory(category)
                .setVisibility(visibility)
                .setColor(color)
                .setCustomContentView(contentView)
                .setCustomHeadsUpContentView(headsUpContentView);
        if (colorizedSet) builder.setColorized(colorized);
        // In this stub any non-null style becomes the platform's DecoratedCustomViewStyle,
        // whatever style was set, whereas the support library's builder lets the given style apply
        // itself.
        if (style != null) builder.setStyle(new Notification.DecoratedCustomViewStyle());
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
