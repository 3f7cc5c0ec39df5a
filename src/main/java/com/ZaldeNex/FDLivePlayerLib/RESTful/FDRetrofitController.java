/*
 * Sends playback commands to a REST server as JSON POST bodies through Retrofit and reports 0 or a
 * negative error code. start must succeed before any command is accepted: it builds the OkHttp
 * client and the Retrofit service, and can launch a background thread that drains the gesture
 * queue. Control commands (mode, seek, speed, channel, position, and timeshift with gesture true)
 * are queued and then sent one at a time on a short-lived worker thread. The synchronized caller
 * joins that worker, so it receives the server's parsed result. Swipes, and timeshifts with
 * gesture false, are only queued up to mGestureAsyncCount; the background thread sends them
 * asynchronously and reports failures through FDEventHandler.setError. stop clears both queues and
 * asks the background thread to exit.
 */
package com.ZaldeNex.FDLivePlayerLib.RESTful;

import android.util.Log;

import com.ZaldeNex.FDLivePlayerLib.EventHandler.FDEventHandler;
import com.ZaldeNex.FDLivePlayerLib.JNI.FDLivePlayerLibJNI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The public command methods are synchronized on this instance, so at most one control round-trip
 * runs at a time and each caller blocks until its own result is known.
 */
@Instrumented
public class FDRetrofitController{
    /**
     * Negative codes returned by the public methods. ERROR_INIT means not started or an empty
     * session id, and ERROR_GESTUREQUEUE means the gesture queue is full. The RESTful, exception,
     * JSON and result codes come from a control round-trip. ERROR_CONTROLQUEUE is what a control
     * worker reports if it took no call.
     */
    private int ERROR_INIT                      = -100;
    private int ERROR_CONTROLQUEUE              = -110;
    private int ERROR_GESTUREQUEUE              = -111;
    private int ERROR_RESTFUL_FAIL              = -120;
    private int ERROR_RESTFUL_EXCEPTION         = -130;
    private int ERROR_JSON_EXCEPTION            = -140;
    private int ERROR_SS_RESULT_FAIL            = -150;

    private String TAG = "FDRetrofitController";

    /**
     * Set only by a successful start and cleared by stop; while it is false every command method
     * returns ERROR_INIT before touching mAPI.
     */
    private boolean mStart                      = false;
    private OkHttpClient mOkHttpClient          = null;
    private Retrofit mRetrofit;
    private FDNetworkService mAPI;
    private Gson mGson;
    private boolean mIsTimeshift                = false;
    /**
     * Number of gesture calls handed to enqueue whose callback has not yet run. The gesture thread
     * increments it and onResponse or onFailure decrements it, so it limits how many gestures are
     * in flight.
     */
    private int mTimeshiftCnt                   = 0;
    private Call<String> mDummycall;
    /**
     * A concurrent queue, because the synchronized producer methods offer to it while the gesture
     * thread polls it without holding the lock.
     */
    private Queue<Call<String>> mGestureQueue   = new ConcurrentLinkedQueue<>();   //  Gesture ( Swipe, Timeshift)
    /**
     * Offered to before the control worker starts, and the worker is joined before the
     * synchronized method returns, so the caller and the worker do not use it at the same time.
     */
    private Queue<Call<String>> mControlQueue   = new LinkedList<>();   //  Control ( Seek, Speed, Mode, TargetChannel, PositionChange, Timeshift)
    /**
     * Created once together with the controller; start launches it only when isRun is true, and
     * stop only sets its exit flag.
     */
    private FDRetrofitThread mThread            = new FDRetrofitThread();

    private String mSessionId                   = "";
    /**
     * Wall-clock time of the last finished gesture callback, written on both response and failure.
     */
    private long mGesturSuccessTime             = 0;
    /**
     * When true, the gesture thread sends with enqueue and caps in-flight calls; when false, it
     * sends each gesture with a blocking execute, one after another.
     */
    private boolean mGestureAsync               = true;
    /**
     * Bounds both the queued gestures (a new one is accepted only while fewer than 6 wait) and the
     * in-flight check in the gesture thread.
     */
    private int mGestureAsyncCount              = 6;
    /**
     * May be null; every error and debug report checks it first.
     */
    private FDEventHandler mHandler             = null;
    /**
     * Refers to a worker only while excuteControl waits on it.
     */
    private FDRetrofitControlThread mControlThread = null;

    /**
     * Keeps the handler for error and debug callbacks; no network objects exist until start is
     * called.
     */
    public FDRetrofitController(FDEventHandler handler) {
        mHandler = handler;
    }

    /**
     * clearQueue
     * @param control Queue
     * @param gesture Queue
     * @return void
     */
    private void clearQueue(boolean control, boolean gesture) {
        // Also resets the stored session id. Callers choose which queue to drop; setMode and
        // setSeek, for example, drop only the pending gestures.
        mSessionId = "";

        if (control) {
            mControlQueue.clear();
        }
        if (gesture) {
            mGestureQueue.clear();
        }
    }

    /**
     * excuteControl
     * Runs the queued control calls on a worker thread and waits for the result.
     * @return integer result of the last control call
     */
    private int excuteControl() {
        int iRet;

        // A fresh worker per command, because a Thread object can be started only once.
        mControlThread = new FDRetrofitControlThread();
        mControlThread.start();
        // The exit flag is raised before join so the worker stops after the call it runs. A second
        // loop pass over the now-empty queue would reset mResult to ERROR_CONTROLQUEUE and lose
        // the real result.
        mControlThread.setExit();

        try {
            // Blocks the caller, which still holds the controller lock, until the HTTP exchange
            // ends or fails under the client's 5 second timeouts.
            mControlThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Read after join, so the worker's last write is visible here.
        iRet = mControlThread.getResult();

        mControlThread = null;

        return iRet;
    }

    /**
     * getOkHttpClient
     * @return OkHttpClient.Builder
     */
    public static OkHttpClient.Builder getOkHttpClient() {
        // Connect, read and write are each limited to 5 seconds. A timeout surfaces as an
        // IOException from execute, or as onFailure for enqueue.
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS);
    }

    /**
     * getJsonResult
     * @param body
     * @return integer result (0 : Success, negative : error)
     */
    public int getJsonResult(String body) {
        // Starts as ERROR_SS_RESULT_FAIL, so any result other than 1 yields -150. That includes a
        // reason containing birdview, whose branch leaves the value unchanged.
        int iResult = ERROR_SS_RESULT_FAIL;

        try {
            // Both result and reason must be present, or getInt/getString throw and -140 is
            // returned. A null body is not handled here, so callers check for null and empty
            // first.
            JSONObject jsonObj = new JSONObject(body.toString());
            int result =  jsonObj.getInt("result");
            String msg =  jsonObj.getString("reason");

            // Example: {"result":1,"reason":"ok"} gives 0, and {"result":0,"reason":"busy"} gives
            // -150.
            if(result == 1)
                iResult = 0;
            else {
                if (msg.contains("birdview"))
                {
                }
                else
                    iResult = ERROR_SS_RESULT_FAIL;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if(FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG,"json parse exception");
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setMode
     * @param sessionId
     * @param serviceType
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setMode(String sessionId, String serviceType) {
        // Returned when the controller is not started or sessionId is empty. A null sessionId
        // passes this check, because "".equals(null) is false.
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        // Pending swipe and timeshift gestures are discarded and will not be sent after the mode
        // change; calls already passed to enqueue still complete.
        clearQueue(false, true);

        String msg = "setMode : " + sessionId + " " + serviceType;
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);
        if(mHandler != null)
            mHandler.setDebugLog(0, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("serviceType", serviceType);
            // The body is the JSON text. The scalars converter sends this String as the request
            // body and returns the response body as a String.
            Call<String> call = mAPI.postModeBody(JSONObjectInstrumentation.toString(json));
            mControlQueue.offer(call);
            // Yields 0, the result mapped by getJsonResult, or a transport error code set by the
            // worker.
            iResult = excuteControl();
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setPositionChange
     * @param sessionId
     * @param group
     * @param target
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setPositionChange(String sessionId, String group, String target) {
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        // Unlike setMode and setSeek, this leaves queued gestures in place, so they may still be
        // sent after the position change.
        String msg = "setPositionChange : " + group;
        if (FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);
        if (mHandler != null)
            mHandler.setDebugLog(0, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("group", group);
            json.put("target", target);
            Call<String> call = mAPI.postPositionChange(JSONObjectInstrumentation.toString(json));
            mControlQueue.offer(call);
            iResult = excuteControl();
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setPositionChangeForPaused
     * @param sessionId
     * @param group
     * @param target
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setPositionChangeForPaused(String sessionId, String group, String target) {
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        String msg = "setPositionChangeForPaused : " + group;
        if (FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);
        if (mHandler != null)
            mHandler.setDebugLog(0, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("group", group);
            json.put("target", target);
            // The same body as setPositionChange, posted through a separate FDNetworkService
            // method.
            Call<String> call = mAPI.postPositionChangeForPaused(JSONObjectInstrumentation.toString(json));
            mControlQueue.offer(call);
            iResult = excuteControl();
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setSeek
     * @param sessionId
     * @param cycle
     * @param frameNo
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setSeek(String sessionId, int cycle, int frameNo) {
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        // Drops queued gestures before the seek is sent, as setMode does.
        clearQueue(false, true);

        String msg = "setSeek : " + cycle + " " + frameNo;
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);
        if(mHandler != null)
            mHandler.setDebugLog(0, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("cycle", cycle);
            // cycle and frameNo go out as JSON numbers, e.g. cycle 2 and frameNo 30 give
            // "cycle":2,"frameNo":30 in the body.
            json.put("frameNo", frameNo);
            Call<String> call = mAPI.postSeekBody(JSONObjectInstrumentation.toString(json));
            mControlQueue.offer(call);
            iResult = excuteControl();
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setSpeed
     * @param sessionId
     * @param speed
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setSpeed(String sessionId, int speed) {
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        String msg = "setSpeed : " + speed;
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);
        if(mHandler != null)
            mHandler.setDebugLog(0, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("speed", speed);
            // speed is passed through unchanged; no range check is made here.
            Call<String> call = mAPI.postSpeedBody(JSONObjectInstrumentation.toString(json));
            mControlQueue.offer(call);
            iResult = excuteControl();
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setSwipe
     * @param sessionId
     * @param actionType
     * @param direction
     * @param speed
     * @param moveFrame
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setSwipe(String sessionId, String actionType, String direction, int speed, int moveFrame) {
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        String msg = "setSwipe : " + sessionId + " " +actionType + " " + direction + " " +speed + " " +moveFrame;
        // Only logged locally; the control methods also pass their message to the handler's debug
        // log.
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("actionType", actionType);
            json.put("direction", direction);
            json.put("speed", speed);
            json.put("moveFrame", moveFrame);
            Call<String> call = mAPI.postSwipeBody(JSONObjectInstrumentation.toString(json));
            // At most 6 gestures wait at once: with 6 already queued, the new call is not queued
            // and -111 is returned.
            if (mGestureQueue.size() < mGestureAsyncCount) {
                mGestureQueue.offer(call);
                // 0 only means queued. The server's answer arrives later in the gesture thread's
                // callback and never reaches this caller.
                iResult = 0;
            } else
                iResult = ERROR_GESTUREQUEUE;
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setTargetChannel
     * @param sessionId
     * @param targetChannel
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setTargetChannel(String sessionId, int targetChannel) {
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        String msg = "setTargetChannel : " + targetChannel;
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);
        if(mHandler != null)
            mHandler.setDebugLog(0, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("targetChannel", targetChannel);
            // Goes through the same blocking control path as setSpeed and keeps pending gestures.
            Call<String> call = mAPI.postTargetChannelBody(JSONObjectInstrumentation.toString(json));
            mControlQueue.offer(call);
            iResult = excuteControl();
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * setTimeShift
     * @param sessionId
     * @param playType
     * @param direction
     * @param speed
     * @param moveFrame
     * @param gesture true : run synchronously through the control queue
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int setTimeshift(String sessionId, String playType, String direction, int speed, int moveFrame, boolean gesture) {
        int iResult = ERROR_INIT;

        if(!mStart || "".equals(sessionId))
            return iResult;

        mIsTimeshift = true;

        String msg = "setTimeshift : " + sessionId + " " + playType + " " + direction + " " + speed + " " + moveFrame;
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.d(TAG, msg);

        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", sessionId);
            json.put("playType", playType);
            json.put("direction", direction);
            json.put("speed", speed);
            json.put("moveFrame", moveFrame);
            Call<String> call = mAPI.postTimeshiftBody(JSONObjectInstrumentation.toString(json));
            iResult = 0;
            // With gesture true, pending gestures are discarded and the call takes the blocking
            // control path. Otherwise it joins the bounded gesture queue like setSwipe and returns
            // 0 without a server result.
            if(gesture) {
                clearQueue(false, true);
                mControlQueue.offer(call);
                iResult = excuteControl();
            } else {
                if (mGestureQueue.size() < mGestureAsyncCount) {
                    mGestureQueue.offer(call);
                    iResult = 0;
                } else
                    iResult = ERROR_GESTUREQUEUE;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = ERROR_JSON_EXCEPTION;
        }
        return iResult;
    }

    /**
     * start
     * @param host base url
     * @param isRun start the gesture thread
     * @return integer result (0 : Success, negative : error)
     */
    public synchronized int start(String host, boolean isRun) {
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.i(TAG, "start : " + host);

        mGson = new GsonBuilder()
                .setLenient()
                .create();

        if (mGson == null) {
            if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "Gson is NULL");
            return -1;
        }

        // Uses the builder from getOkHttpClient, so every request gets the 5 second timeouts.
        mOkHttpClient = getOkHttpClient().build();
        if (mOkHttpClient == null) {
            if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "OkHttpClient is NULL");
        }

        if (mOkHttpClient == null) {
            // baseUrl throws IllegalArgumentException if host is not a valid HTTP URL or its path
            // does not end with a slash. Without an explicit client, Retrofit creates its own
            // default OkHttpClient.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        } else {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(mOkHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }

        if (mRetrofit == null) {
            if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "Retrofit is NULL");
            return -3;
        }

        // Retrofit generates the FDNetworkService implementation; its post methods return the
        // Call<String> objects that the command methods queue.
        mAPI = mRetrofit.create(FDNetworkService.class);
        if (mAPI == null) {
            if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "FDNetworkService is NULL");
            return -4;
        }

        // Calls left over from an earlier session are dropped before commands are accepted.
        clearQueue(true, true);

        // With isRun false nothing drains the gesture queue, so swipes and non-gesture timeshifts
        // only fill it until ERROR_GESTUREQUEUE is returned.
        if(isRun) {
            mThread.start();
        }

        mSessionId = "";
        // Set last, so commands stay refused until every object above exists.
        mStart = true;
        return 0;
    }

    /**
     * stop
     */
    public synchronized void stop() {
        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.i(TAG, "stop");
        // Later commands return ERROR_INIT, and the gesture thread leaves after finishing its
        // current loop pass.
        mStart = false;

        mThread.setExit();
        // Only queued calls are dropped; gesture calls already passed to enqueue still complete
        // and run their callbacks.
        clearQueue(true, true);
    }

    /**
     * FDRetrofitThread ( put queue, Asynccall )
     */
    private class FDRetrofitThread extends Thread {
        private String TAG = "FDRetrofitThread";
        /**
         * run clears this flag again when it begins, so setExit only takes effect once the thread
         * is running.
         */
        private boolean mThreadExit = false;

        public void setExit() {
            mThreadExit = true;
        }

        /**
         * Polls the gesture queue about every millisecond until setExit. In async mode it hands
         * each call to enqueue while the in-flight count allows; in sync mode it runs each call
         * with a blocking execute.
         */
        public void run () {
            Call<String> call;

            if(FDLivePlayerLibJNI.LOG_ENABLE) Log.i(TAG, "FDRetrofitThread Start");
            mThreadExit = false;

            while(!mThreadExit) {
                if (mGestureAsync) {
                    // The test uses <=, so with 6 calls in flight one more is still sent, allowing
                    // up to 7 at once.
                    if (mTimeshiftCnt <= mGestureAsyncCount) {
                        call = mGestureQueue.poll();
                        if (call != null) {
                            // Counted before enqueue and released in whichever callback runs, so
                            // each sent call decrements the count exactly once.
                            mTimeshiftCnt++;
                            call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> Gestures, Response<String> response) {
                                    if (response.isSuccessful()) {
                                        String body = response.body();
                                        if (body != null && body.length() > 0) {
                                            // The parsed result is not used further; only
                                            // HTTP-level failures and exceptions reach the
                                            // handler.
                                            getJsonResult(body);
                                        }
                                    } else {
                                        //  response fail
                                        if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "Gesture is fail");
                                        if (mHandler != null) {
                                            // Every gesture and control failure is reported with
                                            // this same code 5000 and an empty third argument.
                                            mHandler.setError(5000, "Gesture is fail", "");
                                        }
                                    }
                                    mTimeshiftCnt--;
                                    // Also written on failure, so it marks the last finished
                                    // gesture rather than the last success.
                                    mGesturSuccessTime = System.currentTimeMillis();
                                }

                                @Override
                                public void onFailure(Call<String> Gestures, Throwable t) {
                                    if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "Gesture Exception : " + t.getMessage());
                                    mTimeshiftCnt--;
                                    mGesturSuccessTime = System.currentTimeMillis();
                                    if (mHandler == null) {
                                        return;
                                    }
                                    mHandler.setError(5000, "Gesture Exception : " + t.getMessage(), "");
                                }
                            });
                        }
                    }
                } else {
                    // Sync mode handles one gesture at a time and blocks this loop until the
                    // exchange ends; failures are only logged, never passed to the handler.
                    call = mGestureQueue.poll();
                    if (call != null) {
                        long startTime = 0;
                        long estimatedTime = 0;

                        try {
                            startTime = System.currentTimeMillis();
                            Response<String> response = call.execute();
                            estimatedTime = System.currentTimeMillis();

                            if (!response.isSuccessful()) {
                                if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "Gesture isSuccessful false");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    // The 1 ms sleep keeps the loop from spinning without pause while the queue is
                    // empty or the in-flight limit is reached.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if(FDLivePlayerLibJNI.LOG_ENABLE) Log.i(TAG, "FDRetrofitThread Exit");
        }
    }

    /**
     * One-shot worker created for each control command. It runs queued control calls with a
     * blocking execute and stores the last outcome in mResult for excuteControl to read after
     * join.
     */
    private class FDRetrofitControlThread extends Thread {
        private String TAG = "FDRetrofitControlThread";
        private boolean mThreadExit = false;
        /**
         * Stays ERROR_CONTROLQUEUE if the queue was already empty when polled.
         */
        private int mResult = ERROR_CONTROLQUEUE;

        public void setExit() {
            mThreadExit = true;
        }
        public int getResult() {
            return mResult;
        }

        public void run () {
            Call<String> call;

            if(FDLivePlayerLibJNI.LOG_ENABLE) Log.i(TAG, "FDRetrofitControlThread Start");

            while (true) {
                // Reset on every pass, so only the outcome of the last processed call survives.
                mResult = ERROR_CONTROLQUEUE;
                call = mControlQueue.poll();
                if(call == null)
                    break;
                try {
                    long startTime = 0;
                    long estimatedTime = 0;

                    startTime = System.currentTimeMillis();
                    Response<String> response = call.execute();
                    estimatedTime = System.currentTimeMillis();
                    // HTTP success with an empty body counts as 0; a non-empty body is judged by
                    // getJsonResult.
                    if (response.isSuccessful()) {
                        mResult  = 0;
                        String body = response.body();
                        if(body != null && body.length() > 0) {
                            mResult = getJsonResult(body);
                        }
                    } else {
                        // A non-2xx status gives -120 and an error report to the handler.
                        mResult = ERROR_RESTFUL_FAIL;
                        if(FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "Control is fail");
                        if(mHandler != null)
                            mHandler.setError(5000, "Control is fail", "");
                    }
                } catch (IOException e) {
                    // Timeouts and connection errors thrown by execute give -130.
                    mResult = ERROR_RESTFUL_EXCEPTION;
                    e.printStackTrace();
                    if (FDLivePlayerLibJNI.LOG_ENABLE) Log.e(TAG, "Control Exception : " + e.getMessage());
                    if(mHandler != null)
                        mHandler.setError(5000, "Control Exception : " + e.getMessage(), "");
                }

                // Thread.interrupted also clears the interrupt flag. Either it or the exit flag
                // ends the loop after one call; otherwise the worker polls for another queued
                // call.
                if (Thread.interrupted() || mThreadExit)
                    break;
            }

            if(FDLivePlayerLibJNI.LOG_ENABLE) Log.i(TAG, "FDRetrofitControlThread Exit");
        }
    }

}
