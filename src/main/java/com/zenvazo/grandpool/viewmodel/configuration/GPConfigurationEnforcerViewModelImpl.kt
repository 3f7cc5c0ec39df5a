package com.zenvazo.grandpool.viewmodel.configuration

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.GPConfigurationUseCase
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButton
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonContent
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonStyle
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.dialog.actionId
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.logger.Logger
import org.koin.mp.KoinPlatformTools

/**
 * Keeps a configuration fetch alive while visible, offering retry or exit whenever it fails.
 */
abstract class GPConfigurationEnforcerViewModelImpl(
    i18N: I18N,
    private val logger: Logger,
    private val configurationUseCase: GPConfigurationUseCase,
    private val rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope,
    private val onAppearCompletion: suspend (isInitialLoad: Boolean) -> Unit = {},
) : VMDLifecycleViewModelImpl(coroutineScope), GPConfigurationEnforcerViewModel {

    private var dialogShown: Boolean = false
    private var initialLoad: Boolean = true

    private val configurationFlow = RetryableDataFlow(coroutineScope) { configurationUseCase.fetchConfiguration() }

    val dialogData: GPDialogData = GPDialogData(
        id = CONFIGURATION_DIALOG_ID,
        title = i18N.get(GPKWordTranslation.CONFIG_ENFORCER_DIALOG_TITLE),
        message = i18N.get(GPKWordTranslation.CONFIG_ENFORCER_DIALOG_MESSAGE),
        buttons = listOf(
            GPDialogButton(
                actionId = CONFIGURATION_DIALOG_RETRY_ID,
                content = GPDialogButtonContent(
                    id = GPKWordTranslation.CONFIG_ENFORCER_DIALOG_RETRY.translationKey,
                    text = i18N.get(GPKWordTranslation.CONFIG_ENFORCER_DIALOG_RETRY).uppercase(),
                    style = GPDialogButtonStyle.BORDER,
                )
            ),
            GPDialogButton(
                actionId = CONFIGURATION_DIALOG_EXIT_ID,
                content = GPDialogButtonContent(
                    id = GPKWordTranslation.CONFIG_ENFORCER_DIALOG_EXIT.translationKey,
                    text = i18N.get(GPKWordTranslation.CONFIG_ENFORCER_DIALOG_EXIT).uppercase(),
                    style = GPDialogButtonStyle.FILL,
                )
            ),
        ),
    )

    override fun onAppear(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            configurationFlow
                .filter { !it.isPending() }
                .collectLatest { dataState ->
                    if(dataState.hasData()) {
                        onAppearCompletion(initialLoad)
                        // Only the first successful load reports true; later successes after a
                        // retry or a new appearance report false.
                        initialLoad = false
                    } else if(dataState.isError()){
                        // The stack trace is logged only when the error is an Exception; other
                        // throwables log null.
                        logger.error("Could not fetch configuration: ${(dataState.error() as? Exception)?.let { KoinPlatformTools.getStackTrace(it) }}")
                        // Repeated error states while the dialog is up must not stack a second
                        // dialog; the flag is cleared only when the dialog returns a result.
                        if (!dialogShown) {
                            dialogShown = true
                            coroutineScope.launch {
                                // The half-second pause lets the failing screen settle before the
                                // dialog is pushed; the dialog is still shown once per failure
                                // because dialogShown was set before the wait.
                                delay(500.milliseconds)
                                rootNavigationController.navigateToDialog(dialogData)
                            }
                        }
                    }
                }
        }
    }

    override fun onResult(result: VMDNavigationResult) {
        // Results from other navigation targets are ignored.
        if (result.navigationId == CONFIGURATION_DIALOG_ID) {
            // Reset before acting so a failed retry can show the dialog again.
            dialogShown = false
            if (result.actionId == CONFIGURATION_DIALOG_EXIT_ID) {
                rootNavigationController.dismissGP()
            } else {
                // Any result other than exit, including a dismissal with no action, retries the
                // fetch, and collectLatest above then sees the new state.
                configurationFlow.retry()
            }
        }
    }

    companion object {
        private const val CONFIGURATION_DIALOG_ID = "GPConfigurationEnforcerDialogId"
        private const val CONFIGURATION_DIALOG_RETRY_ID = "GPConfigurationEnforcerDialogRetryId"
        private const val CONFIGURATION_DIALOG_EXIT_ID = "GPConfigurationEnforcerDialogExitId"
    }
}
