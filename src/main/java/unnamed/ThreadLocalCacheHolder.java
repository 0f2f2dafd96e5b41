package unnamed;

import java.util.WeakHashMap;

/**
 * Shared thread-local, weak map and lock object.
 */
public abstract class ThreadLocalCacheHolder {
    /**
     * All three are static, so every user in the process shares the same thread-local, cache and
     * lock.
     */
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
    /**
     * Weak keys let entries go away once a key is otherwise unreachable.
     */
    public static final WeakHashMap cache = new WeakHashMap<>(0);
    public static final Object lock = new Object();
}
