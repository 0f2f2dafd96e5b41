package unnamed;

import java.util.Iterator;

/**
 * Sequence whose iterator is always the shared {@link SharedIterator#INSTANCE}.
 */
public final class EmptyIterable implements ElementSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        // Every call returns the same iterator, so it must hold no per-iteration state.
        return SharedIterator.INSTANCE;
    }
}
