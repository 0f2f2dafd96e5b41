// Stand-in for the UI toolkit's modifier materializer; these modifiers are already plain values.
package unnamed;

public final class hv1 {
    public static n90 b(hw composer, n90 modifier) {
        return modifier;
    }
}
