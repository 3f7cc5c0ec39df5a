package ca.zenvazo.lib.vidi.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;
import ca.zenvazo.lib.shared.network.AbstractNetworkRequestListener;
import ca.zenvazo.lib.vidi.reco.BookmarkHelperKt;
import ca.zenvazo.lib.vidi.reco.api.RecoApi;
import ca.zenvazo.lib.vidi.reco.model.DynamicBookmark;
import ca.zenvazo.lib.vidi.util.log.Log;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Plugin that posts playback bookmarks, either to the reco service or as a local broadcast for
 * downloaded content.
 */
public class RecoVidiPlugin implements VidiPlugin {

    /**
     * Server-supplied intervals outside 30..300 seconds are ignored and the current interval is
     * kept.
     */
    private static final int MAX_BOOKMARKING_INTERVAL_SECONDS = 300;
    public static final int DEFAULT_BOOKMARKING_INTERVAL_SECONDS = 30;

    private VidiPlugin.Callback pluginListener;

    private RecoAnalyticsComponent analyticsListener;
    private String destination;
    private int bookmarkingInterval;
    private boolean isDownloaded = false;
    private Context context;

    /**
     * Elapsed time at which one extra bookmark is posted; -1 means none is pending.
     */
    private long endCreditOffset = -1;

    private Log log = Log.getInstance(getClass().getSimpleName());

    public RecoVidiPlugin(String userJwtToken, String recoBookmarkUrl, String recoIntervalUrl, String destination,
                          boolean isDownloaded, Context context, long endCreditOffset, int bookmarkInterval) {
        this.analyticsListener = new RecoAnalyticsComponent(userJwtToken, recoBookmarkUrl, recoIntervalUrl);
        this.destination = destination;
        // Used as a modulus in the heartbeat check, so a value of 0 would throw
        // ArithmeticException once playing.
        this.bookmarkingInterval = bookmarkInterval;
        this.isDownloaded = isDownloaded;
        this.context = context;
        this.endCreditOffset = endCreditOffset;
    }

    @Override
    public void initialize() {
        log.d(VidiPlugin.class.getSimpleName() + " : " + RecoVidiPlugin.class.getSimpleName() + " initialized");

        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(analyticsListener);
    }

    @Override
    public void refresh(Bundle additionalInfoBundle) {
        log.d(VidiPlugin.class.getSimpleName() + " : " + RecoVidiPlugin.class.getSimpleName() + " refreshed");

        if (additionalInfoBundle == null) {
            return;
        }

        // A missing "jwt" key yields null, which updateAuthToken ignores, keeping the previous
        // token.
        this.analyticsListener.updateAuthToken(additionalInfoBundle.getString("jwt"));
    }

    @Override
    public void release() {
        log.d(VidiPlugin.class.getSimpleName() + " : " + RecoVidiPlugin.class.getSimpleName() + " released");
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(analyticsListener);

    }

    /**
     * Listens to player analytics events and turns a subset of them into bookmark posts.
     */
    private class RecoAnalyticsComponent implements AnalyticsComponent {

        private Log log = Log.getInstance(getClass().getSimpleName());

        private RecoApi recoApi;
        private String authToken;

        private boolean isVideoPlaying;


        RecoAnalyticsComponent(String userJwtToken, String recoBookmarkUrl, String recoIntervalUrl) {
            updateAuthToken(userJwtToken);

            // With no bookmark URL, recoApi stays null and online bookmarking and interval fetches
            // are skipped.
            if (!TextUtils.isEmpty(recoBookmarkUrl)) {
                this.recoApi = new RecoApi(Uri.parse(recoBookmarkUrl), recoIntervalUrl);
            }
        }

        private void postEvent(Bundle eventBundle) {

            // Throws NumberFormatException if video_id is present but not an integer.
            final int videoId = Integer.parseInt(eventBundle.getString("video_id", "-1"));
            // Cast truncates; positions beyond Integer.MAX_VALUE would wrap.
            final int elapsedTime = (int) eventBundle.getLong("elapsed_time", 0);


            if (isDownloaded) {
                Intent updatePlaybackData = new Intent();
                updatePlaybackData.setAction("bond.offline.action.PLAYBACK_UPDATE");
                updatePlaybackData.putExtra("bond.offline.EXTRA_CONTENT_ID", videoId);
                updatePlaybackData.putExtra("bond.offline.EXTRA_POSITION", elapsedTime);

                LocalBroadcastManager.getInstance(context).sendBroadcast(updatePlaybackData);

            } else {


                // The destination goes into a copy, so the event's bundle, shared with the other
                // analytics components, is left as it is.
                final Bundle bookmarkBundle = new Bundle(eventBundle);
                bookmarkBundle.putString("destination", destination);

                final AbstractNetworkRequestListener<ResponseBody> networkListener = new AbstractNetworkRequestListener<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Response<ResponseBody> response, Throwable t) {
                        if(pluginListener != null) {
                            Bundle results = new Bundle();
                            // -1 marks a failure without an HTTP response, such as a network
                            // error.
                            results.putInt("video_player_error", response != null ? response.code() : -1);
                            pluginListener.onResult(results, RecoVidiPlugin.this);
                        }
                    }

                    @Override
                    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                        log.d("bookmark onSuccess");
                    }
                };

                AbstractNetworkRequestListener<DynamicBookmark> dynamicIntervalListener = new AbstractNetworkRequestListener<DynamicBookmark>() {
                    @Override
                    public void onSuccess(Call<DynamicBookmark> call, Response<DynamicBookmark> response) {
                        DynamicBookmark bookmark = response.body();

                        if (bookmark == null) {
                            return;
                        }

                        if (bookmark.getInterval() < DEFAULT_BOOKMARKING_INTERVAL_SECONDS) {
                            return;
                        }

                        if (bookmark.getInterval() > MAX_BOOKMARKING_INTERVAL_SECONDS) {
                            return;
                        }

                        // Applies to later heartbeats only; each post refetches the interval.
                        bookmarkingInterval = bookmark.getInterval();

                    }

                    @Override
                    public void onFailure(Call<DynamicBookmark> call, Response<DynamicBookmark> response, Throwable t) {

                    }
                };

                if (recoApi != null) {
                    // authToken may still be null here if no token was ever supplied.
                    recoApi.addToWatchlist(authToken, BookmarkHelperKt.toBookmark(bookmarkBundle), networkListener);

                    recoApi.getBookmarkInterval(dynamicIntervalListener);
                }
            }
        }

        @Override
        public List<String> getSupportedEvents() {
            // Only these event names are delivered to onEventPosted.
            return Arrays.asList(
                    "video_player_heartbeat",
                    "video_player_state_playing",
                    "video_player_state_ended",
                    "video_player_destroyed",
                    "video_player_state_paused");
        }

        @Override
        public void onEventPosted(AnalyticsEvent event) {
            Bundle bundle = event.getBundle();

            if (bundle == null) {
                return;
            }

            // -1 when absent, which never satisfies the end-credit check or the >= 10 check.
            long elapsedTime = bundle.getLong("elapsed_time", -1);

            switch (event.getName()) {
                case "video_player_state_playing":
                    isVideoPlaying = true;
                    postEvent(bundle);
                    break;
                case "video_player_state_paused":
                case "video_player_state_ended":
                case "video_player_destroyed":
                    // Posts pause, end and destroy only after a playing event, so a bookmark is
                    // not sent for a session that never started.
                    if (isVideoPlaying) {
                        postEvent(bundle);
                        if (event.getName().equals("video_player_state_ended") || event.getName().equals("video_player_destroyed"))
                            isVideoPlaying = false;
                    }
                    break;
                case "video_player_heartbeat":

                    // One-shot: resetting to -1 before posting ensures the end-credit bookmark is
                    // sent at most once, even when not playing.
                    if (elapsedTime >= endCreditOffset && endCreditOffset != -1) {
                        endCreditOffset = -1;
                        postEvent(bundle);

                    }

                    if (isVideoPlaying) {
                        // Posts on exact multiples only, e.g. with interval 30 at 30, 60, 90
                        // seconds; heartbeats that skip a multiple skip that bookmark.
                        if (elapsedTime >= 10 && elapsedTime % bookmarkingInterval == 0) {
                            postEvent(bundle);
                        }
                    }
                    break;
            }

        }

        void updateAuthToken(String authToken) {
            // Null is ignored so a refresh without a token keeps the current one.
            if (authToken != null) {
                this.authToken = authToken;
            }
        }
    }

    @Override
    public void setCallback(VidiPlugin.Callback listener) {
        this.pluginListener = listener;
    }


}
