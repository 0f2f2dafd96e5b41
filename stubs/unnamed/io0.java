// Stand-in for the UI toolkit's row: a() makes its measure policy.
package unnamed;

import android.widget.LinearLayout;

public final class io0 {
    public static jo0 a(x7 arrangement, int verticalGravity, hw composer, int changed) {
        return new jo0(LinearLayout.HORIZONTAL, arrangement, arrangement.b.a() | verticalGravity);
    }
}
