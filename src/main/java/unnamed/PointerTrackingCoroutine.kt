/*
 * Implemented as a suspend lambda state machine over an event scope. Label 0 waits for the first
 * down. Label 1 resumes with that down and records it, then waits for the next event. Label 2
 * resumes with an event and hands it to dispatchLoop. The scope is carried across suspensions in
 * source. create makes a fresh copy for each invocation, so each run keeps its own label and
 * scope.
 */
package unnamed

/**
 * Follows pressed input changes for [state]: keeps the change it already tracks while that one is
 * still pressed, otherwise takes another pressed one, and clears the id once nothing is pressed.
 */
class PointerTrackingCoroutine(
    @JvmField val state: PointerTracker,
    completion: CoroutineContinuation
) : SuspendLambdaBase(completion), TwoArgFunction {
    /**
     * Marks the resume point: 0 before the first down, 1 after it, 2 while waiting for later
     * events. Any other value is rejected.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the event scope between suspensions. create sets it from the receiver.
     */
    @JvmField
    var source: Any? = null

    /**
     * Runs a new copy bound to the receiver scope rather than running this instance.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope = receiver as EventScope
        return (create(completion as CoroutineContinuation, scope) as PointerTrackingCoroutine)
            .invokeSuspend(Unit)
    }

    override fun create(
        completion: CoroutineContinuation,
        value: Any?
    ): CoroutineContinuation {
        val copy = PointerTrackingCoroutine(state, completion)
        copy.source = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        var status = result
        val pass = EventPass.Main
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED

        val scope: EventScope

        when (label) {
            0 -> {
                // Rethrows if the coroutine was resumed with a failure result.
                ResultChecks.throwOnFailure(status)

                scope = source as EventScope
                source = scope
                label = 1
                status = DownDetector.awaitFirstDown(scope, pass, this)
                // If the down detector suspended, the suspended marker is returned. The later
                // resume arrives with label 1 and the down change.
                if (status === suspended) {
                    return suspended
                }
            }

            1 -> {
                scope = source as EventScope

                ResultChecks.throwOnFailure(status)
            }

            2 -> {
                scope = source as EventScope

                ResultChecks.throwOnFailure(status)

                // Resumed with an event from awaitEvent, so control goes straight into the loop.
                return dispatchLoop(status, scope, pass, suspended)
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val down = status as InputChange

        // Records the first down before waiting for any further event.
        state.trackedId = down.id
        state.trackedPosition = down.position
        source = scope
        label = 2
        status = scope.awaitEvent(pass, this)
        if (status === suspended) {
            return suspended
        }

        return dispatchLoop(status, scope, pass, suspended)
    }

    /**
     * Handles one event per pass. For example, if tracked id 5 is released while id 7 stays
     * pressed, tracking moves to whichever pressed change elementOrNull returns.
     */
    private fun dispatchLoop(
        start: Any?,
        scope: EventScope,
        pass: EventPass,
        suspended: CoroutineSignal
    ): Any? {
        var status: Any? = start

        while (true) {
            val event = status as InputEvent
            val pressedChanges = event.changes
                .filter { it.pressed }
            // Prefer the change that is already tracked, else take another pressed one.
            val trackedChange = pressedChanges.firstOrNull { ChangeIds.areEqual(it.id, state.trackedId) }
                ?: CollectionHelpers.elementOrNull(pressedChanges) as InputChange?
            if (trackedChange != null) {
                state.trackedId = trackedChange.id
                state.trackedPosition = trackedChange.position
            }
            // With no pressed changes, the lookup above found nothing, so the id is reset to -1
            // and the coroutine ends with Unit.
            if (pressedChanges.isEmpty()) {
                state.trackedId = -1L
                return Unit
            }

            source = scope
            // Setting label 2 before suspending makes a later resume re-enter through the label 2
            // branch of invokeSuspend.
            label = 2
            status = scope.awaitEvent(pass, this)

            if (status === suspended) {
                return suspended
            }
        }
    }
}
