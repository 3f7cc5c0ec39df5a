package ca.zenvazo.lib.vidi.player;

import androidx.annotation.IntDef;

import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contract for a layer sitting on top of a video view.
 */
public interface VideoPlayerLayer {

    /**
     * Visibility state of a layer.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = false, value = {
            STATE_ENABLED,
            STATE_DISABLED,
            STATE_ACTIVE,
            STATE_INACTIVE
    })
    @interface State {}

    /**
     * Values are distinct bits, but State is declared with flag = false, so exactly one value is
     * passed at a time rather than a combination.
     */
    int STATE_ENABLED = 1;
    int STATE_DISABLED = 1 << 1;
    int STATE_ACTIVE = 1 << 2;
    int STATE_INACTIVE = 1 << 3;

    enum ControllerType {
        FULL_SCREEN,
        INLINE
    }

    /**
     * Optional hook; layers that ignore style or layout changes need not override it.
     */
    default void onConfigurationChange(VideoPlayerStyle style, int layoutResId) {
    }

    void onStateChange(@State int state);

    void release();
}
