/*
 * Provides one shared, eagerly created instance of this MarkerBase subclass.
 */
package unnamed;

/**
 * Shared singleton instance.
 */
public final class DefaultSink extends MarkerBase {
    public static final DefaultSink INSTANCE = new DefaultSink();
}
