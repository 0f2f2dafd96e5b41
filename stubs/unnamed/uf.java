// Stand-in for the UI toolkit's column: a() makes its measure policy.
package unnamed;

import android.widget.LinearLayout;

public final class uf {
    public static wf a(x7 arrangement, hw composer, int changed) {
        return new wf(LinearLayout.VERTICAL, arrangement, arrangement.b.a());
    }
}
