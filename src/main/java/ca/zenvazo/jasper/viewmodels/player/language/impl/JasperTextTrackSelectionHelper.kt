package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal object JasperTextTrackSelectionHelper {

    internal fun setForcedNarrativeTrackByAudioSelection(
        textTracks: Publisher<List<JasperPlayerTrack.Text>>,
        selectedTextTrack: Publisher<JasperPlayerTrack.Text>,
        audioTrackLanguage: String,
        setTextTrack: (JasperPlayerTrack.Text) -> Unit
    ) {
        // Acts on one value taken from the selected text track publisher, not on later changes.
        Promise.from(selectedTextTrack)
            .onSuccess { currentTextTrack ->
                selectForcedNarrativeIfNeeded(audioTrackLanguage, textTracks, setTextTrack, currentTextTrack)
            }
    }

    /**
     * Reads the selected audio track and the text track list together, once, before deciding which
     * text track to apply.
     */
    internal fun setTextTrackByTextSelection(
        textTracks: Publisher<List<JasperPlayerTrack.Text>>,
        currentTextTrack: JasperPlayerTrack.Text,
        selectedTextTrack: JasperPlayerTrack.Text,
        selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
        setTextTrack: (JasperPlayerTrack.Text) -> Unit
    ) {
        Promise.from(selectedAudioTrack.safeCombine(textTracks))
            .onSuccess { (selectedAudioTrack, textTracks) ->
                updateForcedNarrativeOnAudioChange(currentTextTrack, selectedTextTrack, setTextTrack, textTracks, selectedAudioTrack)
            }
    }

    private fun selectForcedNarrativeIfNeeded(
        audioTrackLanguage: String,
        textTracks: Publisher<List<JasperPlayerTrack.Text>>,
        setTextTrack: (JasperPlayerTrack.Text) -> Unit,
        currentTextTrack: JasperPlayerTrack.Text
    ) {
        // Only replaces no text track, or forced narratives in a language other than the new
        // audio; a user-chosen regular subtitle is left alone.
        if (
            currentTextTrack == JasperPlayerTrack.Text.none ||
            (
                currentTextTrack.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES &&
                    currentTextTrack.language != audioTrackLanguage
                )
        ) {
            Promise.from(textTracks).onSuccess { textTracks ->
                selectForcedNarrativeTrack(setTextTrack, audioTrackLanguage, textTracks)
            }
        }
    }

    private fun selectForcedNarrativeTrack(
        setTextTrack: (JasperPlayerTrack.Text) -> Unit,
        language: String,
        textTrack: List<JasperPlayerTrack.Text>
    ) {
        // Falls back to none when the audio language has no forced narratives track, which also
        // clears a forced narratives track in the old language.
        setTextTrack(
            textTrack.firstOrNull {
                it.language == language && it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES
            } ?: JasperPlayerTrack.Text.none
        )
    }

    private fun updateForcedNarrativeOnAudioChange(
        currentTextTrack: JasperPlayerTrack.Text,
        selectedTextTrack: JasperPlayerTrack.Text,
        setTextTrack: (JasperPlayerTrack.Text) -> Unit,
        textTracks: List<JasperPlayerTrack.Text>,
        selectedAudioTrack: JasperPlayerTrack.Audio
    ) {
        val isNoneTextTrack = currentTextTrack == JasperPlayerTrack.Text.none
        val forcedNarrativeTrack = textTracks.firstOrNull {
            it.language == selectedAudioTrack.language && it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES
        }

        // Skips when the selection already matches, or when none is requested while the audio
        // language's forced narratives track is selected, since that track stands in for none.
        if (selectedTextTrack != currentTextTrack && (!isNoneTextTrack || forcedNarrativeTrack != selectedTextTrack)) {
            // Choosing none while forced narratives exist for the audio language applies that
            // track instead of turning text off.
            if (isNoneTextTrack && forcedNarrativeTrack != null) {
                setTextTrack(forcedNarrativeTrack)
            } else {
                setTextTrack(currentTextTrack)
            }
        }
    }
}
