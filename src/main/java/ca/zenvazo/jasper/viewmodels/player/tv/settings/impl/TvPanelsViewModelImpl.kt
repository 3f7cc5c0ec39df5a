package ca.zenvazo.jasper.viewmodels.player.tv.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.language.AudioTracksSortStrategy
import ca.zenvazo.jasper.viewmodels.player.language.appendOffOption
import ca.zenvazo.jasper.viewmodels.player.language.impl.TrackListViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.language.sortByLanguage
import ca.zenvazo.jasper.viewmodels.player.language.sortBySurroundSoundAndDescribedVideoTracksFirst
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeed
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedOptionsTV
import ca.zenvazo.jasper.viewmodels.player.settings.impl.OptionListItemViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvCaptionsStylerOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelsViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

import org.reactivestreams.Publisher

/**
 * Builds the TV audio, closed captions and playback speed panels, plus the captions styler panel,
 * from the player's track and speed streams.
 */
internal class TvPanelsViewModelImpl(
    platform: JasperPlatform,
    i18N: I18N,
    userSettingsUseCase: JasperUserSettingsUseCase,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    audioTracks: Publisher<List<JasperPlayerTrack.Audio>>,
    textTracks: Publisher<List<JasperPlayerTrack.Text>>,
    playbackSpeeds: Publisher<JasperPlaybackSpeedOptionsTV>,
    selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
    extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>>,
    updateContentWithExtraAudioTrack: (audioTrack: JasperAudioTrack) -> Unit,
    updateContentOnAudioCodecChanged: (audioTrack: JasperPlayerTrack.Audio) -> Unit,
    setAudioTrack: (audioTrack: JasperPlayerTrack.Audio) -> Unit,
    selectedTextTrack: Publisher<JasperPlayerTrack.Text>,
    setTextTrack: (textTrack: JasperPlayerTrack.Text) -> Unit,
    selectedPlaybackSpeed: Publisher<Float>,
    setPlaybackSpeed: (speed: Float, isFastForward: Boolean) -> Unit,
    closeAudioPanelAction: () -> Unit,
    closeTextTrackPanelAction: () -> Unit,
    closePlaybackSpeedPanelAction: () -> Unit,
    openTvCaptionsStyler: () -> Unit,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    isTextTrackEnabled: Publisher<Boolean>,
    isTextTrackAvailable: Publisher<Boolean>,
    isPlaybackSpeedEnabled: Publisher<Boolean>
) : JasperTvPanelsViewModel {

    /**
     * The selected index must be found in this same order: surround sound and described video
     * tracks first, in the order the audio list rows use. If the two orders differ, the wrong row
     * is highlighted.
     */
    private val surroundSoundDescribedVideoAudioTracks = audioTracks
        .sortBySurroundSoundAndDescribedVideoTracksFirst()
        .shared()

    /**
     * The "off" entry is added after sorting, so its position here must match the order of the
     * text track list rows, or indexOfTextTrack points at the wrong row.
     */
    private val sortedTextTracksAlphabeticallyAndWithOffFirst = textTracks
        .sortByLanguage()
        .appendOffOption()
        .shared()

    private val trackListViewModel = TrackListViewModelImpl(
        platform,
        AudioTracksSortStrategy.ALPHABETICAL_WITH_SURROUND_SOUND_PRIORITY,
        JasperImageResource.TV_PANEL_SELECTED_ICON,
        false,
        contentMetadata,
        null,
        textTracks,
        audioTracks,
        selectedTextTrack,
        selectedAudioTrack,
        extraAudioTracks,
        { audioTrack ->
            onExtraAudioTrackSelected(closeAudioPanelAction, updateContentWithExtraAudioTrack, audioTrack)
        },
        setTextTrack,
        { audioTrack ->
            selectAudioTrack(
                platform = platform,
                selectedAudioTrack = selectedAudioTrack,
                setAudioTrack = setAudioTrack,
                closeAudioPanelAction = closeAudioPanelAction,
                updateContentOnAudioCodecChanged = updateContentOnAudioCodecChanged,
                audioTrack = audioTrack
            )
        },
        closeAudioPanelAction,
        closeTextTrackPanelAction,
        onUserInteraction,
        i18N
    )

    private val playbackSpeedTrackListViewModel: MutableListViewModel<JasperOptionListItemViewModel> =
        MutableListViewModel<JasperOptionListItemViewModel>().apply {
            this.elements = playbackSpeeds.safeCombine(selectedPlaybackSpeed)
                .map {
                    createPlaybackSpeedItems(
                        i18N = i18N,
                        platform = platform,
                        closePlaybackSpeedPanelAction = closePlaybackSpeedPanelAction,
                        setPlaybackSpeed = setPlaybackSpeed,
                        it = it
                    )
                }
        }

    /**
     * safeCombine emits only when both streams have a value, so no index is published until the
     * tracks and the selected track are both known.
     */
    private val indexOfAudioTrack = surroundSoundDescribedVideoAudioTracks.safeCombine(
        selectedAudioTrack
    ).map {
        indexOfAudioTrack(it)
    }

    private val indexOfTextTrack = sortedTextTracksAlphabeticallyAndWithOffFirst.safeCombine(
        selectedTextTrack
    ).map {
        indexOfTextTrack(it)
    }

    private val indexOfPlaybackSpeedTrack = playbackSpeeds.safeCombine(
        selectedPlaybackSpeed
    ).map {
        indexOfPlaybackSpeed(it)
    }

    private val audioPanel: JasperTvPanelOverlayViewModel = TvPanelOverlayViewModelImpl(
        imageResource = JasperImageResource.TV_PANEL_AUDIO_ICON,
        titleText = i18N.get(JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TV_TITLE),
        elements = trackListViewModel.audioTracksList.elements,
        currentSelectedIndex = indexOfAudioTrack,
        hidden = just(false),
        panelType = JasperPanel.TV_AUDIO,
        i18N = i18N
    )

    private val textPanel: JasperTvPanelOverlayViewModel = TvPanelOverlayViewModelImpl(
        imageResource = JasperImageResource.TV_PANEL_CLOSED_CAPTIONS_ICON,
        titleText = i18N.get(JasperKWordTranslation.LANGUAGE_PANEL_CLOSED_CAPTIONS_TV_TITLE),
        elements = trackListViewModel.textTracksList.elements,
        currentSelectedIndex = indexOfTextTrack,
        hidden = isTextTrackEnabled.safeCombine(
            isTextTrackAvailable
        ).map {
            isTextTrackPanelHidden(it)
        },
        panelType = JasperPanel.TV_TEXT_TRACK,
        i18N = i18N,
        extraButtonText = i18N.get(JasperKWordTranslation.CAPTIONS_STYLER_BUTTON),
        extraButtonAction = openTvCaptionsStyler
    )

    private val speedPanel: JasperTvPanelOverlayViewModel = TvPanelOverlayViewModelImpl(
        imageResource = JasperImageResource.TV_PANEL_PLAYBACK_SPEED_ICON,
        titleText = i18N.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_PANEL_TITLE),
        elements = playbackSpeedTrackListViewModel.elements,
        currentSelectedIndex = indexOfPlaybackSpeedTrack,
        hidden = isPlaybackSpeedEnabled.reverse(),
        panelType = JasperPanel.TV_PLAYBACK_SPEED,
        i18N = i18N
    )

    private val captionsStyler: JasperTvCaptionsStylerOverlayViewModel =
        TvCaptionsStylerOverlayViewModelImpl(i18N, platform, userSettingsUseCase)

    override val audioTracksPanel: JasperTvPanelOverlayViewModel
        get() = audioPanel

    override val captionsStylerPanel: JasperTvCaptionsStylerOverlayViewModel
        get() = captionsStyler

    override val playbackSpeedPanel: JasperTvPanelOverlayViewModel
        get() = speedPanel

    override val textTracksPanel: JasperTvPanelOverlayViewModel
        get() = textPanel

    companion object {
        // A forced narratives track is shown as the "off" option
        private fun indexOfTextTrack(
            it: Pair<List<JasperPlayerTrack.Text>, JasperPlayerTrack.Text>
        ) = it.first.indexOfFirst { track ->
            track == it.second.takeIf { it.subtitleType != JasperPlayerSubtitleType.FORCED_NARRATIVES }
                ?: JasperPlayerTrack.Text.none
        }

        /**
         * Uses equality on the track, so the index is -1 when the selected track is not in the
         * list, for example while the lists are still being updated.
         */
        private fun indexOfAudioTrack(it: Pair<List<JasperPlayerTrack.Audio>, JasperPlayerTrack.Audio>) =
            it.first.indexOfFirst { track ->
                track == it.second
            }

        /**
         * Matches on exact Float equality, so a selected speed that is not one of the offered
         * option values gives -1 and no row is highlighted.
         */
        private fun indexOfPlaybackSpeed(it: Pair<JasperPlaybackSpeedOptionsTV, Float>): Int {
            return it.first.options.indexOfFirst { playbackSpeed ->
                playbackSpeed.value == it.second
            }
        }

        /**
         * Builds one row per offered speed. The selected mark is worked out when the list is
         * built, so a new selected speed emits a whole new list.
         */
        private fun createPlaybackSpeedItems(
            i18N: I18N,
            platform: JasperPlatform,
            closePlaybackSpeedPanelAction: () -> Unit,
            setPlaybackSpeed: (speed: Float, isFastForward: Boolean) -> Unit,
            it: Pair<JasperPlaybackSpeedOptionsTV, Float>
        ): List<OptionListItemViewModelImpl> =
            it.first.options.map { playbackSpeed ->
                OptionListItemViewModelImpl(
                    setImageResource = JasperImageResource.TV_PANEL_SELECTED_ICON,
                    shouldHighlightSelected = false,
                    i18n = i18N,
                    optionLabel = playbackSpeed.label,
                    isSelected = playbackSpeed.value == it.second,
                    platform = platform,
                    onSelectionAction = {
                        selectPlaybackSpeed(closePlaybackSpeedPanelAction, setPlaybackSpeed, playbackSpeed)
                    }
                )
            }

        /**
         * The panel is closed before the speed is applied. Speeds chosen here are never
         * fast-forward, so the flag is always false.
         */
        private fun selectPlaybackSpeed(
            closePlaybackSpeedPanelAction: () -> Unit,
            setPlaybackSpeed: (speed: Float, isFastForward: Boolean) -> Unit,
            playbackSpeed: JasperPlaybackSpeed
        ) {
            closePlaybackSpeedPanelAction()
            setPlaybackSpeed(playbackSpeed.value, false)
        }

        private fun isTextTrackPanelHidden(it: Pair<Boolean, Boolean>) =
            !it.first || !it.second

        /**
         * The panel is closed first because updating the content with an extra audio track changes
         * the content being played.
         */
        private fun onExtraAudioTrackSelected(
            closeAudioPanelAction: () -> Unit,
            updateContentWithExtraAudioTrack: (audioTrack: JasperAudioTrack) -> Unit,
            it: JasperAudioTrack
        ) {
            closeAudioPanelAction()
            updateContentWithExtraAudioTrack(it)
        }

        private fun selectAudioTrack(
            platform: JasperPlatform,
            selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
            setAudioTrack: (audioTrack: JasperPlayerTrack.Audio) -> Unit,
            closeAudioPanelAction: () -> Unit,
            updateContentOnAudioCodecChanged: (audioTrack: JasperPlayerTrack.Audio) -> Unit,
            audioTrack: JasperPlayerTrack.Audio
        ) {
            // Only WEB_TV compares the new track with the current one; other platforms always
            // switch the track directly.
            if (platform == JasperPlatform.WEB_TV) {
                // Reads the current selected track once through a Promise, then compares it.
                // Nothing changes until selectedAudioTrack has a value.
                Promise.from(selectedAudioTrack).onSuccess {
                    applyAudioTrackChange(
                        audioTrack,
                        closeAudioPanelAction,
                        updateContentOnAudioCodecChanged,
                        setAudioTrack,
                        it
                    )
                }
            } else {
                setAudioTrack(audioTrack)
            }
        }

        // Switching between surround and non-surround sound requires reloading the content
        private fun applyAudioTrackChange(
            audioTrack: JasperPlayerTrack.Audio,
            closeAudioPanelAction: () -> Unit,
            updateContentOnAudioCodecChanged: (audioTrack: JasperPlayerTrack.Audio) -> Unit,
            setAudioTrack: (audioTrack: JasperPlayerTrack.Audio) -> Unit,
            it: JasperPlayerTrack.Audio
        ) {
            if (it.isSurroundSound != audioTrack.isSurroundSound) {
                closeAudioPanelAction()
                updateContentOnAudioCodecChanged(audioTrack)
            } else {
                setAudioTrack(audioTrack)
            }
        }
    }
}
