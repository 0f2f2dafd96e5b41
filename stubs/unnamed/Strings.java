// Stand-in for the Kotlin runtime's string-building helpers as the shrunk build named them.
package unnamed;

public final class Strings {
    public static String appendInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
