/*
 * Modifier element that carries a fixed x and y offset and transfers them to an OffsetNode. create
 * builds a fresh node with the offsets, while update overwrites an existing node in place.
 * Equality compares each axis with DpMath.areEqual, and hashCode combines the raw float hashes.
 */
package unnamed;

final class OffsetElement extends ModifierElement {
    public final float x;
    public final float y;

    public OffsetElement(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final ModifierNode create() {
        OffsetNode node = new OffsetNode();
        node.x = this.x;
        node.y = this.y;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        // The cast assumes the node came from this element's create, so any other node type fails
        // here.
        OffsetNode offset = (OffsetNode) node;
        offset.x = this.x;
        offset.y = this.y;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof OffsetElement) {
            if (DpMath.areEqual(this.x, ((OffsetElement) other).x) && DpMath.areEqual(this.y, ((OffsetElement) other).y)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(x) + hash(y), so swapping x and y normally changes the result.
        int hash = Float.hashCode(this.x);
        hash = hash * 31;
        return hash + Float.hashCode(this.y);
    }
}
