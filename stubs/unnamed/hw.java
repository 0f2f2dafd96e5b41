// Stand-in for the UI toolkit's composer: keeps remembered slots in call order across passes
// (G reads, Y writes), opens and closes groups (Q, P, o, q) that make the compound key hash,
// and opens layout nodes (R, j, b0), each a plain LinearLayout, which o(true) closes.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

public final class hw {
    // Compound hash of the keys of the open groups.
    public long Q;
    // True while the node being opened is new in this pass, so j() makes it rather than b0().
    public boolean P;
    private final mh0 locals;
    private final ArrayList<Object> slots = new ArrayList<>();
    private final ArrayList<ph> nodes = new ArrayList<>();
    private final ArrayList<ph> open = new ArrayList<>();
    private final ArrayList<Long> hashes = new ArrayList<>();
    private final ArrayList<ln> remembered = new ArrayList<>();
    private final ArrayList<ln> forgotten = new ArrayList<>();
    private int slot;
    private int node;

    hw(mh0 locals) {
        this.locals = locals;
    }

    /**
     * Slots match by call order only, where Compose's slot table also matches group keys. So a
     * branch that changes between passes reads another call's slot here.
     */
    public Object G() {
        if (slot == slots.size()) slots.add(vh.a);
        return slots.get(slot++);
    }

    public void Y(Object value) {
        Object old = slots.set(slot - 1, value);
        if (old == value) return;
        if (old instanceof ln) forgotten.add((ln) old);
        if (value instanceof ln) remembered.add((ln) value);
    }

    // changed: compares with the value kept in the next slot, and keeps the new one.
    public boolean e(Object value) {
        Object old = G();
        if (old != vh.a && Objects.equals(old, value)) return false;
        Y(value);
        return true;
    }

    // changedInstance: as e, by identity.
    public boolean g(Object value) {
        if (G() == value) return false;
        Y(value);
        return true;
    }

    public boolean c(int value) {
        return e(value);
    }

    // Every pass rebuilds the views, so every body runs.
    public boolean I(int force, boolean changed) {
        return true;
    }

    // Bodies always run (see I), so no group is ever skipped.
    public void L() {
    }

    public void Q(int key) {
        hashes.add(Q);
        Q = Long.rotateLeft(Q, 3) ^ key;
    }

    public void P(int key) {
        Q(key);
    }

    public wk0 q() {
        Q = hashes.remove(hashes.size() - 1);
        return new wk0();
    }

    public void R() {
        Q(125);
        P = node == nodes.size();
    }

    public void j() {
        ph created = (ph) ph.c.invoke(i(c4.b));
        nodes.add(created);
        node++;
        open.add(created);
    }

    public void b0() {
        ph reused = nodes.get(node++);
        reused.view.removeAllViews();
        ViewGroup parent = (ViewGroup) reused.view.getParent();
        if (parent != null) parent.removeView(reused.view);
        open.add(reused);
    }

    public void o(boolean endNode) {
        if (endNode) open.remove(open.size() - 1);
        Q = hashes.remove(hashes.size() - 1);
    }

    public mh0 k() {
        return locals;
    }

    public Object i(hp key) {
        return locals.a.containsKey(key) ? locals.a.get(key) : key.a;
    }

    ph top() {
        return open.get(open.size() - 1);
    }

    // Places the node being opened into the view of the node around it.
    void attach() {
        open.get(open.size() - 2).view.addView(top().view);
    }

    void begin(ph root) {
        slot = 0;
        node = 0;
        Q = 0;
        open.clear();
        open.add(root);
        root.view.removeAllViews();
    }

    // Ends a pass: what it no longer reached is forgotten, then the new effects start.
    void end() {
        while (slots.size() > slot) {
            Object old = slots.remove(slots.size() - 1);
            if (old instanceof ln) forgotten.add((ln) old);
        }
        while (nodes.size() > node) nodes.remove(nodes.size() - 1);
        for (ln effect : forgotten) effect.dispose();
        forgotten.clear();
        ArrayList<ln> starting = new ArrayList<>(remembered);
        remembered.clear();
        for (ln effect : starting) effect.start();
    }

    void dispose() {
        for (Object old : slots) {
            if (old instanceof ln) ((ln) old).dispose();
        }
        slots.clear();
        nodes.clear();
    }
}
