package ca.zenvazo.lib.vidi.player.exoplayer;

import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media.session.MediaButtonReceiver;

import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider;
import ca.zenvazo.lib.shared.exception.BMIllegalStateException;
import ca.zenvazo.lib.vidi.player.ExoPlayerListenerBridge;
import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences;
import ca.zenvazo.lib.vidi.player.caption.LiveCaptionHelper;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.player.utils.ExoPlayerDataSource;
import ca.zenvazo.lib.vidi.util.log.Log;

import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;

import com.bumptech.glide.Glide;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.audio.AudioAttributes;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

/**
 * Video player controller that handles all video exoplayer related methods
 */
public class ExoPlayerLayerView extends FrameLayout implements ExoPlayerLayer, Player.Listener, AnalyticsListener {

    private Context context;
    private VideoMetadata videoMetadata;
    private ExoPlayerDataSource dataSource;
    private ExoPlayerDataSource.Listener bandwidthListener;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private SimpleExoPlayer player;
    private ImaAdsLoader imaAdsLoader;


    private boolean isRecycled;
    private String forcedDrmLevel;
    private MediaSource offlineMediaSource;
    private boolean isCaptioningEnabled = false;
    private LiveCaptionHelper captionHelper;
    private List<OnPlayerEventListener> listener;
    private AdsManager adsManager;
    private List<OnAdEventListener> adListener;
    private PlayerView playerView;

    private AdsManagerEventListener adsManagerEventListener;
    private AdsManagerErrorListener adErrorListener;

    private Log log = Log.getInstance(getClass().getSimpleName());
    private Format currentVideoFormat;

    /**
     * Creates an instance of ExoPlayerLayerView
     */
    public ExoPlayerLayerView(Context context) {
        this(context, null);
    }

    /**
     * Creates an instance of ExoPlayerLayerView
     */
    public ExoPlayerLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates an instance of ExoPlayerLayerView
     */
    public ExoPlayerLayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.listener = new ArrayList<>();
        this.adListener = new ArrayList<>();

        // ExoPlayer create/setup
        playerView = new PlayerView(context, attrs);
        playerView.setBackgroundColor(Color.BLACK);
        playerView.setUseController(false);
        playerView.requestFocus();


        // MediaSession
        mediaSession = new MediaSessionCompat(context, getClass().getSimpleName(),
            new ComponentName(context, MediaButtonReceiver.class), null);

        mediaSessionConnector = new MediaSessionConnector(mediaSession);

        // Add the player view to the container
        toggleZoom();
        addView(playerView);
    }

    @Override
    public void addOnAdEventListener(OnAdEventListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if (listener != null && !adListener.contains(listener)) {
            adListener.add(listener);
        }
    }

    @Override
    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !this.listener.contains(listener)) {
            this.listener.add(listener);
        }
    }

    @Override
    public void clearBlackoutView() {
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();

        if (overlayFrameLayout != null) {
            overlayFrameLayout.removeAllViews();
        }
    }

    @Override
    public void drawBlackoutView(String url) {
        // The loaded image goes into a fresh overlay that replaces any earlier blackout.
        Glide.with(this).load(url).into(setBlackoutView());
    }

    @Override
    public void drawBlackoutView(int resId) {
        ImageView blackoutView = setBlackoutView();
        blackoutView.setScaleType(ImageView.ScaleType.FIT_XY);
        blackoutView.setImageResource(resId);
    }

    /**
     * Gets the player playback position in seconds
     */
    @Override public int getPlaybackPosition() {
        // Returns -1 while no player exists; otherwise the position in milliseconds becomes whole
        // seconds and is never negative, so 12345 ms reports 12.
        if (player == null) return -1;
        return Math.min(Integer.MAX_VALUE, Math.max(0, (int) player.getCurrentPosition() / 1000));
    }

    /**
     * Gets the current exoplayer
     */
    @Override
    public Player getPlayer() {
        return player;
    }

    @Override public Resolution getPlayerResolution() {
        return new Resolution(playerView.getWidth(), playerView.getHeight());
    }

    @Override
    public Resolution getVideoResolution() {
        // Either dimension may be Format.NO_VALUE until the stream reports it, so the resolution
        // stays null until both are known.
        if (currentVideoFormat != null && currentVideoFormat.width != Format.NO_VALUE && currentVideoFormat.height != Format.NO_VALUE) {
            return new Resolution(currentVideoFormat.width, currentVideoFormat.height);
        }
        return null;
    }

    @Override public void onConfigurationChange(VideoPlayerStyle info, int playbackPosition) {
        toggleZoom();
    }
    @Override public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        // Keeps the most recent downstream video format so getVideoResolution can report its size.
        if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
            this.currentVideoFormat = mediaLoadData.trackFormat;
        }
    }
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * ExoPlayer override handles playback error
     *
     * @param error the player error
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        log.e("Exoplayer ExoPlaybackException: " + error.getMessage());
        for (OnPlayerEventListener listener : this.listener) {
            listener.onPlayerError((ExoPlaybackException) error);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Each state change is forwarded to the player listeners in the order they were added.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                log.d("PlayerStateChanged to STATE_BUFFERING");
                for (OnPlayerEventListener listener : this.listener) {
                    listener.onPlayerBuffering();
                }
                break;

            case Player.STATE_ENDED:
                log.d("PlayerStateChanged to STATE_ENDED");
                for (OnPlayerEventListener listener : this.listener) {
                    // The end of playback is reported only if playback was meant to continue, so
                    // reaching the end while paused does not notify onPlayerFinish.
                    if (playWhenReady) {
                        listener.onPlayerFinish();
                    }
                }
                break;

            case Player.STATE_READY:
                log.d("PlayerStateChanged to STATE_READY");
                for (OnPlayerEventListener listener : this.listener) {
                    // The ready state maps to play or pause depending on playWhenReady.
                    if (playWhenReady) {
                        listener.onPlayerPlay();
                    } else {
                        listener.onPlayerPause();
                    }
                }
                break;

            case Player.STATE_IDLE:
                log.d("PlayerStateChanged to STATE_IDLE");
                for (OnPlayerEventListener listener : this.listener) {
                    listener.onPlayerIdle();
                }
                break;

            default:
                log.w("Unhandled ExoPlayer playbackState " + playbackState);
        }
    }

    /**
     * ExoPlayer handles reporting position discontinuities
     */
    @Override public void onPositionDiscontinuity(int reason) {
        String reasonName = "UNKNOWN";
        switch(reason) {
            case Player.DISCONTINUITY_REASON_AUTO_TRANSITION:
                reasonName = "AUTO_TRANSITION";
                break;
            case Player.DISCONTINUITY_REASON_INTERNAL:
                reasonName = "INTERNAL";
                break;
            case Player.DISCONTINUITY_REASON_REMOVE:
                reasonName = "REMOVE";
                break;
            case Player.DISCONTINUITY_REASON_SEEK:
                reasonName = "SEEK";
                break;
            case Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT:
                reasonName = "SEEK_ADJUSTMENT";
                break;
            case Player.DISCONTINUITY_REASON_SKIP:
                reasonName = "SKIP";
                break;
        }

        // This requires videoMetadata to be set; after release() it is null.
        log.w("ExoPlayer position discontinuity for video " + videoMetadata.getTitle() + " [" + videoMetadata.getId() + "] - reason: " + reasonName);
    }

    @Override
    public void onPositionUpdate(int position) {
        if (player != null) {
            // The multiply is done in long, so large second counts cannot overflow int; 90 seconds
            // becomes a seek to 90000 ms.
            long seek = Math.min(Long.MAX_VALUE, position * 1000L); // Convert seconds to millis
            player.seekTo(seek);
        }
    }

    @Override public void onStateChange(int state) {
        // Only state 1 shows the view; every other state hides it and removes it from layout.
        setVisibility(state == 1 ? VISIBLE : GONE);
    }

    @Override public void onTracksChanged(Tracks tracks) {
        // A track change can reset the selection, so the current caption choice is applied again;
        // this only happens for live content, which is the only case where captionHelper is
        // created.
        if (captionHelper != null) {
            captionHelper.enableCaptions(player, isCaptioningEnabled);
        }
    }

    @Override
    public void onVideoPause() {
        // Pause, resume and stop are refused once release() has run, until setVideoMetadata
        // creates a new player.
        if (isRecycled) {
            throw new BMIllegalStateException("view has been released.");
        }
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onVideoPlay(String vastUrl, int playbackPosition) {
        play(vastUrl, playbackPosition);
    }

    @Override
    public void onVideoResume() {
        if (isRecycled) {
            throw new BMIllegalStateException("view has been released.");
        }
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onVideoStop() {
        if (isRecycled) {
            throw new BMIllegalStateException("view has been released.");
        }
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void release() {
        // The player stops reporting to this view before it is released, and the field is nulled
        // so the play and pause paths see that no player exists.
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
        }

        if (imaAdsLoader != null) {
            // The loader is detached from the player before it is released. Nulling it makes
            // createAdContent build a new loader for the next video.
            imaAdsLoader.setPlayer(null);
            imaAdsLoader.release();
            imaAdsLoader = null;
        }

        if (playerView != null) {
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
            if (overlayFrameLayout != null) {
                overlayFrameLayout.removeAllViews();
            }
        }

        this.adListener.clear();
        this.listener.clear();
        if (this.dataSource != null) {
            if (this.bandwidthListener != null) this.dataSource.removeListener(bandwidthListener);
            this.dataSource = null;
        }
        this.videoMetadata = null;

        // From here on the pause, resume, stop and play calls throw until setVideoMetadata runs
        // again.
        isRecycled = true;

        // The listeners are removed so the old ads manager no longer reaches the cleared
        // adListener list.
        if (this.adsManager != null) {
            if (this.adErrorListener != null) {
                this.adsManager.removeAdErrorListener(adErrorListener);
            }
            if (this.adsManagerEventListener != null) {
                this.adsManager.removeAdEventListener(adsManagerEventListener);
            }
            this.adsManager = null;
        }

        // The media session is only deactivated here; setVideoMetadata makes it active again.
        mediaSession.setActive(false);
    }

    @Override
    public void removeOnAdEventListener(OnAdEventListener listener) {
        if (listener != null) {
            adListener.remove(listener);
        }
    }

    @Override
    public void removeOnPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null) {
            this.listener.remove(listener);
        }
    }

    @Override public void setCaptionState(int captionState) {
        // Only caption state 1 turns captions on; any other value turns them off.
        isCaptioningEnabled = captionState == 1;

        FrameLayout subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setVisibility(isCaptioningEnabled ? VISIBLE : GONE);
        }
        // Non-live videos rely on the subtitle view's visibility alone; only live videos also
        // change the track selection through captionHelper.
        if (!videoMetadata.isLive()) {
            return;
        }
        captionHelper.enableCaptions(player, isCaptioningEnabled);
    }

    @Override
    public void setVideoMetadata(VideoMetadata metadata, MediaSource offlineMediaSource, String drmLevel) {
        // Tears down any previous player, ad loader and session first. This also clears every
        // registered listener, so listeners must be added again after metadata is set.
        release();
        this.offlineMediaSource = offlineMediaSource;
        this.videoMetadata = metadata;
        this.bandwidthListener = new BandwidthListener();
        this.forcedDrmLevel = drmLevel;
        this.dataSource = new ExoPlayerDataSource(context, metadata.getJwtToken());
        this.dataSource.addListener(bandwidthListener);

        if (metadata.isLive()) {
            captionHelper = new LiveCaptionHelper(dataSource.getTrackSelector());
        }

        // Setup the media player
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        builder.setTrackSelector(this.dataSource.getTrackSelector());
        // The load control reports the buffered duration, and it is passed on to the player
        // listeners registered at the time of each callback.
        builder.setLoadControl(new CustomLoadControl(new BufferedDurationListener() {
            @Override public void onBufferedDuration(long duration) {
                for (OnPlayerEventListener listener : listener) {
                    listener.onBufferedDuration(duration);
                }
            }
        }));
        player = builder.build();
        player.addListener(this);

        // The capture policy only applies from Android Q, and only when the metadata carries
        // extras. If the "audio_capture_policy" key is absent, capture by others is denied.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (metadata.getExtras() != null) {
                int allowedCapturePolicy = metadata.getExtras().getInt("audio_capture_policy",
                    C.ALLOW_CAPTURE_BY_NONE);
                player.setAudioAttributes(new AudioAttributes.Builder()
                    .setAllowedCapturePolicy(allowedCapturePolicy)
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build(), true);
            }
        }

        // Optional external analytics listener
        AnalyticsListener analyticsListener = ExoPlayerListenerBridge.getInstance().getAnalyticsListener();
        if (analyticsListener != null) {
            player.addAnalyticsListener(analyticsListener);
        }

        player.addAnalyticsListener(this);
        playerView.setPlayer(player);
        mediaSessionConnector.setPlayer(player);
        mediaSession.setActive(true);
        // release() set this flag, so it is cleared only once the new player is fully wired to the
        // view and the media session.
        isRecycled = false;

        if (this.dataSource != null) {
            // The metadata id must be a decimal integer string here, or parseInt throws
            // NumberFormatException.
            this.dataSource.setPlayerCreated(Integer.parseInt(metadata.getId()));
        }
    }

    @Override
    public void toggleZoom() {
        boolean zoomEnabled = new VideoPlayerPreferences(context).isZoomEnabled();
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Zoom applies only in landscape with the zoom preference on. The subtitle padding then
        // keeps captions away from the top and bottom edges of the cropped frame; in every other
        // case the padding is reset to 0 and the video is fitted.
        int padding = zoomEnabled && landscape ? getResources().getDimensionPixelSize(R.dimen.bml_player_zoom_captioning_padding) : 0;
        playerView.findViewById(R.id.exo_subtitles).setPadding(0, padding, 0, padding);
        playerView.setResizeMode(zoomEnabled && landscape ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    /**
     * Handles ad errors by notifying the ad event listeners
     */
    private class AdsManagerErrorListener implements AdErrorEvent.AdErrorListener {
        @Override
        public void onAdError(AdErrorEvent event) {
            // A null event is only logged; listeners are told only about defined errors.
            if (event != null && adListener != null) {
                AdError error = event.getError();
                int code = error.getErrorCodeNumber();
                String type = error.getErrorType() != null ? error.getErrorType().toString() : "unknown";
                String message = error.getMessage();
                log.e("AdEvent.Error: " + message);

                for (OnAdEventListener listener : adListener) {
                    listener.onError(code, type, message);
                }
            } else {
                log.e("AdEvent.Error: error undefined");
            }
        }
    }

    private class AdsManagerEventListener implements AdEvent.AdEventListener {

        @Override
        public void onAdEvent(AdEvent event) {
            Ad ad = event.getAd();
            com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType type = event.getType();
            // Progress events are not logged, but they are still forwarded below.
            if (type != AdEvent.AdEventType.AD_PROGRESS) {
                log.d("AdEvent.Type: " + type.name());
            }

            // Events without an ad are dropped, except ALL_ADS_COMPLETED and
            // CONTENT_RESUME_REQUESTED, which need no ad.
            if ((ad != null || type == AdEvent.AdEventType.ALL_ADS_COMPLETED
                    || type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED) && adListener != null) {
                switch (type) {
                    case AD_PROGRESS:
                        for (OnAdEventListener listener : adListener) {
                            listener.onProgress(ad);
                        }
                        break;
                    case CONTENT_PAUSE_REQUESTED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onContentPause(ad);
                        }
                        break;
                    case LOADED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onLoaded(ad);
                        }
                        break;
                    case PAUSED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onPause(ad);
                        }
                        break;
                    case RESUMED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onResume(ad);
                        }
                        break;
                    case STARTED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onPlay(ad);
                        }
                        break;
                    case CLICKED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onClick(ad);
                        }
                        break;
                    case SKIPPED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onSkip(ad);
                        }
                        break;
                    case COMPLETED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onComplete(ad);
                        }
                        break;
                    case ALL_ADS_COMPLETED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onAllAdsCompleted();
                        }
                        break;
                    case LOG:
                        Map<String, String> logData = event.getAdData();
                        // Log data without an error code falls back to code 500, type "unknown"
                        // and message "errorMessage". A code that is not numeric makes parseInt
                        // throw.
                        int code = logData.containsKey("errorCode") ? Integer.parseInt(logData.get("errorCode")) : 500;
                        String logType = logData.containsKey("type") ? logData.get("type") : "unknown";
                        String message = logData.containsKey("errorMessage") ? logData.get("errorMessage") : "errorMessage";
                        log.w("AdEvent.Log: " + message);
                        for (OnAdEventListener listener : adListener) {
                            listener.onLog(code, logType, message);
                        }
                        break;

                    case CONTENT_RESUME_REQUESTED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onContentResume();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private class BandwidthListener implements ExoPlayerDataSource.Listener {
        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            for (OnPlayerEventListener listener : listener) {
                listener.onBandwidthSample(elapsedMs, bytes, bitrate);
            }
        }
    }

    /**
     * Returns null when vastUrl is null or empty, so the caller keeps the plain content source.
     * The IMA loader is built only once per player and is reused for later calls.
     */
    private MediaSource createAdContent(MediaSource content, String vastUrl) {
        if (!TextUtils.isEmpty(vastUrl)) {

            if (imaAdsLoader == null) {
                ImaSdkSettings settings = ImaSdkFactory.getInstance().createImaSdkSettings();
                if (videoMetadata.getExtras() != null) {
                    String extra = videoMetadata.getExtras().getString("ca.zenvazo.lib.vidi.player.metadata.ADS_HASHED_PUBLISHER_PROVIDED_ID");
                    if (extra != null) {
                        settings.setPpid(extra);
                    }
                }
                // The IMA language is the lowercased name of the content language enum constant.
                settings.setLanguage(videoMetadata.getContentLanguage().name().toLowerCase());

                adsManagerEventListener = new AdsManagerEventListener();
                adErrorListener = new AdsManagerErrorListener();
                ImaAdsLoader.Builder imaBuilder = new ImaAdsLoader.Builder(context);
                imaBuilder.setImaSdkSettings(settings);
                // The timeout in the metadata is in seconds and is passed on in milliseconds, so 8
                // becomes 8000.
                imaBuilder.setMediaLoadTimeoutMs(videoMetadata.getAdLoadVideoTimeoutInSeconds() * 1000);
                imaBuilder.setAdEventListener(adsManagerEventListener);
                imaBuilder.setAdErrorListener(adErrorListener);

                imaAdsLoader = imaBuilder.build();
            }

            MediaSourceFactory mediaSourceFactory = new MediaSourceFactory() {
                // Ad media is created without DRM unless a manager is supplied. A null manager
                // falls back to DUMMY.
                private DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;

                @Override
                public MediaSource createMediaSource(MediaItem mediaItem) {
                    return dataSource.createLeafMediaSource(mediaItem.playbackProperties.uri, drmSessionManager);
                }

                @Override
                public int[] getSupportedTypes() {
                    return new int[]{4, 0};
                }

                public MediaSourceFactory setDrmSessionManager(DrmSessionManager drmSessionManager) {
                    this.drmSessionManager = drmSessionManager != null ? drmSessionManager : DrmSessionManager.DUMMY;
                    return this;
                }

                // These setters accept their argument and ignore it; only setDrmSessionManager
                // changes how ad media is created.
                public MediaSourceFactory setDrmHttpDataSourceFactory(HttpDataSource.Factory drmHttpDataSourceFactory) {
                    return this;
                }

                public MediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
                    return this;
                }

                public MediaSourceFactory setDrmUserAgent(String userAgent) {
                    return this;
                }

                public MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
                    return this;
                }
            };

            // The loader is attached to the current player every time, because release() detaches
            // it and a new player may exist.
            imaAdsLoader.setPlayer(player);
            return new AdsMediaSource(content, new DataSpec(Uri.parse(vastUrl)), vastUrl, mediaSourceFactory,
                imaAdsLoader, playerView);
        } else {
            return null;
        }
    }

    /**
     * Creates an ExoMediaDrm.Provider instance
     *
     * @return an instance of an ExoMediaDrm.Provider based on the security level parameter
     */
    private ExoMediaDrm.Provider createMediaDrmProvider(String securityLevel) {
        FrameworkMediaDrm mediaDrm = null;

        try {
            // An empty level leaves mediaDrm null, so the default framework provider is used.
            if (!TextUtils.isEmpty(securityLevel)) {
                mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                String drmSecurity = "securityLevel";
                mediaDrm.setPropertyString(drmSecurity, securityLevel.toUpperCase());
            }
        } catch (IllegalArgumentException e) {
            log.e("Failed to set DRM security level.", e);
        } catch (UnsupportedDrmException e) {
            log.e("Failed to create DRM instance.", e);
        }

        return mediaDrm == null ? FrameworkMediaDrm.DEFAULT_PROVIDER : new ExoMediaDrm.AppManagedProvider(mediaDrm);
    }

    private boolean isDownloaded() {
        return offlineMediaSource != null;
    }

    /**
     * Plays the current video with optional playback position
     *
     * @param vastUrl          optional vast url
     * @param playbackPosition optional video playback position in seconds, if < 0 will ignore it.
     */
    private void play(String vastUrl, int playbackPosition) {
        // The checks run in this order, so a missing metadata is reported before a missing player.
        if (videoMetadata == null) {
            throw new IllegalStateException("video metadata has not been set.");
        } else if (player == null) {
            throw new IllegalStateException("exoplayer was not created.");
        } else if (isRecycled) {
            throw new IllegalStateException("view has been recycled.");
        }

        MediaSource source;

        if (offlineMediaSource == null) {
            log.d("Using online MediaSource");
            String licenseServerUrl = videoMetadata.getLicenseUri().toString();
            HttpDataSource.Factory httpDataSource = dataSource.buildHttpDataSourceFactory(videoMetadata.getJwtToken());
            HttpMediaDrmCallback callback = new HttpMediaDrmCallback(licenseServerUrl, httpDataSource);

            DrmSessionManager drmManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, createMediaDrmProvider(forcedDrmLevel))
                .build(callback);

            // The online path always uses Widevine, with the license request sent to the
            // metadata's license URI using the JWT from the metadata.
            source = dataSource.createLeafMediaSource(videoMetadata.getUri(), drmManager);

            MediaSource captionSource = dataSource.getVttMediaSource(videoMetadata);
            if (captionSource != null) {
                // Side-loaded VTT captions are merged alongside the main source when the data
                // source supplies them.
                source = new MergingMediaSource(source, captionSource);
            }
        } else {
            log.d("Using offline MediaSource");
            source = offlineMediaSource;
        }

        // Ads wrap the source that was already chosen, so an offline source can also receive ads.
        MediaSource adSource = createAdContent(source, vastUrl);
        if (adSource != null) {
            source = adSource;
        }

        player.setPlayWhenReady(true);

        // Downloaded videos resumed within the last 5 seconds restart from the beginning. For
        // example, with a 600 s duration, a position of 596 becomes 0, while 595 is kept.
        if (isDownloaded() && playbackPosition > videoMetadata.getDuration() - 5L) {
            // playing downloaded and playbackPosition within the last 5 seconds of the video,
            // restart from the beginning
            playbackPosition = 0;
        }

        // The seek is issued before setMediaSource. Passing resetPosition false keeps that seek; a
        // negative position resets to the default start instead.
        boolean resetPlaybackPosition = playbackPosition >= 0;
        if (resetPlaybackPosition) {
            onPositionUpdate(playbackPosition);
        }
        player.setMediaSource(source, !resetPlaybackPosition);
        player.prepare();
        AnalyticsManagerProvider.getInstance().onPreparePlayer(player, videoMetadata.getUri());
    }

    private ImageView setBlackoutView() {
        // Any previous overlay content is removed first, so only one blackout shows at a time.
        // Without an overlay frame the ImageView is returned but never attached.
        FrameLayout frameLayout = new FrameLayout(getContext());
        ImageView blackoutView = new ImageView(context);
        
        frameLayout.addView(blackoutView);
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();

        if (overlayFrameLayout != null) {
            overlayFrameLayout.removeAllViews();
            overlayFrameLayout.addView(frameLayout);
        }

        return blackoutView;
    }
}
