// Stand-in for the UI toolkit's state factory (mutableStateOf).
package unnamed;

public final class m22 {
    public static gb0 a(Object value) {
        return new gb0(value);
    }
}
