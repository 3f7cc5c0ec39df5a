package ca.zenvazo.lib.vidi.player.control;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.ads.AdsViewGroup;
import ca.zenvazo.lib.vidi.player.ads.PauseAd;
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo;
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo;

import com.google.android.exoplayer2.Player;

/**
 * Control overlay for the player. Positions are in whole seconds.
 */
public interface PlayerControlLayer extends VideoPlayerLayer {
  void addOnEventListener(OnEventListener onEventListener);
  void addPauseAdListener(AdsViewGroup.PauseAdsListener listener);
  void clearPauseAds();
  void enableEpisodeListButton();
  int getSeekBarPosition();
  int getSegmentNumber();
  int getTotalSegments();
  void onVideoPause();
  void onVideoPlay();
  void onVideoPositionChange(int seconds);
  /**
   * Default no-op, so only layers that react to stop need to override it.
   */
  default void onVideoStop() {};
  void removeOnEventListener(OnEventListener onEventListener);
  void removePauseAdListener(AdsViewGroup.PauseAdsListener listener);
  void setLiveShowName(String name);
  void onUpnextStateChange(int state, UpNextInfo info);
  void onCastStateChange(int state);
  void onCaptionStateChange(int state);
  void onSkipBreakStateChange(int state, BreakInfo breakInfo);
  void setPauseAds(PauseAd ad, boolean clicksEnabled);
  void setPlayer(Player player);

  /**
   * Every callback has an empty default, so listeners override only the events they handle.
   */
  interface OnEventListener {
    default void onBackClick() {};
    default void onCastClick() {};
    default void onCaptionStateChange() {};
    default void onEpisodesClick() {};
    default void onFastForwardClick() {};
    default void onFullscreenButtonClicked() {};
    default void onInfoClick() {};
    default void onLayerClick() {};
    default void onPlayPauseClick() {};
    /**
     * Position is in whole seconds.
     */
    default void onPositionChange(int seconds) {};
    default void onRewindClick() {};
    default void onScrubStart() {};
    default void onScrubStop() {};
    default void onSkipBreakButtonClicked(BreakInfo breakInfo) {};
    default void onStopClick() {};
    default void onUpNextClosed() {};
    default void onUpnextClick() {};
    default void onZoomStateChange() {};
  }
}
