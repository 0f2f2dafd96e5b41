// Stand-in for the coroutine intrinsics as the shrunk build named them; hands on to kotlin.coroutines.intrinsics.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class qy1 {
    static Continuation<Object> b(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
