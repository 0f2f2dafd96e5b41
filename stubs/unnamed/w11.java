// Stand-in for the UI toolkit's theme locals: a is the typography.
package unnamed;

public final class w11 {
    public static final hp a = new hp(new u11());
}
