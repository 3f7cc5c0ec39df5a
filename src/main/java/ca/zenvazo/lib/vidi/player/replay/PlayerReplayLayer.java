package ca.zenvazo.lib.vidi.player.replay;

import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;

public interface PlayerReplayLayer extends VideoPlayerLayer {
    /**
     * Adding the same listener twice has no effect in the view implementation; null is ignored.
     */
    void addOnEventListener(OnEventListener onEventListener);
    void removeOnEventListener(OnEventListener onEventListener);

    interface OnEventListener{
        void onBackClick();

        void onReplayClick();

        void onFullscreenClick();
    }
}
