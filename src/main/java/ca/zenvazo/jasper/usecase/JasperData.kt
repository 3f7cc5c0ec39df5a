package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.model.JasperContentPackage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext

/**
 * Pairs a playback context with its content package.
 */
data class JasperData(
    val contentItem: JasperPlaybackContext,
    val contentPackage: JasperContentPackage
)
