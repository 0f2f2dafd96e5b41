// Stand-in for the Kotlin standard library's collection extensions as the shrunk build named them; hands on to kotlin.collections.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionHelpers {
    public static Object firstOrNull(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object elementOrNull(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> drop(int n, Iterable<T> items) {
        return CollectionsKt.drop(items, n);
    }

    // defaults marks the arguments left at their defaults; a null prefix or postfix means none.
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // The defaults mask is ignored here, so an unset separator is passed as given instead of
        // becoming ", " as in Kotlin's default-argument call.
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
