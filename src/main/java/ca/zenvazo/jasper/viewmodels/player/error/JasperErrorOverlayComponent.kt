package ca.zenvazo.jasper.viewmodels.player.error

import ca.zenvazo.jasper.api.config.models.JasperBrandErrorsConfiguration
import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.api.config.models.isSignInOnAuthenticationErrorEnabled
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.error.impl.ErrorOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

class JasperErrorOverlayComponent(
    i18n: I18N,
    private val player: JasperKorePlayer,
    errorMessages: JasperErrorMessages,
    private val overlayActions: JasperOverlayActions
) {
    /**
     * Starts holding an empty optional, so subscribers see "no error" until showError is called.
     */
    private val errorSubject: BehaviorSubject<JasperOptional<JasperPlayerError>> = Publishers.behaviorSubject(value = JasperOptional(null))

    /**
     * A missing brand errors configuration falls back to the default, so the view model always
     * receives one.
     */
    val viewModel: JasperErrorOverlayViewModel = ErrorOverlayViewModelImpl(
        reloadPlayerAfterError = ::reloadPlayerAfterError,
        i18n = i18n,
        isBackButtonEnabled = player.brandConfiguration.playerConfiguration.isBackArrowEnabled(),
        isPictureInPictureActive = player.isPictureInPictureActive,
        isFloating = player.isFloating,
        playerError = errorSubject,
        platform = player.platformInformation.platform,
        isSignInOnAuthenticationErrorEnabled = player.brandConfiguration.playerConfiguration.isSignInOnAuthenticationErrorEnabled(),
        errorMessages = errorMessages,
        brandErrorsConfiguration = player.brandConfiguration.errorsConfiguration
            ?: JasperBrandErrorsConfiguration.DEFAULT,
        playerViewDisplaySize = player.playerViewDisplaySize,
        setIsFloating = player::setIsFloating,
        handleNavigationToSignIn = player::handleNavigationToSignIn,
        navigateBack = ::navigateBack,
        navigateToWifiOnlySetting = overlayActions::navigateToWifiOnlySetting,
        showConfirmationPopup = ::showWifiFinishContentConfirmationPopup,
        onUserInteraction = player::onUserInteraction
    )

    /**
     * The BACK interaction is reported before navigating, so it is recorded while the player is
     * still on this content.
     */
    private fun navigateBack() {
        player.onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
        player.navigateBack()
    }

    private fun reloadPlayerAfterError() {
        player.reloadAfterError(JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.RELOAD_AFTER_ERROR))
    }

    fun clearError() {
        errorSubject.value = JasperOptional(null)
    }

    /**
     * Replaces any current error; only the latest one is shown.
     */
    fun showError(error: JasperPlayerError) {
        errorSubject.value = JasperOptional(error)
    }

    /**
     * Confirming clears the error first, then stops Wi-Fi-only connectivity monitoring before
     * recovering, so the recovered playback is not flagged again by the monitor; the popup is
     * hidden last. Declining hides the popup and navigates back without clearing the error.
     */
    private fun showWifiFinishContentConfirmationPopup() {
        overlayActions.showConfirmationPopup(
            JasperPopUpType.WIFI_ONLY_FINISH_CONTENT,
            {
                clearError()
                player.stopMonitoringConnectivityForWifiOnly()
                player.recoverFromWifiOnlyError()
                overlayActions.hideConfirmationPopup()
            },
            {
                overlayActions.hideConfirmationPopup()
                // Unlike navigateBack, this path reports no BACK interaction.
                player.navigateBack()
            }
        )
    }
}
