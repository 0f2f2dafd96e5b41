// Stand-in for the UI toolkit's vertical scroll modifier.
package unnamed;

public final class ld1 {
    public static n90 a(n90 modifier, mq0 state) {
        n90 scrolled = modifier.copy();
        scrolled.scroll = state;
        return scrolled;
    }
}
