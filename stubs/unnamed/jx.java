// Stand-in for the UI toolkit's node setters (t modifier, u composition locals, v measure policy,
// w key hash) and p, the vertical centre alignment.
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

public final class jx {
    public static final uv t = (node, modifier) -> {
        ((n90) modifier).a(((ph) node).view);
        return d21.a;
    };
    public static final uv u = (node, locals) -> {
        ((ph) node).locals = (mh0) locals;
        return d21.a;
    };
    public static final uv v = (node, policy) -> {
        ((wf) policy).a((LinearLayout) ((ph) node).view);
        return d21.a;
    };
    public static final uv w = (node, hash) -> {
        ((ph) node).keyHash = (Integer) hash;
        return d21.a;
    };
    public static final int p = Gravity.CENTER_VERTICAL;
}
