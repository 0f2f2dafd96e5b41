// Stand-in for the Kotlin runtime's string concatenation helper as the shrunk build named it.
package unnamed;

public final class StringHelpers {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
