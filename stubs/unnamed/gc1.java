// Stand-in for the UI toolkit's padding modifier, the same on all sides.
package unnamed;

public final class gc1 {
    public static n90 a(n90 modifier, float paddingDp) {
        n90 padded = modifier.copy();
        padded.padding = paddingDp;
        return padded;
    }
}
