package unnamed;

// Kind 2: the toggle's label from the running state. Kinds 0 and 1: the heard card and the
// translation card, a label over the state's text.
public final class k70 implements uv {
    private final gb0 state;
    private final int kind;

    public k70(gb0 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        hw c = (hw) composer;
        u11 type = (u11) c.i(w11.a);
        if (kind == 2) {
            // For kind 2 the state holds a Boolean, and for kinds 0 and 1 a String, so the casts
            // depend on the kind.
            String label = ((Boolean) state.getValue()) ? "Pause" : "Start";
            my0.b(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, type.k, c, 0, 0, 131070);
            return d21.a;
        }
        // Kind 0 is labelled "Heard"; any other kind below 2 is labelled "Translation".
        my0.b(kind == 0 ? "Heard" : "Translation", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, type.l, c, 0, 0, 131070);
        my0.b((String) state.getValue(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, type.h, c, 0, 0, 131070);
        return d21.a;
    }
}
