// Stand-in for the UI toolkit's packed two-axis velocity (as one long).
package unnamed;

public final class PackedVelocity {
    final long packed;

    PackedVelocity(long packed) {
        this.packed = packed;
    }
}
