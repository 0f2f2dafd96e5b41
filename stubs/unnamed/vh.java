// Stand-in for the UI toolkit's composer constants: a is the value of an empty remembered slot.
package unnamed;

public final class vh {
    public static final cj1 a = new cj1();
}
