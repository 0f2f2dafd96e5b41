/*
 * Singleton handler whose handle always throws Util.failure's result for the cause, ignoring
 * outcome.
 */
package unnamed;

/**
 * Handler that fails for every value.
 */
public final class ThrowingDispatcherH implements ValueHandler {
    public static final ThrowingDispatcherH INSTANCE = new ThrowingDispatcherH();

    static {
        // Builds the tag chain numbered 1, 2, 4, 5 and 6
        Class<FieldTag> tagClass = FieldTag.class;
        // Value 1 is annotated first, at the innermost level; each next call then adds one number,
        // ending with 6 at the outermost level.
        Util.build(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, new FieldTagValue(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object cause, Object outcome) {
        throw Util.failure(cause);
    }
}
