// Stand-in for the unit value (Kotlin's Unit) as the shrunk build named it.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
