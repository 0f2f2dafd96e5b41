package unnamed;

/**
 * Handler that fails for every value.
 */
public final class ThrowingDispatcherD implements ValueHandler {
    public static final ThrowingDispatcherD INSTANCE = new ThrowingDispatcherD();

    static {
        // Builds the entry tag chain numbered 1 to 4
        Class<EntryTag> entryTagClass = EntryTag.class;
        // Runs once at class load and builds four entry tags, numbered 1 innermost to 4 outermost.
        Util.build(Util.annotateEntry(entryTagClass, Util.nextEntry(Util.annotateEntry(entryTagClass, Util.nextEntry(Util.annotateEntry(entryTagClass, Util.nextEntry(Util.annotateEntry(entryTagClass, new EntryTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object cause, Object outcome) {
        // Always throws the failure for the cause; the outcome is unused.
        throw Util.failure(cause);
    }
}
