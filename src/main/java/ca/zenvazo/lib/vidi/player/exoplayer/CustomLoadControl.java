package ca.zenvazo.lib.vidi.player.exoplayer;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * Class passed to ExoPlayer as 'LoadControl' implementation for logging the buffered duration
 */
public class CustomLoadControl extends DefaultLoadControl {

    private ExoPlayerLayer.BufferedDurationListener bufferedDurationListener;

    /**
     * The listener is called on every check without a null test, so it must not be null.
     */
    CustomLoadControl(ExoPlayerLayer.BufferedDurationListener bufferedDurationListener) {
        this.bufferedDurationListener = bufferedDurationListener;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        // Reports the buffered duration in microseconds, as received, each time the player asks
        // whether to keep loading. Loading decisions stay with the superclass.
        bufferedDurationListener.onBufferedDuration(bufferedDurationUs);
        return super.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed);
    }
}
