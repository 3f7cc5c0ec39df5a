package ca.zenvazo.lib.vidi.player

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import ca.zenvazo.lib.vidi.player.control.PlayerControlLayerView
import ca.zenvazo.lib.vidi.player.developer.DeveloperLayerView
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayerView
import ca.zenvazo.lib.vidi.player.info.InfoLayerView
import ca.zenvazo.lib.vidi.player.loading.PlayerLoadingLayerView
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.replay.PlayerReplayLayerView
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.source.MediaSource

/**
 * Builds every player layer once in init and keeps them for its lifetime; updateVideoMetadata
 * reuses these same instances rather than creating new ones.
 */
class VideoPlayerLayerProvider(
    val context: Context,
    videoMetadata: VideoMetadata,
    private val videoPlayerStyle: VideoPlayerStyle = VideoPlayerStyle(),
    private val controllerType: Int = 0,
    forceDrmLevel: String? = null,
    offlineMediaSource: MediaSource? = null
) {
    internal val exoPlayerLayer: ExoPlayerLayer
    internal val developerLayer: DeveloperLayerView?
    internal val playerControlLayer: PlayerControlLayerView
    internal val infoLayer: InfoLayerView
    internal val playerLoadingLayer: PlayerLoadingLayerView
    internal val castIsPlayingLayerView: FrameLayout
    internal val playerReplayLayer: PlayerReplayLayerView

    init {
        exoPlayerLayer = ExoPlayerLayerView(context).apply {
            setVideoMetadata(videoMetadata, offlineMediaSource, forceDrmLevel)
        }

        // The developer layer exists only if the preference was on at construction time; toggling
        // it later has no effect on this provider, and callers must treat it as nullable.
        developerLayer = if (VideoPlayerPreferences(context).isDeveloperViewEnabled) {
            // Built after exoPlayerLayer because it takes that layer as an argument.
            DeveloperLayerView(context, exoPlayerLayer)
        } else {
            null
        }

        playerControlLayer = PlayerControlLayerView(context)
            .apply {
                initiate(videoMetadata, videoPlayerStyle, controllerType)
            }
        infoLayer = InfoLayerView(context)
        playerLoadingLayer = PlayerLoadingLayerView(context).apply {
            setStyle(videoPlayerStyle)
        }
        castIsPlayingLayerView = FrameLayout(context).apply {
            View.inflate(context, R.layout.bmlib_cast_is_playing_layout, this)
            // With no image URI the thumbnail is left as inflated, with no placeholder load.
            videoMetadata.imageUri?.let {
                Glide.with(context)
                    .load(it.toString())
                    .into(findViewById<ImageView>(R.id.thumbnail))
            }
        }
        playerReplayLayer = PlayerReplayLayerView(context, controllerType).apply {
            setStyle(videoPlayerStyle)
            setVideoMetadata(videoMetadata)
        }
    }

    /**
     * Redraws only the control layer, unlike onConfigurationChange, which also updates the info
     * and ExoPlayer layers.
     */
    internal fun onRedrawPlayerControls() {
        playerControlLayer.onConfigurationChange(videoPlayerStyle, controllerType)
    }

    fun onConfigurationChange() {
        playerControlLayer.onConfigurationChange(videoPlayerStyle, controllerType)
        infoLayer.onConfigurationChange(videoPlayerStyle, controllerType)
        exoPlayerLayer.onConfigurationChange(videoPlayerStyle, controllerType)
    }

    /**
     * The cast view has no release call here; the other layers are released, and the developer
     * layer only when it was created.
     */
    fun release() {
        exoPlayerLayer.release()
        developerLayer?.release()
        playerControlLayer.release()
        infoLayer.release()
        playerLoadingLayer.release()
        playerReplayLayer.release()
    }

    internal fun setKeyListener(keyListener: View.OnKeyListener) {
        playerControlLayer.setOnKeyListener(keyListener)
    }

    fun updateVideoMetadata(
        videoMetadata: VideoMetadata,
        forceDrmLevel: String?,
        offlineMediaSource: MediaSource? = null
    ) {
        // Releases every layer first, then reloads the same instances, so those layers must accept
        // new metadata after release.
        release()

        exoPlayerLayer.setVideoMetadata(videoMetadata, offlineMediaSource, forceDrmLevel)

        playerControlLayer.initiate(videoMetadata, videoPlayerStyle, controllerType)

        playerReplayLayer.setVideoMetadata(videoMetadata)

        // If the new metadata has no image URI, the previous thumbnail stays in the cast view.
        videoMetadata.imageUri?.run {
            Glide.with(context)
                .load(toString())
                .into(castIsPlayingLayerView.findViewById<ImageView>(R.id.thumbnail))
        }
    }
}
