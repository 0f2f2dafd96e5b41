// Stand-in for the UI toolkit's size modifiers: a fills the width, b the whole size, a(m, dp) sets
// the height.
package unnamed;

public final class td1 {
    public static final tr a = new tr(true, false);
    public static final tr b = new tr(true, true);

    public static n90 a(n90 modifier, float heightDp) {
        n90 sized = modifier.copy();
        sized.height = heightDp;
        return sized;
    }
}
