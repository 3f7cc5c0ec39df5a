package ca.zenvazo.lib.vidi.player.metadata

import ca.zenvazo.lib.vidi.player.R

import java.io.Serializable
import java.util.Locale

data class CastBreakInfo (
    val skipMessage: String,
    val isVisible: Boolean,
    val startTime: Int,
    val hideTime: Int,
    val inSkipZone: Boolean,
    val endTime: Int
) : Serializable {
    fun getTypeId() : Int? {
        // Maps cast skip messages to the same labels BreakInfo uses; any other message yields
        // null.
        return when (skipMessage.lowercase(Locale.ROOT)) {
            "skipintro" -> R.string.intro
            "skiprecap" -> R.string.recap
            else -> null
        }
    }
}
