package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModelDependenciesProvider
import ca.zenvazo.jasper.viewmodels.player.settings.ShareOption

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * Settings panel view model that wires tab buttons, titles and the four sub-view models to the
 * shared dependencies. Tab state is owned by the caller: activeTab and isSubMenuOpen are read
 * here, and only setActiveTab and closeSubMenu change them.
 */
internal class SettingsViewModelImpl(
    i18n: I18N,
    settingsDependencies: JasperSettingsViewModelDependenciesProvider,
    activeTab: Publisher<JasperSettingsTab>,
    isSubMenuOpen: Publisher<Boolean>,
    setActiveTab: (JasperSettingsTab) -> Unit,
    closeSubMenu: () -> Unit
) : MutableViewModel(), JasperSettingsViewModel {

    private val dependencies = settingsDependencies

    override val activeTab = activeTab
    override val isSubMenuOpen = isSubMenuOpen

    /**
     * The whole panel is hidden while either flag is true. safeCombine waits for both publishers
     * to emit, so nothing is decided before each has a value.
     */
    override var hidden: Publisher<Boolean> = dependencies.isFloating.safeCombine(dependencies.isCasting).map { (isFloating, isCasting) -> isFloating || isCasting }
    override val closeButton = button { closeSettingsButton(i18n, this) }
    override val qualityLevelsTabButton = button { qualityLevelsButton(i18n, setActiveTab, this) }
    override val shareTabButton = button { shareButton(i18n, setActiveTab, this) }
    override val advancedSettingsTabButton = button { advancedSettingsButton(i18n, setActiveTab, this) }
    override val playbackSpeedsTabButton = button { playbackSpeedsButton(i18n, setActiveTab, this) }

    override val title = label { settingsTitle(i18n, this) }
    override val qualityLevelsTooltip = label { qualityLevelsTitle(i18n, this) }
    override val playbackSpeedsTooltip = label { playbackSpeedsTitle(i18n, this) }
    override val shareTabTooltip = label { shareTitle(i18n, this) }
    override val advancedSettingsTabTooltip = label { advancedSettingsTitle(i18n, this) }
    override val titleIcon = image(JasperImageResource.SETTINGS_BUTTON)

    override val qualityLevels = QualityLevelsViewModelImpl(
        dependencies.isCasting,
        dependencies.qualityLevels,
        dependencies.selectedQualityLevel,
        dependencies.platform,
        dependencies.setQualityLevel,
        dependencies.closeSettings,
        dependencies.onUserInteraction,
        i18n
    )

    override val share = ShareViewModelImpl(
        dependencies.shareUrl,
        dependencies.embedUrl,
        dependencies.shareSocialMediaConfiguration,
        dependencies.pause,
        ::onShare,
        i18n,
        dependencies.clipboardUseCase
    )

    override val advancedSettings = AdvancedSettingsViewModelImpl(
        i18n,
        dependencies.isAdvancedSettingsAvailable,
        dependencies.isDebugOverlayVisible,
        dependencies.setDebugOverlayVisible,
        dependencies.onUserInteraction
    ).also {
        // The advanced pane shows only when the sub-menu is open and ADVANCED_SETTINGS is the
        // active tab. Both inputs must have emitted before this publishes.
        it.hidden = isSubMenuOpen.safeCombine(activeTab).map { (isSubMenuOpen, activeTab) -> isAdvancedSettingsTabHidden(isSubMenuOpen, activeTab) }
    }

    override val playbackSpeeds = PlaybackSpeedsViewModelImpl(
        dependencies.speeds,
        dependencies.isCasting,
        dependencies.playbackSpeedFactor,
        dependencies.platform,
        dependencies.setPlaybackSpeed,
        closeSubMenu,
        i18n
    ).also {
        // Same rule as the advanced pane, keyed on PLAYBACK_SPEED. The quality and share panes get
        // no hidden binding here.
        it.hidden = isSubMenuOpen.safeCombine(activeTab).map { (isSubMenuOpen, activeTab) -> isPlaybackSpeedsHidden(isSubMenuOpen, activeTab) }
    }

    /**
     * Tapping the panel's own action area closes settings and reports CLOSE_SETTINGS, the same as
     * the close button.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction(::dismissSettings))

    /**
     * Close first, then report the interaction, so telemetry is only sent after the close call has
     * returned.
     */
    private fun closeSettingsAction(param: Any?) {
        dependencies.closeSettings()
        dependencies.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
    }

    private fun closeSettingsButton(i18n: I18N, button: MutableButtonViewModel) {
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_CLOSE_BUTTON))
        // The first image is for the normal state and the second for the highlighted state.
        button.imageResource = just(
            StateSelector(
                JasperImageResource.CLOSE_SETTINGS_BUTTON,
                JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
            )
        )
        button.action = just(ViewModelAction(::closeSettingsAction))
    }

    /**
     * Hidden unless both conditions hold. For example, isSubMenuOpen true with activeTab SHARE
     * gives true (hidden).
     */
    private fun isAdvancedSettingsTabHidden(isSubMenuOpen: Boolean, activeTab: JasperSettingsTab) = !isSubMenuOpen || activeTab != JasperSettingsTab.ADVANCED_SETTINGS

    private fun advancedSettingsTitle(i18n: I18N, label: MutableLabelViewModel) {
        label.text = just(i18n.get(JasperKWordTranslation.SETTINGS_ADVANCED_SETTINGS_TAB_BUTTON_LABEL))
    }

    private fun isPlaybackSpeedsHidden(isSubMenuOpen: Boolean, activeTab: JasperSettingsTab) = !isSubMenuOpen || activeTab != JasperSettingsTab.PLAYBACK_SPEED

    /**
     * The same steps as closeSettingsAction in the same order, so both entry points stay
     * consistent in telemetry.
     */
    private fun dismissSettings(param: Any?) {
        dependencies.closeSettings()
        dependencies.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
    }

    private fun advancedSettingsButton(i18n: I18N, openTab: (JasperSettingsTab) -> Unit, button: MutableButtonViewModel) {
        button.imageResource = just(StateSelector(JasperImageResource.ADVANCED_SETTINGS_BUTTON))
        button.text = just(i18n.get(JasperKWordTranslation.SETTINGS_ADVANCED_SETTINGS_TAB_BUTTON_LABEL))
        button.action = just(ViewModelAction { openTab(JasperSettingsTab.ADVANCED_SETTINGS) })
        button.tintColor = just(StateSelector(JasperColors.gray))
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_ADVANCED_BUTTON))
        // The button is hidden whenever advanced settings are unavailable: true from
        // isAdvancedSettingsAvailable becomes false for hidden.
        button.hidden = dependencies.isAdvancedSettingsAvailable.reverse()
    }

    private fun shareTitle(i18n: I18N, label: MutableLabelViewModel) {
        label.text = just(i18n.get(JasperKWordTranslation.SETTINGS_SHARE_TITLE))
    }

    private fun shareButton(i18n: I18N, openTab: (JasperSettingsTab) -> Unit, button: MutableButtonViewModel) {
        button.imageResource = just(StateSelector(JasperImageResource.SETTING_TAB_SHARE_BUTTON))
        button.action = just(ViewModelAction { openTab(JasperSettingsTab.SHARE) })
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_SHARE_BUTTON))
    }

    private fun qualityLevelsTitle(i18n: I18N, label: MutableLabelViewModel) {
        label.text = just(i18n.get(JasperKWordTranslation.SETTINGS_QUALITY_LEVELS_TITLE))
    }

    private fun qualityLevelsButton(i18n: I18N, openTab: (JasperSettingsTab) -> Unit, button: MutableButtonViewModel) {
        button.imageResource = just(StateSelector(JasperImageResource.SETTING_TAB_QUALITY_LEVELS_BUTTON))
        button.action = just(ViewModelAction { openTab(JasperSettingsTab.QUALITY_LEVELS) })
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_QUALITY_BUTTON))
    }

    private fun settingsTitle(i18n: I18N, label: MutableLabelViewModel) {
        label.text = just(i18n.get(JasperKWordTranslation.SETTINGS_TITLE))
    }

    private fun playbackSpeedsTitle(i18n: I18N, label: MutableLabelViewModel) {
        label.text = just(i18n.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TITLE))
    }

    private fun playbackSpeedsButton(i18n: I18N, openTab: (JasperSettingsTab) -> Unit, button: MutableButtonViewModel) {
        // The label follows the current speed and updates each time playbackSpeedFactor emits.
        button.text = dependencies.playbackSpeedFactor.map { factor -> playbackSpeedLabel(i18n, factor.toFloat()) }
        button.imageResource = just(StateSelector(JasperImageResource.SETTINGS_PLAYBACK_SPEED_ICON))
        button.tintColor = just(StateSelector(JasperColors.gray))
        button.action = just(ViewModelAction { openTab(JasperSettingsTab.PLAYBACK_SPEED) })
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_PLAYBACK_SPEED_BUTTON))
    }

    /**
     * Web uses the option-label key while other platforms use the tab-button key. Both receive the
     * same formatted "speed" argument. isWeb is called with false.
     */
    private fun playbackSpeedLabel(i18n: I18N, playbackSpeed: Float) = if (dependencies.platform.isWeb(false)) {
        i18n.t(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_OPTION_LABEL, "speed" to playbackSpeed.toFormattedPlaybackSpeed())
    } else {
        i18n.t(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TAB_BUTTON_LABEL, "speed" to playbackSpeed.toFormattedPlaybackSpeed())
    }

    /**
     * Passed to the share view model as its callback, so each share choice is reported with the
     * option and the URL that was shared.
     */
    private fun onShare(shareOption: ShareOption, url: String) {
        dependencies.onUserInteraction(UserInteractionFactory.shareOption(shareOption, url))
    }
}
