package ca.zenvazo.lib.vidi.player.upnext

/**
 * @property [start] is the start of the UpNext window.
 * @property [end] is the end of the UpNext window.
 *
 */
data class UpNextWindow(
    val start: Double,
    val end: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpNextWindow) return false

        // Double.compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode.
        if (start.compareTo(other.start) != 0) return false
        if (end.compareTo(other.end) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from Double.hashCode so it agrees with the compareTo-based equality.
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }
}
