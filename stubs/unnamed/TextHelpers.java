// Stand-in for the Kotlin standard library's text extensions as the shrunk build named them; hands on to kotlin.text.
package unnamed;

import kotlin.text.StringsKt;

public final class TextHelpers {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
