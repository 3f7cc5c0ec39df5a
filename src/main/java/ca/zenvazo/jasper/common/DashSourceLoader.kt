package ca.zenvazo.jasper.common

import android.net.Uri
import androidx.media3.common.C.TIME_UNSET
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation

internal class DashSourceLoader(
    private val factory: DataSource.Factory,
    private val item: MediaItem,
    private val source: DataSource?,
    private val wrapper: AndroidPlayerWrapper,
    private val information: JasperPlaybackInformation,
    private val onPrepared: () -> Unit,
    private val manager: DefaultDrmSessionManager
) {
    fun load() {
        // Every media item gets the same session manager, so all DASH content shares one DRM
        // configuration.
        val drmSessionManagerProvider = object : DrmSessionManagerProvider {
            override fun get(mediaItem: MediaItem): DrmSessionManager = manager
        }
        var mediaSource: MediaSource = DashMediaSource.Factory(factory)
            .setDrmSessionManagerProvider(drmSessionManagerProvider)
            .createMediaSource(item)

        // Captions are added only when a subtitle data source is given; otherwise the DASH source
        // plays alone.
        source?.let { dataSource ->
            val config = MediaItem.SubtitleConfiguration.Builder(Uri.parse("captions.vtt"))
                .setMimeType(MimeTypes.TEXT_VTT)
                .setLanguage(information.contentMetadata.contentLanguage)
                .build()
            val subtitlesSource = SingleSampleMediaSource.Factory { dataSource }.createMediaSource(
                config,
                TIME_UNSET
            )
            mediaSource = MergingMediaSource(mediaSource, subtitlesSource)
        }
        wrapper.exoPlayer?.playWhenReady = true
        // Unlike the manifest loader, this always seeks to the start position, e.g. 30 s becomes
        // 30000 ms.
        wrapper.exoPlayer?.setMediaSource(mediaSource, (information.startPositionInSeconds * 1000).toLong())
        wrapper.exoPlayer?.prepare()
        onPrepared()
    }
}
