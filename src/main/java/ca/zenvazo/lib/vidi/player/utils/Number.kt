package ca.zenvazo.lib.vidi.player.utils

import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

/** [value] with [decimals] digits after the point, e.g. (2.5, 1) gives "2.5". */
fun getFormattedDouble(value: Double, decimals: Int): String = String.format(Locale.US, "%.${decimals}f", value)

/**
 * Byte count with a unit: SI (1000, kB) or binary (1024, KiB); [compact] drops the space, e.g.
 * 1500 (si) gives "1.5 kB" or "1.5kB".
 */
fun Long.toHumanReadableByte(si: Boolean, compact: Boolean = false): String {
    val unit = if (si) 1000 else 1024
    val space = if (compact) "" else " "
    if (this < unit) return "$this${space}B"
    // The largest power of unit not above the value; e.g. 1500 gives 1 and 2,000,000 gives 2.
    val exp = (ln(toDouble()) / ln(unit.toDouble())).toInt().coerceAtMost(6)
    // Index exp - 1 because exp 1 means kilo. Binary units add "i", e.g. 2048 gives "2.0 KiB".
    val prefix = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i"
    return String.format(Locale.US, "%.1f%s%sB", this / unit.toDouble().pow(exp), space, prefix)
}
