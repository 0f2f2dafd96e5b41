// Stand-in for the Kotlin standard library's ring-buffer deque as the shrunk build named it: a first-in first-out queue over java.util.ArrayDeque.
package unnamed;

import java.util.ArrayDeque;

public final class RingDeque extends ArrayDeque<Object> {
}
