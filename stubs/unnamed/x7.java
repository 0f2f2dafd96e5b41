// Stand-in for the UI toolkit's spaced arrangement: a is the space between items in dp, b aligns them.
package unnamed;

public final class x7 {
    final float a;
    final u7 b;

    public x7(float spaceDp, u7 alignment) {
        a = spaceDp;
        b = alignment;
    }
}
