package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.common.player.DrmLevelManager
import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlatformPlayerFactory
import org.reactivestreams.Publisher

class AndroidPlayerWrapperFactory(private val view: JasperPlayerViewInterface, private val drmLevelManager: DrmLevelManager) :
    JasperPlatformPlayerFactory {
    override fun createPlayer(
        uiLanguage: Publisher<JasperLanguage>,
        isPictureInPictureFeatureEnabled: Boolean
    ): JasperPlatformPlayer {
        // The picture-in-picture flag is not passed on; every player is built from the same view,
        // DRM level manager and UI language stream.
        return AndroidPlayerWrapper(view, drmLevelManager, uiLanguage)
    }
}
