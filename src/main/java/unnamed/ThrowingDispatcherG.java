package unnamed;

/**
 * Handler that fails for every value.
 */
public final class ThrowingDispatcherG implements ValueHandler {
    public static final ThrowingDispatcherG INSTANCE = new ThrowingDispatcherG();

    static {
        // Builds the entry tag chain numbered 1 to 2
        Class<EntryTag> entryTagClass = EntryTag.class;
        // Runs once at class load, building two entry tags numbered 1 and 2.
        Util.build(Util.annotateEntry(entryTagClass, Util.nextEntry(Util.annotateEntry(entryTagClass, new EntryTagValue(1)), 2)));
    }

    @Override
    public final void handle(Object cause, Object outcome) {
        // Always throws the failure for the cause; the outcome is unused.
        throw Util.failure(cause);
    }
}
