// Stand-in for the UI toolkit's rememberSaveable: a value made once and kept in its slot for the
// life of the composition (this stand-in saves nothing across activity recreation).
package unnamed;

public final class m12 {
    /**
     * Inputs go unread here, while Compose's rememberSaveable remakes the value when inputs
     * change.
     */
    public static Object b(Object[] inputs, z2 saver, fv init, hw composer, int changed) {
        Object value = composer.G();
        if (value == vh.a) {
            value = init.invoke();
            composer.Y(value);
        }
        return value;
    }
}
