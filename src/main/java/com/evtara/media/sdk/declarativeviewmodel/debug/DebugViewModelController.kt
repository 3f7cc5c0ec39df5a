package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.launch

class DebugViewModelController(
    private val i18N: I18N,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    viewModelFactory: VMDViewModelFactory
) : AutoPlayVMDViewModelController<DebugViewModel, DebugNavigationDelegate>(), DebugListener {
    /**
     * Built at construction with this controller as listener, so the view model's actions route
     * back through the overrides below.
     */
    override val viewModel: DebugViewModel = viewModelFactory.createDebugViewModel(viewModelScope, this)

    override fun exitApp() {
        // Every forward uses a safe call: with no delegate attached, the action is silently
        // dropped.
        navigationDelegate?.exitApp()
    }

    override fun handleDialogAction(actionId: String?, extra: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.handleDialogAction(actionId, extra as Map<String, Any>)
    }

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: NextPlaybackScreen) {
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        navigationDelegate?.launchARPlayer(navigationData)
    }

    override fun launchArticlesModule(mainNavigationData: AcMainNavigationData) {
        navigationDelegate?.launchArticlesModule(mainNavigationData)
    }

    override fun launchMultiplexPlayerTest(navigationData: MultiplexNavigationData) {
        navigationDelegate?.launchMultiplexPlayerTest(navigationData)
    }

    override fun launchNetRadarPermissions() {
        navigationDelegate?.launchNetRadarPermissions()
    }

    override fun launchOneAccountFlow(videoViewData: VideoViewData) {
        // Local helper taking the controller explicitly so the lambda below can build the dialog
        // without capturing more than it needs.
        fun showResourceCodesDialog(controller: DebugViewModelController, data: VideoViewData) {
            controller.navigationDelegate?.showDialog(
                DialogViewData(
                    title = NextPlaybackScreen.Play.toString(),
                    message = data.resourceCodes.joinToString(),
                    buttons = listOf(
                        DialogButton(
                            title = controller.i18N.get(KWordTranslation.OK_BUTTON),
                            type = DialogButtonType.CONFIRM_NORMAL,
                        )
                    ),
                ).toJson()
            )
        }

        // Runs in viewModelScope, so the authentication flow is cancelled when the controller's
        // scope ends.
        viewModelScope.launch {
            autoPlayActionFactory.createPlaybackResourceCodesAuthenticationFlow(
                resourceCodes = videoViewData.resourceCodes,
                requireAuth = videoViewData.isAuthenticationRequired,
                playbackAuthenticationListener = this@DebugViewModelController,
                coroutineScope = this@DebugViewModelController.viewModelScope,
                onAuthenticated = {
                    showResourceCodesDialog(this@DebugViewModelController, videoViewData)
                }
            ).launchFlow()
        }
    }

    override fun onAppearFirst() {
        // The base setup runs first so the view model is readied on a fully initialised
        // controller.
        super.onAppearFirst()

        viewModel.onReady()
        // Location is requested after onReady so the view model can receive the result; skipped if
        // no delegate is attached yet.
        navigationDelegate?.getLatestUserLocation()
    }

    override fun promptInAppRating() {
        navigationDelegate?.promptInAppRating()
    }

    override fun showAppSurveyDialog(appSurveyViewData: AppSurveyViewData) {
        navigationDelegate?.showAppSurveyDialog(appSurveyViewData)
    }

    override fun showDialog(serializedData: String) {
        navigationDelegate?.showDialog(serializedData)
    }

    override fun showMessage(message: String) {
        navigationDelegate?.showMessage(message)
    }

    override fun toggleTouchVisualizer() {
        navigationDelegate?.toggleTouchVisualizer()
    }
}
