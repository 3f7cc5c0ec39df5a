package ca.zenvazo.lib.vidi.player.loading;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;

public interface PlayerLoadingLayer extends VideoPlayerLayer {

    /**
     * Called when playback starts buffering so the loading indicator can be shown.
     */
    void onVideoBuffering();

}
