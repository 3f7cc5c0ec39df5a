package ca.zenvazo.lib.vidi.player.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.util.log.Log;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Builds the track selector, the HTTP data source and the media sources for one player, and sends
 * bandwidth samples to registered listeners.
 */
public class ExoPlayerDataSource {

    /**
     * Static and replaced by every constructor call, so the latest instance's meter is shared by
     * all instances; a factory keeps the meter it was built with.
     */
    public static DefaultBandwidthMeter BANDWIDTH_METER;
    private String USER_AGENT = "(Linux;Android " + Build.VERSION.RELEASE + ")" + "ExoPlayerLib/2.14.2";
    private Log log = Log.getInstance(null);
	protected Context context;
	private List<Listener> bandwidthListeners;

	private DefaultTrackSelector.Parameters trackSelectorParameters;
    private DefaultTrackSelector trackSelector;
    private DataSource.Factory dataSourceFactory;

	public ExoPlayerDataSource(Context context, String jwtToken) {
		this.context = context;
		this.bandwidthListeners = new ArrayList<>();

        // Fields start out null in a new object, so these checks always pass here.
        if (trackSelectorParameters == null) {
            trackSelectorParameters = new DefaultTrackSelector.Parameters.Builder(context).build();
        }

        if (trackSelector == null) {
            final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                            new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(context, adaptiveTrackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);
        }

        BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(context).build();

		// The JWT passed here is fixed into the cached factory, and later calls to
		// getDataSourceFactory ignore their token argument.
		dataSourceFactory = getDataSourceFactory(jwtToken);

        // The Handler binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, such as the main thread.
        BANDWIDTH_METER.addEventListener(new Handler(), (elapsedMs, bytes, bitrate) -> {
            for (ExoPlayerDataSource.Listener listener : bandwidthListeners) {
                listener.onBandwidthSample(elapsedMs, bytes, bitrate);
            }
        });
    }

    /**
     * Returns the default provider when the level is empty or DRM setup fails, so playback goes on
     * without the forced level.
     */
    private ExoMediaDrm.Provider createMediaDrmProvider(String securityLevel) {
        FrameworkMediaDrm mediaDrm = null;
        try {
            if (!TextUtils.isEmpty(securityLevel)) {
                mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                mediaDrm.setPropertyString("securityLevel", securityLevel.toUpperCase());
            }
        } catch (IllegalArgumentException e) {
            log.e("Failed to set DRM security level.", e);
        } catch (UnsupportedDrmException e) {
            log.e("Failed to create DRM instance.", e);
        }

        return mediaDrm == null ? FrameworkMediaDrm.DEFAULT_PROVIDER : new ExoMediaDrm.AppManagedProvider(mediaDrm);
    }

    /**
     * Null and duplicate listeners are ignored.
     */
    public void addListener(ExoPlayerDataSource.Listener listener) {
        if (listener != null && !bandwidthListeners.contains(listener)) {
            bandwidthListeners.add(listener);
        }
    }

    /**
     * Every request carries an Authorization header of "Bearer " plus the token; a null token
     * gives the literal "Bearer null".
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory(String jwtToken) {
        HttpDataSource.Factory httpDataSourceFactory =
                new DefaultHttpDataSource.Factory().setUserAgent(USER_AGENT).setTransferListener(BANDWIDTH_METER);
        httpDataSourceFactory.setDefaultRequestProperties(Collections.singletonMap("Authorization","Bearer " + jwtToken));

        return httpDataSourceFactory;
    }

    /**
     * Only type 0 (DASH) and type 4 (progressive) are handled; any other inferred type throws
     * IllegalStateException.
     */
    public MediaSource createLeafMediaSource(Uri uri, DrmSessionManager drmSessionManager) {
        final int streamType = Util.inferContentType(uri);

        switch (streamType) {
            case 0:
                return new DashMediaSource.Factory(dataSourceFactory).setDrmSessionManagerProvider(item -> drmSessionManager).createMediaSource(MediaItem.fromUri(uri));

            case 4:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager)
                        .createMediaSource(MediaItem.fromUri(uri));
            default:
                throw new IllegalStateException("Unsupported type: " + streamType);
        }
    }

    public DataSource.Factory getDataSourceFactory(String jwtToken) {
        if (dataSourceFactory == null) {
            dataSourceFactory = buildHttpDataSourceFactory(jwtToken);
        }

        return dataSourceFactory;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * Sidecar WebVTT is used only for non-live content that has a VTT Uri; otherwise this returns
     * null. The language defaults to "en". It builds its own HTTP factory from the metadata's
     * token, not the cached one.
     */
    public MediaSource getVttMediaSource(VideoMetadata videoMetadata) {
        // Convert vtt to a media source
        if(!videoMetadata.isLive() && videoMetadata.getVttUri() != null) {
            String language = videoMetadata.getVttLang();
            if (language == null) {
                language = "en";
            }

            MediaItem.SubtitleConfiguration textFormat = new MediaItem.SubtitleConfiguration.Builder(videoMetadata.getVttUri())
                    .setLanguage(language)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .setMimeType("text/vtt")
                    .build();

            SingleSampleMediaSource.Factory subtitleMediaSourceFactory = new SingleSampleMediaSource.Factory(buildHttpDataSourceFactory(videoMetadata.getJwtToken()));
            return subtitleMediaSourceFactory.createMediaSource(textFormat, 50000L);
        }

        return null;
    }

    public void removeListener(ExoPlayerDataSource.Listener listener) {
        if (listener != null) {
            bandwidthListeners.remove(listener);
        }
    }

    @SuppressWarnings("unused")
    public void setPlayerCreated(int playerWildDeviceId) {

    }

    public interface Listener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }
}
