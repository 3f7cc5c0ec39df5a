package com.ZaldeNex.FDLivePlayerLib.RESTful;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every endpoint sends an already-built JSON string as the body and returns the raw response as a
 * String, so callers handle both encoding and parsing.
 */
public interface FDNetworkService {
    /**
     * Paths begin with a slash, so they resolve from the host root and drop any path on the base
     * URL.
     */
    @POST("/4dapp/movie/timeshift")
    @Headers({"Content-Type: application/json"})
    Call<String> postTimeshiftBody(@Body String bodyContent);
    @POST("/4dapp/movie/speed")
    @Headers({"Content-Type: application/json"})
    Call<String> postSpeedBody(@Body String bodyContent);
    @POST("/4dapp/movie/seek")
    @Headers({"Content-Type: application/json"})
    Call<String> postSeekBody(@Body String bodyContent);
    @POST("/4dapp/service/mode")
    @Headers({"Content-Type: application/json"})
    Call<String> postModeBody(@Body String bodyContent);
    @POST("/4dapp/movie/zapping")
    @Headers({"Content-Type: application/json"})
    Call<String> postPositionChange(@Body String bodyContent);
    /**
     * Zapping variant used while playback is paused.
     */
    @POST("/4dapp/movie/timeshift/zap")
    @Headers({"Content-Type: application/json"})
    Call<String> postPositionChangeForPaused(@Body String bodyContent);
    @POST("/session/channel/move")
    @Headers({"Content-Type: application/json"})
    Call<String> postTargetChannelBody(@Body String bodyContent);
    @POST("/4dapp/movie/swipe")
    @Headers({"Content-Type: application/json"})
    Call<String> postSwipeBody(@Body String bodyContent);
}
