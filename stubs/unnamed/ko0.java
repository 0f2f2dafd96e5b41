// Stand-in for the UI toolkit's row scope: a() is the modifier that gives an item one share of the
// row's free width.
package unnamed;

public final class ko0 {
    public static n90 a() {
        n90 weighted = new n90();
        weighted.weight = 1f;
        return weighted;
    }
}
