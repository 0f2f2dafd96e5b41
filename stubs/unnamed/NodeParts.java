// Stand-in for the UI toolkit's node, modifier, semantics and placement pieces that TimeoutSpec, NodeInvalidator, OffsetElement, ValueCombiner and DelegatingAction build on.
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.FunctionReferenceImpl;

interface SourceHandle {
}

abstract class NodeBase {
}

interface NodeFactory {
    NodeBase create(SourceHandle source);
}

final class ThemedNode extends NodeBase {
    final SourceHandle source;
    final boolean flag;
    final ValueHolder holder;

    ThemedNode(SourceHandle source, boolean flag, ValueHolder holder) {
        this.source = source;
        this.flag = flag;
        this.holder = holder;
    }
}

final class FloatCompare {
    // Bitwise comparison, so NaN equals NaN.
    static boolean floatsEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}

final class LongCompare {
    static boolean longsEqual(long a, long b) {
        return a == b;
    }
}

final class DpMath {
    static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}

final class PackedValue {
    final int bits;

    PackedValue(int bits) {
        this.bits = bits;
    }
}

interface PropertySource {
}

final class TaskList extends ArrayList<Object> {
}

final class NodeOwner {
    final TaskList pendingTasks = new TaskList();
}

// A bound method reference; equality (receiver, owner, name, signature) comes from Kotlin's
// FunctionReferenceImpl. The last argument picks the merged lambda class and is not kept.
final class BoundCallback extends FunctionReferenceImpl {
    BoundCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

abstract class ModifierNode {
}

final class OffsetNode extends ModifierNode {
    float x;
    float y;
}

abstract class ModifierElement {
    abstract ModifierNode create();

    abstract void update(ModifierNode node);
}

interface Combiner {
    Object combine(Object key, Object result);
}

interface Content {
}

final class LabelPair {
    final String label;
    final Content value;

    LabelPair(String label, Content value) {
        this.label = label;
        this.value = value;
    }
}

// Places items; in right-to-left layouts placeRelative mirrors x within the parent width.
final class PlaceScope {
    final int parentWidth;
    final boolean rightToLeft;

    PlaceScope(int parentWidth, boolean rightToLeft) {
        this.parentWidth = parentWidth;
        this.rightToLeft = rightToLeft;
    }

    static void place(PlaceScope scope, PlaceableItem item, int x, int y) {
        item.placeAt(x, y, false);
    }

    static void placeRelative(PlaceScope scope, PlaceableItem item, int x, int y) {
        place(scope, item, scope.rightToLeft ? scope.parentWidth - item.width - x : x, y);
    }

    static void placeWithLayer(PlaceScope scope, PlaceableItem item, int x, int y) {
        item.placeAt(x, y, true);
    }
}

final class PlaceableItem {
    final int width;
    int x;
    int y;
    boolean onLayer;

    PlaceableItem(int width) {
        this.width = width;
    }

    void placeAt(int x, int y, boolean onLayer) {
        this.x = x;
        this.y = y;
        this.onLayer = onLayer;
    }
}
