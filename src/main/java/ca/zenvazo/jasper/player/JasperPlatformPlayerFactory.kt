package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperLanguage

import org.reactivestreams.Publisher

/**
 * Builds one platform player per call. The language stream lets the player follow UI language
 * changes after creation.
 */
interface JasperPlatformPlayerFactory {
    fun createPlayer(
        uiLanguage: Publisher<JasperLanguage>,
        isPictureInPictureFeatureEnabled: Boolean,
    ): JasperPlatformPlayer
}
