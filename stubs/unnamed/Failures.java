// Stand-in for the runtime's throw helpers (require/check failures) as the shrunk build named them.
package unnamed;

public final class Failures {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raiseWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
