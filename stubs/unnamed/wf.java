// Stand-in for the UI toolkit's column measure policy, which a() gives to a node's LinearLayout.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class wf {
    private final int orientation;
    private final x7 arrangement;
    private final int gravity;

    wf(int orientation, x7 arrangement, int gravity) {
        this.orientation = orientation;
        this.arrangement = arrangement;
        this.gravity = gravity;
    }

    void a(LinearLayout layout) {
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        int space = Math.round(arrangement.a * layout.getResources().getDisplayMetrics().density);
        GradientDrawable gap = new GradientDrawable();
        gap.setSize(space, space);
        layout.setDividerDrawable(gap);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
