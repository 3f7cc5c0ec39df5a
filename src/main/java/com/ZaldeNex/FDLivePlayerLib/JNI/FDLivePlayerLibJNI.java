package com.ZaldeNex.FDLivePlayerLib.JNI;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import com.ZaldeNex.FDLivePlayerLib.EventHandler.FDEventHandler;
import com.ZaldeNex.FDLivePlayerLib.FDLivePlayer;
import com.ZaldeNex.FDLivePlayerLib.FDLivePlayerVersion;
import com.ZaldeNex.FDLivePlayerLib.RESTful.FDDrmProcess;

import org.libsdl.app.SDL;

/**
 * Java side of the native player: declares the native entry points and receives callbacks from
 * native code through the private on* methods, forwarding most of them through FDEventHandler.
 */
public class FDLivePlayerLibJNI {
    /**
     * Static and public, so it affects every instance and is passed to native code in prepare.
     */
    public static boolean LOG_ENABLE = true;
    private String TAG = "FDLivePlayerLibJNI";

    private String mRtsp_session_id = "";

    private FDEventHandler mHandler = null;

    private int mCH = 0;
    private int mFrame = 0;
    private int mFrameCycle = 0;
    private int mMsec = 0;

    private int mCurChannel = 0;
    private int mCurFrame = 0;
    private int mCurFrameCycle = 0;
    private int mCurMsec = 0;
    private long mCurSysTime = 0;

    private boolean mIsLive = true;
    Context mContext;
    private FDLivePlayer m4DLivePlayer = null;

    FDDrmProcess drmProcess = null;

    public FDLivePlayerLibJNI(FDLivePlayer _4DLivePlayer, FDEventHandler handler, Context context) {
        if (LOG_ENABLE) {
            Log.d(TAG, "FDLivePlayerLib versionName : " + FDLivePlayerVersion.versionName);
        }

        this.m4DLivePlayer = _4DLivePlayer;
        this.mHandler = handler;
        this.mContext = context;
    }

    /**
     * After free, native callbacks still arrive but are dropped by the mHandler null checks.
     */
    public void free() {
        this.mHandler = null;
        this.m4DLivePlayer = null;
    }

    public native int fdSetLogEnable(boolean enable);

    public native void fdJavaPrepared();

    public native int fdInitModule(boolean ssl);

    public native int fdCreatePlayerID();

    public native int fdSetRender(int playerID, boolean isRender);

    public native int fdSetAudioEnable(int playerID, boolean isAudio);

    public native int fdSetAudioMute(int playerID, boolean isMute);

    public native int fdSetUserAuthorization(int playerID, String userAuthorization);

    public native int fdSetEntitlementToken(int playerID, String token);

    public native int fdOpenURL(int playerID, String rURL, Surface holder, boolean isRender, boolean isAudio, boolean isMute, int user_authorization, String token);

    public native int fdRelease(int playerID);

    public native int fdSetSpeed(int playerID, int speed);

    public native double fdGetFrameRate(int playerID);

    public native int fdGetMovedPosX(int playerID, int hon);

    public native int fdGetMovedPosY(int playerID, int hon);

    public native int fdSetSeekFrame(int playerID, int frame, int mCurFrameCycle, int msec);

    public native int fdSetSeekTo(int playerID, int cmd);

    public native int fdSetPlayState(int playerID, int cmd);

    public native int fdStop(int playerID);

    public native int fdGetOpenState(int playerID);

    public native int fdGetStopState(int playerID);

    public native boolean fdIsOpenURL(int playerID);

    public native int fdGetPositionLength(int playerID);

    public native int fdSetVecPositionAxis(int playerID, int px, float h, int w, int l);

    public native int fdSetPakJavaSetPakCore(Context context, String pakID);

    public native boolean fdSetPakJavaSetEntitlement(String entitlement, String url);

    public native int fdSetPakJavaInitPakCore(String jSDKidentifier);

    public native int fdSetPakJavaStartPlayer(String sdkID, String accessToken, String entitlementToken);

    public native int fdSetPakJavaStopPakCore();

    public native int fdSetPakJavaGetPakState();

    public native String fdSetPakJavaGetPayload();

    public native boolean fdSetPakJavaSetToken(String token);

    public native int fdSetPakLibLogEnable(boolean isEnable);

    public String getRtspSessionID() {
        return mRtsp_session_id;
    }

    public int open(int players_id, String rURL, Surface holder, boolean isRender, boolean isAudio, boolean isMute, int user_authorization, String token) {
        // Live mode is decided only by the substring "type=live" anywhere in the URL; a null URL
        // throws before the native open.
        if (rURL.indexOf("type=live") > -1) {
            mIsLive = true;
        } else
            mIsLive = false;
        
        return fdOpenURL(players_id, rURL, holder, isRender, isAudio, isMute, user_authorization, token);
    }

    public boolean isLive() {
        return mIsLive;
    }

    // live drm func ------------------------------------------------------------
    public int createPak(String clientID, String pakID) {
        // Each call replaces any earlier FDDrmProcess held by this instance.
        drmProcess = new FDDrmProcess(this);
        drmProcess.initDrm(clientID);
        return fdSetPakJavaSetPakCore(mContext, pakID);
    }

    public int initPak(String accesstoken){
        // Returns -1 when createPak has not run first.
        if(this.drmProcess==null) {
            if(LOG_ENABLE) Log.e(TAG, "initPak:: drmProcess is null");
            return -1;
        }

        this.drmProcess.setAccessToken(accesstoken);
        this.drmProcess.initializeDevice();
        // Returns -1 on every path, so the return value does not report success.
        return -1;
    }

    /**
     * Forwards the entitlement payload to the FDDrmProcess license request; with no prior
     * createPak it only logs.
     */
    public void onGetEntitlementPayload(String payload){
        if(LOG_ENABLE)Log.d(TAG,  "onGetEntitlementPayload : "+payload);
        if(this.drmProcess != null){
            this.drmProcess.requestLicense(payload);
        }else{
            if(LOG_ENABLE) Log.e(TAG, "onGetEntitlementPayload:: drmProcess is null");
        }

    }
    // --------------------------------------------------------------------------

    public int prepare() {
        // Order matters: logging is set before the native module is told Java is ready and then
        // initialised without SSL.
        fdSetLogEnable(LOG_ENABLE);
        fdJavaPrepared();
        fdInitModule(false);
        return 0;
    }

    static {
        // SDL is loaded, wired to JNI and initialised before the player library, which is loaded
        // after it.
        SDL.loadLibrary("SDL2");
        SDL.setupJNI();
        SDL.initialize();

        System.loadLibrary("FDLivePlayerLib");
    }

    /**
     * Both the m* and mCur* sets hold the same values; mCurSysTime records the wall-clock time of
     * this report.
     */
    private void onCurruntPlayInfo(int channel, int frame, int frame_cycle, int msec,
                                   String utc, int type, int timeshift_sec) {
        mCH = channel;
        mFrame = frame;
        mFrameCycle = frame_cycle;
        mMsec = msec;

        mCurChannel = channel;
        mCurFrame = frame;
        mCurFrameCycle = frame_cycle;
        mCurMsec = msec;
        mCurSysTime = System.currentTimeMillis();

        if (mHandler != null)
            mHandler.setCurrentPlayInfo(channel, frame, frame_cycle, msec, utc, type, timeshift_sec);
    }

    private void onError(int err, String ls_name) {
        // The native name argument is passed as the error message, and ls_ip is always empty.
        if (mHandler != null) mHandler.setError(err, ls_name, "");
    }

    private void onStarted(int result) {
        if (mHandler != null) mHandler.setStart(result);
    }

    private void onVideoStreamInfo(int width, int height, int duration, String video_codec, String audio_codec) {
        if (mHandler != null) mHandler.setVideoStreamInfo(width, height, duration, video_codec, audio_codec);
    }

    private void onStoped(int result) {
        if (mHandler != null) mHandler.setStop(result);
    }

    private void onPlay(int result) {
        if (mHandler != null) mHandler.setPlay();
    }

    private void onPause(int result) {
        if (mHandler != null) mHandler.setPause();
    }

    /**
     * Runs on a new thread so pause, seek and play are not called from inside the native callback.
     */
    private void onPlayDone(int result) {
        final FDEventHandler handler = mHandler;
        final FDLivePlayer player = m4DLivePlayer;
        if (handler != null && player != null) {
            new Thread(new Runnable() {
                public void run() {
                    // Uses the player and handler captured when the callback arrived, so a free in
                    // between does not affect this thread.
                    player.pause();
                    handler.setPlayDone();

                    // With looping on, playback restarts from position 0 after the done event is
                    // queued.
                    if (player.isLooping()) {
                        player.seek(0);
                        player.play();
                    }
                }
            }).start();
        }
    }

    private void onCurrentStreamInfo(float fps, float video_bps, float audio_bps, int video_drop) {
        if (mHandler != null) mHandler.setCurrentStreamInfo(fps, video_bps, audio_bps, video_drop);
    }

    private void onSlowReceiveFrame(int result) {
        if (mHandler != null) mHandler.setSlowReceiveFrame(result);
    }

    private void onNal_sei(byte[] uuid, byte[] payload, int payload_size) {
        if (mHandler != null) mHandler.setNal_sei(uuid, payload, payload_size);
    }

    // Called from native code; intentionally ignored.
    private void onBaseballInfo(int broadcast_id, int rotate,
                                int ratio_x, int ratio_y, int ratio_width, int ratio_height,
                                int alpha, int extra) {
    }

    private void onRenderUpdated(int state) {
        // Calls the callback directly on the native thread, not through the handler queue, and
        // throws if the handler was built with a null callback.
        if (mHandler != null) mHandler.getFDLivePlayerCallback().getRenderUpdated(state);
    }

    private void onRtspSessionID(int channelNo, int index, String sessionId) {
        // Only the latest session ID is kept; channelNo and index are ignored.
        mRtsp_session_id = sessionId;
    }

    private void onDebugLog(int level, String msg) {
        if (mHandler != null) mHandler.setDebugLog(level, msg);
    }
}
