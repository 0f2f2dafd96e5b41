// Stand-in for the UI toolkit's alignment lambdas (kind 0, the only one made here, keeps items at
// the start), and for the Kotlin runtime's error(), f.
package unnamed;

import android.view.Gravity;

public final class u7 {
    public u7(int kind) {
    }

    int a() {
        return Gravity.START;
    }

    public static void f(String message) {
        throw new IllegalStateException(message);
    }
}
