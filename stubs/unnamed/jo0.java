// Stand-in for the UI toolkit's row measure policy.
package unnamed;

public final class jo0 extends wf {
    jo0(int orientation, x7 arrangement, int gravity) {
        super(orientation, arrangement, gravity);
    }
}
