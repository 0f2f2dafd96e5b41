// Stand-in for the UI toolkit's launched effect: runs the block once after the pass that first
// remembers it, and again only when the key changes.
package unnamed;

public final class za1 {
    public static void a(uv block, hw composer, Object key) {
        boolean changed = composer.e(key);
        Object slot = composer.G();
        if (changed || slot == vh.a) composer.Y(new ln(scope -> block.invoke(scope, null)));
    }
}
