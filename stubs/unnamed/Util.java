// Stand-in for the shrunk build's shared helpers: hash mixing, the field-tag chains built at class load, and the failure thrown for an unhandled value.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Util {
    static int hashFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    // annotate records the tag's annotation type; next numbers the tag that follows it.
    static FieldTagValue annotate(Class<FieldTag> type, FieldTagValue value) {
        value.type = type;
        return value;
    }

    static FieldTagValue next(FieldTagValue previous, int tag) {
        FieldTagValue value = new FieldTagValue(tag);
        value.previous = previous;
        return value;
    }

    static EntryTagValue annotateEntry(Class<EntryTag> type, EntryTagValue value) {
        value.type = type;
        return value;
    }

    static EntryTagValue nextEntry(EntryTagValue previous, int tag) {
        EntryTagValue value = new EntryTagValue(tag);
        value.previous = previous;
        return value;
    }

    // The chain ending at last, first tag first.
    static List<TagValue> build(TagValue last) {
        List<TagValue> chain = new ArrayList<>();
        for (TagValue value = last; value != null; value = value.previous) {
            chain.add(0, value);
        }
        return chain;
    }

    static RuntimeException failure(Object value) {
        return new IllegalArgumentException("No handler for value: " + value);
    }
}
