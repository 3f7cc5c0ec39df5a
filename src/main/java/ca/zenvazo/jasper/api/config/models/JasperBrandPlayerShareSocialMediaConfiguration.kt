package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerShareSocialMediaConfiguration(
    val facebookEnabled: Boolean? = null,
    val linkedInEnabled: Boolean? = null,
    val twitterEnabled: Boolean? = null,
) {
    companion object {
        val DEFAULT: JasperBrandPlayerShareSocialMediaConfiguration = JasperBrandPlayerShareSocialMediaConfiguration()
    }
}

internal fun JasperBrandPlayerShareSocialMediaConfiguration?.mergeWith(
    other: JasperBrandPlayerShareSocialMediaConfiguration,
): JasperBrandPlayerShareSocialMediaConfiguration {
    // A null receiver takes other as is, so merging onto an absent configuration never drops
    // fields that other sets.
    val sharesocialmedia = this@mergeWith ?: return other
    // Each field from other wins when non-null; a null in other keeps the receiver's value, e.g.
    // other(twitterEnabled = false) over receiver(true) gives false.
    return JasperBrandPlayerShareSocialMediaConfiguration(
        facebookEnabled = other.facebookEnabled ?: sharesocialmedia.facebookEnabled,
        linkedInEnabled = other.linkedInEnabled ?: sharesocialmedia.linkedInEnabled,
        twitterEnabled = other.twitterEnabled ?: sharesocialmedia.twitterEnabled,
    )
}
