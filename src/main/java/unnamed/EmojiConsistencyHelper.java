/*
 * Looks up the platform's emoji consistency set by reflection, so the call can run where
 * android.text.EmojiConsistency is absent. Any thrown failure, a null result or an element that is
 * not an int[] yields the empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiConsistencyHelper {
    public static Set loadEmojiConsistencySet() {
        try {
            // A null parameter-type list selects the no-argument method, and invoking it with a
            // null receiver calls it as a static method.
            Set set = (Set) Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (set == null) {
                return Collections.EMPTY_SET;
            }
            // every entry has to be an int[] of code points, otherwise the set is ignored
            Iterator it = set.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!(it.next() instanceof int[])) {
                        return Collections.EMPTY_SET;
                    }
                } else {
                    return set;
                }
            }
        } catch (Throwable ignored) {
            return Collections.EMPTY_SET;
        }
    }
}
