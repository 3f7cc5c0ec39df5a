package ca.zenvazo.lib.vidi.player.exoplayer;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Player layer that plays a URL from a start second, forwards player and ad events to registered
 * listeners, and draws blackout images.
 */
public interface ExoPlayerLayer extends VideoPlayerLayer {
  void addOnAdEventListener(OnAdEventListener onAdEventListener);
  void addOnPlayerEventListener(OnPlayerEventListener onPlayerEventListener);
  void clearBlackoutView();
  void drawBlackoutView(int drawableId);
  void drawBlackoutView(String gallery);
  int getPlaybackPosition();
  Player getPlayer();
  Resolution getPlayerResolution();
  Resolution getVideoResolution();
  void onPositionUpdate(int seconds);
  void onVideoPause();
  /**
   * The start offset is in whole seconds.
   */
  void onVideoPlay(String url, int startSecond);
  void onVideoResume();
  void onVideoStop();
  void removeOnAdEventListener(OnAdEventListener onAdEventListener);
  void removeOnPlayerEventListener(OnPlayerEventListener onPlayerEventListener);
  void setCaptionState(int captionState);
  void setVideoMetadata(VideoMetadata metadata, MediaSource adMediaSource, String sksUrl);
  void toggleZoom();

  /**
   * All callbacks default to no-ops, so listeners override only what they need.
   */
  interface OnPlayerEventListener {
    default void onBandwidthSample(int elapsedMs, long totalBytes, long bitsPerSecond) {};
    /**
     * CustomLoadControl passes the value it receives in microseconds.
     */
    default void onBufferedDuration(long bufferedDurationSeconds) {};
    default void onPlayerBuffering() {};
    default void onPlayerError(ExoPlaybackException error) {};
    default void onPlayerFinish() {};
    default void onPlayerIdle() {};
    default void onPlayerPause() {};
    default void onPlayerPlay() {};
  }

  interface OnAdEventListener {
    default void onAllAdsCompleted() {};
    default void onClick(Ad ad) {};
    default void onComplete(Ad ad) {};
    default void onContentPause(Ad ad) {};
    default void onContentResume() {};
    default void onError(int code, String type, String message) {};
    default void onLoaded(Ad ad) {};
    default void onLog(int code, String type, String message) {};
    default void onPause(Ad ad) {};
    default void onPlay(Ad ad) {};
    default void onProgress(Ad ad) {};
    default void onResume(Ad ad) {};
    default void onSkip(Ad ad) {};
  }

  /**
   * CustomLoadControl calls this on every load check, so implementations should stay cheap.
   */
  interface BufferedDurationListener {
    default void onBufferedDuration(long bufferedDurationSeconds) {};
  }

  /**
   * Width and height in pixels. Both are 0 unless set.
   */
  class Resolution {
    public int width = 0;
    public int height = 0;
    Resolution(int width, int height) {
      this.width = width;
      this.height = height;
    }
    @Override
    public String toString() {
      // Formats as "width,height", for example "1920,1080".
      return width + "," + height;
    }
  }
}
