// Stand-in for a one-slot holder whose kind names what it carries (a listener, a pending task).
package unnamed;

public final class TaggedValue {
    public final int kind;
    public Object value;

    public TaggedValue(int kind) {
        this.kind = kind;
    }
}
