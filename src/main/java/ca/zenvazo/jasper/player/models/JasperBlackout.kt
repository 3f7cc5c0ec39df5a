package ca.zenvazo.jasper.player.models

/**
 * NotSet leaves active false and pastBlackouts empty; only Active sets active true and forwards
 * its own list.
 */
sealed class JasperBlackout(
    internal val active: Boolean = false,
    internal open val pastBlackouts: List<JasperBlackoutTimeRange> = emptyList(),
) {
    internal open fun imageUrlOrDefault(): String? = null

    data object NotSet : JasperBlackout()

    data class Active(
        val imageUrl: String? = null,
        override val pastBlackouts: List<JasperBlackoutTimeRange> = emptyList(),
    ) : JasperBlackout(
        active = true,
        pastBlackouts = pastBlackouts
    ) {
        /**
         * A null, empty or whitespace-only imageUrl yields null, so callers never receive a blank
         * URL.
         */
        override fun imageUrlOrDefault(): String? = if (
            imageUrl == null || imageUrl.isBlank()
        ) {
            null
        } else {
            imageUrl
        }
    }
}
