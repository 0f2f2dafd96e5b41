// Stand-in for the UI toolkit's nested-scroll node that EmojiProcessor dispatches flings through (suspending, so Kotlin).
package unnamed

interface NestedScrollNode {
    val scope: ScopeHandle?

    fun parentNode(): NestedScrollNode?

    suspend fun preFling(available: Long): PackedVelocity

    suspend fun postFling(consumed: Long, available: Long): PackedVelocity
}
