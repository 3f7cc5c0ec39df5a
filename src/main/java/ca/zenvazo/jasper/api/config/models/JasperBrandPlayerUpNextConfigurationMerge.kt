@file:JvmName("JasperBrandPlayerUpNextConfigurationKt")

package ca.zenvazo.jasper.api.config.models

/**
 * Non-null fields of `other` win and null ones keep the receiver's value. For example, a receiver
 * duration of 10 with `other` null gives 10.
 */
fun JasperBrandPlayerUpNextConfiguration?.mergeWith(other: JasperBrandPlayerUpNextConfiguration): JasperBrandPlayerUpNextConfiguration {
    // A null receiver returns `other` as is, nulls included.
    if (this == null) return other

    return JasperBrandPlayerUpNextConfiguration(
        displayType = other.displayType ?: this.displayType,
        relatedVideosAsNextContent = other.relatedVideosAsNextContent ?: this.relatedVideosAsNextContent,
        displayThumbnail = other.displayThumbnail ?: this.displayThumbnail,
        durationInSeconds = other.durationInSeconds ?: this.durationInSeconds,
        endOffsetInSeconds = other.endOffsetInSeconds ?: this.endOffsetInSeconds,
        signInEnabled = other.signInEnabled ?: this.signInEnabled
    )
}
