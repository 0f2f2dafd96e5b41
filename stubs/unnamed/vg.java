// Stand-in for the activity library's layout parameters of a compose view set as content.
package unnamed;

import android.view.ViewGroup;

public final class vg {
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
