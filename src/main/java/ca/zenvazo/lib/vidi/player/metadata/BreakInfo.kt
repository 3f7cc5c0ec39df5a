package ca.zenvazo.lib.vidi.player.metadata

import ca.zenvazo.lib.vidi.capi.CapiBreakType
import ca.zenvazo.lib.vidi.player.R

import java.io.Serializable
import java.util.Locale

data class BreakInfo(
    val start: Int,
    val end: Int,
    val type: Int,
    val capiType: CapiBreakType
) : Serializable {
    var displayed: Boolean = false

    companion object {
        @JvmStatic
        fun getValidBreakInfo(start: Int?, end: Int?, type: String?, contentDuration: Int): BreakInfo? {
            // Break must lie within [0, contentDuration), with end strictly after start and
            // strictly before the duration.
            if (start == null || start < 0 || end == null || end <= 0 || start >= end ||
                end >= contentDuration || type == null
            ) {
                return null
            }

            val typeId = getTypeId(type) ?: return null

            return BreakInfo(start,
                end,
                typeId,
                CapiBreakType.valueOf(type.uppercase(Locale.ROOT))
            )
        }

        private fun getTypeId(type: String): Int? {
            return when (type.lowercase(Locale.ROOT)) {
                "intro" -> R.string.intro
                "recap" -> R.string.recap
                else -> null
            }
        }
    }
}
