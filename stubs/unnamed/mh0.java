// Stand-in for the UI toolkit's map of provided composition-local values.
package unnamed;

import java.util.HashMap;

public final class mh0 {
    final HashMap<hp, Object> a = new HashMap<>();
}
