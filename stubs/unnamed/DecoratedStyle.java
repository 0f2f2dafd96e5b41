// Stand-in for the support library's decorated custom-view notification style; NotificationBuilder
// gives the platform's Notification.DecoratedCustomViewStyle for it.
package unnamed;

public final class DecoratedStyle {
}
