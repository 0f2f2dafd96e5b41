// Stand-in for the pointer-input coroutine pieces PointerTrackingCoroutine runs on: continuations over Kotlin's, the suspension marker, the event scope, input events and the wait for the first down.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface CoroutineContinuation : Continuation<Any?>

// The marker a call returns when it suspended; compared by identity.
enum class CoroutineSignal {
    COROUTINE_SUSPENDED
}

interface TwoArgFunction : (Any?, Any?) -> Any?

// Runs invokeSuspend on each resumption and passes its outcome on to the completion, unless it
// suspended again. Failures reach invokeSuspend as Kotlin's Result failures.
abstract class SuspendLambdaBase(@JvmField val completion: CoroutineContinuation) : CoroutineContinuation {
    override val context: CoroutineContext
        get() = completion.context

    abstract fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrElse { ResultChecks.failure(it) })
            if (value === CoroutineSignal.COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}

enum class EventPass {
    Main
}

class InputChange(
    @JvmField val id: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean
)

class InputEvent(@JvmField val changes: List<InputChange>)

class PointerTracker {
    @JvmField
    var trackedId = -1L

    @JvmField
    var trackedPosition = 0L
}

interface EventScope {
    // Returns the next event, or COROUTINE_SUSPENDED and later resumes completion with it.
    fun awaitEvent(pass: EventPass, completion: CoroutineContinuation): Any?
}

object ChangeIds {
    fun areEqual(a: Long, b: Long) = a == b
}

object DownDetector {
    // Waits for an event whose changes all just went down and returns its first change.
    fun awaitFirstDown(scope: EventScope, pass: EventPass, completion: CoroutineContinuation): Any? {
        val step = object : CoroutineContinuation {
            override val context: CoroutineContext
                get() = completion.context

            override fun resumeWith(result: Result<Any?>) {
                val down = try {
                    firstDown(scope, pass, result.getOrThrow(), this)
                } catch (e: Throwable) {
                    completion.resumeWith(Result.failure(e))
                    return
                }
                if (down !== CoroutineSignal.COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(down))
                }
            }
        }
        return firstDown(scope, pass, scope.awaitEvent(pass, step), step)
    }

    private fun firstDown(scope: EventScope, pass: EventPass, first: Any?, step: CoroutineContinuation): Any? {
        var event = first
        while (event !== CoroutineSignal.COROUTINE_SUSPENDED) {
            val changes = (event as InputEvent).changes
            // Changes have no consumed flag here, so any fresh down counts; Compose's
            // awaitFirstDown by default skips downs already consumed.
            if (changes.isNotEmpty() && changes.all { it.pressed && !it.previousPressed }) {
                return changes[0]
            }
            event = scope.awaitEvent(pass, step)
        }
        return event
    }
}
