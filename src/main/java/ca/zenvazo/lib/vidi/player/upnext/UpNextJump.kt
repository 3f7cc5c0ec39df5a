package ca.zenvazo.lib.vidi.player.upnext

/**
 * @property [enabled] indicates if the UpNext jump is enabled or not.
 * @property [jumpTime] is the UpNext jump time.
 *
 */
data class UpNextJump(
    val enabled: Boolean,
    val jumpTime: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpNextJump) return false

        // Equal only when both the enabled flag and the jump time match.
        if (enabled != other.enabled) return false
        if (jumpTime != other.jumpTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Maps the flag to 1 or 0, so equal jumps always give the same hash.
        var result = if (enabled) 1 else 0
        result = 31 * result + jumpTime
        return result
    }
}
