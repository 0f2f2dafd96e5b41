// Stand-in for the UI toolkit's mutable state: a write that changes the value schedules a new pass
// of each compose view that read it in its last pass.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class gb0 {
    private Object value;

    gb0(Object value) {
        this.value = value;
    }

    public Object getValue() {
        if (qh.composing != null) qh.composing.reads.add(this);
        return value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        for (qh view : new ArrayList<>(qh.live)) {
            if (view.reads.contains(this)) view.schedule();
        }
    }
}
