// Stand-in for the Kotlin unit value, as the shrunk build named it.
package unnamed;

public final class d21 {
    public static final d21 a = new d21();
}
