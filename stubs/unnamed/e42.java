// Stand-in for the lifecycle library's view-tree lookup of the view-model store owner.
package unnamed;

import android.view.View;

import me.welnebex.translatebuds.R;

public final class e42 {
    public static Object a(View view) {
        return b42.b(view, R.id.view_tree_view_model_store_owner);
    }
}
