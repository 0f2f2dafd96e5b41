// Stand-in for the encoder pieces the ThrowingDispatcher classes implement and build: the value handler and the numbered field and entry tags.
package unnamed;

interface ValueHandler {
    void handle(Object cause, Object outcome);
}

interface FieldTag {
}

interface EntryTag {
}

abstract class TagValue {
    final int tag;
    Class<?> type;
    TagValue previous;

    TagValue(int tag) {
        this.tag = tag;
    }
}

final class FieldTagValue extends TagValue implements FieldTag {
    FieldTagValue(int tag) {
        super(tag);
    }
}

final class EntryTagValue extends TagValue implements EntryTag {
    EntryTagValue(int tag) {
        super(tag);
    }
}
