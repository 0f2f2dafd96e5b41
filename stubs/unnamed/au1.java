// Stand-in for the UI toolkit's Card: a padded column on a light grey rounded background.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public final class au1 {
    /**
     * Shape, colors and elevation are ignored; the toolkit's Card adds no padding.
     */
    public static void a(n90 modifier, Object shape, Object colors, Object elevation, uv content, hw composer, int changed) {
        LinearLayout card = st1.open(composer, modifier);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF3F4F6);
        background.setCornerRadius(12 * card.getResources().getDisplayMetrics().density);
        card.setBackground(background);
        int pad = Math.round(16 * card.getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        content.invoke(composer, 0);
        composer.o(true);
    }
}
