// Stand-in for the lifecycle library's creation extras: values by key.
package unnamed;

import java.util.HashMap;

public class Extras {
    final HashMap<Object, Object> values = new HashMap<>();
}
