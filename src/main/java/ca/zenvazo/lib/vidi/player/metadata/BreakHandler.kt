package ca.zenvazo.lib.vidi.player.metadata

import java.io.Serializable

/**
 * start and end span from the earliest break start to the latest break end, used as a quick
 * out-of-range check.
 */
class BreakHandler(val start: Int, val end: Int, val breaks: List<BreakInfo>) : Serializable {
    private var activeBreak: BreakInfo? = null

    /**
     * Returns the type string resource of the break containing currentPosition, or null. A break
     * already shown stays suppressed until the info layer or controls are visible.
     */
    fun getCurrentBreakType(currentPosition: Int, isInfoOrLoeDisplayed: Boolean, isControlsVisible: Boolean): Int? {
        // Leaving the active break resets its displayed flag, so re-entering it shows it again.
        activeBreak?.takeIf { it.start > currentPosition || it.end <= currentPosition }?.also {
            it.displayed = false
            activeBreak = null
        }

        if (start > currentPosition || end <= currentPosition) {
            return null
        }

        breaks.firstOrNull {
            when {
                it.start > currentPosition || it.end <= currentPosition -> false
                it.displayed && !isInfoOrLoeDisplayed && !isControlsVisible -> false
                else -> true
            }
        }?.let {
            // Replacing the active break clears the previous one's flag.
            activeBreak?.displayed = false
            activeBreak = it
            return it.type
        }

        return null
    }

    companion object {
        @JvmStatic
        fun getValidHandler(breaks: List<BreakInfo>): BreakHandler? {
            // Null for an empty list or overlapping breaks.
            if (breaks.isNotEmpty() && !breaks.overlaps()) {
                val start = breaks.minByOrNull { it.start }!!.start
                val end = breaks.maxByOrNull { it.end }!!.end

                return BreakHandler(start, end, breaks)
            }

            return null
        }
    }
}
