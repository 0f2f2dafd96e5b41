// Stand-in for the UI toolkit's factory lambdas; kind 24 makes a scroll state at 0.
package unnamed;

public final class ii implements fv {
    public ii(int kind) {
    }

    @Override
    public Object invoke() {
        return new mq0(0);
    }
}
