package unnamed;

// A button's words (kind 0 in a filled button, 1 in an outlined one).
public final class n70 implements uv {
    private final String text;

    public n70(String text, int kind) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        hw c = (hw) composer;
        // The kind is not kept, so both kinds draw the text the same way.
        my0.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((u11) c.i(w11.a)).k, c, 0, 0, 131070);
        return d21.a;
    }
}
