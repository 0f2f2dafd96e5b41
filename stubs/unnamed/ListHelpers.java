// Stand-in for the Kotlin standard library's list builders as the shrunk build named them; hands on to kotlin.collections.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
