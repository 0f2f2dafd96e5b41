// Stand-in for the Kotlin runtime's intrinsics (a, null-safe equality) and the UI toolkit's arrangement helper (d, placing sizes in a line), as the shrunk build named them.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class c20 {
    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    // Places the sizes one after another from 0 (last item first when reversed); totalSize is not needed.
    public static void d(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int at = 0;
        for (int k = 0; k < sizes.length; k++) {
            int i = reverse ? sizes.length - 1 - k : k;
            outPositions[i] = at;
            at += sizes[i];
        }
    }
}
