package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerUpNextConfiguration(
    val displayType: String? = null,
    val relatedVideosAsNextContent: Boolean? = null,
    val displayThumbnail: Boolean? = null,
    val durationInSeconds: Int? = null,
    val endOffsetInSeconds: Int? = null,
    val signInEnabled: Boolean? = null
) {
    companion object {
        const val RELATED_VIDEOS_AS_NEXT_CONTENT_DEFAULT = false
        const val SIGN_IN_ENABLED_DEFAULT = false

        /**
         * Every field is null, so merging DEFAULT in as `other` leaves the receiver's values
         * unchanged.
         */
        val DEFAULT = JasperBrandPlayerUpNextConfiguration()
    }
}
