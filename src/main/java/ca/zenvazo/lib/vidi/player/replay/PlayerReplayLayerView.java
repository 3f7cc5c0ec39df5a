package ca.zenvazo.lib.vidi.player.replay;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.player.utils.Language;
import ca.zenvazo.lib.vidi.player.utils.TextViewKt;

import java.util.ArrayList;
import java.util.List;

public class PlayerReplayLayerView extends ConstraintLayout implements PlayerReplayLayer {

    private ImageView backButton;
    private ImageView fullscreen;
    private TextView videoTitle;
    private ImageView currentVideoImage;
    private List<OnEventListener> eventListeners;

    /**
     * controllerType is compared with ControllerType ordinals; FULL_SCREEN shows the back button
     * and hides the fullscreen toggle.
     */
    public PlayerReplayLayerView(Context context, int controllerType) {
        super(context);
        init(context, controllerType);
    }

    public PlayerReplayLayerView(Context context) {
        super(context);
        init(context, 0);
    }

    public PlayerReplayLayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, 0);
    }

    private void init(Context context, int controllerType) {
        boolean isFullScreen = controllerType == VideoPlayerLayer.ControllerType.FULL_SCREEN.ordinal();
        // The fullscreen icon is chosen from orientation: portrait offers enter, landscape offers
        // exit.
        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        LayoutInflater.from(context).inflate(R.layout.bmlib_player_replay_layer_view, this);
        eventListeners = new ArrayList<>();
        videoTitle = findViewById(R.id.bml_player_text_current_video_title);
        currentVideoImage = findViewById(R.id.bml_player_current_video_image);
        findViewById(R.id.bml_player_view_watch_again).setOnClickListener((v) -> {
            for (OnEventListener eventListener : eventListeners) {
                eventListener.onReplayClick();
            }
        });
        backButton = findViewById(R.id.bml_player_control_back);
        backButton.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener((v) -> {
            for (OnEventListener eventListener : eventListeners) {
                eventListener.onBackClick();
            }
        });
        fullscreen = findViewById(R.id.bml_player_control_fullscreen);
        // The fullscreen control may be absent from the inflated layout, so it is null-checked
        // here.
        if (fullscreen != null) {
            fullscreen.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            fullscreen.setImageDrawable(
                getContext().getResources().getDrawable(
                    isPortrait ? R.drawable.bml_player_control_enter_fullscreen : R.drawable.bml_player_control_exit_fullscreen
                )
            );
            fullscreen.setOnClickListener((v) -> {
                for (OnEventListener eventListener : eventListeners) {
                    eventListener.onFullscreenClick();
                }
            });
        }
    }

    @Override
    public void addOnEventListener(OnEventListener onEventListener) {
        // Listeners are kept unique and non-null, so each click reaches a listener once.
        if (onEventListener != null && !eventListeners.contains((onEventListener))) {
            eventListeners.add(onEventListener);
        }
    }

    @Override
    public void removeOnEventListener(OnEventListener onEventListener) {
        if (onEventListener != null) {
            eventListeners.remove(onEventListener);
        }
    }

    /**
     * Method used to set a {@link VideoPlayerStyle} to the player layer
     * @param videoPlayerStyle style to set
     */
    public void setStyle(VideoPlayerStyle videoPlayerStyle) {
        if (backButton != null) {
            backButton.setImageResource(videoPlayerStyle.getBackDrawable());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The fullscreen control may be absent from the inflated layout, as in init.
        if (fullscreen != null) {
            fullscreen.setImageDrawable(
                getContext().getResources().getDrawable(
                    isPortrait ? R.drawable.bml_player_control_enter_fullscreen : R.drawable.bml_player_control_exit_fullscreen
                )
            );
        }
    }

    @Override
    public void release() {
        // Clears listeners so click handlers no longer reach them once the layer is released.
        eventListeners.clear();
    }

    @Override
    public void onStateChange(int playerState) {
        // Visible only for player state 1; GONE otherwise so it takes no space.
        setVisibility(playerState == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Method to set the video metadata displayed in the end layout
     * @param videoMetadata {@link VideoMetadata} object to set
     */
    public void setVideoMetadata(VideoMetadata videoMetadata) {
        if (videoMetadata != null) {
            // An empty title leaves the previous text in place instead of clearing it.
            if (videoTitle != null && !TextUtils.isEmpty(videoMetadata.getTitle())) {
                videoTitle.setText(videoMetadata.getTitle());
            }
            if (currentVideoImage != null && videoMetadata.getImageUri() != null){
                Glide.with(this).load(videoMetadata.getImageUri().toString()).into(currentVideoImage);
            }
            // Static labels are localised by the video's content language, not by the device
            // locale.
            Language language = videoMetadata.getContentLanguage();
            TextView watchAgainText = findViewById(R.id.bml_player_text_watch_again);
            TextView justWatchedText = findViewById(R.id.bml_player_text_just_watched);
            TextViewKt.setText(watchAgainText, R.string.bml_player_end_screen_watch_again, language);
            TextViewKt.setText(justWatchedText, R.string.bml_player_end_screen_just_watched, language);
        }
    }
}
