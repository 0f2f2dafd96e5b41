// Stand-in for the UI toolkit's typography: the text sizes, in sp, of the styles the screen uses.
package unnamed;

public final class u11 {
    public final float d = 32f;
    public final float h = 16f;
    public final float j = 16f;
    public final float k = 14f;
    public final float l = 12f;
}
