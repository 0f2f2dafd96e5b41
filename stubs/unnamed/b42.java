// Stand-in for the lifecycle library's view-tree lookup: the lifecycle owner tagged on a view or
// its parents; b finds any owner tag.
package unnamed;

import android.view.View;

import me.welnebex.translatebuds.R;

public final class b42 {
    public static Object a(View view) {
        return b(view, R.id.view_tree_lifecycle_owner);
    }

    static Object b(View view, int tagId) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(tagId);
            if (owner != null) return owner;
        }
        return null;
    }
}
