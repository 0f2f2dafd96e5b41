// Stand-in for the UI toolkit's node updater: b sets a property of the node being opened, a places
// that node in its parent's view.
package unnamed;

public final class u32 {
    public static void b(uv setter, hw composer, Object value) {
        setter.invoke(composer.top(), value);
    }

    public static void a(hw composer) {
        composer.attach();
    }
}
