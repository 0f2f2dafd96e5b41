package unnamed;

/**
 * Shared value combiners.
 *
 * mode 0: returns Boolean.FALSE when the packed value is 16, otherwise its int conversion
 * mode 1: builds a pair from the first pair's fields where set, else from the second's
 */
public final class ValueCombiner implements Combiner {
    public static final ValueCombiner FIRST = new ValueCombiner(0);
    public static final ValueCombiner SECOND = new ValueCombiner(1);
    public final int mode;

    public ValueCombiner(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object combine(Object key, Object result) {
        switch (mode) {
            case 0:
                // Both modes read result by casting; mode 0 needs a PackedValue and mode 1 a
                // LabelPair.
                return ((PackedValue) result).bits == 16 ? Boolean.FALSE : Converters.toInt(((PackedValue) result).bits);
            default:
                LabelPair first = (LabelPair) key;
                LabelPair second = (LabelPair) result;
                // A null first pair or a null field falls back to the second pair, which must
                // itself be non-null.
                String label = first != null && first.label != null ? first.label : second.label;
                Content value = first != null && first.value != null ? first.value : second.value;
                return new LabelPair(label, value);
        }
    }
}
