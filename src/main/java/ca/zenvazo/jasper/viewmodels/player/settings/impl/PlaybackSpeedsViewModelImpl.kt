package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeed
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedOptionsTV
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import org.reactivestreams.Publisher

/**
 * Submenu that lists the playback speeds, marks the current one, and shows an unavailable message
 * while casting.
 */
class PlaybackSpeedsViewModelImpl(
    speeds: Array<Float>?,
    isCasting: Publisher<Boolean>,
    playbackSpeedFactor: Publisher<Float>,
    platform: JasperPlatform,
    setPlaybackSpeed: (speed: Float, resetPlaybackSpeedOnStop: Boolean) -> Unit,
    closeSubMenu: () -> Unit,
    i18N: I18N
) : SettingsSubMenuViewModelImpl(i18N, closeSubMenu), JasperPlaybackSpeedsViewModel {

    /**
     * A null speeds array yields an empty list. The 1x speed uses the "normal" label; e.g. 1.5 is
     * formatted "1.5" and 2.0 as "2".
     */
    private val speeds = speeds?.map {
        val label =
            if (it == 1f) i18N.t(
                JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_OPTION_NORMAL_LABEL,
                "speed" to it.toFormattedPlaybackSpeed()
            ) else i18N.t(
                JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_OPTION_LABEL,
                "speed" to it.toFormattedPlaybackSpeed()
            )
        JasperPlaybackSpeed(label, it)
    } ?: emptyList()

    override val titleIcon: MutableImageViewModel = image(JasperImageResource.SETTINGS_PLAYBACK_SPEED_ICON)
    override val title: MutableLabelViewModel = label {
        configureTitleLabel(i18N, this)
    }
    override val unavailableMessage: MutableLabelViewModel = label {
        configureUnavailableLabel(i18N, isCasting, this)
    }

    override val speedOptions: MutableListViewModel<JasperOptionListItemViewModel> =
        MutableListViewModel<JasperOptionListItemViewModel>().apply {
            // The whole list is rebuilt on every new speed factor, so the selected mark follows
            // the current speed.
            elements = playbackSpeedFactor.map {
                createSpeedOptions(
                    this@PlaybackSpeedsViewModelImpl,
                    i18N,
                    platform,
                    setPlaybackSpeed,
                    it
                )
            }
        }
    /**
     * The TV variant gets the same speeds with a panel title, emitted once, without tracking the
     * current speed.
     */
    override val speedOptionsTV: Publisher<JasperPlaybackSpeedOptionsTV> =
        JasperPlaybackSpeedOptionsTV(
            i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_PANEL_TITLE),
            this.speeds
        ).just()
    /**
     * Casting hides the submenu only on web; on other platforms it stays visible and shows the
     * unavailable message instead.
     */
    override var hidden: Publisher<Boolean> = isCasting.map {
        it.isCastingOnWeb(platform)
    }

    private fun Boolean.isCastingOnWeb(platform: JasperPlatform) = this && platform.isWeb(false)

    private fun createSpeedOptions(
        impl: PlaybackSpeedsViewModelImpl,
        i18n: I18N,
        platform: JasperPlatform,
        function: (speed: Float, resetPlaybackSpeedOnStop: Boolean) -> Unit,
        playbackSpeedFactor: Float
    ) = impl.speeds.map {
        OptionListItemViewModelImpl(
            JasperImageResource.SETTINGS_SELECTED_OPTION_ICON,
            true,
            i18n,
            it.label,
            isSelected = playbackSpeedFactor == it.value,
            platform = platform
        ) {
            // Picking a speed asks the player not to reset it when playback stops.
            function(it.value, false)
        }
    }

    private fun configureTitleLabel(i18N: I18N, label: MutableLabelViewModel) {
        label.accessibilityLabel =
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_PLAYBACK_SPEED_BUTTON).just()
        label.text = i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TITLE).just()
    }

    private fun configureUnavailableLabel(
        i18N: I18N,
        isCasting: Publisher<Boolean>,
        label: MutableLabelViewModel
    ) {
        label.text = i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_UNAVAILABLE).just()
        // The message shows only while casting.
        label.hidden = isCasting.reverse()
    }
}
