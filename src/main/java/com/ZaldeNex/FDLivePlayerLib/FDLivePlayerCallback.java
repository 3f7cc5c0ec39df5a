package com.ZaldeNex.FDLivePlayerLib;

/**
 * Base class with empty default methods, so a subclass overrides only the events it needs; the
 * rest are silently ignored.
 */
public class FDLivePlayerCallback {
    public interface callback {

    }

    /**
     * Called on the handler's Looper thread, never on the native thread that produced the event.
     */
    public void getVideoStreamInfo(int width, int height, int duration, String video_codec, String audio_codec) {
    }

    public void getCurrentPlayInfo(int channel, int frame, int frame_cycle, long time, String utc, int type, int timeshift_sec) {
    }

    public void getError(int code, String msg, String ls_ip) {
    }

    public void getStart(int state) {
    }

    public void getStop(int state) {
    }

    public void getPlay() {
    }

    public void getPause() {
    }

    public void getPlayDone() {
    }

    public void getSlowReceiveFrame(int nDelay) {
    }

    public void getCurrentStreamInfo(float fps, float video_bps, float audio_bps, int video_drop) {
    }

    public void getNal_sei(byte[] uuid, byte[] payload, int payload_size) {
    }

    public void getBaseballInfo(int broadcast_id, int rotate,
                                int ratio_x, int ratio_y, int ratio_width, int ratio_height, int alpha) {
    }

    public void getRenderUpdated(int state) {
    }

    public void getDebugLog(int level, String msg) {
    }
}
