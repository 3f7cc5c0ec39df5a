package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab

interface JasperOverlayActions {
    fun navigateToWifiOnlySetting()
    fun openEpisodePanel()
    /**
     * The callback is optional and defaults to null, so callers that pass nothing cannot rely on
     * any action after the close animation ends.
     */
    fun closeEpisodePanel(onAnimationEnd: (() -> Unit)? = null)
    fun openInfoPanel()
    fun closeInfoPanel(onAnimationEnd: (() -> Unit)? = null)
    /**
     * Both arguments have defaults, so a bare call opens the settings panel with no tab chosen and
     * with the sub-menu flag left on.
     */
    fun openSettingsPanel(
        tab: JasperSettingsTab? = null,
        automaticallyOpenSubMenu: Boolean = true
    )

    fun closeSettingsPanel(onAnimationEnd: (() -> Unit)? = null)
    fun openPlaybackSpeedTvPanel()
    fun closePlaybackSpeedTvPanel(onAnimationEnd: (() -> Unit)? = null)
    fun openClosedCaptionsTvPanel()
    fun closeClosedCaptionsTvPanel(onAnimationEnd: (() -> Unit)? = null)
    fun openAudioTvPanel()
    fun closeAudioTvPanel(onAnimationEnd: (() -> Unit)? = null)
    fun openTvCaptionsStyler()
    fun closeTvCaptionsStyler(onAnimationEnd: (() -> Unit)? = null)
    fun openLanguagePanel()
    fun closeLanguagePanel(onAnimationEnd: (() -> Unit)? = null)
    fun openClosedCaptionsStylingModal()
    fun closeClosedCaptionsStylingModal(onAnimationEnd: (() -> Unit)? = null)
    fun closePauseAd()
    fun closeBannerAd(onAnimationEnd: (() -> Unit)? = null)
    /**
     * Either block may be null, so a popup can be shown with no action attached to accepting or
     * declining it.
     */
    fun showConfirmationPopup(
        type: JasperPopUpType,
        acceptBlock: (() -> Unit)?,
        declineBlock: (() -> Unit)?
    )

    fun hideConfirmationPopup()
    fun showToast()
    fun hideToast(onAnimationEnd: (() -> Unit)? = null)
    fun prepareBannerAd(adData: JasperDisplayAdData)
    fun preparePauseAd(adData: JasperDisplayAdData)
}
