package ca.zenvazo.jasper.player.models

/**
 * The up next card sent by the cast receiver.
 */
data class JasperCastUpNextItem(
    val isActive: Boolean,
    val contentName: String,
    val episodeInfo: String,
    val imageUrl: String,
) {
    companion object {
        /**
         * Shared state for no up next card: inactive, with empty strings.
         */
        val inactive = JasperCastUpNextItem(false, "", "", "")
    }
}
