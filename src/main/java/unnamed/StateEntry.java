package unnamed;

/**
 * Record holding a mutable count and payload, tied to a parent composition that is fixed at
 * construction.
 */
public final class StateEntry {
    public int count;
    public Object payload;
    public final CompositionHost parent;

    public StateEntry(CompositionHost composition, int count, Object payload) {
        this.parent = composition;
        this.count = count;
        this.payload = payload;
    }
}
