package unnamed;

/**
 * ProducerHolder built directly from a Producer, with no behaviour of its own.
 */
public final class ViewWrapper extends ProducerHolder {
    public ViewWrapper(Producer op) {
        super(op);
    }
}
