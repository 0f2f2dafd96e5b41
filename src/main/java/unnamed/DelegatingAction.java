/*
 * Callback that places one fixed item into the PlaceScope passed at call time, choosing the
 * placement call from an opcode fixed at construction.
 */
package unnamed;

public final class DelegatingAction implements Callback {

    public final int opcode;
    public final PlaceableItem target;

    public DelegatingAction(PlaceableItem target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Opcodes 0 and 4 use place, 2 uses placeWithLayer, and 1, 3 or any other value use
        // placeRelative, all at offset (0, 0). Each branch returns UnitValue.INSTANCE, and obj
        // must be a PlaceScope or the cast fails.
        switch (this.opcode) {
            case 0:
                PlaceScope.place((PlaceScope) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 1:
                PlaceScope.placeRelative((PlaceScope) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 2:
                PlaceScope.placeWithLayer((PlaceScope) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 3:
                PlaceScope.placeRelative((PlaceScope) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 4:
                PlaceScope.place((PlaceScope) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            default:
                PlaceScope.placeRelative((PlaceScope) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
        }
    }
}
