package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.language.AudioTracksSortStrategy
import ca.zenvazo.jasper.viewmodels.player.language.appendOffOption
import ca.zenvazo.jasper.viewmodels.player.language.sortByDescribedVideoTracksFirst
import ca.zenvazo.jasper.viewmodels.player.language.sortByLanguage
import ca.zenvazo.jasper.viewmodels.player.language.sortBySurroundSoundAndDescribedVideoTracksFirst
import ca.zenvazo.jasper.viewmodels.player.language.JasperTrackListViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.impl.OptionListItemViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.NTuple4
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Builds the audio and text option lists for the language panel, rebuilding each list whenever any
 * of its input publishers emits.
 */
class TrackListViewModelImpl(
    platform: JasperPlatform,
    setAudioTracksSortStrategy: AudioTracksSortStrategy,
    setImageResource: JasperImageResource,
    shouldHighlightSelected: Boolean,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    areTextTracksHidden: Publisher<Boolean>? = null,
    textTracks: Publisher<List<JasperPlayerTrack.Text>>,
    audioTracks: Publisher<List<JasperPlayerTrack.Audio>>,
    selectedTextTrack: Publisher<JasperPlayerTrack.Text>,
    selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
    extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>>,
    onExtraAudioTrackSelection: (JasperAudioTrack) -> Unit,
    setTextTrack: (JasperPlayerTrack.Text) -> Unit,
    setAudioTrack: (JasperPlayerTrack.Audio) -> Unit,
    closeAudioPanelAction: (() -> Unit)? = null,
    closeTextTrackPanelAction: (() -> Unit)? = null,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    i18N: I18N
) : MutableViewModel(),
    JasperTrackListViewModel {
    companion object {
        /**
         * Builds the player audio options followed by the extra audio options that do not repeat a
         * player track's language.
         */
        private fun audioTrackOptions(
            i18N: I18N,
            platform: JasperPlatform,
            imageResource: JasperImageResource,
            shouldHighlightSelected: Boolean,
            closeAudioPanelAction: (() -> Unit)?,
            textTracks: Publisher<List<JasperPlayerTrack.Text>>,
            selectedTextTrack: Publisher<JasperPlayerTrack.Text>,
            setTextTrack: (JasperPlayerTrack.Text) -> Unit,
            setAudioTrack: (JasperPlayerTrack.Audio) -> Unit,
            onUserInteraction: (JasperUserInteraction) -> Unit,
            onExtraAudioTrackSelection: (JasperAudioTrack) -> Unit,
            it: NTuple4<List<JasperPlayerTrack.Audio>, DataState<String?, Throwable>, JasperPlayerTrack.Audio, JasperOptional<Array<JasperAudioTrack>>>
        ): List<JasperOptionListItemViewModel> {
            // There is one option per player audio track, in the order the sort strategy produced.
            // The options are rebuilt on every emission of the combined tuple.
            val audioTrackOptions =
                it.component1().map { audioTrack ->
                    val spokenLanguage = it.component2().value()
                    OptionListItemViewModelImpl(
                        setImageResource = imageResource,
                        shouldHighlightSelected = shouldHighlightSelected,
                        i18n = i18N,
                        optionLabel =
                        with(TrackNameHelper) { audioTrack.trackLanguageDisplayName(
                            default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                            i18N = i18N,
                            originalLanguage = spokenLanguage,
                            platform = platform
                        ) },
                        accessibilityLabel =
                        with(TrackNameHelper) { audioTrack.trackLanguageAccessibilityLabel(
                            default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                            i18N = i18N,
                            originalLanguage = spokenLanguage
                        ) },
                        isSelected =
                        it.component3() == audioTrack,
                        platform = platform,
                        onSelectionAction = {
                            closeAudioPanelAction?.invoke()
                            if (it.component3() != audioTrack) {
                                // The forced-narrative text track is chosen from the new audio
                                // language before the audio track is set. It reads the current
                                // text track from its publisher, so it runs before any audio
                                // change has an effect.
                                JasperTextTrackSelectionHelper.setForcedNarrativeTrackByAudioSelection(
                                    textTracks = textTracks,
                                    selectedTextTrack = selectedTextTrack,
                                    audioTrackLanguage = audioTrack.language,
                                    setTextTrack = setTextTrack
                                )
                                // This only runs when the tapped track differs from the selected
                                // one. Tapping the selected track closes the panel and leaves the
                                // tracks unchanged.
                                setAudioTrack(audioTrack)
                                // The user interaction is reported after the audio track has been
                                // set.
                                onUserInteraction.invoke(UserInteractionFactory.audioTrackChange(audioTrack))
                            }
                        }
                    )
                }

            // Matching is by language alone. An extra track is dropped if any player track shares
            // its language, whatever its other attributes.
            val unavailableAudioTracksLanguages = it.component1().map { track -> track.language }

            // Extra tracks whose language is already offered by the player are skipped
            val extraTracks: List<OptionListItemViewModelImpl> =
                it.component4().value
                    ?.filterNot { track -> unavailableAudioTracksLanguages.contains(track.language) }
                    ?.map { track ->
                        OptionListItemViewModelImpl(
                            setImageResource = imageResource,
                            shouldHighlightSelected = shouldHighlightSelected,
                            i18n = i18N,
                            optionLabel =
                            with(TrackNameHelper) { track.trackLanguageDisplayName(
                                default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                                i18N,
                                platform = platform,
                            ) },
                            accessibilityLabel =
                            with(TrackNameHelper) { track.trackLanguageAccessibilityLabel(
                                default = i18N.get(JasperKWordTranslation.LANGUAGES_UNDEFINED_LABEL),
                                i18N
                            ) },
                            isSelected = false,
                            platform = platform,
                            onSelectionAction = {
                                onUserInteraction.invoke(UserInteractionFactory.audioTrackChange(track))
                                onExtraAudioTrackSelection.invoke(track)
                            }
                        )
                    } ?: emptyList()

            // Player tracks come first in their sorted order, then the extra tracks. Extra tracks
            // are never marked selected because the player does not report them as its current
            // audio track.
            return audioTrackOptions + extraTracks
        }

        /**
         * Builds the visible text options. Forced-narrative tracks are never listed, because they
         * are chosen from the audio language rather than by the user.
         */
        private fun textTrackOptions(
            i18N: I18N,
            trackListViewModel: TrackListViewModelImpl,
            imageResource: JasperImageResource,
            shouldHighlightSelected: Boolean,
            platform: JasperPlatform,
            closeTextTrackPanelAction: (() -> Unit)?,
            textTracks: Publisher<List<JasperPlayerTrack.Text>>,
            selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
            setTextTrack: (JasperPlayerTrack.Text) -> Unit,
            it: Pair<List<JasperPlayerTrack.Text>, JasperPlayerTrack.Text>
        ) = it.first.filterNot { it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES }.map { textTrack ->
            val title = with(TrackNameHelper) { textTrack.textTrackDisplayName(i18N = i18N) }
            // The forced-narrative tracks are filtered out of this list, so while one is active no
            // listed track equals it. isTextTrackSelected marks the "off" option as selected in
            // that case.
            val isSelected = trackListViewModel.isTextTrackSelected(selectedTextTrack = it.second, textTrack = textTrack)

            OptionListItemViewModelImpl(
                setImageResource = imageResource,
                shouldHighlightSelected = shouldHighlightSelected,
                i18n = i18N,
                optionLabel = title,
                isSelected = isSelected,
                platform = platform,
                onSelectionAction = {
                    closeTextTrackPanelAction?.invoke()

                    JasperTextTrackSelectionHelper.setTextTrackByTextSelection(
                        textTracks = textTracks,
                        selectedTextTrack = textTrack,
                        currentTextTrack = it.second,
                        selectedAudioTrack = selectedAudioTrack,
                        setTextTrack = setTextTrack
                    )
                }
            )
        }
    }

    override val audioTracksList = MutableListViewModel<JasperOptionListItemViewModel>()
    override val textTracksList = MutableListViewModel<JasperOptionListItemViewModel>()

    init {
        // Components map to audio tracks, spoken language, selected audio track and extra tracks,
        // in that order. audioTrackOptions reads them by position.
        audioTracksList.elements = safeCombine(
                sortedAudioTracks(setAudioTracksSortStrategy, audioTracks),
                contentMetadata.mapData { it.spokenLanguage },
                selectedAudioTrack,
                extraAudioTracks
            ).map {
                audioTrackOptions(
                    i18N,
                    platform,
                    setImageResource,
                    shouldHighlightSelected,
                    closeAudioPanelAction,
                    textTracks,
                    selectedTextTrack,
                    setTextTrack,
                    setAudioTrack,
                    onUserInteraction,
                    onExtraAudioTrackSelection,
                    it
                )
            }
        textTracksList.apply {
            // The "off" option is appended after sorting by language, so it always sits at the end
            // rather than being sorted in with the tracks.
            val sortedTextTracks = textTracks.sortByLanguage().appendOffOption()

            // The hidden state is bound only when a publisher is supplied. Otherwise the list
            // keeps its default visibility.
            areTextTracksHidden?.let {
                this.hidden = it
            }

            elements = sortedTextTracks.safeCombine(
                    selectedTextTrack
                ).map {
                    // The sorted list, with its "off" option, is passed to the selection helper as
                    // well as displayed, so the helper works from the same track list the user
                    // sees.
                    textTrackOptions(
                        i18N,
                        this@TrackListViewModelImpl,
                        setImageResource,
                        shouldHighlightSelected,
                        platform,
                        closeTextTrackPanelAction,
                        sortedTextTracks,
                        selectedAudioTrack,
                        setTextTrack,
                        it
                    )
                }
        }
    }

    // The "off" option counts as selected while a forced-narrative track is active
    private fun isForcedNarrativeTextTrack(
        selectedTextTrack: JasperPlayerTrack.Text,
        textTrack: JasperPlayerTrack.Text
    ): Boolean =
        selectedTextTrack.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES &&
            textTrack == JasperPlayerTrack.Text.none

    /**
     * A track is selected if it equals the current text track. The "off" option is also selected
     * while a forced-narrative track is active.
     */
    private fun isTextTrackSelected(
        selectedTextTrack: JasperPlayerTrack.Text,
        textTrack: JasperPlayerTrack.Text
    ): Boolean = isForcedNarrativeTextTrack(selectedTextTrack, textTrack) || selectedTextTrack == textTrack

    private fun sortedAudioTracks(
        setAudioTracksSortStrategy: AudioTracksSortStrategy,
        audioTracks: Publisher<List<JasperPlayerTrack.Audio>>
    ): Publisher<List<JasperPlayerTrack.Audio>> =
        when (setAudioTracksSortStrategy) {
            AudioTracksSortStrategy.ALPHABETICAL_WITH_SURROUND_SOUND_PRIORITY -> {
                audioTracks.sortBySurroundSoundAndDescribedVideoTracksFirst()
            }

            AudioTracksSortStrategy.ALPHABETICAL_WITH_DESCRIBED_VIDEO_PRIORITY -> {
                audioTracks.sortByDescribedVideoTracksFirst()
            }
        }
}
