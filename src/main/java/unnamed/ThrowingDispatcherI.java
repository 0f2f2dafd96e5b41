/*
 * Singleton handler whose handle always throws Util.failure's result for the cause; its class
 * initializer builds one FieldTag annotation with value 1.
 */
package unnamed;

/**
 * Handler that fails for every value.
 */
public final class ThrowingDispatcherI implements ValueHandler {
    public static final ThrowingDispatcherI INSTANCE = new ThrowingDispatcherI();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        Util.build(Util.annotate(tagClass, new FieldTagValue(1)));
    }

    @Override
    public final void handle(Object cause, Object outcome) {
        throw Util.failure(cause);
    }
}
