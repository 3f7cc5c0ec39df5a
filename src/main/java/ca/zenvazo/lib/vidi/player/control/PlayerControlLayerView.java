package ca.zenvazo.lib.vidi.player.control;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;
import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences;
import ca.zenvazo.lib.vidi.player.ads.AdsViewGroup;
import ca.zenvazo.lib.vidi.player.ads.AdsViewGroup.PauseAdsListener;
import ca.zenvazo.lib.vidi.player.ads.PauseAd;
import ca.zenvazo.lib.vidi.player.cast.CastManager;
import ca.zenvazo.lib.vidi.player.cast.view.VidiMediaRouteButton;
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo;
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo;
import ca.zenvazo.lib.vidi.player.utils.ContextKt;
import ca.zenvazo.lib.vidi.player.utils.Language;
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil;
import ca.zenvazo.lib.vidi.player.utils.TextViewKt;
import ca.zenvazo.lib.vidi.util.AnimationUtil;
import ca.zenvazo.lib.vidi.util.ApplicationUtil;
import ca.zenvazo.lib.vidi.util.log.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"WeakerAccess", "unused", "ConstantConditions"})
public class PlayerControlLayerView extends ConstraintLayout implements PlayerControlLayer, View.OnClickListener {

    private int castState;
    private int periodAdGroupCount;
    private long[] adGroupTimesMs;
    private boolean isControlVisible;
    private boolean isEpisodeListLoaded;
    private boolean isSeeking;
    private boolean isUpNextDismissed;
    private boolean[] playedAdGroups;
    private float  userStackYPosition;

    private Button positionTimeBubble;
    private ImageView backButton;
    private ImageView episodes;
    private ImageView fullscreen;
    private ImageView info;
    private ImageView forward;
    private ImageView liveIndicator;
    private ImageView playPause;
    private ImageView rewind;
    private ProgressBar upnextProgress;
    private TextView channelLive;
    private TextView elapsedTime;
    private TextView remainingTime;
    private TextView videoTitle;
    private TextView upnextVideoTitle;
    private TextView upnextVideoDesc;
    private TextView upnextProgressText;
    private CheckableImageView captioning;
    private CheckableImageView zoom;
    private ConstraintLayout playerControlRackView;
    private ConstraintLayout upnextLayout;
    private ConstraintLayout breakButton;
    private ConstraintLayout userOptionStackContainer;
    private AdsViewGroup pauseAdViewGroup;
    private BreakInfo breakInfo;
    private String liveShowName;
    private ControlsAnimationListener animationListener;
    private Player player;
    private PlayerControlLayerView.PlayControlListener playerControlListener;
    private Player.Listener playerEventListener;
    private PromptInfo upNextPromptInfo;
    private MarkableSeekBar position;
    private Timeline.Period period;
    private Timeline.Window window;
    private VidiMediaRouteButton castButton;
    private List<PauseAdsListener> pauseAdsListeners;
    private VideoMetadata videoMetadata;

    PauseAdsListener pauseAdsListener = new PauseAdsListener() {
        @Override
        public void onPauseAdDisplayed() {
            for (PauseAdsListener listener : pauseAdsListeners) {
                listener.onPauseAdDisplayed();
            }
        }

        @Override
        public void onPauseAdHidden() {
            for (PauseAdsListener listener : pauseAdsListeners) {
                listener.onPauseAdHidden();
            }
        }

        @Override
        public void onPauseAdLoaded() {
            for (PauseAdsListener listener : pauseAdsListeners) {
                listener.onPauseAdLoaded();
            }
        }
    };

    public PlayerControlLayerView(Context context) {
        this(context, null);
    }

    public PlayerControlLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addOnEventListener(OnEventListener listener) {
        playerControlListener.addListener(listener);
    }

    @Override
    public void addPauseAdListener(PauseAdsListener listener) {
        pauseAdsListeners.add(listener);
    }

    /**
     * Apply the provided {@link VideoPlayerStyle} to this view.
     *
     * @param style {@link VideoPlayerStyle} to apply
     */
    protected void applyStyle(VideoPlayerStyle style) {
        if (playPause != null) {
            playPause.setImageResource(style.getPlayPauseDrawable());

            // The play/pause image state is restored after the drawable is replaced. This follows
            // getPlayWhenReady as the branches are written.
            if (player != null ) {
                if (player.getPlayWhenReady()) {
                    onVideoPlay();
                } else {
                    onVideoPause();
                }
            }
        }

        if (position != null) {
            boolean isPortrait = getContext().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT;
            position.setStyle(style, isPortrait);
        }

        if (videoTitle != null && style.getTextColorResId() > 0) {
            videoTitle.setTextColor(ContextCompat.getColor(getContext(), style.getTextColorResId()));
        }

        if (info != null) {
            info.setImageResource(style.getInfoDrawable());
        }

        if (zoom != null) {
            zoom.setImageResource(style.getZoomDrawable());
        }

        if (captioning != null) {
            // Captioning picks the French drawable only when the content language is FR. This
            // needs videoMetadata to be set, so it must run after initiate assigns it.
            captioning.setImageResource(videoMetadata.getContentLanguage() == Language.FR ?
                    style.getFrCaptioningDrawable() : style.getCaptioningDrawable());
        }

        if (rewind != null) {
            rewind.setImageResource(style.getRewindDrawable());
        }

        if (backButton != null) {
            backButton.setImageResource(style.getBackDrawable());
        }

        // The text color applies only for a resource id above zero, because zero is not a valid
        // resource id.
        if (style.getTextColorResId() > 0) {
            final int colorRes = ContextCompat.getColor(getContext(), style.getTextColorResId());

            if (elapsedTime != null) {
                elapsedTime.setTextColor(colorRes);
            }

            if (remainingTime != null) {
                remainingTime.setTextColor(colorRes);
            }
        }

        // A brand color that does not parse throws from Color.parseColor. The error is logged and
        // the rest of the styling still runs.
        try {
            if (upnextProgress != null) {
                upnextProgress.getProgressDrawable().setColorFilter(Color.parseColor(style.getBrandColorHex()),
                        PorterDuff.Mode.SRC_ATOP);
            }
        } catch (IllegalArgumentException iae) {
            Log.getInstance(VideoPlayerStyle.class.getSimpleName()).e("Invalid brand color string");
        }

        if (forward != null) {
            forward.setImageResource(style.getForwardDrawable());
        }

        if (episodes != null) {
            episodes.setImageResource(style.getEpisodesDrawable());
        }

        if (liveIndicator != null) {
            liveIndicator.setImageResource(style.getLiveIndicatorDrawable());
        }
    }

    @Override
    public void clearPauseAds() {
        if (pauseAdViewGroup != null) {
            pauseAdViewGroup.clearPauseAds();
        }
    }

    @Override
    public void enableEpisodeListButton() {
        isEpisodeListLoaded = true;

        if (episodes != null) {
            episodes.setEnabled(true);
        }
    }

    // This returns the allocated length of the marker array, which grows by doubling, not the
    // number of ad groups counted in the last update.
    @Override
    public int getSegmentNumber() {
        return playedAdGroups.length;
    }

    @Override
    public int getTotalSegments() {
        return periodAdGroupCount;
    }

    public void initiate(VideoMetadata metaData, VideoPlayerStyle style, int controllerType) {
        if (metaData == null) {
            throw new BMNullArgumentException("Video metadata can not be null.");
        }

        // All views are removed before inflating again, so calling this more than once replaces
        // the layout instead of adding a second copy.
        removeAllViews();
        this.videoMetadata = metaData;
        isUpNextDismissed = false;

        inflateUi(metaData, controllerType);
        applyStyle(style);
        setTotalTime();
        setVideoTitle();
    }

    @Override
    public int getSeekBarPosition() {
        if (position != null) {
            return position.getProgress();
        } else {
            return 0;
        }
    }

    @Override
    public void onCaptionStateChange(int state) {
        if (captioning == null) {
            return;
        }

        // The states are bit values. 1 shows the button checked, 2 shows it unchecked, 4 shows it
        // and leaves the checked state, and 8 hides it. Any other value is ignored.
        switch (state) {
            case 1:
                captioning.setVisibility(VISIBLE);
                captioning.setChecked(true);
                break;
            case 2:
                captioning.setVisibility(VISIBLE);
                captioning.setChecked(false);
                break;
            case 4:
                captioning.setVisibility(VISIBLE);
                break;
            case 8:
                captioning.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onCastStateChange(int state) {
        if (castButton == null) {
            return;
        }

        castState = state;

        // Only state 1 shows the button. The state is saved even when hidden, so a re-inflation
        // can restore it.
        if (state == 1) {
            castButton.setVisibility(View.VISIBLE);
            CastManager castMgr = CastManager.getInstance(getContext());

            if (castMgr != null) {
                castMgr.setupMediaRouteButton(castButton);
            }
        } else {
            castButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        isControlVisible = !isControlVisible;

        playerControlListener.onLayerClick();
        setControlsVisible(isControlVisible);
    }

    // The metadata is read before initiate, which removes and re-inflates every child, so the live
    // title and cast state kept in fields can be put back on the new views.
    @Override
    public void onConfigurationChange(VideoPlayerStyle style, int controllerType) {
        boolean isLive = videoMetadata.isLive();

        // Init controls based on current orientation.
        initiate(videoMetadata, style, controllerType);

        if (isLive && !TextUtils.isEmpty(liveShowName)) {
            setLiveVideoTitle(liveShowName);
        } else if(!isLive) {
            // Restore the position on the re-inflated controls.
            updateProgress();
            onVideoPositionChange(getSeekBarPosition());
        }

        // castState is reapplied because the cast button is a new view after the re-inflation.
        onCastStateChange(castState);
    }

    @Override
    public void onSkipBreakStateChange(int state, BreakInfo breakInfo) {
        if (breakButton != null && breakInfo != null) {

            int buttonVisibility = breakButton.getVisibility();

            TextView breakTextView = breakButton.findViewById(R.id.bml_player_control_skip_break_text);
            breakTextView.setText(ContextKt.getText(getContext(), R.string.bml_player_skip_break,
                    videoMetadata.getContentLanguage(),
                    ContextKt.getText(getContext(), breakInfo.getType(), videoMetadata.getContentLanguage())));
            int newVisibility = View.GONE;

            // State 1 shows the button and keeps the break it refers to. State 4 re-shows it only
            // if it is already showing or hidden as INVISIBLE, not if it is GONE. State 8 turns a
            // shown button INVISIBLE but leaves a GONE one GONE. Any other state hides it
            // completely.
            if ((state == 1) || (state == 4 && buttonVisibility != View.GONE)) {
                if (state == 1) {
                    this.breakInfo = breakInfo;
                }
                newVisibility = VISIBLE;
            } else if (state == 8 && (buttonVisibility == VISIBLE || buttonVisibility == View.INVISIBLE)) {
                newVisibility = View.INVISIBLE;
            }

            // The alpha is reset because the touch listener dims the button to 20% on a press and
            // may not get the ACTION_UP event.
            breakButton.setAlpha(1f);
            breakButton.setVisibility(newVisibility);
        }
    }

    @Override
    public void onStateChange(int state) {
        switch (state) {
            case 1:
                setVisibility(VISIBLE);
                if (upnextLayout != null && shouldDisplayUpNext()) {
                    upnextLayout.setVisibility(VISIBLE);
                }
                break;
            case 2:
                if (upnextLayout != null) {
                    upnextLayout.setVisibility(GONE);
                    // Hiding the layer clears the reset prompt time, so the next showing counts
                    // from the original prompt time.
                    if (upNextPromptInfo != null) {
                        upNextPromptInfo.setNewPromptTime(0);
                    }
                }
                setVisibility(GONE);
                break;
            case 4:
                if (position != null) {
                    position.setFocusable(true);
                    position.setFocusableInTouchMode(true);
                }

                setControlsVisible(true);
                break;
            case 8:
                if (position != null) {
                    position.setFocusable(false);
                    position.setFocusableInTouchMode(false);
                }

                setControlsVisible(false);
                break;
        }
    }

    @Override
    public void onUpnextStateChange(final int state, final UpNextInfo info) {
        // Once dismissed, up next stays hidden until initiate clears the flag.
        if (upnextLayout == null || isUpNextDismissed) {
            return;
        }

        if (state != 4) {
            AnimationUtil.animateView(getContext(), upnextLayout, View.GONE, AnimationUtil.Side.RIGHT);
            return;
        }

        Bundle extras = this.videoMetadata.getExtras();
        // Prompt info comes from the metadata extras and may be null. In that case the progress
        // maximum falls back to 0.
        upNextPromptInfo = extras != null ? (PromptInfo) extras.getSerializable("upnext_promptInfo") : null;

        // The views are updated on the UI thread because this may be called from a playback
        // thread.
        ApplicationUtil.runOnUiThread(() -> {
            if (upnextProgress != null) {
                upnextProgress.setMax(upNextPromptInfo != null ? upNextPromptInfo.getPromptLength() : 0);
            }

            if (upnextVideoTitle != null) {
                upnextVideoTitle.setText(info.getShowName());
            }

            if (upnextVideoDesc != null) {
                String desc = getContext().getResources().getString(R.string.bml_player_upnext_desc,
                        info.getShowName(), info.getSeason(), info.getEpisode(), info.getEpisodeName());
                upnextVideoDesc.setText(desc);
            }

            AnimationUtil.animateView(getContext(), upnextLayout, View.VISIBLE, AnimationUtil.Side.RIGHT);
        });
    }

    @Override
    public void onVideoPause() {
        if (playPause != null) {
            playPause.setImageState(new int[] { 0 }, true);
            getSeekBarPosition();
        }
    }

    @Override
    public void onVideoPlay() {
        if (playPause != null) {
            playPause.setImageState(new int[] { R.attr.playPauseStatePlaying }, true);
        }
    }

    @Override
    public void onVideoPositionChange(int durationInSeconds) {
        setPosition();

        if (remainingTime != null) {
            remainingTime.setText(formatSeconds((int)
                    (videoMetadata.getDuration() - durationInSeconds)));
        }

        if (elapsedTime != null) {
            elapsedTime.setText(formatSeconds(durationInSeconds));
        }
    }

    @Override
    public void release() {
        playerControlListener.clear();

        if (player != null) {
            player.removeListener(playerEventListener);
        }

        if (pauseAdViewGroup != null) {
            // Removing the listener and clearing the field means a later setPauseAds builds a new
            // ad group.
            pauseAdsListeners.clear();
            pauseAdViewGroup.removeListener(pauseAdsListener);
            pauseAdViewGroup = null;
        }
    }

    @Override
    public void removeOnEventListener(OnEventListener listener) {
        playerControlListener.removeListener(listener);
    }

    @Override
    public void removePauseAdListener(PauseAdsListener listener) {
        pauseAdsListeners.remove(listener);
    }

    @Override
    public void setLiveShowName(final String showName) {
        setLiveVideoTitle(showName);
    }

    @Override
    public void setPauseAds(PauseAd pauseAd, boolean visible) {
        // The pause ad group is created and added on first use only, so later calls reuse it.
        initAdsViewGroup();
        pauseAdViewGroup.setPauseAds(pauseAd, visible);
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
        // This throws if player is null. Calling it twice adds the same listener twice.
        player.addListener(playerEventListener);
    }

    protected void setChannelLiveVisible(boolean isLive) {
        if (channelLive != null) {
            channelLive.setVisibility(isLive ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected void setLiveVideoTitle(final String showName) {
        liveShowName = showName;

        ApplicationUtil.runOnUiThread(() -> {
            if (videoTitle != null) {
                videoTitle.setText(showName);
            }
        });
    }

    /**
     * Format a rounded number of seconds to a standard time HH:mm:ss.
     *
     * @param durationSeconds           An int value representing the number of seconds.
     * @return                          A String representing the seconds formatted to a standard time
     *                                  HH:mm:ss.
     */
    protected String formatSeconds(int durationSeconds) {
        // This splits the total into hours, minutes and seconds; for example, 3725 gives 1:02:05
        // and 125 gives 2:05. The hour part is shown only when it is above zero.
        long seconds = TimeUnit.SECONDS.toSeconds(durationSeconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(durationSeconds));
        long minutes = TimeUnit.SECONDS.toMinutes(durationSeconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(durationSeconds));
        long hours = TimeUnit.SECONDS.toHours(durationSeconds);

        return (hours > 0)
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    }

    protected int getLayoutId(boolean isLive, boolean isLandscape, boolean isPlayingAd) {
        return isLandscape ?
                ( isPlayingAd ? R.layout.bmlib_player_control_ad
                        : isLive ? R.layout.bmlib_player_control_live : R.layout.bmlib_player_control_vod)
                : ( isPlayingAd ? R.layout.bmlib_player_control_ad_portrait
                : isLive ? R.layout.bmlib_player_control_live_portrait : R.layout.bmlib_player_control_vod_portrait);
    }

    protected void inflateUi(VideoMetadata metaData, int controllerType) {
        boolean isLive = metaData.isLive();
        boolean isPlayingAd = player != null && player.isPlayingAd();
        boolean isFullscreen = controllerType == VideoPlayerLayer.ControllerType.FULL_SCREEN.ordinal();
        boolean isLandscape = getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        // Fullscreen uses the landscape layout even when the device is in portrait.
        inflate(getContext(), getLayoutId(isLive, isLandscape || isFullscreen, isPlayingAd), this);

        playerControlRackView = findViewById(R.id.bml_player_control_rack_view);
        // The starting toggle state comes from the layer's own alpha and visibility, so the first
        // tap flips what is actually on screen.
        isControlVisible = getAlpha() > 0 && getVisibility() == View.VISIBLE;
        period = new Timeline.Period();
        window = new Timeline.Window();
        adGroupTimesMs = new long[0];
        playedAdGroups = new boolean[0];

        // During an ad the layer itself is not clickable, so taps pass through to the ad view
        // except on its bottom bar.
        if (isPlayingAd) {
            // While an ad plays, only the ad bottom view toggles the controls.
            View adBottomView = findViewById(R.id.bml_player_control_ad_bottom_view);
            adBottomView.setClickable(true);
            adBottomView.setOnClickListener(this);

            setOnClickListener(null);
            setClickable(false);
        } else {
            setClickable(true);
            setOnClickListener(this);
        }

        ControlClickListener controlClickListener = new ControlClickListener();
        info = findViewById(R.id.bml_player_control_info);

        if (isFullscreen) {
            upnextLayout = findViewById(R.id.bml_player_control_upnext_layout);
            if (upnextLayout != null) {
                TextView upNextHeader = upnextLayout.findViewById(R.id.bml_player_control_up_next_heading);
                TextViewKt.setText(upNextHeader, R.string.bml_player_upnext_header, metaData.getContentLanguage());
            }

            ImageView upnextPlay = findViewById(R.id.bml_player_control_upnext_play);
            if (upnextPlay != null) {
                upnextPlay.setOnClickListener(controlClickListener);
            }

            upnextVideoTitle = findViewById(R.id.bml_player_control_upnext_title);
            upnextVideoDesc = findViewById(R.id.bml_player_control_upnext_desc);
            upnextProgress = findViewById(R.id.progressbar);
            upnextProgressText = findViewById(R.id.counter);

            ImageView btnDismiss = findViewById(R.id.bml_player_control_up_next_dismiss_button);
            if (btnDismiss != null) {
                btnDismiss.setOnClickListener(controlClickListener);
            }
        }

        playPause = findViewById(R.id.bml_player_control_play_pause);
        // A layout without a play/pause button is rejected, because the style and playback state
        // handling depend on it.
        if (playPause == null) {
            throw new BMNullArgumentException("You must have a play/pause button.");
        }
        playPause.setOnClickListener(controlClickListener);

        if (info != null) {
            info.setOnClickListener(controlClickListener);
        }

        if (!isLive) {
            // Size the up next panel relative to the screen width.
            setLayoutBounds();
        }

        backButton = findViewById(R.id.bml_player_control_back);
        if (backButton != null) {
            backButton.setOnClickListener(controlClickListener);
        }

        positionTimeBubble = findViewById(R.id.bml_player_control_time_bubble);

        if (!isLive) {
            position = findViewById(R.id.bml_player_control_position);
            if (position != null) {
                position.setVisibility(VISIBLE);
                position.setOnSeekBarChangeListener(new SeekBarListener());
            }
        }

        VideoPlayerPreferences preferences = new VideoPlayerPreferences(getContext());
        zoom = findViewById(R.id.bml_player_control_zoom);
        if (zoom != null) {
            zoom.setChecked(preferences.isZoomEnabled());
            zoom.setOnClickListener(controlClickListener);
        }

        captioning = findViewById(R.id.bml_player_control_captioning);
        if (captioning != null) {
            captioning.setChecked(preferences.isCaptioningEnabled());
            captioning.setOnClickListener(controlClickListener);
        }

        userOptionStackContainer = findViewById(R.id.bml_player_control_option_stack);

        rewind = findViewById(R.id.bml_player_control_rewind);
        if (rewind != null) {
            rewind.setOnClickListener(controlClickListener);
        }

        castButton = findViewById(R.id.bml_player_control_cast);
        if (castButton != null) {
            castButton.addClickListener(controlClickListener);
        }

        channelLive = findViewById(R.id.bml_player_control_channel_live);

        if (userOptionStackContainer != null) {
            // This saves the option stack's first laid-out Y position above zero, then removes
            // itself. The up next panel is placed above that point.
            userOptionStackContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (userOptionStackContainer != null && userOptionStackContainer.getY() > 0) {
                        userStackYPosition = userOptionStackContainer.getY();

                        userOptionStackContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        if (upnextLayout != null) {
            // The panel is placed so its bottom edge sits at the stack's saved Y. This can only
            // happen after it has a height, so the listener stays until the height is above zero.
            upnextLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (upnextLayout != null && upnextLayout.getHeight() > 0
                            && upnextLayout.getY() != userStackYPosition) {
                        upnextLayout.setY(userStackYPosition - upnextLayout.getHeight());
                        upnextLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        videoTitle = findViewById(R.id.bml_player_header_video_title);
        forward = findViewById(R.id.bml_player_control_forward);
        elapsedTime = findViewById(R.id.bml_player_control_elapsed_time);
        remainingTime = findViewById(R.id.bml_player_control_remaining_time);
        episodes = findViewById(R.id.bml_player_control_episodes);

        if (episodes != null) {
            // Without extras the button counts as enabled. With extras it needs the flag set to
            // true, because a missing key reads as false.
            boolean isEpisodesBtnEnabled = metaData.getExtras() == null
                    || metaData.getExtras().getBoolean("player_loe_button_enabled");
            boolean isEpisodesBtnVisible = isContentEpisodic() && isEpisodesBtnEnabled;

            episodes.setVisibility(isEpisodesBtnVisible ? VISIBLE : GONE);
            // The enabled state comes from a field so that a list loaded before a re-inflation
            // keeps the button usable afterwards.
            episodes.setEnabled(isEpisodeListLoaded);
            episodes.setOnClickListener(controlClickListener);
        }

        if (forward != null) {
            forward.setOnClickListener(controlClickListener);
        }

        setChannelLiveVisible(isLive);

        liveIndicator = findViewById(R.id.bml_player_control_live_indicator);
        if (liveIndicator != null && metaData.isLive()) {
            liveIndicator.setVisibility(View.VISIBLE);
        }

        fullscreen = findViewById(R.id.bml_player_control_fullscreen);
        if (fullscreen != null) {
            fullscreen.setImageDrawable(getContext().getResources().getDrawable(isLandscape
                    ? R.drawable.bml_player_control_exit_fullscreen : R.drawable.bml_player_control_enter_fullscreen));
            fullscreen.setOnClickListener(controlClickListener);
        }

        breakButton = findViewById(R.id.bml_player_control_skip_break);

        if (breakButton != null) {
            breakButton.setClickable(true);
            // Returning false lets the touch go on to the click listener, so the press shading
            // does not swallow the click.
            breakButton.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    breakButton.setAlpha(1f);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    breakButton.setAlpha(0.20f);
                }
                return false;
            });

            breakButton.setOnClickListener(controlClickListener);
        }

        setConfigurationVisibility(isLandscape, isFullscreen);
    }

    private void init() {
        castState = 2;
        isSeeking = false;
        isUpNextDismissed = false;
        isEpisodeListLoaded = false;

        playerControlListener = new PlayerControlLayerView.PlayControlListener();
        animationListener = new ControlsAnimationListener();
        playerEventListener = new PlayerControlLayerView.PlayerEventListener();
        pauseAdsListeners = new ArrayList<>();
        breakInfo = null;
        liveShowName = null;
    }

    private void setLayoutBounds() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        if (upnextLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) upnextLayout.getLayoutParams();

            if (params != null) {
                // The up next panel takes two fifths of the screen width; for example, 1080 px
                // gives 432 px. This cast requires the layout params to be RelativeLayout params.
                params.width = metrics.widthPixels * 2 / 5;

            }

            upnextLayout.setLayoutParams(params);
        }
    }

    /**
     * Whether the content is an episode of a series.
     */
    private boolean isContentEpisodic() {
        Bundle extras = videoMetadata.getExtras();
        if (extras != null) {
            String capiMediaType = extras.getString("capi_media_type");
            if (capiMediaType != null && videoMetadata.getMediaType() != null) {
                return capiMediaType.equalsIgnoreCase("series") && videoMetadata.getMediaType().equalsIgnoreCase("episode");
            }
        }
        return false;
    }

    private void setConfigurationVisibility(boolean isLandscape, boolean isFullscreen) {
        if (info != null) {
            info.setVisibility(isFullscreen || isLandscape ? VISIBLE : GONE);
        }
        if (videoTitle != null) {
            videoTitle.setVisibility(isFullscreen || isLandscape ? VISIBLE : GONE);
            videoTitle.setGravity(isFullscreen ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        }
        if (fullscreen != null) {
            fullscreen.setVisibility(isFullscreen ? GONE : VISIBLE);
        }
        if (backButton != null) {
            backButton.setVisibility(isFullscreen ? VISIBLE : GONE);
        }

    }

    // isSeeking blocks updates from the player while the user drags, so playback ticks do not move
    // the thumb away from the user's finger.
    private synchronized void setPosition() {
        if (position == null || isSeeking) {
            return;
        }

        updateProgress();
    }

    @SuppressWarnings("ConstantConditions")
    private void setTotalTime() {
        if (position != null) {
            position.setMax((int) videoMetadata.getDuration());
        }
    }

    private void setVideoTitle() {
        final boolean isLiveVideo = videoMetadata.isLive();
        TextView title = isLiveVideo ? channelLive : videoTitle;
        if (title != null) {
            title.setText(isLiveVideo ? videoMetadata.getTitle()
                    : PlayerUtil.formatVideoTitle(getContext(), videoMetadata));
        }
    }

    /**
     * Shows or hides the control rack with a fade animation.
     *
     * @param controlsVisibleValue Whether the controls should be visible.
     */
    private void setControlsVisible(final boolean controlsVisibleValue) {
        // Any running animation is cancelled first, so a quick second toggle does not end with the
        // first animation's visibility.
        playerControlRackView.clearAnimation();
        playerControlRackView.animate().cancel();
        // Showing starts from alpha 0 only when the rack is not already visible, so showing it
        // again does not make it flicker.
        if (controlsVisibleValue && playerControlRackView.getVisibility() != View.VISIBLE) {
            playerControlRackView.setAlpha(0f);
            playerControlRackView.setVisibility(View.VISIBLE);
            
            //This is actual animation code
            playerControlRackView.animate()
                    .setDuration(10)
                    .alpha(1f)
                    .setListener(animationListener.setVisibility(View.VISIBLE));
        } else if (!controlsVisibleValue) {
            playerControlRackView.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .setListener(animationListener.setVisibility(View.GONE));
        }
        isControlVisible = controlsVisibleValue;
    }

    /**
     * Determines whether the UpNext prompt should be revealed or not.
     *
     * @return {@code true} if the time of the players is within the UpNext prompt's
     * reference time and a UpNext prompt not been dismissed.
     */
    private boolean shouldDisplayUpNext() {
        // The prompt shows only while the seek bar position lies in the closed range from prompt
        // time to prompt time plus length. A prompt time of zero or less turns it off. This reads
        // position, so it assumes a seek bar exists whenever upNextPromptInfo is set.
        return upNextPromptInfo != null
                && (upNextPromptInfo.getPromptTime() > 0)
                && (upNextPromptInfo.getPromptTime() + upNextPromptInfo.getPromptLength() > 0
                && position.getProgress() >= upNextPromptInfo.getPromptTime())
                && position.getProgress() <= (upNextPromptInfo.getPromptTime() + upNextPromptInfo.getPromptLength())
                && !isUpNextDismissed;
    }

    /**
     * Update seek position and ad marks based on the current player state.
     */
    private void updateProgress() {
        if (player == null) {
            updateTimeBar(0, 0);
            return;
        }

        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            updateTimeBar(0, 0);
            return;
        }

        timeline.getWindow(player.getCurrentWindowIndex(), window);
        if (window.durationUs == C.TIME_UNSET) {
            updateTimeBar(0, 0);
            return;
        }

        timeline.getPeriod(window.firstPeriodIndex, period);
        periodAdGroupCount = period.getAdGroupCount();

        int adGroupCount = 0;
        // Only ad groups that fall inside the current window get a marker, so adGroupCount can end
        // lower than periodAdGroupCount and is the count passed on to the seek bar.
        for (int i = 0; i < periodAdGroupCount; i++) {
            long adGroupTimeInPeriodUs = period.getAdGroupTimeUs(i);
            if (adGroupTimeInPeriodUs == C.TIME_END_OF_SOURCE) {
                adGroupTimeInPeriodUs = period.durationUs;
                if (adGroupTimeInPeriodUs == C.TIME_UNSET) {
                    // Don't show an ad group with an unknown duration.
                    continue;
                }
            }
            // Period times are made relative to the window, so a marker at 0 lines up with the
            // start of the seek bar.
            long adGroupTimeInWindowUs = adGroupTimeInPeriodUs + period.getPositionInWindowUs();
            if (adGroupTimeInWindowUs < 0 || adGroupTimeInWindowUs > window.durationUs) {
                // Don't show ad markers for ad groups outside the currently playing window. This is
                // only likely to happen if the player surfaces ad groups in the medias timeline that
                // fall outside the currently playing window.
                continue;
            }
            // The marker arrays double when full (0, 1, 2, 4, ...), so they grow rarely; entries
            // past adGroupCount are stale and the seek bar is told to read only the first
            // adGroupCount.
            if (adGroupCount == adGroupTimesMs.length) {
                int newLength = adGroupTimesMs.length == 0 ? 1 : adGroupTimesMs.length * 2;
                adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, newLength);
                playedAdGroups = Arrays.copyOf(playedAdGroups, newLength);
            }
            adGroupTimesMs[adGroupCount] = C.usToMs(adGroupTimeInWindowUs + 0);
            playedAdGroups[adGroupCount] = period.hasPlayedAdGroup(i);
            adGroupCount++;
        }

        // During an ad the content position is used, so the seek bar keeps showing where the main
        // video will resume and not the position inside the ad.
        long position = C.usToMs(0) + (player.isPlayingAd()
                ? player.getContentPosition() : player.getCurrentPosition());

        updateTimeBar(position, adGroupCount);
    }

    /**
     * Update time bar segments based on new markers and position.
     * @param position          Playback position in milliseconds
     * @param extraAdGroupCount Number of ad group markers to show
     */
    private void updateTimeBar(long position, int extraAdGroupCount) {
        // The seek bar works in whole seconds, so the millisecond position is cut down; for
        // example, 125999 ms gives 125.
        int seconds = (int) position / 1000;
        if (this.position != null) {
            this.position.setAdGroupTimesMs(adGroupTimesMs, playedAdGroups, extraAdGroupCount);
            this.position.setProgress(seconds);
        }

        handleUpnextProgress(seconds);
    }


    /**
     * Update number of seconds remaining for the Upnext Countdown
     * @param currPosition  Playback position measured in seconds
     */
    private void handleUpnextProgress(int currPosition) {
        if (upnextLayout == null || upnextLayout.getVisibility() != VISIBLE
                || isUpNextDismissed || upNextPromptInfo == null) {
            return;
        }

        // A nonzero new prompt time replaces the original one once the countdown has been reset,
        // for example after the viewer seeks past the prompt window.
        int seconds = upNextPromptInfo.getNewPromptTime() != 0
                ? upNextPromptInfo.getNewPromptTime() : upNextPromptInfo.getPromptTime();
        int countDown = calculateUpNextTimeCounter(currPosition, seconds);

        // A negative countdown means playback has moved past the prompt's end, so the prompt
        // restarts from the current position and counts the full length again.
        if (countDown < 0) {
            upNextPromptInfo.setNewPromptTime(currPosition);
            countDown = calculateUpNextTimeCounter(currPosition, upNextPromptInfo.getNewPromptTime());
        }

        upnextProgress.setProgress(countDown);
        upnextProgressText.setText(String.valueOf(countDown));

        // When the countdown reaches zero the panel is hidden and the next video is requested just
        // as if the play button had been tapped.
        if (countDown == 0) {
            AnimationUtil.animateView(getContext(), upnextLayout, View.GONE, AnimationUtil.Side.RIGHT);
            playerControlListener.onUpnextClick();
        }
    }


    // Seconds left before up next fires: the prompt length plus its start minus the current
    // position. If the prompt would run past the video's end, the overrun is taken off. For
    // example, with a start of 580, a length of 30, a duration of 600 and a position of 585, the
    // result is 30 + 580 - 585 - 10 = 15.
    private int calculateUpNextTimeCounter(int secondsOfPlayback, int seconds) {
        int countDown = upNextPromptInfo.getPromptLength() + seconds - secondsOfPlayback;

        long playbackEndTime = seconds + upNextPromptInfo.getPromptLength();

        if (playbackEndTime > videoMetadata.getDuration()) {
            countDown -= playbackEndTime - videoMetadata.getDuration();
        }

        return countDown;
    }


    protected static class PlayControlListener implements OnEventListener {

        private List<OnEventListener> eventListeners;

        PlayControlListener() {
            eventListeners = new CopyOnWriteArrayList<>();
        }

        /**
         * Null and duplicate listeners are ignored. The copy-on-write list allows callbacks to add
         * or remove listeners while a dispatch is running.
         */
        void addListener(OnEventListener listener) {
            if (listener != null && !eventListeners.contains(listener)) {
                eventListeners.add(listener);
            }
        }

        void clear() {
            eventListeners.clear();
        }

        @Override
        public void onBackClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onBackClick();
            }
        }

        @Override
        public void onCaptionStateChange() {
            for (OnEventListener listener : eventListeners) {
                listener.onCaptionStateChange();
            }
        }

        @Override
        public void onCastClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onCastClick();
            }
        }

        @Override
        public void onEpisodesClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onEpisodesClick();
            }
        }

        @Override
        public void onFastForwardClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onFastForwardClick();
            }
        }

        @Override
        public void onFullscreenButtonClicked() {
            for (OnEventListener listener : eventListeners) {
                listener.onFullscreenButtonClicked();
            }
        }

        @Override
        public void onInfoClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onInfoClick();
            }
        }

        @Override
        public void onLayerClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onLayerClick();
            }
        }

        @Override
        public void onPlayPauseClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onPlayPauseClick();
            }
        }

        @Override
        public void onPositionChange(int position) {
            for (OnEventListener listener : eventListeners) {
                listener.onPositionChange(position);
            }
        }

        @Override
        public void onRewindClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onRewindClick();
            }
        }

        @Override
        public void onScrubStart() {
            for (OnEventListener listener : eventListeners) {
                listener.onScrubStart();
            }
        }

        @Override
        public void onScrubStop() {
            for (OnEventListener listener : eventListeners) {
                listener.onScrubStop();
            }
        }

        @Override
        public void onSkipBreakButtonClicked(BreakInfo breakInfo) {
            for (OnEventListener listener : eventListeners) {
                listener.onSkipBreakButtonClicked(breakInfo);
            }
        }

        @Override
        public void onStopClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onStopClick();
            }
        }

        @Override
        public void onUpNextClosed() {
            for (OnEventListener listener : eventListeners) {
                listener.onUpNextClosed();
            }
        }

        @Override
        public void onUpnextClick() {
            for (OnEventListener listener : eventListeners) {
                listener.onUpnextClick();
            }
        }

        @Override
        public void onZoomStateChange() {
            for (OnEventListener listener : eventListeners) {
                listener.onZoomStateChange();
            }
        }

        void removeListener(OnEventListener listener) {
            if (listener != null) {
                eventListeners.remove(listener);
            }
        }
    }

    private class ControlsAnimationListener implements Animator.AnimatorListener {

        int visibility;

        ControlsAnimationListener() {
            visibility = View.VISIBLE;
        }

        /**
         * One listener is shared by all fades. Each call overwrites the visibility applied at the
         * end, so the newest animation decides the final state.
         */
        public ControlsAnimationListener setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The rack's visibility changes only when the fade ends, so a hide that is cancelled
            // leaves the rack laid out.
            if (playerControlRackView != null) {
                playerControlRackView.setVisibility(visibility);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation, boolean isReverse) {

        }

        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {

        }

    }

    private class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            playPause.setVisibility(playbackState == Player.STATE_BUFFERING ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (positionTimeBubble != null) {
                float x = position.getLeft();
                final float offset = (x) + position.getPaddingLeft();
                final float seekBarWidth = position.getWidth() - 2 * position.getPaddingLeft();

                // This maps progress in seconds onto the track width between the paddings, then
                // centers the bubble on that point. The left padding is used for both sides.
                x =  offset + ((float) progress / videoMetadata.getDuration()) * seekBarWidth;

                float bubbleOffset = positionTimeBubble.getWidth() / 2f;
                x -= bubbleOffset;
                positionTimeBubble.setX(x);
                positionTimeBubble.setText(formatSeconds(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;

            if (positionTimeBubble != null) {
                positionTimeBubble.setVisibility(View.VISIBLE);
            }

            playerControlListener.onScrubStart();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Scrub stop is sent before the position change, so listeners see the scrub end before
            // they seek to the released position.
            isSeeking = false;

            if (positionTimeBubble != null) {
                positionTimeBubble.setVisibility(View.INVISIBLE);
            }

            playerControlListener.onScrubStop();
            playerControlListener.onPositionChange(seekBar.getProgress());
        }
    }

    protected class ControlClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            // Pass click through the player controller click chain.
            if (viewId == R.id.bml_player_control_captioning) {
                playerControlListener.onCaptionStateChange();
            } else if (viewId == R.id.bml_player_control_play_pause) {
                playerControlListener.onPlayPauseClick();
            } else if (viewId == R.id.bml_player_control_info) {
                playerControlListener.onInfoClick();
            } else if (viewId == R.id.bml_player_control_rewind) {
                playerControlListener.onRewindClick();
            } else if (viewId == R.id.bml_player_control_upnext_play) {
                AnimationUtil.animateView(getContext(), upnextLayout, View.GONE, AnimationUtil.Side.RIGHT);
                playerControlListener.onUpnextClick();
            } else if (viewId == R.id.bml_player_control_zoom) {
                playerControlListener.onZoomStateChange();
            } else if (viewId == R.id.bml_player_control_up_next_dismiss_button) {
                AnimationUtil.animateView(getContext(), upnextLayout, View.GONE, AnimationUtil.Side.RIGHT);
                isUpNextDismissed = true;
                playerControlListener.onUpNextClosed();
            } else if (viewId == R.id.bml_player_control_back) {
                playerControlListener.onBackClick();
            } else if (viewId == R.id.bml_player_control_cast) {
                playerControlListener.onCastClick();
            } else if (viewId == R.id.bml_player_control_forward) {
                playerControlListener.onFastForwardClick();
            } else if (viewId == R.id.bml_player_control_episodes) {
                playerControlListener.onEpisodesClick();
            } else if (viewId == R.id.bml_player_control_fullscreen) {
                playerControlListener.onFullscreenButtonClicked();
            } else if (viewId == R.id.bml_player_control_skip_break) {
                playerControlListener.onSkipBreakButtonClicked(breakInfo);
            } else {
                throw new RuntimeException("Unhandled click listener.");
            }
        }
    }

    private void initAdsViewGroup() {
        if (pauseAdViewGroup == null) {
            pauseAdViewGroup = new AdsViewGroup(getContext());
            pauseAdViewGroup.addListener(pauseAdsListener);

            final FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            pauseAdViewGroup.setLayoutParams(layerParams);
            addView(pauseAdViewGroup);
        } else if (pauseAdViewGroup.getParent() == null) {
            addView(pauseAdViewGroup);
        }
    }
}
