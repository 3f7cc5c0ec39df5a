package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.settings.impl.SettingsViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

class JasperSettingsComponent(
    i18N: I18N,
    private val settingsDependencies: JasperSettingsViewModelDependenciesProvider,
    isWeb: Boolean
) : JasperLifecycleAwareComponent {

    /**
     * Starts on QUALITY_LEVELS; selectDefaultTab moves away from it only when that tab is hidden.
     */
    private val activeTab: BehaviorSubject<JasperSettingsTab> =
        Publishers.behaviorSubject(JasperSettingsTab.QUALITY_LEVELS)
    private val subMenuOpened: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    private val playbackSpeedHidden: Publisher<Boolean> =
        settingsDependencies.isLive.map { isPlaybackSpeedHidden(it) }

    /**
     * Quality levels appear only on web, and only when there is a real choice beyond AUTO.
     */
    private val qualityLevelsHidden: Publisher<Boolean> =
        settingsDependencies.qualityLevels.map { isQualityLevelsHidden(isWeb, it) }

    private val shareHidden: Publisher<Boolean> =
        just(!settingsDependencies.isShareEnabled)

    /**
     * The pair is (isAdvancedSettingsAvailable, qualityLevelsHidden), and isSettingsEmpty reads it
     * in that order.
     */
    private val emptyState: Publisher<Boolean> =
        settingsDependencies.isAdvancedSettingsAvailable
            .safeCombine(qualityLevelsHidden)
            .map { isSettingsEmpty(it) }

    /**
     * Tab visibility is assigned after construction, so the view model's buttons reflect these
     * publishers.
     */
    private val viewModel: JasperSettingsViewModel = SettingsViewModelImpl(
        i18n = i18N,
        settingsDependencies = settingsDependencies,
        activeTab = activeTab,
        isSubMenuOpen = subMenuOpened,
        setActiveTab = this::setActiveTab,
        closeSubMenu = this::closeSubMenu
    ).also {
        it.qualityLevelsTabButton.hidden = qualityLevelsHidden
        it.playbackSpeedsTabButton.hidden = playbackSpeedHidden
        it.shareTabButton.hidden = shareHidden
    }

    fun getViewModel(): JasperSettingsViewModel = viewModel
    fun isEmpty(): Publisher<Boolean> = emptyState

    private fun closeSubMenu() {
        subMenuOpened.value = false
        settingsDependencies.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
    }

    /**
     * first is isAdvancedSettingsAvailable and second is qualityLevelsHidden; settings are empty
     * only when advanced settings, playback speed and share are all off and quality levels are
     * hidden.
     */
    private fun isSettingsEmpty(levelsAndAdvanced: Pair<Boolean, Boolean>): Boolean =
        levelsAndAdvanced.run {
            first.not() &&
                settingsDependencies.isPlaybackSpeedEnabled.not() &&
                settingsDependencies.isShareEnabled.not() &&
                second
        }

    private fun isPlaybackSpeedHidden(isLive: Boolean): Boolean =
        isLive || settingsDependencies.isPlaybackSpeedEnabled.not()

    /**
     * A single AUTO level counts as no choice, e.g. [AUTO] hides the tab while [AUTO, 720p] shows
     * it.
     */
    private fun isQualityLevelsHidden(
        isWeb: Boolean,
        levels: List<JasperQualityLevel>
    ): Boolean =
        (
            isWeb.not() ||
                levels.isEmpty() ||
                (levels.size == 1 && levels.firstOrNull() == JasperQualityLevel.AUTO)
            )

    /**
     * Runs once on first presentation and takes only the first combined value; later visibility
     * changes do not move the tab.
     */
    private fun selectDefaultTab(cancellableManager: CancellableManager) {
        Promise.from(playbackSpeedHidden.safeCombine(qualityLevelsHidden, shareHidden), cancellableManager)
            .onSuccess(::selectTab)
    }

    /**
     * The triple order matches the combine call: playback speed, quality levels, share.
     */
    private fun selectTab(validTabs: Triple<Boolean, Boolean, Boolean>) {
        val (hidePlaybackSpeed, hideQualityLevels, hideShare) = validTabs

        // Fallback order is SHARE, then PLAYBACK_SPEED, then ADVANCED_SETTINGS; it does not check
        // whether advanced settings are available.
        if (hideQualityLevels) {
            activeTab.value =
                when {
                    hideShare && hidePlaybackSpeed -> JasperSettingsTab.ADVANCED_SETTINGS
                    hideShare -> JasperSettingsTab.PLAYBACK_SPEED
                    else -> JasperSettingsTab.SHARE
                }
        }
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            selectDefaultTab(cancellableManager)
        }
    }

    /**
     * A null tab only sets the submenu flag, leaving the active tab unchanged and reporting no
     * interaction.
     */
    fun setActiveTab(tab: JasperSettingsTab?, subMenuOpened: Boolean = true) {
        tab?.let {
            activeTab.value = it
            settingsDependencies.onUserInteraction(UserInteractionFactory.settingsTab(it))
        }
        this.subMenuOpened.value = subMenuOpened
    }
}
