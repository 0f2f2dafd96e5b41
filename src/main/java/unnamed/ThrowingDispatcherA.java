package unnamed;

/**
 * Handler that fails for every value.
 */
public final class ThrowingDispatcherA implements ValueHandler {
    public static final ThrowingDispatcherA INSTANCE = new ThrowingDispatcherA();

    static {
        // Builds the tag chain numbered 1 to 3
        Class<FieldTag> tagClass = FieldTag.class;
        // The chain is built once, when the class is first loaded, before INSTANCE can be used by
        // callers outside this class.
        Util.build(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, Util.next(Util.annotate(tagClass, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object cause, Object outcome) {
        // The handler never completes normally; whatever Util.failure returns for the cause is
        // thrown, and the outcome argument is ignored.
        throw Util.failure(cause);
    }
}
