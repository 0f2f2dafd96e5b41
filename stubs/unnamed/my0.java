// Stand-in for the UI toolkit's Text: a TextView at the style's size, in the node being built.
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

public final class my0 {
    static final int INK = 0xFF111827;

    /**
     * Color, line limits and overflow are ignored here, unlike Compose's Text.
     */
    public static void b(String text, n90 modifier, long color, long fontSize, long letterSpacing, long lineHeight,
                         int overflow, boolean softWrap, int maxLines, int minLines, float styleSp,
                         hw composer, int changed, int changed1, int defaults) {
        ph parent = composer.top();
        TextView view = new TextView(parent.view.getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, styleSp);
        view.setTextColor(INK);
        parent.view.addView(view);
        if (modifier != null) modifier.a(view);
    }
}
