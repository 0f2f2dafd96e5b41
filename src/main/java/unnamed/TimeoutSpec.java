/*
 * Value object pairing a timeout with a flag and used as a NodeFactory: create wraps this spec in
 * a ValueHolder and builds a ThemedNode from the source and the flag.
 */
package unnamed;

public final class TimeoutSpec implements NodeFactory {
    @Override
    public final NodeBase create(SourceHandle source) {
        ValueHolder holder = new ValueHolder(2, this);
        return new ThemedNode(source, this.flag, holder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimeoutSpec) {
            TimeoutSpec timeoutSpec = (TimeoutSpec) obj;
            // The float component is fixed at NaN
            if (this.flag == timeoutSpec.flag && FloatCompare.floatsEqual(Float.NaN, Float.NaN)) {
                return LongCompare.longsEqual(this.timeoutValue, timeoutSpec.timeoutValue);
            }
        }
        return false;
    }

    public final boolean flag;

    @Override
    public final int hashCode() {
        // The hash depends only on timeoutValue and flag, the fields that equals compares; the NaN
        // term is the same for every instance.
        return Long.hashCode(this.timeoutValue) + Util.hashFloat(Float.NaN, Boolean.hashCode(this.flag) * 31, 961);
    }

    public final long timeoutValue;

    public TimeoutSpec(long timeout, boolean flag) {
        this.flag = flag;
        this.timeoutValue = timeout;
    }
}
