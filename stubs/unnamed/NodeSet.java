// Stand-in for the UI toolkit's depth-sorted node set: a TreeSet in the order its comparator gives.
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class NodeSet extends TreeSet<Object> {
    public NodeSet() {
    }

    public NodeSet(Comparator<Object> comparator) {
        super(comparator);
    }
}
