package ca.zenvazo.lib.vidi.player.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.util.log.Log;

public class PlayerLoadingLayerView extends ConstraintLayout implements PlayerLoadingLayer {

    private RelativeLayout layoutBuffering;
    private ProgressBar bufferingProgress;

    public PlayerLoadingLayerView(Context context) {
        super(context);
        init(context);
    }

    public PlayerLoadingLayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bmlib_player_loading_layer, this);
        layoutBuffering = findViewById(R.id.bml_player_layout_buffering);
        bufferingProgress = findViewById(R.id.bml_player_layout_buffer_progressbar);
    }

    public void setStyle(VideoPlayerStyle videoPlayerStyle) {
        try {
            if (bufferingProgress != null) {
                // Tints the spinner with the brand colour; Color.parseColor throws
                // IllegalArgumentException on a malformed hex string, caught below.
                bufferingProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor(videoPlayerStyle.getBrandColorHex()), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (IllegalArgumentException e) {
            // A bad brand colour only logs and leaves the default spinner colour in place.
            Log.getInstance(VideoPlayerStyle.class.getSimpleName()).e("Invalid brand color string");
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void onStateChange(int playerState) {
        // Fades the whole layer in only for state 1 and out for any other state; the spinner's
        // visibility follows once the 100 ms fade ends.
        animate()
            .alpha(playerState == 1 ? 1 : 0 )
            .setDuration(100)
            .withEndAction(
                () -> bufferingProgress.setVisibility(
                    playerState == 1 ? View.VISIBLE : View.INVISIBLE
                )
            );
    }

    @Override
    public void onVideoBuffering() {
        // Only ever shows the buffering layout; hiding depends on the alpha fade in onStateChange.
        layoutBuffering.setVisibility(View.VISIBLE);
    }
}
