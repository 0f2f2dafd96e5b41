/*
 * Singleton handler whose handle always throws Util.failure's result for the cause, ignoring
 * outcome.
 */
package unnamed;

/**
 * Handler that fails for every value.
 */
public final class ThrowingDispatcherC implements ValueHandler {
    public static final ThrowingDispatcherC INSTANCE = new ThrowingDispatcherC();

    static {
        // Builds the tag chain numbered 1 to 7
        Class<FieldTag> tagClass = FieldTag.class;
        // The calls are evaluated from the innermost outward, so value 1 is annotated first and
        // each next call adds the following number before the outer annotate.
        Util.build(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void handle(Object cause, Object outcome) {
        throw Util.failure(cause);
    }
}
