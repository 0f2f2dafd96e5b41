// Stand-in for the saved-state library's view-tree lookup of the saved-state registry owner.
package unnamed;

import android.view.View;

import me.welnebex.translatebuds.R;

public final class c42 {
    public static Object a(View view) {
        return b42.b(view, R.id.view_tree_saved_state_registry_owner);
    }
}
