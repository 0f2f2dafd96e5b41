// Stand-in for the activity-result library's factory lambdas; kind 1 makes a new random key.
package unnamed;

import java.util.UUID;

public final class c2 implements fv {
    public c2(int kind) {
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
