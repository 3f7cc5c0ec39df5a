package ca.zenvazo.lib.vidi.player.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.util.log.Log;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.j_2;
import com.google.android.exoplayer2.drm.m_2;
import com.google.android.exoplayer2.drm.n_2;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.q0_2;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.k_2;
import com.google.android.exoplayer2.source.s_2;
import com.google.android.exoplayer2.source.z_2;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.c_2;
import com.google.android.exoplayer2.upstream.i_2;
import com.google.android.exoplayer2.util.e_2;

import java.util.ArrayList;
import java.util.List;

import pl.a_2;
import pl.f_2;

import rl.h_2;

/**
 * Builds the track selector, the HTTP data source and the media sources for one player, and sends
 * bandwidth samples to registered listeners.
 */
public class ExoPlayerDataSource {

    /**
     * Static and replaced by every constructor call, so the latest instance's meter is shared by
     * all instances, including factories built earlier.
     */
    public static h_2 BANDWIDTH_METER;
    private String USER_AGENT = "(Linux;Android " + Build.VERSION.RELEASE + ")" + "ExoPlayerLib/2.14.2";
    private Log log = Log.getInstance();
	protected Context context;
	private List<Listener> bandwidthListeners;

	private f_2.d_2 trackSelectorParameters;
    private f_2 trackSelector;
    private c_2.a_2 dataSourceFactory;

	public ExoPlayerDataSource(Context context, String jwtToken) {
		this.context = context;
		this.bandwidthListeners = new ArrayList<>();

        // Fields start out null in a new object, so these checks always pass here.
        if (trackSelectorParameters == null) {
            trackSelectorParameters = new f_2.e_2(context).a();
        }

        if (trackSelector == null) {
            final a_2.b_2 adaptiveTrackSelectionFactory =
                            new a_2.b_2();
            trackSelector = new f_2(context, adaptiveTrackSelectionFactory);
            trackSelector.M(trackSelectorParameters);
        }

		// The JWT passed here is fixed into the cached factory, and later calls to
		// getDataSourceFactory ignore their token argument.
		dataSourceFactory = getDataSourceFactory(jwtToken);

        BANDWIDTH_METER = new h_2.b_2(context).a();

        // The Handler binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, such as the main thread.
        BANDWIDTH_METER.c(new Handler(), (elapsedMs, bytes, bitrate) -> {
            for (ExoPlayerDataSource.Listener listener : bandwidthListeners) {
                listener.onBandwidthSample(elapsedMs, bytes, bitrate);
            }
        });
    }

    /**
     * Returns the default provider when the level is empty or DRM setup fails, so playback goes on
     * without the forced level.
     */
    private m_2.d_2 createMediaDrmProvider(String securityLevel) {
        n_2 mediaDrm = null;
        try {
            if (!TextUtils.isEmpty(securityLevel)) {
                mediaDrm = n_2.A(g_2.d);
                mediaDrm.B("securityLevel", securityLevel.toUpperCase());
            }
        } catch (IllegalArgumentException e) {
            log.e("Failed to set DRM security level.", e);
        } catch (UnsupportedDrmException e) {
            log.e("Failed to create DRM instance.", e);
        }

        return mediaDrm == null ? n_2.d : new m_2.a_2(mediaDrm);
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
    public HttpDataSource.b_2 buildHttpDataSourceFactory(String jwtToken) {
        HttpDataSource.a_2 httpDataSourceFactory =
                new i_2(USER_AGENT, BANDWIDTH_METER);
        httpDataSourceFactory.c().b("Authorization","Bearer " + jwtToken);

        return httpDataSourceFactory;
    }

    /**
     * Only type 0 (DASH) and type 4 (progressive) are handled; any other inferred type throws
     * IllegalStateException.
     */
    public k_2 createLeafMediaSource(Uri uri, j_2 drmSessionManager) {
        final int streamType = e_2.e0(uri);

        switch (streamType) {
            case 0:
                return new DashMediaSource.Factory(dataSourceFactory).e(drmSessionManager).b(uri);

            case 4:
                return new s_2.b_2(dataSourceFactory)
                        .g(drmSessionManager)
                        .c(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + streamType);
        }
    }

    public c_2.a_2 getDataSourceFactory(String jwtToken) {
        if (dataSourceFactory == null) {
            dataSourceFactory = buildHttpDataSourceFactory(jwtToken);
        }

        return dataSourceFactory;
    }

    public f_2 getTrackSelector() {
        return trackSelector;
    }

    /**
     * Sidecar WebVTT is used only for non-live content that has a VTT Uri; otherwise this returns
     * null. The language defaults to "en". It builds its own HTTP factory from the metadata's
     * token, not the cached one.
     */
    public k_2 getVttMediaSource(VideoMetadata videoMetadata) {
        // Convert vtt to a media source
        if(!videoMetadata.isLive() && videoMetadata.getVttUri() != null) {
            String language = videoMetadata.getVttLang();
            if (language == null) {
                language = "en";
            }

            q0_2 textFormat = new q0_2.b_2()
                    .V(language)
                    .g0(1)
                    .e0("text/vtt")
                    .E();

            z_2.b_2 subtitleMediaSourceFactory = new z_2.b_2(buildHttpDataSourceFactory(videoMetadata.getJwtToken()));
            return subtitleMediaSourceFactory.a(videoMetadata.getVttUri(), textFormat, 50000L);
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
