package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

internal fun Publisher<List<JasperPlayerTrack.Text>>.appendOffOption(): Publisher<List<JasperPlayerTrack.Text>> {
    return map { textTrack ->
        prependOffOption(textTrack)
    }
}

internal fun Publisher<List<JasperPlayerTrack>>.audioTracks(): Publisher<List<JasperPlayerTrack.Audio>> {
    return map { playerTracks ->
        filterAudioTracks(playerTracks)
    }
}

internal fun Publisher<List<JasperPlayerTrack>>.textTracks(): Publisher<List<JasperPlayerTrack.Text>> {
    return map { playerTracks ->
        filterTextTracks(playerTracks)
    }
}

internal fun Publisher<List<JasperPlayerTrack.Audio>>.sortByDescribedVideoTracksFirst(): Publisher<List<JasperPlayerTrack.Audio>> {
    return map { audioTrack ->
        sortAudioTracksDescribedVideoFirst(audioTrack)
    }
}

internal fun Publisher<List<JasperPlayerTrack.Audio>>.sortBySurroundSoundAndDescribedVideoTracksFirst(): Publisher<List<JasperPlayerTrack.Audio>> {
    return map { audioTrack ->
        sortAudioTracksBySurroundAndDescribed(audioTrack)
    }
}

internal fun Publisher<List<JasperPlayerTrack.Text>>.sortByLanguage(): Publisher<List<JasperPlayerTrack.Text>> {
    return map { textTrack ->
        sortTextTracksByLanguage(textTrack)
    }
}

internal fun Publisher<List<JasperPlayerTrack.Audio>>.filterDescribedVideo(isDescribedVideo: Boolean): Publisher<List<JasperPlayerTrack.Audio>> {
    return map { audioTracks ->
        filterByDescribedVideoFlag(
            isDescribedVideo = isDescribedVideo,
            audioTracks = audioTracks
        )
    }
}

internal fun List<JasperPlayerTrack.Audio>.getAudioTrack(
    isDescribedVideo: Boolean,
    isSurroundSound: Boolean,
    userSettings: JasperUserSettingsUseCase
): JasperPlayerTrack.Audio {
    // Only tracks whose language equals the setting, ignoring case, are candidates; an empty list
    // falls through to the none track.
    val trackList = filterByLanguage(
        playerTracks = this,
        language = userSettings.audioLanguage
    ).filterIsInstance<JasperPlayerTrack.Audio>()

    // Fallback when no track matches the requested options
    val defaultTrack = trackList.firstOrNull { !it.isDescribedVideo && !it.isSurroundSound }

    return when (isDescribedVideo) {
        false -> {
            when (isSurroundSound) {
                false -> defaultTrack
                true -> trackList.firstOrNull { !it.isDescribedVideo && it.isSurroundSound } ?: defaultTrack
            }
        }
        true -> {
            when (isSurroundSound) {
                false -> trackList.firstOrNull { it.isDescribedVideo && !it.isSurroundSound } ?: defaultTrack
                // Described video outranks surround sound: DV+surround, then any DV, then any
                // surround, then the plain track.
                true -> trackList.firstOrNull { it.isDescribedVideo && it.isSurroundSound }
                    ?: trackList.firstOrNull { it.isDescribedVideo }
                    ?: trackList.firstOrNull { it.isSurroundSound }
                    ?: defaultTrack
            }
        }
    } ?: JasperPlayerTrack.Audio.none
}

internal fun List<JasperPlayerTrack.Text>.getTextTrack(
    isTextTrackActive: Boolean,
    userSettings: JasperUserSettingsUseCase
): JasperPlayerTrack.Text {
    if (isTextTrackActive) {
        val trackList = filterByLanguage(
            playerTracks = this,
            language = userSettings.textLanguage
        ).filterIsInstance<JasperPlayerTrack.Text>()
        return trackList.firstOrNull() ?: JasperPlayerTrack.Text.none
    } else {
        // With text turned off, only forced-narrative tracks in the audio language are offered, so
        // foreign dialogue still gets captions; the match here is case-sensitive, unlike
        // filterByLanguage.
        val trackList = filter {
            it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES &&
                it.language == userSettings.audioLanguage
        }
        return trackList.firstOrNull() ?: JasperPlayerTrack.Text.none
    }
}

internal fun Publisher<List<JasperPlayerTrack>>.hasMultipleLanguages(
    extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>> = just(JasperOptional(emptyArray()))
): Publisher<Boolean> {
    // safeCombine needs both publishers to emit; the default just() emits an empty array at once
    // so the track list alone decides.
    return safeCombine(extraAudioTracks).map { pair ->
        pairHasMultipleLanguages(pair)
    }
}

/**
 * Returns null rather than false when the MIME type is null; callers compare with == true.
 */
internal fun isWebVTT(mimeType: String?): Boolean? {
    return mimeType?.contains("vtt", true)
}

internal fun getSubtitleTypeByRole(role: String): JasperPlayerSubtitleType {
    // Only the exact roles "forced-subtitle" and "forced" are forced; any other role, including a
    // different case, is a regular track.
    if (role == "forced-subtitle" || role == "forced") {
        return JasperPlayerSubtitleType.FORCED_NARRATIVES
    } else {
        return JasperPlayerSubtitleType.REGULAR_TEXT_TRACK
    }
}

internal fun getSubtitleTypeByLabel(formatLabel: String?): JasperPlayerSubtitleType {
    // Any label containing "subtitle", ignoring case, is treated as forced narratives; a null
    // label is regular.
    return if (formatLabel?.contains("subtitle", true) == true) {
        JasperPlayerSubtitleType.FORCED_NARRATIVES
    } else {
        JasperPlayerSubtitleType.REGULAR_TEXT_TRACK
    }
}

internal fun filterDuplicateAndInvalidTracks(playerTracks: List<JasperPlayerTrack>): List<JasperPlayerTrack> {
    // Text and audio are deduplicated and filtered apart, so text tracks never count toward audio
    // duplicates; audio comes first in the result.
    val (textTracks, audioTracks) = playerTracks.partition { it is JasperPlayerTrack.Text }
    val textTrackList = textTracks.filterIsInstance<JasperPlayerTrack.Text>().let {
        keepUniqueTextTracksPerLanguage(it)
    }.let { textTrackList ->
        textTrackList.filterValidLanguages()
    }
    val audioTrackList = audioTracks.filterIsInstance<JasperPlayerTrack.Audio>().let { playerTracks ->
        keepUniqueAudioTracksPerLanguage(playerTracks)
    }.let {
        it.filterValidLanguages()
    }

    return audioTrackList + textTrackList
}

internal fun List<JasperPlayerTrack>.filterValidLanguages(): List<JasperPlayerTrack> {
    // A lone track is kept even when its language is blank or "und", so a stream with one
    // unlabelled track still has something to select.
    if (size > 1)
        return this
            .filter { it.language.isNotBlank() && it.language != "und" }
    return this
}

internal fun List<JasperPlayerTrack.Audio>.filterDescribedVideo(isDescribedVideo: Boolean): List<JasperPlayerTrack.Audio> {
    return filter { it.isDescribedVideo == isDescribedVideo }
}

internal fun isSurroundSound(channelCount: Int?): Boolean {
    // More than two channels counts as surround: 6 is true, 2 is false, null is false.
    return channelCount?.let { it > 2 } ?: false
}

/**
 * The off entry always sits at index 0, ahead of any sorting already applied.
 */
private fun prependOffOption(textTrack: List<JasperPlayerTrack.Text>): List<JasperPlayerTrack.Text> =
    listOf(JasperPlayerTrack.Text.none) + textTrack

private fun filterAudioTracks(tracks: List<JasperPlayerTrack>): List<JasperPlayerTrack.Audio> =
    tracks.filterIsInstance<JasperPlayerTrack.Audio>()

private fun filterTextTracks(tracks: List<JasperPlayerTrack>): List<JasperPlayerTrack.Text> =
    tracks.filterIsInstance<JasperPlayerTrack.Text>()

private fun filterByDescribedVideoFlag(
    isDescribedVideo: Boolean,
    audioTracks: List<JasperPlayerTrack.Audio>
) = audioTracks.filter { it.isDescribedVideo == isDescribedVideo }

private fun sortTextTracksByLanguage(textTrack: List<JasperPlayerTrack.Text>) = textTrack.sortedWith(
    compareBy(
        { it.language }
    )
)

/**
 * false sorts before true, so negating the flag puts described-video tracks first, then orders by
 * language.
 */
private fun sortAudioTracksDescribedVideoFirst(audioTrack: List<JasperPlayerTrack.Audio>) =
    audioTrack.sortedWith(
        compareBy(
            { !it.isDescribedVideo },
            { it.language }
        )
    )

/**
 * Within each language the order is surround+DV, surround only, DV only, then plain tracks.
 */
private fun sortAudioTracksBySurroundAndDescribed(audioTrack: List<JasperPlayerTrack.Audio>) =
    audioTrack.sortedWith(
        compareBy(
            { it.language },
            { !it.isSurroundSound && !it.isDescribedVideo },
            { !it.isSurroundSound },
            { !it.isDescribedVideo }
        )
    )

private fun filterByLanguage(
    playerTracks: List<JasperPlayerTrack>,
    language: String?
): List<JasperPlayerTrack> = playerTracks.filter { playerTrack ->
    playerTrack.language.equals(language, ignoreCase = true)
}

private fun addAudioTrackIfMissing(
    audioTrack: JasperPlayerTrack.Audio,
    filteredList: List<JasperPlayerTrack.Audio>
): List<JasperPlayerTrack.Audio> {
    val existing = filteredList.filter {
        audioTrack.language.equals(it.language, ignoreCase = true) &&
            audioTrack.isDescribedVideo == it.isDescribedVideo &&
            audioTrack.isSurroundSound == it.isSurroundSound
    }

    // A track matching language ignoring case, described-video flag and surround flag is already
    // covered, so later ones are dropped and the first seen wins.
    return if (existing.isEmpty()) filteredList + audioTrack else filteredList
}

// Groups audio tracks by language and described video flag, keeping one track per distinct combination
private fun keepUniqueAudioTracksPerLanguage(audioTracks: List<JasperPlayerTrack.Audio>): List<JasperPlayerTrack.Audio> {
    val languageDuplicates = audioTracks.groupBy { it.language.lowercase() + it.isDescribedVideo }
    val counts = languageDuplicates.mapValues { it.value.size }

    // Counts are per lowercase language plus described-video flag; a key seen once is kept as is,
    // and a key seen more than once keeps only the first track of each surround setting, in input
    // order.
    return audioTracks.fold(listOf()) { acc, audioTrack ->
        when (counts[audioTrack.language.lowercase() + audioTrack.isDescribedVideo]) {
            1 -> acc + audioTrack
            else -> if ((counts[audioTrack.language.lowercase() + audioTrack.isDescribedVideo] ?: 0) > 1) {
                addAudioTrackIfMissing(audioTrack = audioTrack, filteredList = acc)
            } else {
                acc
            }
        }
    }
}

private fun addOrReplaceTextTrack(textTrack: JasperPlayerTrack.Text, filteredList: List<JasperPlayerTrack.Text>): List<JasperPlayerTrack.Text> {
    val result = filteredList.filter {
        textTrack.language.equals(
            it.language,
            ignoreCase = true
        ) && textTrack.subtitleType == it.subtitleType
    }
    return if (result.isEmpty()) {
        filteredList + textTrack
    } else if (textTrack.isWebVTT == true) {
        filteredList.filterNot {
            textTrack.language.equals(it.language, ignoreCase = true) && textTrack.subtitleType == it.subtitleType
        } + textTrack
    } else {
        filteredList
    }
}

// Groups text tracks by language; duplicates are deduplicated by subtitle type, preferring WebVTT tracks
private fun keepUniqueTextTracksPerLanguage(textTracks: List<JasperPlayerTrack.Text>): List<JasperPlayerTrack.Text> {
    val languageDuplicates = textTracks.groupBy { it.language.lowercase() }
    val counts = languageDuplicates.mapValues { languageGroup -> languageGroup.value.size }

    // Counts are per lowercase language only, so "EN" and "en" count as one group; a language seen
    // once keeps its single track whatever its subtitle type.
    return textTracks.fold(listOf()) { acc, textTrack ->
        when (counts[textTrack.language.lowercase()]) {
            1 -> acc + textTrack
            else -> if ((counts[textTrack.language.lowercase()] ?: 0) > 1) {
                addOrReplaceTextTrack(textTrack = textTrack, filteredList = acc)
            } else {
                acc
            }
        }
    }
}

private fun pairHasMultipleLanguages(pair: Pair<List<JasperPlayerTrack>, JasperOptional<Array<JasperAudioTrack>>>): Boolean {
    val languageList = pair.first.filterIsInstance<JasperPlayerTrack.Audio>().map { languageTrack ->
        languageTrack.language
    } + pair.second.value?.toList()?.map {
        it.language
    }.orEmpty()

    // Audio languages from the player and the extra tracks are merged before distinct(), so one
    // language from each source that differs yields true. The comparison is case-sensitive: "en"
    // and "EN" count as two.
    val hasMultipleAudioLanguages = languageList.distinct().size > 1

    val hasMultipleSubtitleLanguages = pair.first.filterIsInstance<JasperPlayerTrack.Text>()
        .distinctBy { it.language }.size > 1

    return hasMultipleAudioLanguages || hasMultipleSubtitleLanguages
}
