@file:JvmName("BreakHandlerKt")

package ca.zenvazo.lib.vidi.player.metadata

// True if the start or end of any break lies within the range of another break.
internal fun List<BreakInfo>.overlaps(): Boolean {
    // Ranges are inclusive, so breaks that merely touch (one ends where the next starts) count as
    // overlapping. O(n²).
    this.forEach { firstBreak ->
        var hasOverlap = false

        // remove drops the first equal element; with data-class equality an identical duplicate
        // stays and is reported as an overlap.
        this.toMutableList().apply { remove(firstBreak) }.forEach {
            val range = IntRange(it.start, it.end)
            if (range.contains(firstBreak.start) || range.contains(firstBreak.end)) {
                hasOverlap = true
                return@forEach
            }
        }

        if (hasOverlap) {
            return true
        }
    }

    return false
}
