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

    /**
     * Overwrites the existing node's offsets in place instead of creating a new node.
     */
    @Override
    public final void update(ModifierNode node) {
        OffsetNode offset = (OffsetNode) node;
        offset.x = this.x;
        offset.y = this.y;
    }

    /**
     * Compares x and y through DpMath.areEqual. hashCode combines them as 31 * hash(x) + hash(y).
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof OffsetElement) {
            float x = ((OffsetElement) other).x;
            if (DpMath.areEqual(this.x, x) && DpMath.areEqual(this.y, ((OffsetElement) other).y)) {
                boolean b = true;
                return b;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int pixel = Float.hashCode(this.x);
        pixel = pixel * 31;
        return pixel + Float.hashCode(this.y);
    }
}
