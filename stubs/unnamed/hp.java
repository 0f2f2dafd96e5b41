// Stand-in for the UI toolkit's composition-local key, with its default value.
package unnamed;

public final class hp {
    final Object a;

    hp(Object defaultValue) {
        a = defaultValue;
    }
}
