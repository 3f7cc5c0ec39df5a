package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastAutoHide
import ca.zenvazo.jasper.toast.JasperToastBackground
import ca.zenvazo.jasper.toast.JasperToastPosition
import ca.zenvazo.jasper.toast.JasperToastTextAlignment
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher


/**
 * DebugOverview button that opens the configuration explorer for the player configuration, showing a toast on error
 */
internal class OpenConfigurationExplorerButtonViewModelImpl(
    i18N: I18N,
    label: Publisher<String>,
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    toastUseCase: JasperToastUseCase,
    playerConfiguration: JasperPlayerConfiguration
) : MutableListItemViewModel(), JasperDebugButtonViewModel {
    /**
     * DebugOverview button that opens the configuration explorer for the given player
     * configuration.
     */
    override val button: MutableButtonViewModel = button {
        text = just(i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_OPEN_LABEL))
        // The player configuration is captured at construction, so the explorer always opens that
        // same configuration.
        action = just(ViewModelAction { openConfigurationExplorer(configurationExplorerUseCase, playerConfiguration, toastUseCase, i18N, it) })
    }

    override val label: LabelViewModel = label { text = label }
}

private fun openConfigurationExplorer(
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    player: JasperPlayerConfiguration,
    toastUseCase: JasperToastUseCase,
    i18N: I18N,
    it: Any?
) {
    // Only failure is handled here; a successful navigation shows no toast.
    configurationExplorerUseCase
        .navigateTo(player)
        .onError { error ->
            toastUseCase
                .displayToast(
                    JasperToast.Value(
                        i18N.t(
                            JasperKWordTranslation.DEBUG_OVERLAY_BROWSER_ERROR,
                            "message" to error.message.toString()
                        ),
                        JasperToastAutoHide.Disabled,
                        JasperToastPosition.BOTTOM,
                        JasperToastTextAlignment.LEFT,
                        JasperToastBackground.OPAQUE
                    )
                )
        }
}
