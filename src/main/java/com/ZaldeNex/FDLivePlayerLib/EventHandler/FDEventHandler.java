package com.ZaldeNex.FDLivePlayerLib.EventHandler;

import android.os.Handler;
import android.os.Message;

import com.ZaldeNex.FDLivePlayerLib.FDLivePlayerCallback;

/**
 * Bridges native callback threads to the Looper this handler was created on: each set* method
 * packs its arguments into a Message, and handleMessage unpacks it and calls the matching
 * FDLivePlayerCallback method on that thread.
 */
public class FDEventHandler extends Handler {
    /**
     * The what-codes are shared only between the set* senders and handleMessage; a new event needs
     * both sides and a distinct code.
     */
    private final int MSG_DEBUGLOG = 255;
    private final int MSG_VIDEOSTREAMIINFO = 0;
    private final int MSG_CURRENTPLAYIINFO = 1;
    private final int MSG_ERROR = 2;
    private final int MSG_START = 3;
    private final int MSG_STOP = 4;
    private final int MSG_PLAY = 5;
    private final int MSG_PAUSE = 6;
    private final int MSG_PLAYDONE = 7;
    private final int MSG_SLOWRCEIVEFRAME = 8;
    private final int MSG_CURRENTSTREAMINFO = 9;
    private final int MSG_NAL_SEI = 10;

    private FDLivePlayerCallback mCallback = null;

    private class StreamInfo {
        int width;
        int height;
        int duration;
        String video_codec;
        String audio_codec;
    }

    private class PlayInfo {
        int channel;
        int frame;
        int frame_cycle;
        long time;
        String utc;
        int type;
        int timeshift_sec;
    }

    private class ErrorInfo {
        String msg;
        String ls_ip;
    }

    private class CurrentStreamInfo {
        float fps;
        float video_bps;
        float audio_bps;
        int video_drop;
    }

    /**
     * Holds the copies made in setNal_sei, so the receiver never sees arrays the sender later
     * reuses.
     */
    private class NAL_SEI {
        byte[] uuid;
        byte[] payload;
        int payload_size;
    }

    public FDEventHandler(FDLivePlayerCallback callback) {
        mCallback = callback;
    }

    public FDLivePlayerCallback getFDLivePlayerCallback() {
        return mCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null callback drops every queued message, including ones sent before construction
        // finished.
        if (null == mCallback) return;
        switch (msg.what) {
            case MSG_VIDEOSTREAMIINFO: {
                // The cast relies on each what-code only ever carrying the holder type its set*
                // method attaches.
                StreamInfo info = (StreamInfo) msg.obj;
                mCallback.getVideoStreamInfo(info.width, info.height, info.duration, info.video_codec, info.audio_codec);
                break;
            }
            case MSG_CURRENTPLAYIINFO: {
                PlayInfo info = (PlayInfo) msg.obj;
                mCallback.getCurrentPlayInfo(info.channel, info.frame, info.frame_cycle, info.time,
                        info.utc, info.type, info.timeshift_sec);
                break;
            }
            case MSG_ERROR: {
                ErrorInfo info = (ErrorInfo) msg.obj;
                // The error code travels in arg1, not in ErrorInfo.
                mCallback.getError(msg.arg1, info.msg, info.ls_ip);
                break;
            }
            case MSG_START: {
                mCallback.getStart(msg.arg1);
                break;
            }
            case MSG_STOP: {
                mCallback.getStop(msg.arg1);
                break;
            }
            case MSG_PLAY: {
                mCallback.getPlay();
                break;
            }
            case MSG_PAUSE: {
                mCallback.getPause();
                break;
            }
            case MSG_PLAYDONE: {
                mCallback.getPlayDone();
                break;
            }
            case MSG_SLOWRCEIVEFRAME: {
                mCallback.getSlowReceiveFrame(msg.arg1);
                break;
            }
            case MSG_CURRENTSTREAMINFO: {
                CurrentStreamInfo info = (CurrentStreamInfo) msg.obj;
                mCallback.getCurrentStreamInfo(info.fps, info.video_bps, info.audio_bps, info.video_drop);
                break;
            }
            case MSG_NAL_SEI: {
                NAL_SEI obj = (NAL_SEI) msg.obj;
                mCallback.getNal_sei(obj.uuid, obj.payload, obj.payload_size);
                break;
            }
            case MSG_DEBUGLOG:
                mCallback.getDebugLog(msg.arg1, (String) msg.obj);
                break;
            // Unknown codes are ignored rather than thrown.
            default:
                break;
        }
    }

    public void setVideoStreamInfo(int width, int height, int duration, String video_codec, String audio_codec) {
        StreamInfo info = new StreamInfo();
        info.width = width;
        info.height = height;
        info.duration = duration;
        info.video_codec = video_codec;
        info.audio_codec = audio_codec;

        // obtainMessage takes a pooled Message already targeted at this handler, so sendMessage
        // delivers it back to handleMessage.
        Message msg = obtainMessage();
        msg.what = MSG_VIDEOSTREAMIINFO;
        msg.obj = info;
        sendMessage(msg);
    }

    /**
     * The long time parameter is stored in full, not narrowed to int.
     */
    public void setCurrentPlayInfo(int channel, int frame, int frame_cycle, long time,
                            String utc, int type, int timeshift_sec) {
        PlayInfo info = new PlayInfo();
        info.channel = channel;
        info.frame_cycle = frame_cycle;
        info.frame = frame;
        info.time = time;
        info.utc = utc;
        info.type = type;
        info.timeshift_sec = timeshift_sec;
        Message msg = obtainMessage();
        msg.what = MSG_CURRENTPLAYIINFO;
        msg.obj = info;
        sendMessage(msg);
    }

    public void setError(int errCode, String msg, String lsIp) {
        ErrorInfo info = new ErrorInfo();
        info.msg = msg;
        info.ls_ip = lsIp;
        Message message = obtainMessage();
        message.what = MSG_ERROR;
        message.arg1 = errCode;
        message.obj = info;
        sendMessage(message);
    }

    public void setStart(int nState) {
        Message msg = obtainMessage();
        msg.what = MSG_START;
        msg.arg1 = nState;
        sendMessage(msg);
    }

    public void setStop(int nState) {
        Message msg = obtainMessage();
        msg.what = MSG_STOP;
        msg.arg1 = nState;
        sendMessage(msg);
    }

    public void setPlay() {
        Message msg = obtainMessage();
        msg.what = MSG_PLAY;
        sendMessage(msg);
    }

    public void setPause() {
        Message msg = obtainMessage();
        msg.what = MSG_PAUSE;
        sendMessage(msg);
    }

    public void setPlayDone() {
        Message msg = obtainMessage();
        msg.what = MSG_PLAYDONE;
        sendMessage(msg);
    }

    public void setSlowReceiveFrame(int nDelay) {
        Message msg = obtainMessage();
        msg.what = MSG_SLOWRCEIVEFRAME;
        msg.arg1 = nDelay;
        sendMessage(msg);
    }

    public void setCurrentStreamInfo(float fps, float video_bps, float audio_bps, int video_drop) {
        CurrentStreamInfo info = new CurrentStreamInfo();
        info.fps = fps;
        info.video_bps = video_bps;
        info.video_bps = video_bps;
        info.audio_bps = audio_bps;
        info.video_drop = video_drop;

        Message msg = obtainMessage();
        msg.what = MSG_CURRENTSTREAMINFO;
        msg.obj = info;
        sendMessage(msg);
    }

    /**
     * Both arrays are cloned because the message is handled later on another thread; null uuid or
     * payload throws NullPointerException here on the caller's thread.
     */
    public void setNal_sei(byte[] uuid, byte[] payload, int payload_size) {
        NAL_SEI obj = new NAL_SEI();
        obj.payload_size = payload_size;
        obj.uuid = uuid.clone();
        obj.payload = payload.clone();

        Message msg = obtainMessage();
        msg.what = MSG_NAL_SEI;
        msg.obj = obj;
        sendMessage(msg);
    }

    /**
     * The level goes in arg1 and the text in obj, matching the String cast in handleMessage.
     */
    public void setDebugLog(int level, String msg) {
        Message message = obtainMessage();
        message.what = MSG_DEBUGLOG;
        message.arg1 = level;
        message.obj = msg;
        sendMessage(message);
    }
}
