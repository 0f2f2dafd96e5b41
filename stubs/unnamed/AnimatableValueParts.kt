// Stand-in for the animation pieces AnimatableValue uses: the spec source, float vectors and their converter, the frame clock and duration-scale context elements, and the frame callbacks.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong

class FloatVector(@JvmField var value: Float) : AnimVector {
    override fun newVector(): AnimVector = FloatVector(0f)

    override fun size() = 1

    /**
     * Any index reads and writes the one value here, while Compose's one-component vector reads 0
     * and ignores writes for an index other than 0.
     */
    override fun set(value: Float, index: Int) {
        this.value = value
    }

    override fun component(index: Int) = value
}

object Converters {
    // Float to one-component vector and back.
    @JvmField
    val floatConverter: Pair<(Float) -> FloatVector, (FloatVector) -> Float> = Pair(::FloatVector, FloatVector::value)

    @JvmStatic
    fun toInt(bits: Int): Any = bits
}

interface AnimationSpecSource {
    fun vectorize(converter: Pair<(Float) -> FloatVector, (FloatVector) -> Float>): VectorizedSpec
}

fun interface BeforeFrameAction {
    fun invoke(valueDelta: Float)
}

fun interface AfterFrameAction {
    operator fun invoke()
}

object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

interface DurationScale : CoroutineContext.Element {
    fun scaleFactor(): Float

    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.durationScale
}

object ContextKeys {
    @JvmField
    val durationScale: CoroutineContext.Key<DurationScale> = object : CoroutineContext.Key<DurationScale> {}
}

interface FrameClocks : CoroutineContext.Element {
    // Runs onFrame with the next frame's time in nanoseconds.
    suspend fun awaitFrame(onFrame: (Long) -> Unit)

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<FrameClocks> {
        fun clockOf(context: CoroutineContext): FrameClocks =
            context[Key] ?: throw IllegalStateException("No frame clock in this coroutine context")
    }
}

// One frame of the animation towards zero: advances the value along the spec and hands the change
// to beforeFrame. A zero duration scale jumps to the end of the animation.
class ZeroingFrame(
    private val target: AnimatableValue,
    private val durationScale: Float,
    private val beforeFrame: BeforeFrameAction
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val t = target
        if (t.lastFrameTimeNanos == Long.MIN_VALUE) {
            t.lastFrameTimeNanos = frameTimeNanos
        }
        val current = FloatVector(t.value)
        val zero = AnimatableValue.zeroValue
        val spec = t.vectorizedSpec
        val playTime = if (durationScale == 0f) {
            spec.durationNanosOf(current, zero, t.velocityVector)
        } else {
            ((frameTimeNanos - t.lastFrameTimeNanos) / durationScale).roundToLong()
        }
        val newValue = spec.valueAt(playTime, current, zero, t.velocityVector).component(0)
        t.velocityVector = FloatVector(spec.velocityAt(playTime, current, zero, t.velocityVector).component(0))
        t.lastFrameTimeNanos = frameTimeNanos
        val delta = t.value - newValue
        t.value = newValue
        beforeFrame.invoke(delta)
    }
}

// Kind 11 (the last frame: hand the remaining value to beforeFrame and settle at zero) is the only
// one used.
class SwitchAction(
    private val kind: Int,
    private val target: AnimatableValue,
    private val beforeFrame: BeforeFrameAction
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        beforeFrame.invoke(target.value)
        target.value = 0f
    }
}
