// Stand-in for the Kotlin standard library's StringBuilder extensions as the shrunk build named them; hands on to kotlin.text.
package unnamed;

import kotlin.text.StringsKt;

public final class StringBuilderHelpers {
    public static StringBuilder clear(StringBuilder builder) {
        return StringsKt.clear(builder);
    }
}
