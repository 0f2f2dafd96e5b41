// Stand-in for the UI toolkit's Android composition locals: b is the context of the compose view.
package unnamed;

public final class c4 {
    /**
     * An unprovided context gives null here, where Compose's LocalContext throws.
     */
    public static final hp b = new hp(null);
}
