package unnamed;

// A language button's click: hands its code to the pick (kind 0 for the selected button, 1 for
// the others).
public final class m70 implements fv {
    private final qv onPick;
    private final String code;

    public m70(qv onPick, String code, int kind) {
        this.onPick = onPick;
        this.code = code;
    }

    @Override
    public Object invoke() {
        // The kind is not kept, so both kinds hand the code to onPick and return its result.
        return onPick.invoke(code);
    }
}
