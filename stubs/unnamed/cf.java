// Stand-in for the Kotlin standard library's listOf, as the shrunk build named it.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class cf {
    public static <T> List<T> f(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
