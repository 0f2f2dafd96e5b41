// Stand-in for the UI toolkit's saveable helpers: a is the saver for values kept as they are.
package unnamed;

public final class hd1 {
    public static final z2 a = new z2();
}
