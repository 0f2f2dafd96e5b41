// Stand-in for the UI toolkit's layout node: here a plain view group; c makes a new node's
// LinearLayout from the context.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ph {
    public static final qv c = context -> new ph(new LinearLayout((Context) context));
    final ViewGroup view;
    mh0 locals;
    int keyHash;

    ph(ViewGroup view) {
        this.view = view;
    }
}
