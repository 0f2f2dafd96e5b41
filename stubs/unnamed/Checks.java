// Stand-in for the precondition helpers (checkState and the like) as the shrunk build named them.
package unnamed;

import java.util.Objects;

public final class Checks {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void notNull(Object value, String message) {
        Objects.requireNonNull(value, message);
    }
}
