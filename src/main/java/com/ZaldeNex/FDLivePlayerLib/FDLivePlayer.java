package com.ZaldeNex.FDLivePlayerLib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.ZaldeNex.FDLivePlayerLib.EventHandler.FDEventHandler;
import com.ZaldeNex.FDLivePlayerLib.JNI.FDLivePlayerLibJNI;
import com.ZaldeNex.FDLivePlayerLib.RESTful.FDRetrofitController;

public class FDLivePlayer
{
    private Context m_ctx;
    private boolean LOG_ENABLE = true;
    private String TAG = "FDLivePlayerLib";
    private FDLivePlayerLibJNI mJNI;
    private FDEventHandler mHandler;
    private FDRetrofitController mRestful;
    private int mPlayerID;
    private boolean mIsRealTimeMode = true;

    private ConnectivityManager	mConnectivityManager = null;
    private String mLastLSURL = "";
    private Object mObj;
    private Object mObjStop;
    private boolean mIsPlaying;
    private String mStremaOpenURL;
    private Surface mSurface;
    private boolean mIsHWAccel;
    private boolean mIsTCP;
    private int mStartTimestamp = 0;
    private String mUserAgent = "";
    private String mUserAuthorization = "";
    private String mNagraInitToken = "";
    private String mTenantId;
    private String mNagraPath;
    private String mNagraEntitlementToken = "";

    private FD_streamOpenThread mStreamOpenThread;
    private boolean mIsLooping = false;
    private FDLivePlayerCallback mCallback;

    private boolean mIsAVSync = false;
    private boolean mIsAudioEnable = true;
    private boolean mIsAudioMute = false;

    public FDLivePlayer(Context context, FDLivePlayerCallback callback, boolean logMode) {
        mIsPlaying = false;
        mStremaOpenURL = "";
        mStreamOpenThread = null;
        mHandler = null;

        // The log switch is static, so the last player constructed decides logging for every
        // instance.
        FDLivePlayerLibJNI.LOG_ENABLE = logMode;
        mCallback = callback;
        mHandler = new FDEventHandler(callback);
        mJNI = new FDLivePlayerLibJNI(this, mHandler, context);
        mJNI.prepare();
        mObj = new Object();
        mObjStop = new Object();
        mRestful = null;
        mPlayerID = -1;
        mStartTimestamp = 0;
        mUserAgent = "FDLivePlayer";
        mUserAuthorization = "";
        mNagraInitToken = "";
        mNagraEntitlementToken = "";
        mIsTCP = true;
        mIsHWAccel = true;
        m_ctx = context;

        if( m_ctx != null ) {
            mConnectivityManager	= (ConnectivityManager) m_ctx.getSystemService( android.content.Context.CONNECTIVITY_SERVICE );
        } else {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "FDLivePlayer() Context is null" );
        }

        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "FDLivePlayer() OK." );
    }

    /**
     * Always uses plain HTTP; the older client is dropped without stop() being called on it.
     */
    public int RESTFulOpen(String controlIP, int controlPort)
    {
        String url;
        url = "http://"+ controlIP +":"+ controlPort;

        if( mRestful != null ) mRestful = null;

        mRestful = new FDRetrofitController(mHandler);
        return mRestful.start(url, true);
    }

    /**
     * Same as the two-argument version, with bSecure choosing https over http.
     */
    public int RESTFulOpen(String controlIP, int controlPort, boolean bSecure)
    {
        String url;
        if(bSecure) url = "https://"+ controlIP +":"+ controlPort;
        else url = "http://"+ controlIP +":"+ controlPort;

        if( mRestful != null ) mRestful = null;

        mRestful = new FDRetrofitController(mHandler);
        return mRestful.start(url, true);
    }

    /**
     * Stores the values before checking them: an empty tenant ID returns -1, an empty path returns
     * -2, and only then is the native DRM created.
     */
    public int createPakDRM(String tenantId, String pakPath)
    {
        int nRet = 0;
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "createPakDRM "+ tenantId +" / "+ pakPath );

        mTenantId = tenantId;
        if(mTenantId.length() < 1) return -1;

        mNagraPath = pakPath;
        if(mNagraPath.length() < 1) return -2;

        nRet = mJNI.createPak(mTenantId, mNagraPath);

        return nRet;
    }

    public void deletePakDRM()
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "deletePakDRM" );

        mJNI.fdSetPakJavaStopPakCore();
    }

    /**
     * Opens a stream synchronously: the work runs on FD_streamOpenThread, but this call joins it
     * and returns its result, so the caller blocks until the open has succeeded, failed or been
     * told to exit. Returns -1 without touching anything when the current player ID already has an
     * open URL.
     */
    public int streamOpen(String strURL, final android.view.Surface surface, boolean bUseTCP, boolean bHWAccel)
    {
        // Holding mObj serializes opens with each other and with isStreamOpened(), so two opens
        // cannot both create a player ID at once.
        synchronized (mObj)
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "streamOpen() In" );

            if(mPlayerID > -1)
            {
                if(mJNI.fdIsOpenURL(mPlayerID)) return -1; // 이미 열린 Strema가 있다
            }

            mStremaOpenURL = strURL;
            mSurface = surface;
            mIsTCP = bUseTCP;
            mIsHWAccel = bHWAccel;

            // A new thread is made on every call; streamClose() only signals and joins the one
            // last stored here.
            mStreamOpenThread = new FD_streamOpenThread();
            mStreamOpenThread.start();

            if( !mStreamOpenThread.isAlive() )
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "mStreamOpenThread.isAlive() is fail" );
            }

            try
            {
                mStreamOpenThread.join();
            }
            catch (InterruptedException ie)
            {
                ie.printStackTrace();
            }

            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "streamOpen() Out" );

            // Stays -1 unless the thread reached the end of run(): an open failure, an exit
            // request or an interrupt all leave -1.
            return mStreamOpenThread.getResult();
        }
    }

    public int streamOpen(String strURL, final android.view.Surface surface, boolean bUseTCP, boolean bHWAccel, String nagraEntitlementToken )
    {
        mNagraEntitlementToken = nagraEntitlementToken;
        if(mNagraEntitlementToken.length() < 1) return -1;

        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "streamOpen  token size : "+ mNagraEntitlementToken.length() );

        return streamOpen( strURL, surface, bUseTCP, bHWAccel );
    }

    public boolean isStreamOpened()
    {
        synchronized (mObj)
        {
            return mJNI.fdIsOpenURL(mPlayerID);
        }
    }

    public boolean isPlaying()
    {
        return mIsPlaying;
    }

    private int _seek(int msec)
    {
        // Negative times are rejected with -12 before any stream or REST check.
        if(msec < 0)
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "invalid is msec : "+ msec );
            return -12;
        }

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            return -11; // Stream 이 열리지 않았다
        }

        // The frame rate from the native player drives the conversion, so seek needs an open
        // stream even before the REST check.
        double frameRate = mJNI.fdGetFrameRate(mPlayerID);
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "seek() fdGetFrameRate:"+ frameRate );
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "seek() "+ msec );

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "seek() Restful is null" );
            return -2; // Restful 클라이언트 NULL
        }
        int serial = 0;
        int frame = 0;
        int ret = 0;

        // Adds 1 ms before converting, then truncates to whole frames. Example at 30 fps: 2999 ms
        // becomes 3000 ms, giving frame 90.
        msec += 1; // 1ms 보정

        // 밀리초 -> 프레임 단위 변환
        frame = (int)( ( (double)msec * frameRate ) / 1000.0f );

        // 65536 -> 1씩 증가
        serial = 0;
        // The frame count is split into a 16-bit frame and a serial counting each 65536-frame
        // wrap. Example: frame 70000 gives serial 1, frame 4464.
        while( frame > 65535 )
        {
            frame -= 65536;
            serial++;
        }

        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "seek() convert -> "+ serial +" / "+ frame );

        // The server is told first; the local native seek happens only if the server call did not
        // fail, keeping both sides on the same position.
        ret = mRestful.setSeek(mJNI.getRtspSessionID(), serial, frame);

        if( ret < 0 )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "seek() setSeek fail  "+ ret );
            return ret;
        }

        mJNI.fdSetSeekFrame(mPlayerID, 0, serial, frame);

        return 0;
    }

    private int _seekToJNI( int msec )
    {
        mJNI.fdSetSeekTo(mPlayerID, msec);

        return 0;
    }

    public int seek(int msec)
    {
        return _seek(msec);
    }

    public int speed(float speed)
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "speed() "+ speed );

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "speed() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "speed() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "speed() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        // Speed is sent as a percentage truncated to an integer: 1.5 becomes 150, 0.333 becomes
        // 33.
        int newSpeed = (int)(100.0f * speed);

        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "speed() convert "+ speed +" -> "+newSpeed );

        // As with seek, the local native speed is changed only after the server accepts it.
        int ret = mRestful.setSpeed(mJNI.getRtspSessionID(), newSpeed);

        if( ret < 0 )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "speed() setSpeed fail  "+ ret );
            return ret;
        }

        mJNI.fdSetSpeed(mPlayerID, newSpeed);

        return 0;
    }

    /**
     * Synchronized because it runs both from the open thread on failure and from streamClose().
     * Stops then releases the native player and resets the ID to -1; a second call does nothing.
     */
    private synchronized void _stop()
    {
        if(mPlayerID > -1)
        {
            mJNI.fdStop(mPlayerID); // FFMPEG & DemuxThread Off
            mJNI.fdRelease(mPlayerID); // Release
            mPlayerID = -1;
        } else
        {
            return; // 이미 닫혀있는 Strema
        }

        return;
    }

    /**
     * Order matters: the REST client is dropped first, then the open thread is told to exit and
     * joined, and only then is the native player released, so the thread cannot keep polling a
     * released ID. Always returns 0.
     */
    public int streamClose()
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "streamClose() In" );

        if(mRestful != null)
        {
            mRestful.stop();
            mRestful = null;
        }

        if( mStreamOpenThread != null)
        {
            mStreamOpenThread.setExit();

            if( mStreamOpenThread.isAlive() )
            {
                try
                {
                    mStreamOpenThread.join();
                }
                catch (InterruptedException ie)
                {
                    ie.printStackTrace();
                }
            }
        }

        _stop();
        mLastLSURL = "";

        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "streamClose() Out" );

        return 0;
    }

    public int play()
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "play() " );

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "play() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "play() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "play() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        int ret = 0;

        // LIVE 체크
        if(mJNI.isLive() && mIsRealTimeMode == false)
        {
            ret = mRestful.setTimeshift(mJNI.getRtspSessionID(), "play", "stop", 1, 1, true);
            if( ret < 0 )
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "play() setTimeshift fail  "+ ret );
                return ret;
            }
        }
        else
        {
            ret = mRestful.setMode( mJNI.getRtspSessionID(), "realtime" );
            if( ret < 0 )
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "play() setMode fail  "+ ret );
                return ret;
            }
            mIsRealTimeMode = true;
        }

        // The local play state changes only after the server call succeeded; on failure the
        // previous state is kept.
        mIsPlaying = true;

        mJNI.fdSetPlayState(mPlayerID, 1);
        return 0;
    }

    /**
     * Unlike play(), this always switches the server to real-time mode, leaving timeshift even on
     * a live stream.
     */
    public int playToNow()
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "playToNow() " );

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "playToNow() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "playToNow() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "playToNow() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        int ret = 0;

        ret = mRestful.setMode( mJNI.getRtspSessionID(), "realtime" );
        if( ret < 0 )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "playToNow() setMode fail  "+ ret );
            return ret;
        }

        mIsPlaying = true;
        mIsRealTimeMode = true;

        mJNI.fdSetPlayState(mPlayerID, 1);
        return 0;
    }

    public int pause()
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "pause() " );

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "pause() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "pause() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "pause() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        int ret = 0;

        // LIVE 체크
        if( mJNI.isLive() && mIsRealTimeMode == false )
        {
            ret = mRestful.setTimeshift(mJNI.getRtspSessionID(), "pause", "stop", 1, 1, true);
            if( ret < 0 )
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "pause() setTimeshift fail  "+ ret );
                return ret;
            }
        }
        else
        {
            ret = mRestful.setMode( mJNI.getRtspSessionID(), "timeshift" );
            if( ret < 0 )
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "pause() setMode fail  "+ ret );
                return ret;
            }
            mIsRealTimeMode = false;
        }

        mIsPlaying = false;

        mJNI.fdSetPlayState(mPlayerID, 0);
        return 0;
    }

    public int setTargetChannel(int channel)
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "setTargetChannel() "+ channel );

        int ret = 0;

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setTargetChannel() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setTargetChannel() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setTargetChannel() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        ret = mRestful.setTargetChannel(mJNI.getRtspSessionID(), channel);

        if( ret < 0 )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setTargetChannel() setTargetChannel fail  "+ ret );
            return ret;
        }

        return 0;
    }

    public int setChangeChannel(String uid, String eventTime, int zone)
    {
        int ret = 0;

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeChannel() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeChannel() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeChannel() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        // Swiping to another channel is allowed only while playing and returns -13 otherwise.
        if(mIsPlaying == false)
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeChannel() This function works only in the play state" );
            return -13; // 재생 상태에서만 동작됩니다.
        }

        ret = mRestful.setSwipe(mJNI.getRtspSessionID(), uid, eventTime, 1, zone);
        if( ret < 0 )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeChannel() setSwipe fail  "+ ret );
            return ret;
        }

        return 0;
    }

    /**
     * Uses zone 1 by default.
     */
    public int setChangeFrameCh(String uid, String eventTime)
    {
        return setChangeFrameCh(uid, eventTime, 1);
    }

    public int setChangeFrameCh(String uid, String eventTime, int zone)
    {
        int ret = 0;

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeFrameCh() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeFrameCh() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeFrameCh() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        // The opposite rule to setChangeChannel(): changing the frame channel works only while
        // paused and returns -13 while playing.
        if(mIsPlaying)
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeChannel() This function works only in the pause state" );
            return -13; // 일시정지 상태에서만 동작됩니다.
        }

        ret = mRestful.setTimeshift(mJNI.getRtspSessionID(), uid, eventTime, 1, zone, false);
        if( ret < 0 )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setChangeFrameCh() setTimeshift fail  "+ ret );
            return ret;
        }

        return 0;
    }

    public int setPositionChange(String eventID, String eventTime)
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "setPositionChange() "+ eventID );

        int ret = 0;

        if(mPlayerID > -1)
        {
            if(mJNI.fdIsOpenURL( mPlayerID ) == false)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setPositionChange() not open" );
                return -11; // Stream 이 열리지 않았다
            }
        }
        else
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setPositionChange() not open" );
            return -11; // Stream 이 열리지 않았다
        }

        if( mRestful == null )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setPositionChange() Restful is null" );
            return -12; // Restful 클라이언트 NULL
        }

        // The server call used depends on the current play state, since a paused stream needs its
        // own request.
        if(mIsPlaying == false)
        {
            ret = mRestful.setPositionChangeForPaused(mJNI.getRtspSessionID(), eventID, eventTime);
        }
        else
        {
            ret = mRestful.setPositionChange(mJNI.getRtspSessionID(), eventID, eventTime);
        }

        if( ret < 0 )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setPositionChange() setPositionChange fail  "+ ret );
            return ret;
        }

        return 0;
    }

    public boolean isLooping()
    {
        return mIsLooping;
    }

    public void setLooping(boolean looping)
    {
        mIsLooping = looping;
    }

    public void setUserAgent(String strUserAgent)
    {
        mUserAgent = strUserAgent;
    }

    public void setStreamOpenStartTS(int ts)
    {
        mStartTimestamp = ts;
    }

    public void setAVSyncEnable(boolean bEnable)
    {
        mIsAVSync = bEnable;
    }

    public void setAudioEnable(boolean bEnable)
    {
        mIsAudioEnable = bEnable;
    }

    /**
     * The mute flag is stored even when no player exists, because the open thread applies it to
     * each newly created player.
     */
    public void setAudioMute(boolean bMute)
    {
        mIsAudioMute = bMute;

        if(mPlayerID > -1 )
        {
            mJNI.fdSetAudioMute(mPlayerID, mIsAudioMute);
        }
    }

    public void setUserAuthorization(String strAuthor)
    {
        mUserAuthorization = strAuthor;
    }

    /**
     * Blocks the caller for up to about five seconds while the DRM state settles. An empty token
     * returns -1 without starting the thread.
     */
    public int initPakDRM(String initToken)
    {
        int nRet = -1;

        mNagraInitToken = initToken;
        if(mNagraInitToken.length() < 1) return -1;

        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "initPakDRM  token size : "+ mNagraInitToken.length() );

        FD_initPakDRMThread initPakDRMThread = new FD_initPakDRMThread();
        initPakDRMThread.start();

        if( !initPakDRMThread.isAlive() )
        {
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "FD_initPakDRMThread.isAlive() is fail" );
        }

        try
        {
            initPakDRMThread.join();
        }
        catch (InterruptedException ie)
        {
            ie.printStackTrace();
        }

        nRet = initPakDRMThread.getResult();

        return nRet;
    }

    /**
     * Returns -11 when no player ID exists; otherwise the native value is returned as is.
     */
    public int getMovedPosX(int eventAreaID)
    {
        if(mPlayerID < 0 ) return -11;

        return mJNI.fdGetMovedPosX(mPlayerID, eventAreaID);
    }

    public int getMovedPosY(int eventAreaID)
    {
        if(mPlayerID < 0 ) return -11;

        return mJNI.fdGetMovedPosY(mPlayerID, eventAreaID);
    }

    public int setVecPositionAxis(int eventAreaID, float ratioX , int moveX, int moveY)
    {
        if(mPlayerID < 0 ) return -11;

        return mJNI.fdSetVecPositionAxis(mPlayerID, eventAreaID, ratioX, moveX, moveY);

    }

    public void setPakDRMLogEnable(boolean enable)
    {
        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "setPakDRMLogEnable:"+ enable );

        mJNI.fdSetPakLibLogEnable(enable);
    }

    public int getPakDRMState()
    {
        return mJNI.fdSetPakJavaGetPakState();
    }

    public int getPositionLength()
    {
        if(mPlayerID < 0 ) return -11;

        return mJNI.fdGetPositionLength(mPlayerID);
    }


    private class FD_initPakDRMThread extends Thread
    {
        private String TAG = "4DLive_initPakDRMThread";
        private int mResult;
        private boolean mThreadExit;

        public FD_initPakDRMThread()
        {
            mResult = -1; // 실패
        }

        public int getResult()
        {
            return mResult;
        }

        /**
         * The token is handed to the native side before init so initPak can use it.
         */
        public void run()
        {
            mJNI.fdSetPakJavaSetToken(mNagraInitToken);

            mJNI.initPak(mNagraInitToken);

            int nState = -1;
            long nTime1 = 0;
            long nTime2 = 0;

            nTime1 = System.nanoTime()/1000000;

            // Polls the DRM state every 100 ms; 0 ends the wait. After more than 5000 ms the last
            // state seen is returned, so any non-zero result means init did not finish in time.
            for(;;)
            {
                nState = mJNI.fdSetPakJavaGetPakState();

                if(nState == 0) break;

                try
                {
                    Thread.sleep( 100 ); // 전환 체크 주기
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

                nTime2 = System.nanoTime()/1000000;

                if( (nTime2 - nTime1) > 5000 )
                {
                    if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "initPakDRM state check time over" );
                    break;
                }
            }

            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "initPakDRM state check time "+ nTime2 );

            mResult = nState;
        }

        public void setExit()
        {
            mThreadExit = true;
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "setExit()" );
        }
    }

    private class FD_streamOpenThread extends Thread
    {
        private String TAG = "4DLive_streamOpenThread";
        private int mResult;
        private boolean mThreadExit;

        public FD_streamOpenThread()
        {
            mResult = -1; // 실패
        }

        public int getResult()
        {
            return mResult;
        }

        /**
         * Creates the native player and pushes the stored audio, authorization and entitlement
         * settings before open(), so they must be set on this object before streamOpen() is
         * called.
         */
        public void run()
        {
            mPlayerID = mJNI.fdCreatePlayerID();
            mJNI.fdSetAudioMute(mPlayerID, mIsAudioMute);
            mJNI.fdSetAudioEnable(mPlayerID, mIsAudioEnable);
            mJNI.fdSetUserAuthorization(mPlayerID, mUserAuthorization);
            mJNI.fdSetEntitlementToken(mPlayerID, mNagraEntitlementToken);

            if(mJNI.open(mPlayerID, mStremaOpenURL, mSurface, mIsTCP, mIsHWAccel, mIsAVSync, mStartTimestamp, mUserAgent) != 0)
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "streamOpen() open fail" );
                _stop();
                return;
            }
            else
            {
                if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "mJNI.open success" );
            }

            // Polls the native open state every 1 ms: 0 means opened, -1 means failed, anything
            // else means still opening. setExit() is checked first on each pass so streamClose()
            // can end the wait.
            for(;;)
            {
                if( mThreadExit == true )
                {
                    return;
                }

                int openResult = mJNI.fdGetOpenState(mPlayerID);

                if(openResult == 0) // OK
                {
                    if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "mJNI.open state success " );
                    break;
                }
                else if(openResult == -1) // Fail
                {
                    if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "mJNI.open state fail " );
                    // Releases the player ID on failure so later calls see mPlayerID as -1 and
                    // report -11.
                    _stop();
                    return;
                }
                else // Open Working
                {
                    try
                    {
                        Thread.sleep( 1 ); // 전환 체크 주기
                    }
                    catch (InterruptedException ie)
                    {
                        ie.printStackTrace();
                        if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "mJNI.open state fail (InterruptedException)" );
                        return;
                    }
                }
            }

            // A successful open counts as playing in real-time mode, which later decides whether
            // play() and pause() use timeshift or mode changes.
            mIsPlaying = true;
            mIsRealTimeMode = true;

            // URL 의 speed= 값으로 재생 속도 설정
            int index = mStremaOpenURL.indexOf("speed=");
            if( index > 0)
            {
                String strCmd2 = mStremaOpenURL.substring(index += 6);
                int lastIndex = strCmd2.indexOf("&");
                if( lastIndex >= 0 ) strCmd2 = strCmd2.substring(0, lastIndex);

                try
                {
                    int speed = Integer.parseInt(strCmd2);

                    if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "speed parse "+ strCmd2 );

                    mJNI.fdSetSpeed(mPlayerID, speed);
                }
                catch (NumberFormatException nfe)
                {
                    if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.e( TAG, "speed parse fail "+ strCmd2 );
                }
            }

            mResult = 0;
        }

        public void setExit()
        {
            mThreadExit = true;
            if( FDLivePlayerLibJNI.LOG_ENABLE ) Log.d( TAG, "setExit()" );
        }
    }

    private class SendMassgeHandler extends Handler
    {
        public SendMassgeHandler(){}

        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
        }
    }
}
