package ca.zenvazo.jasper.common

import androidx.annotation.RestrictTo
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperQualityLevelUtils
import ca.zenvazo.jasper.viewmodels.player.language.filterDuplicateAndInvalidTracks
import ca.zenvazo.jasper.viewmodels.player.language.getSubtitleTypeByLabel
import ca.zenvazo.jasper.viewmodels.player.language.isSurroundSound
import ca.zenvazo.jasper.viewmodels.player.language.isWebVTT

import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Mirrors ExoPlayer's mapped tracks into the Jasper subjects and turns Jasper track choices back
 * into DefaultTrackSelector overrides. Every select method scans currentMappedTrackInfo and does
 * nothing beyond logging when it is null, as before tracks are prepared.
 */
@androidx.annotation.OptIn(UnstableApi::class)
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ExoPlayerTracksHelper(
    private val selector: DefaultTrackSelector,
    private val playerTracks: BehaviorSubject<List<JasperPlayerTrack>>,
    private val selectedAudioTrack: BehaviorSubject<JasperPlayerTrack.Audio>,
    private val selectedTextTrack: BehaviorSubject<JasperPlayerTrack.Text>,
    private val selectedVideoTrackAnalyticsInformation: BehaviorSubject<JasperPlayerTrack.Video>,
    private val qualityLevels: BehaviorSubject<MutableList<JasperQualityLevel>>,
    private val selectedQualityLevel: BehaviorSubject<JasperQualityLevel>,
) {
    /**
     * With one or no video level there is nothing to choose, so the list collapses to AUTO and
     * AUTO is forced as the selection. Two or more levels are grouped and the current selection is
     * left as it is.
     */
    private fun applyQualityLevels(jasperPlayerQualityLevels: List<JasperQualityLevel>) {
        if (jasperPlayerQualityLevels.size > 1) {
            qualityLevels.value = JasperQualityLevelUtils.groupQualityLevels(jasperPlayerQualityLevels).toMutableList()
        } else {
            val auto = JasperQualityLevel.AUTO
            selectedQualityLevel.value = auto
            qualityLevels.value = mutableListOf(auto)
        }
    }

    /**
     * Clears only tracks and the audio and text selections; quality levels and the video analytics
     * value keep their last values.
     */
    fun reset() {
        playerTracks.value = listOf()
        selectedAudioTrack.value = JasperPlayerTrack.Audio.none
        selectedTextTrack.value = JasperPlayerTrack.Text.none
    }

    /**
     * Matches on language, described-video role and surround flag together. A null format language
     * counts as "und", matching how updatePlayerTracks builds Audio tracks. When several tracks
     * match, the last one scanned wins.
     */
    fun selectAudioTrack(audioTrack: JasperPlayerTrack.Audio) {
        val mappedTrackInfo = this.selector.currentMappedTrackInfo
        var audioTrackOverride: TrackSelectionOverride? = null
        if (mappedTrackInfo != null) {
            for (i in 0 until mappedTrackInfo.rendererCount) {
                val rendererTrackGroup = mappedTrackInfo.getTrackGroups(i)
                if (rendererTrackGroup.isEmpty) continue
                val rendererType = mappedTrackInfo.getRendererType(i)
                for (j in 0 until rendererTrackGroup.length) {
                    val trackGroup = rendererTrackGroup[j]
                    val rendererSupport = mappedTrackInfo.getRendererType(i)
                    for (k in 0 until trackGroup.length) {
                        if (rendererType == C.TRACK_TYPE_AUDIO) {
                            val audioTrackFormat = trackGroup.getFormat(k)
                            val audioLanguageMatch =
                                (audioTrackFormat.language == null && audioTrack.language == "und") ||
                                    audioTrackFormat.language == audioTrack.language
                            // The describes-video role bit is read as described video, the same
                            // test updatePlayerTracks uses when building the track, so the two
                            // sides agree. Other role bits beside it do not matter.
                            val audioTrackRoleFlagMatch =
                                (
                                    (audioTrackFormat.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0 &&
                                        audioTrack.isDescribedVideo
                                    ) ||
                                    (
                                        (audioTrackFormat.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) == 0 &&
                                            !audioTrack.isDescribedVideo
                                        )
                            val audioTrackSurroundSoundMatch =
                                (
                                    isSurroundSound(audioTrackFormat.channelCount) &&
                                        audioTrack.isSurroundSound
                                    ) ||
                                    (
                                        !isSurroundSound(audioTrackFormat.channelCount) &&
                                            !audioTrack.isSurroundSound
                                        )

                            if (audioLanguageMatch &&
                                audioTrackRoleFlagMatch &&
                                audioTrackSurroundSoundMatch
                            ) {
                                audioTrackOverride = TrackSelectionOverride(trackGroup, listOf(k))
                            }
                        }
                    }
                }
            }
        }
        // setOverrideForType replaces any earlier audio override. With no match the selector is
        // left untouched and the failure is only logged.
        if (audioTrackOverride != null) {
            this.selector.setParameters(
                selector.parameters.buildUpon().setOverrideForType(audioTrackOverride).build(),
            )
        } else {
            JasperLogger.instance.e(
                ExoPlayerTracksHelper::class.simpleName.toString(),
                "Can't find audio track: ${audioTrack.label}",
            )
        }
    }

    /**
     * Caps adaptive selection by bitrate rather than pinning one track. A level without bandwidth
     * clears video overrides and resets the max bitrate instead, so adaptive selection runs uncapped.
     * Bandwidth is narrowed with toInt, so values above Int.MAX_VALUE wrap around.
     */
    fun selectMaxQualityLevel(qualityLevel: JasperQualityLevel) {
        val parameters =
            qualityLevel.bandwidth?.toInt()?.let { bandwidth ->
                JasperLogger.instance.d(
                    ExoPlayerTracksHelper::class.simpleName.toString(),
                    "Set video quality to max bandwidth $bandwidth",
                )
                this.selector
                    .buildUponParameters()
                    .setMaxVideoBitrate(bandwidth)
                    .build()
            }
                ?: run {
                    JasperLogger.instance.d(
                        ExoPlayerTracksHelper::class.simpleName.toString(),
                        "Cleared max video quality override",
                    )
                    this.selector.buildUponParameters().clearOverridesOfType(
                        C.TRACK_TYPE_VIDEO,
                    ).setMaxVideoBitrate(Int.MAX_VALUE).build()
                }
        selector.setParameters(parameters)
    }

    /**
     * Returns true only when a matching text override was applied. Text overrides are always
     * cleared first, so passing Text.none or an unmatched track turns off any forced subtitle.
     * Only the none case updates selectedTextTrack here; a real selection is picked up later
     * through updatePlayerTracks.
     */
    fun selectTextTrack(textTrack: JasperPlayerTrack.Text): Boolean {
        var textTrackOverride: TrackSelectionOverride? = null
        if (textTrack == JasperPlayerTrack.Text.none) {
            this.selectedTextTrack.value = JasperPlayerTrack.Text.none
        } else {
            val mappedTrackInfo = this.selector.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                for (i in 0 until mappedTrackInfo.rendererCount) {
                    val rendererTrackGroup = mappedTrackInfo.getTrackGroups(i)
                    if (rendererTrackGroup.isEmpty) continue
                    val rendererType = mappedTrackInfo.getRendererType(i)
                    for (j in 0 until rendererTrackGroup.length) {
                        val trackGroup = rendererTrackGroup[j]
                        val rendererSupport = mappedTrackInfo.getRendererType(i)
                        for (k in 0 until trackGroup.length) {
                            if (rendererType == C.TRACK_TYPE_TEXT) {
                                val textTrackFormat = trackGroup.getFormat(k)
                                val subtitleType = getSubtitleTypeByLabel(textTrackFormat.label)
                                // A null format language matches "und", the default
                                // updatePlayerTracks assigns to Text tracks.
                                val textLanguageMatch =
                                    textTrackFormat.language == textTrack.language ||
                                        (textTrackFormat.language == null && textTrack.language == "und")
                                // The subtitle type is derived from the format label the same way
                                // it is when tracks are published, so both sides classify labels
                                // alike.
                                val subtitleTypeMatch = subtitleType == textTrack.subtitleType
                                if (textLanguageMatch && subtitleTypeMatch) {
                                    textTrackOverride = TrackSelectionOverride(trackGroup, listOf(k))
                                }
                            }
                        }
                    }
                }
            }
            if (textTrackOverride == null) {
                JasperLogger.instance.e(
                    ExoPlayerTracksHelper::class.simpleName.toString(),
                    "Can't find text track with language: ${textTrack.language} and type: ${textTrack.subtitleType}",
                )
            }
        }

        val trackParameterBuilder = this.selector.parameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)

        textTrackOverride?.let {
            trackParameterBuilder.addOverride(it)
        }

        this.selector.setParameters(trackParameterBuilder.build())

        return textTrackOverride != null
    }

    /**
     * AUTO removes video overrides and returns without scanning, which lets adaptive selection run
     * again.
     */
    fun selectVideoTrack(qualityLevel: JasperQualityLevel) {
        if (qualityLevel == JasperQualityLevel.AUTO) {
            selector.setParameters(
                selector.parameters.buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                    .build(),
            )
            return
        }
        var videoTrackOverride: TrackSelectionOverride? = null
        val mappedTrackInfo = this.selector.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            for (i in 0 until mappedTrackInfo.rendererCount) {
                val rendererTrackGroup = mappedTrackInfo.getTrackGroups(i)
                if (rendererTrackGroup.isEmpty) continue
                val rendererType = mappedTrackInfo.getRendererType(i)
                for (j in 0 until rendererTrackGroup.length) {
                    val trackGroup = rendererTrackGroup[j]
                    val rendererSupport = mappedTrackInfo.getRendererType(i)
                    for (k in 0 until trackGroup.length) {
                        if (rendererType == C.TRACK_TYPE_VIDEO) {
                            val videoTrackFormat = trackGroup.getFormat(k)
                            // Matches on track id or peak bitrate, so formats without ids can
                            // still be found. Any format with an equal peakBitrate also matches,
                            // and the last one scanned wins.
                            if (videoTrackFormat.id == qualityLevel.trackId ||
                                videoTrackFormat.peakBitrate == qualityLevel.bandwidth?.toInt()
                            ) {
                                videoTrackOverride = TrackSelectionOverride(trackGroup, listOf(k))
                            }
                        }
                    }
                }
            }
        }
        if (videoTrackOverride != null) {
            JasperLogger.instance.i(
                ExoPlayerTracksHelper::class.simpleName.toString(),
                "Set video quality to: ${qualityLevel.trackId} - ${qualityLevel.quality} - ${qualityLevel.resolution}",
            )
            this.selector.setParameters(
                selector.parameters.buildUpon()
                    .setOverrideForType(videoTrackOverride)
                    .build(),
            )
        } else {
            JasperLogger.instance.e(
                ExoPlayerTracksHelper::class.simpleName.toString(),
                "Can't find video track: ${qualityLevel.trackId}",
            )
        }
    }

    /**
     * Rebuilds every published list from the mapped tracks. It returns without touching any
     * subject when nothing has been mapped yet.
     */
    fun updatePlayerTracks(tracks: Tracks) {
        val mappedTrackInfo = this.selector.currentMappedTrackInfo ?: return

        val jasperTracks = mutableListOf<JasperPlayerTrack>()
        val jasperQualityLevels = mutableListOf<JasperQualityLevel>()

        mappedTrackInfo.run {
            for (i in 0 until rendererCount) {
                val rendererTrackGroup = mappedTrackInfo.getTrackGroups(i)
                val rendererType = mappedTrackInfo.getRendererType(i)
                if (rendererTrackGroup.isEmpty) continue
                for (j in 0 until rendererTrackGroup.length) {
                    val trackGroup = rendererTrackGroup[j]
                    // Links the mapped group to the Tracks group so the selection state for index
                    // k can be read. The group is null when this snapshot of Tracks does not
                    // contain it.
                    val commonGroup = tracks.groups.find { it.mediaTrackGroup == trackGroup }
                    for (k in 0 until trackGroup.length) {
                        val trackSupport = getTrackSupport(i, j, k)
                        // Tracks the renderer cannot fully handle are skipped, so they are never
                        // offered or selected.
                        if (trackSupport != C.FORMAT_HANDLED) continue

                        val format = trackGroup.getFormat(k)
                        when (rendererType) {
                            C.TRACK_TYPE_AUDIO -> {
                                val isDescribedVideo = (format.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0
                                val audioTrack =
                                    JasperPlayerTrack.Audio(
                                        language = format.language ?: "und",
                                        label = format.label,
                                        isDescribedVideo = isDescribedVideo,
                                        isSurroundSound = isSurroundSound(format.channelCount),
                                        trackId = format.id,
                                    )

                                jasperTracks.add(audioTrack)

                                commonGroup?.takeIf { it.isTrackSelected(k) }?.let {
                                    JasperLogger.instance.d(
                                        ExoPlayerTracksHelper::class.simpleName.toString(),
                                        "Selected audio track ${format.label}, language: ${format.language}",
                                    )
                                    this@ExoPlayerTracksHelper.selectedAudioTrack.value =
                                        audioTrack
                                }
                            }

                            C.TRACK_TYPE_VIDEO -> {
                                // Each handled video format becomes one quality level: id, peak
                                // bitrate and height.
                                val jasperVideoQualityLevel =
                                    JasperQualityLevel(
                                        format.id,
                                        format.peakBitrate,
                                        format.height,
                                    )
                                jasperQualityLevels.add(jasperVideoQualityLevel)

                                val videoTrack =
                                    JasperPlayerTrack.Video(
                                        language = format.language ?: "und",
                                        trackId = format.id,
                                    )
                                jasperTracks.add(videoTrack)
                                // Updates the analytics value only when one is already set,
                                // because copy is called on a nullable value. With several video
                                // formats, the last one scanned is what remains.
                                this@ExoPlayerTracksHelper.selectedVideoTrackAnalyticsInformation.value =
                                    this@ExoPlayerTracksHelper.selectedVideoTrackAnalyticsInformation.value?.copy(
                                        language = format.language ?: "und",
                                        trackId = format.id,
                                    )
                            }

                            C.TRACK_TYPE_TEXT -> {
                                val textTrack =
                                    JasperPlayerTrack.Text(
                                        language = format.language ?: "und",
                                        trackId = format.id,
                                        mimeType = format.sampleMimeType,
                                        isWebVTT = isWebVTT(format.sampleMimeType),
                                        subtitleType = getSubtitleTypeByLabel(format.label),
                                    )

                                jasperTracks.add(textTrack)
                                // As in the audio branch, a group missing from the Tracks
                                // snapshot leaves the selection as it is.
                                commonGroup?.takeIf { it.isTrackSelected(k) }?.let {
                                    JasperLogger.instance.d(
                                        ExoPlayerTracksHelper::class.simpleName.toString(),
                                        "Selected text track id: ${format.id}, language: ${format.language}",
                                    )
                                    this@ExoPlayerTracksHelper.selectedTextTrack.value = textTrack
                                }
                            }
                        }
                    }
                }
            }
        }

        // Duplicates and invalid entries are filtered only here, after every renderer has been
        // scanned.
        this.playerTracks.value = filterDuplicateAndInvalidTracks(jasperTracks)

        // Runs after the track scan, so a stream with a single video format ends up forcing AUTO.
        applyQualityLevels(jasperQualityLevels)
    }

    companion object
}
