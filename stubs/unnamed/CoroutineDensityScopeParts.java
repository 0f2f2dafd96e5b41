// Stand-in for the UI toolkit's pointer-input pieces CoroutineDensityScope implements and uses: density conversions, its owner node, the pending continuation and the coroutine context.
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Density conversions. Sizes pack two floats (width in the high half); text units pack an sp
// float in the low half under the sp type bit.
interface hm {
    float getDensity();

    float getFontScale();

    default float toPxFromDp(float dp) {
        return dp * getDensity();
    }

    default int roundToPx(float dp) {
        float px = toPxFromDp(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    default float toDpFromPx(float px) {
        return px / getDensity();
    }

    default long toDpSize(long size) {
        return pack(toDpFromPx(high(size)), toDpFromPx(low(size)));
    }

    default long toPxSizeFromSize(long size) {
        return pack(toPxFromDp(high(size)), toPxFromDp(low(size)));
    }

    default long toTextUnit(float dp) {
        return sp(dp / getFontScale());
    }

    default long toSpSize(float px) {
        return sp(px / (getFontScale() * getDensity()));
    }

    /**
     * There is no unit check here, so any low half is read as sp, while Compose's toDp throws
     * IllegalStateException for a text unit that is not sp.
     */
    default float toDpFromSize(long textUnit) {
        return low(textUnit) * getFontScale();
    }

    default float toSpFromSize(long textUnit) {
        return toPxFromDp(toDpFromSize(textUnit));
    }

    private static float high(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    private static float low(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    private static long pack(float high, float low) {
        return ((long) Float.floatToRawIntBits(high) << 32) | (Float.floatToRawIntBits(low) & 0xFFFFFFFFL);
    }

    private static long sp(float value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}

interface yj {
}

// The empty coroutine context.
final class mq implements yj {
    static final mq e = new mq();
}

interface qj {
    yj getCoroutineContext();

    void resume(Object result);
}

interface aa extends Continuation<Object> {
}

enum wi0 {
    Main
}

// The pointer-input node: its density, the lock and the handlers it runs.
final class kx0 implements hm {
    final float density;
    final float fontScale;
    final Object y = new Object();
    final PointerHandlers x = new PointerHandlers();

    kx0(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}

final class PointerHandlers extends ArrayList<Object> {
    void i(Object handler) {
        remove(handler);
    }
}

// A continuation that is resumed either before s() (the result is returned directly) or after it
// (the result goes on to the delegate). Mode 1 (cancellable) is the only one used.
final class bd {
    final int mode;
    final Continuation<Object> delegate;
    private boolean suspended;
    private boolean resumed;
    private Object result;

    bd(int mode, Continuation<Object> delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    // Cancellability would attach to a parent job; these contexts carry none.
    void t() {
    }

    synchronized Object s() {
        if (resumed) {
            return result;
        }
        suspended = true;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /**
     * A second resume is not refused here, while kotlinx.coroutines throws IllegalStateException
     * for an already resumed continuation.
     */
    void resume(Object value) {
        synchronized (this) {
            if (!suspended) {
                result = value;
                resumed = true;
                return;
            }
        }
        delegate.resumeWith(value);
    }
}
