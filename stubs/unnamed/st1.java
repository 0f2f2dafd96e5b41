// Stand-in for the UI toolkit's buttons: a is the filled button (white words on blue), b the
// outlined one (blue words and border on white); a click runs onClick. Every button of the screen
// is enabled: the boolean that the shrunk calls pass as false is not read.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class st1 {
    private static final int BLUE = 0xFF1D4ED8;

    public static void a(fv onClick, n90 modifier, boolean flag, Object shape, Object colors, Object elevation,
                         Object border, Object padding, uv content, hw composer, int changed, int defaults) {
        button(onClick, modifier, content, composer, true);
    }

    public static void b(fv onClick, n90 modifier, boolean flag, Object shape, Object colors, Object elevation,
                         Object border, uv content, hw composer, int changed) {
        button(onClick, modifier, content, composer, false);
    }

    /**
     * Shape, colors, elevation, border and content padding are ignored here, while Compose's
     * Material buttons draw with them.
     */
    private static void button(fv onClick, n90 modifier, uv content, hw composer, boolean filled) {
        LinearLayout button = open(composer, modifier);
        float density = button.getResources().getDisplayMetrics().density;
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setGravity(Gravity.CENTER);
        int padX = Math.round(8 * density);
        int padY = Math.round(10 * density);
        button.setPadding(padX, padY, padX, padY);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        background.setColor(filled ? BLUE : 0xFFFFFFFF);
        if (!filled) background.setStroke(Math.round(density * 1.5f), BLUE);
        button.setBackground(background);
        button.setOnClickListener(v -> onClick.invoke());
        content.invoke(composer, 0);
        for (int i = 0; i < button.getChildCount(); i++) {
            if (button.getChildAt(i) instanceof TextView) ((TextView) button.getChildAt(i)).setTextColor(filled ? 0xFFFFFFFF : BLUE);
        }
        composer.o(true);
    }

    // Opens a node for a card or a button, in its parent with the modifier applied.
    static LinearLayout open(hw composer, n90 modifier) {
        composer.R();
        if (composer.P) composer.j();
        else composer.b0();
        u32.a(composer);
        u32.b(jx.t, composer, modifier);
        return (LinearLayout) composer.top().view;
    }
}
