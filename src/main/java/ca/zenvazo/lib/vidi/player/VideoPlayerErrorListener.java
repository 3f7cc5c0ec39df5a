package ca.zenvazo.lib.vidi.player;

/**
 * Defines callbacks to be notified of video playback related errors.
 */
public interface VideoPlayerErrorListener {
    /**
     * Receives the mapped error; the code is one of the VideoPlayerError constants, or 0 when no
     * cause was available.
     */
    void onPlayerError(VideoPlayerError videoPlayerError);
}
