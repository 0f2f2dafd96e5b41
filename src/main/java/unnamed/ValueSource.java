package unnamed;

/**
 * Supplies one value on request.
 */
public interface ValueSource {
    Object getValue();
}
