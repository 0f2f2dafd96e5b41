// Stand-in for a small mutable holder whose kind names what it carries; it keeps one value.
package unnamed;

public final class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
