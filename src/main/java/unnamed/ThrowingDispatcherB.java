/*
 * Singleton handler whose handle never returns normally: it throws what Util.failure builds from
 * cause and ignores outcome.
 */
package unnamed;

/**
 * Handler that fails for every value.
 */
public final class ThrowingDispatcherB implements ValueHandler {
    public static final ThrowingDispatcherB INSTANCE = new ThrowingDispatcherB();

    static {
        // Builds the tag chain numbered 1 to 11
        Class<FieldTag> tagClass = FieldTag.class;
        // Runs once at class initialization, after INSTANCE is assigned, because static
        // initializers run in source order. The chain is built innermost first, starting from
        // value 1 and working outward.
        Util.build(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass,
                Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)));
    }

    @Override
    public final void handle(Object cause, Object outcome) {
        throw Util.failure(cause);
    }
}
