// Stand-in for the UI toolkit's disposable effect: the composer starts it after the pass that
// remembers it, and disposes of it (running the function the effect returned) when it is forgotten.
package unnamed;

public final class ln {
    private final qv effect;
    private Object onDispose;

    public ln(qv effect) {
        this.effect = effect;
    }

    void start() {
        onDispose = effect.invoke(this);
    }

    void dispose() {
        if (onDispose instanceof fv) ((fv) onDispose).invoke();
        onDispose = null;
    }
}
