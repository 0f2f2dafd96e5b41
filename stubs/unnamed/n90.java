// Stand-in for the UI toolkit's modifier: fill, height, padding, weight and vertical scroll, which
// a() applies to a view that is already in its parent.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class n90 implements Cloneable {
    boolean fillWidth;
    boolean fillHeight;
    float height;
    /**
     * Each padding call overwrites this single value, so a second padding replaces the first,
     * unlike Compose, where chained padding modifiers add up.
     */
    float padding;
    float weight;
    mq0 scroll;

    n90 copy() {
        try {
            return (n90) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    void a(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        int pad = Math.round(padding * density);
        view.setPadding(pad, pad, pad, pad);
        int width = weight > 0 ? 0 : fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int tall = fillHeight ? ViewGroup.LayoutParams.MATCH_PARENT
                : height > 0 ? Math.round(height * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, tall, weight);
        if (scroll == null) {
            view.setLayoutParams(params);
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        parent.removeViewAt(index);
        ScrollView scroller = new ScrollView(view.getContext());
        scroller.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(scroller, index, params);
        mq0 state = scroll;
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> state.a = y);
        scroller.post(() -> scroller.scrollTo(0, state.a));
    }
}
