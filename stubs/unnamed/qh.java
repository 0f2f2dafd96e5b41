// Stand-in for the UI toolkit's compose view: a FrameLayout whose content runs, as a pass that
// rebuilds plain Android views, when it is attached and after each write to a state it read.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;

public final class qh extends FrameLayout {
    static final ArrayList<qh> live = new ArrayList<>();
    // The view whose pass is running, so that state reads are recorded for it.
    static qh composing;
    final HashSet<gb0> reads = new HashSet<>();
    private final hw composer;
    private final ph root = new ph(this);
    private uv content;
    private boolean scheduled;

    public qh(Context context) {
        super(context);
        mh0 locals = new mh0();
        locals.a.put(c4.b, context);
        composer = new hw(locals);
    }

    // A compose view here has no parent composition to join.
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(uv content) {
        this.content = content;
        if (isAttachedToWindow()) schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        live.add(this);
        compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        live.remove(this);
        composer.dispose();
        super.onDetachedFromWindow();
    }

    void schedule() {
        if (scheduled) return;
        scheduled = true;
        post(this::compose);
    }

    private void compose() {
        scheduled = false;
        if (content == null || !live.contains(this)) return;
        reads.clear();
        composing = this;
        try {
            composer.begin(root);
            content.invoke(composer, 0);
        } finally {
            composing = null;
        }
        composer.end();
    }
}
