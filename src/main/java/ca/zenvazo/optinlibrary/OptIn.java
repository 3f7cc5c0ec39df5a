package ca.zenvazo.optinlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import ca.zenvazo.optinlibrary.activities.OptInActivity;
import ca.zenvazo.optinlibrary.common.async.HandlerHelper;
import ca.zenvazo.optinlibrary.common.async.Holder;
import ca.zenvazo.optinlibrary.common.async.LoadingTask;
import ca.zenvazo.optinlibrary.common.network.NetworkRequestManager;
import ca.zenvazo.optinlibrary.common.network.requests.JsonRequest;
import ca.zenvazo.optinlibrary.common.network.requests.XmlRequest;
import ca.zenvazo.optinlibrary.common.utils.DeviceUtils;
import ca.zenvazo.optinlibrary.common.utils.LogUtils;
import ca.zenvazo.optinlibrary.common.utils.NetworkUtils;
import ca.zenvazo.optinlibrary.config.OptInConfig;
import ca.zenvazo.optinlibrary.exceptions.InvalidDecisionStateException;
import ca.zenvazo.optinlibrary.helpers.PreferenceHelper;
import ca.zenvazo.optinlibrary.network.NetworkRequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import static ca.zenvazo.optinlibrary.OptIn.DecisionState.OPTED_IN;
import static ca.zenvazo.optinlibrary.OptIn.DecisionState.OPTED_OUT;
import static ca.zenvazo.optinlibrary.OptIn.DecisionState.UNDECIDED;
import static ca.zenvazo.optinlibrary.common.async.HandlerHelper.runOnBackgroundThread;
import static ca.zenvazo.optinlibrary.common.async.HandlerHelper.runOnUiThread;
import static ca.zenvazo.optinlibrary.common.utils.DeviceUtils.isSimCardReady;
import static ca.zenvazo.optinlibrary.common.utils.LogUtils.LOGD;
import static ca.zenvazo.optinlibrary.common.utils.LogUtils.LOGE;
import static ca.zenvazo.optinlibrary.common.utils.LogUtils.LOGW;
import static ca.zenvazo.optinlibrary.common.utils.LogUtils.makeLogTag;
import static ca.zenvazo.optinlibrary.common.utils.NetworkUtils.bindMobileProcess;
import static ca.zenvazo.optinlibrary.common.utils.NetworkUtils.haveNetworkConnection;
import static ca.zenvazo.optinlibrary.common.utils.NetworkUtils.isCellularConnectionActive;
import static ca.zenvazo.optinlibrary.common.utils.NetworkUtils.isCellularDataConnectionEnabled;
import static ca.zenvazo.optinlibrary.common.utils.NetworkUtils.isWifiConnectionActive;
import static ca.zenvazo.optinlibrary.common.utils.NetworkUtils.unBindMobileProcess;
import static ca.zenvazo.optinlibrary.config.OptInConfig.FlowType.FREE;

public final class OptIn {

  /**
   * Total amount of MS in 24 hours.
   */
  public static final @IntRange(from = 0) long TOTAL_MS_IN_24HRS = 86400000;
  private static final String logTag = makeLogTag(OptIn.class);

  /**
   * The nested holder class defers creating the singleton until getInstance is first called; the
   * JVM's class initialisation makes this thread-safe without locking.
   */
  private static abstract class InstanceHolder {
    // This object is not visible to the outside world; since we're using a lazy static initializer
    // it will only be loaded when getInstance() is called and initialized only once by JVM
    private static final OptIn INSTANCE = new OptIn();
  }

  private OptInConfig config;
  private OptInListener listener;
  private JsonRequest decisionStateRequest;
  private XmlRequest bispRequest;
  private volatile CountDownLatch requestLatch;
  /**
   * Read by the UI thread after resolveDecisionState returns and written by the task listener and
   * onActivityResult; starts as NOT_APPROPRIATE so any failure path reports that state.
   */
  Holder decisionStateHolder = new Holder<>(DecisionState.NOT_APPROPRIATE);
  private final Holder phoneNumberHolder = new Holder<String>(null);
  private CountDownLatch taskLatch, activityLatch;

  /**
   * Listener of the background task that resolves the decision state.
   */
  private final LoadingTask.LoadingTaskListener loadingTaskListener =
      new LoadingTask.LoadingTaskListener() {
        @Override
        public void onTaskError(LoadingTask task, Throwable ex) {
          LOGE(logTag, "onTaskError() called with: task = [" + task + "], reason = [" + ex + "]");

          // Fall back to NOT_APPROPRIATE and release the waiting caller
          decisionStateHolder.set(DecisionState.NOT_APPROPRIATE);
          if (taskLatch != null) taskLatch.countDown();
        }

        @Override
        public void onTaskFinished(LoadingTask task) {
          LOGD(logTag, "onTaskFinished() called with: task = [" + task + "]");
          if (taskLatch != null) taskLatch.countDown();
        }

        @Nullable
        @Override
        public Void onTaskStarted(final LoadingTask task) {
          LOGD(logTag, "onTaskStarted() called with: task = [" + task + "]");

          // Cancelling here does not return at once; the error is posted to the UI thread and the
          // isCancelled check below stops the work.
          if (!haveNetworkConnection(task.getApplication())) {
            task.cancel(true);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                onTaskError(task, new IllegalStateException("No network connection"));
              }
            });
          }

          if (task.isCancelled()) return null;

          // Checked again on the task thread because config may be read here before any other
          // guard; without it the expiry and URL code below would fail on a null config.
          if (config == null) {
            task.cancel(true);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                onTaskError(task, new IllegalStateException("Config is null"));
              }
            });
          }

          if (task.isCancelled()) return null;

          // Clear phone number
          phoneNumberHolder.set(null);

          String subId = PreferenceHelper.getSubId(task.getApplication());

          // A cached subId skips the BISP lookup. On Wi-Fi the process is first bound to the
          // mobile network so the BISP call goes over cellular.
          if (subId == null) {
            if (isWifiConnectionActive(task.getApplication())) {
              try {
                // If user is connected to Wi-Fi: bindMobileProcess
                bindMobileProcess(task.getApplication());

                // Call BISP and get the subId value
                subId = fetchSubIdFromBisp(task.getApplication());
              } catch (Exception ex) {
                LOGE(logTag, "bindMobileProcess: exception thrown when binding mobile network.", ex);
                subId = null;
              }
            } else if (isCellularConnectionActive(task.getApplication())
                && phoneNumberHolder.get() == null) {
              // Call BISP and get the subId value
              subId = fetchSubIdFromBisp(task.getApplication());
            } else {
              subId = null;
            }
          }

          // If sub or mdn was not retrieved from above, abort
          if (phoneNumberHolder.get() == null && subId == null) {
            task.cancel(true);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                onTaskError(task, new IllegalStateException(
                    "Do not have a valid subId or mdn # needed to make /GET call to determine decision state."));
              }
            });
          }

          // Stop here if the task was cancelled
          if (task.isCancelled()) return null;

          // The subId is stored (possibly re-storing the cached one) so postDecisionState can read
          // it later from preferences.
          PreferenceHelper.setSubId(task.getApplication(), subId);

          // A stored decision older than the expiry is dropped so it reads back as UNDECIDED and
          // gets fetched again. For example, 30 expiry days gives 30 * 86,400,000 = 2,592,000,000
          // ms.
          long deltaTimestamp =
              System.currentTimeMillis() - PreferenceHelper.getLastDecisionStateTimestamp(task.getApplication());
          final long expiryDaysMs = config.getDecisionStateExpiryDays() * TOTAL_MS_IN_24HRS;
          if (deltaTimestamp >= expiryDaysMs) {
            LOGD(logTag, "onTaskStarted: deltaTimestamp["
                + deltaTimestamp + "] > expiryDaysMs["
                + expiryDaysMs + "]");
            PreferenceHelper.resetLastDecisionState(task.getApplication());
          }

          // Get last decision state stored in the preferences
          DecisionState decisionState = PreferenceHelper.getLastDecisionState(task.getApplication());

          // Only an UNDECIDED stored state goes to the network; OPTED_IN, OPTED_OUT or
          // NOT_APPROPRIATE from preferences is used as is.
          if (decisionState == DecisionState.UNDECIDED) {
            // If the decision state is undecided then we fetch it from the remote endpoint url
            // Note: when resolved, it will update the stored decision state
            decisionStateHolder.set(fetchDecisionStateFromRemote(task.getApplication(),
                (String) phoneNumberHolder.get(), subId));
          } else {
            decisionStateHolder.set(decisionState);
          }

          LOGD(logTag,
              "onTaskStarted: mDecisionStateHolder set to = [" + decisionStateHolder.get() + "]");
          return null;
        }

        @Override
        public void onTaskTimedOut(LoadingTask task) {
          onTaskError(task, new Throwable("Timed out"));
        }
      };


  /**
   * Defines the contract to get data from the opt in module
   */
  public interface OptInListener {

    /**
     * The activity implementing this interface method shall display a loading scene while waiting
     * for the decision state
     */
    @UiThread
    void onOptInActivityOpened();

    /**
     * Shall be invoked when the decision state from the remote server updates in the business
     * logic layer of this module.
     *
     * @param decisionState - the latest decision state
     */
    @UiThread
    void onDecisionStateResponse(@NonNull DecisionState decisionState);
  }

  /**
   * The known decision states, each with its string representation
   */
  public enum DecisionState {
    OPTED_IN("OPTED_IN"), OPTED_OUT("OPTED_OUT"), NOT_APPROPRIATE(
        "NOT_APPROPRIATE"), UNDECIDED("UNDECIDED");

    /**
     * Value we will be returning in our string representation
     */
    final String value;

    DecisionState(String value) {
      this.value = value;
    }

    /**
     * Fetches the DecisionState for the specified EnumValue
     *
     * @param valueDecisionState String EnumValue
     * @return DecisionState Enum
     * @throws InvalidDecisionStateException if the string value is not valid
     */
    @NonNull
    public static DecisionState from(@NonNull String valueDecisionState)
        throws InvalidDecisionStateException {
      for (DecisionState state : DecisionState.values()) {
        // Matching ignores case, so "opted_in" also maps to OPTED_IN; an unknown string throws
        // instead of returning a default.
        if (state.value.equalsIgnoreCase(valueDecisionState)) {
          return state;
        }
      }

      throw new InvalidDecisionStateException("Failed to convert string value \""
          + valueDecisionState + "\" to a suitable DecisionState");
    }

    /**
     * @return the value assigned to the enum
     */
    @NonNull
    @Override
    public final String toString() {
      return value;
    }
  }

  @SuppressWarnings("unused")
  private OptIn() {
    // Do nothing; just for constructor access
  }

  static String getLogTag() {
    return logTag;
  }

  /**
   * Returns the reference to the SingleTon instance of the {@link OptIn}
   *
   * @return - OptIn instance
   */
  @NonNull
  public static OptIn getInstance() {
    // Calling getInstance will cause the LazyHolder to initialize the instance
    // Notice we're not synchronizing on this object which is good because that function will
    // run fast too; and still Java is able to construct the object thread-safe
    return InstanceHolder.INSTANCE;
  }

  /**
   * Sets the opt in configuration
   *
   * @param optinConfig - configuration for the opt in flow
   */
  public final synchronized void setConfig(@NonNull final OptInConfig optinConfig) {
    LOGD(logTag, "setConfig() called with: config = [" + optinConfig + "]");
    this.config = optinConfig;
  }

  /**
   * Triggers the Opt In flow.
   * The decision state is resolved in the background; when it is undecided the
   * {@link OptInActivity} is opened to ask the user. The result is delivered to the callback on
   * the UI thread.
   *
   * @param activity - Activity instance
   * @param callback - Callback to listen for an opt in decision/state
   */
  @AnyThread
  public final synchronized void getDecisionState(@NonNull final Activity activity, @NonNull final OptInListener callback) {
    LOGD(logTag, "getDecisionState() called with: activity = ["
        + activity + "], callback = [" + callback + "]");

    // The listener is stored for the OptInActivity-opened callback posted from
    // resolveDecisionState.
    this.listener = callback;
    // Without a config the flow is skipped and NOT_APPROPRIATE is delivered on the UI thread,
    // matching the async delivery of the normal path.
    if (config == null) {
      LOGE(logTag, "getDecisionState: Configuration is null; did you forget to call setConfig()?");

      // Return immediately
      runOnUiThread(new Runnable() { @Override public void run() {
        callback.onDecisionStateResponse(DecisionState.NOT_APPROPRIATE); }
      });
      return;
    }

    // resolveDecisionState blocks on latches, so it runs off the UI thread; the callback is then
    // posted back to the UI thread with whatever decisionStateHolder holds.
    runOnBackgroundThread(new Runnable() {
      @Override public void run() {
        resolveDecisionState(activity);
        runOnUiThread(new Runnable() {
          @Override public void run() {
            DecisionState state = (DecisionState) decisionStateHolder.get();
            LOGD(logTag, "getDecisionState: Returning = [" + state + "]");
            callback.onDecisionStateResponse(state);
          }
        });
      }
    });
  }

  /**
   * Get the phone number of the user.
   *
   * @return - the phone number of the user, or null if not available
   */
  @Nullable
  public String getPhoneNumber() {
    return ((String) phoneNumberHolder.get());
  }

  /**
   * Not supported for this build type; always throws.
   *
   * @throws IllegalStateException always
   */
  @NonNull
  @WorkerThread
  public final DecisionState getDecisionStateFromRemote(@NonNull Application application,
                                                        @Nullable String phoneNumber) {
    throw new IllegalStateException("Cannot call this method for this build type");
  }

  /**
   * Posts the decision to the remote server
   *
   * @Note Do not call this on the main thread
   *
   * @param context context used to access the preferences and the network
   * @param decisionState the decision state to post
   * @return true if the post call succeeded
   */
  @WorkerThread
  public final boolean postDecisionStateToRemote(@NonNull Context context,
                                                 @NonNull DecisionState decisionState) {
    LOGD(logTag, "postDecisionStateToRemote() called with: context = [" + context
        + "], decisionState = [" + decisionState + "]");

    // Initialize network request manager and pass the connection timeout
    NetworkRequestManager.init(context, config.getConnectionTimeoutMs());
    return postDecisionState(context, (String) phoneNumberHolder.get(), decisionState);
  }

  /**
   * Not supported for this build type; always throws.
   *
   * @throws IllegalStateException always
   */
  @WorkerThread
  public final boolean postDecisionStateToRemote(@NonNull Context context, @Nullable String mdn,
                                                 @NonNull DecisionState decisionState) {
    LOGD(logTag, "postDecisionStateToRemote() called with: context = [" + context + "], mdn = ["
        + mdn + "], decisionState = [" + decisionState + "]");
    throw new IllegalStateException("Cannot call this method for this build type");
  }

  /////////////////////
  // Private Methods //
  /////////////////////

  /**
   * Fetches the decision state from the remote server. If the remote server returns an opted in
   * or opted out decision state then this method stores it in the preferences
   *
   * @param application the application instance used to get access to the SharedPreferences
   * @return the decision state
   */
  private DecisionState fetchDecisionStateFromRemote(final Application application,
                                                     @Nullable String phoneNumber,
                                                     @Nullable String subId) {
    LOGD(logTag,
        "getDecisionStateFromRemote() called with: application = [" + application + "]");

    // The mdn parameter is used when a phone number is known; otherwise the subId2 parameter
    // carries the subId.
    String url = config.getDecisionStateUrl() + "?userUUID=" + DeviceUtils.getUniqueDeviceId(application);;
    if (phoneNumber != null) {
      url += "&mdn=" + phoneNumber;
    } else {
      url += "&subId2=" + subId;
    }

    LOGD(logTag, "getDecisionStateFromRemote: url = [" + url + "]");

    /*
     * Count down the task latch object when a response has been received
     */
    final CountDownLatch latch = new CountDownLatch(1);
    requestLatch = latch;

    /*
     * Decision state will be stored on this holder's object
     */
    final Holder<DecisionState> decisionHolder = new Holder<>(DecisionState.NOT_APPROPRIATE);

    /*
     * Initiate the get decision state request to the remote server
     */
    decisionStateRequest =
        NetworkRequestBuilder.getDecisionStateRequest(url, config.getAuthToken(),
            new Response.Listener<DecisionState>() {
              @Override
              public void onResponse(final DecisionState decisionState) {
                LOGD(logTag,
                    "getDecisionStateFromRemote: Request went successfully. Response = [" + decisionState + "]");
                decisionHolder.set(decisionState);

                // @Note if this is a free flow and the remote server returned a decision state other
                // than OPTED_IN then the remote decision state shall be ignored and we use UNDECIDED
                // instead.
                if (config.getFlowType() == FREE && decisionState != OPTED_IN) {
                  LOGD(logTag,
                      "getDecisionStateFromRemote: flowType = ["
                          + config.getFlowType()
                          + "] and decisionState = ["
                          + decisionState
                          + "]; switching decisionState = ["
                          + DecisionState.UNDECIDED
                          + "]");
                  decisionHolder.set(DecisionState.UNDECIDED);
                } else if (decisionState == OPTED_IN || decisionState == OPTED_OUT) {
                  // Store the decision state in sharedPrefs only when it's resolved
                  PreferenceHelper.setLastDecisionState(application, decisionState);
                }

                // Unblock the waiting caller
                latch.countDown();
              }
            }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(final VolleyError error) {
            LOGD(logTag,
                "getDecisionStateFromRemote: Error response from server = [" + error.getMessage() + "]",
                error);

            // Keep the default NOT_APPROPRIATE decision state
            latch.countDown();
          }
        });

    // Initiate the request from the queue; any errors will be passed back to the error
    // listener if not already returned from the response listener
    NetworkRequestManager.addRequests(decisionStateRequest);

    // Wait until the request is completed before returning to the caller
    try {
      // No timeout here; the request timeout given to NetworkRequestManager.init is what ends the
      // wait through the error listener.
      latch.await();
    } catch (InterruptedException e) {
      LOGE(logTag,
          "getDecisionStateFromRemote: Interrupted while waiting for network call to complete", e);
    }

    // Return the Decision State
    DecisionState state = decisionHolder.get();
    LOGD(logTag, "getDecisionStateFromRemote: Returning = [" + state + "]");
    return state;
  }

  /**
   * Resolves the decision state by getting it from various locations
   */
  private synchronized void resolveDecisionState(Activity activity) {
    final Application application = activity.getApplication();

    // Initialize network request manager and pass the connection timeout
    NetworkRequestManager.init(application, config.getConnectionTimeoutMs());

    // Initialize latch and start a background task to get the decision state
    taskLatch = new CountDownLatch(1);
    LoadingTask.execute(application, config.getConnectionTimeoutMs(), loadingTaskListener);

    // Wait for the task to complete first; i.e. DecisionState is retrieved
    try {
      // Blocks the background thread until the listener counts down taskLatch from onTaskFinished,
      // onTaskError or onTaskTimedOut; the decision state is only read after this returns.
      taskLatch.await();
    } catch (InterruptedException e) {
      LOGE(logTag, "getDecisionState: Interrupted while waiting for task to complete", e);
    }

    // Wait for the activity to complete only if the decision state is undecided
    if (decisionStateHolder.get() == UNDECIDED) {
      activityLatch = new CountDownLatch(1);

      // Create the intent for the OptInActivity
      final Intent optInIntent = new Intent(activity, OptInActivity.class);
      optInIntent.putExtra("OptInActivity.OPTIN_CONFIG", config);

      // The request code 256 must match the check in onActivityResult; that method counts down
      // activityLatch, so without a matching result this background thread waits on activityLatch
      // with no timeout.
      activity.startActivityForResult(optInIntent, 256);
      runOnUiThread(new Runnable() {
        @Override public void run() { listener.onOptInActivityOpened(); }
      });

      try {
        // Only onActivityResult with request code 256 releases this wait; an interrupt falls back
        // to NOT_APPROPRIATE.
        activityLatch.await();
      } catch (InterruptedException e) {
        LOGE(logTag, "getDecisionState: Interrupted while waiting for activity result to complete", e);
        decisionStateHolder.set(DecisionState.NOT_APPROPRIATE);
      }
    }
  }

  /**
   * Fetches the subscriber id from the BISP endpoint.
   *
   * @Note Do not call this on the main thread.
   */
  private String fetchSubIdFromBisp(final Application application) {
    LOGD(logTag,
        "getSubIdFromRemoteBisp() called with: application = [" + application + "]");

    /*
     * SubId will be stored on this holder's object
     */
    final Holder<String> subIdHolder = new Holder<>(null);

    // Initiate the request only if there is SIM card availability
    if (isSimCardReady(application) && isCellularDataConnectionEnabled(application)) {

      /*
       * Count down the task latch object when a response has been received
       */
      final CountDownLatch latch = new CountDownLatch(1);
      requestLatch = latch;

      /*
       * Initiate the BISP request to the remote server
       */
      bispRequest = NetworkRequestBuilder.getBispRequest(config.getBispUrl(),
          new Response.Listener<String>() {
            @Override
            public void onResponse(final String subId) {
              LOGD(logTag,
                  "getSubIdFromRemoteBisp: Request went successfully. Response = [" + subId + "]");

              /*
               * Set the response
               */
              subIdHolder.set(subId);

              /*
               * Release the waiting caller
               */
              latch.countDown();
              // The mobile-network binding is released on every outcome (success, error,
              // interrupt) so the process does not stay bound to cellular.
              unBindMobileProcess(application);
            }
          }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(final VolleyError error) {
          LOGD(logTag,
              "getSubIdFromRemoteBisp: Error response from server = ["
                  + error.getMessage()
                  + "]", error);
          latch.countDown();
          unBindMobileProcess(application);
        }
      });

      // Initiate the request from the queue; any errors will be passed back to the error
      // listener if not already returned from the response listener
      NetworkRequestManager.addRequests(bispRequest);

      // Wait until the request is completed before returning to the caller
      try {
        latch.await();
      } catch (InterruptedException e) {
        LOGE(logTag,
            "getSubIdFromRemoteBisp: Interrupted while waiting for network call to complete", e);
        unBindMobileProcess(application);
      }
    }

    // Return the subId
    final String subId = subIdHolder.get();
    LOGD(logTag, "getSubIdFromRemoteBisp: Returning = [" + subId + "]");
    return (subId);
  }

  /**
   * Posts the decision to the remote server
   *
   * @Note Do not call this on the main thread
   *
   * @param context context used to access the preferences and the device id
   * @param mdn phone number to be used to log the decision
   */
  @WorkerThread
  private boolean postDecisionState(@NonNull final Context context, @Nullable String mdn,
                  @NonNull final DecisionState decisionState) {
    final String url = config.getDecisionStateUrl();
    final String authToken = config.getAuthToken();
    final boolean optInFreeFlowOn = (config.getFlowType() == FREE);
    final String subId = PreferenceHelper.getSubId(context);

    // Initialize the boolean value which will be set asynchronously
    final AtomicBoolean postDecisionStateReturn = new AtomicBoolean(false);

    // Create the JSON body
    JsonObject body = new JsonObject();
    body.addProperty("userUUID", DeviceUtils.getUniqueDeviceId(context));
    if (mdn != null) {
      body.addProperty("mdn", mdn);
    } else {
      body.addProperty("subId2", subId);
    }
    body.addProperty("decisionState", decisionState.toString());

    /*
     * Log the POST Body
     */
    String postBody = body.toString();
    LOGD(logTag, "postDecisionStateToRemote: url = [" + url + "], body = [" + postBody + "]");

    // Up to 3 attempts; the loop stops on the first success, and after the third failure the local
    // state is settled by flow type.
    for (int i = 0; i < 3; i++) {
      final AtomicBoolean exceptionOccurredDuringPost = new AtomicBoolean(false);
      LOGW(logTag, "postDecisionStateToRemote: Attempting " + (i + 1) + " of 3");

      /*
       * Count down the task latch object when a response has been received
       */
      final CountDownLatch latch = new CountDownLatch(1);

      // Initiate the post decision state request to the remote server
      Request postDecisionStateRequest = NetworkRequestBuilder.postDecisionStateRequest(url, postBody, authToken,
          new Response.Listener<Void>() {
            @Override
            public void onResponse(final Void ignored) {
              LOGD(logTag, "postDecisionStateToRemote: Request went successfully");

              // Store the decision state in sharedPrefs
              PreferenceHelper.setLastDecisionState(context, decisionState);
              // The return value is set only from the success listener, so true always means the
              // server accepted the POST.
              postDecisionStateReturn.set(true);

              // Notify listener of the HTTP POST response
              latch.countDown();
            }
          }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
              LOGD(logTag, "postDecisionStateToRemote: Error response from server = ["
                  + error.getMessage() + "]", error);
              exceptionOccurredDuringPost.set(true);

              latch.countDown();
            }
          });
      NetworkRequestManager.addRequests(postDecisionStateRequest);

      // Wait until we get a response confirming the POST or not
      try {
        latch.await();
      } catch (InterruptedException e) {
        LOGE(logTag,
            "getDecisionStateFromRemote: Interrupted while waiting for network call to complete", e);
      }

      // An interrupted wait leaves the flag false, so this counts as success for breaking the loop
      // while the return value stays false.
      if (!exceptionOccurredDuringPost.get()) {
        LOGD(logTag, "postDecisionStateToRemote: Post call succeeded; breaking out of attempt loop");
        break;
      } else if (i == 2) {
        LOGW(logTag, "postDecisionStateToRemote: Max attempts of 3 reached!");

        // In the FREE flow the decision is kept locally even though the POST failed; otherwise it
        // is cleared so the next run asks the server again.
        if (optInFreeFlowOn) {
          // Save for later (regardless of opt in or out)
          PreferenceHelper.setLastDecisionState(context, decisionState);
        } else {
          PreferenceHelper.resetLastDecisionState(context); // Fetch again next time
        }
      }
    }

    // Return the resulting value back to the caller of this method
    LOGW(logTag, "postDecisionStateToRemote: Returning = [" + postDecisionStateReturn.get() + "]");
    return (postDecisionStateReturn.get());
  }

  /**
   * Called by {@link OptInActivity} when it finishes its execution to send back the value to the
   * caller of this library
   *
   * @see Activity#onActivityResult(int, int, Intent)
   */
  @UiThread
  public final void onActivityResult(final int requestCode, final int resultCode,
                               @Nullable final Intent data) {
    if (requestCode == 256) {
      try {
        // A missing Intent or decision extra is routed to the catch so the state becomes
        // NOT_APPROPRIATE and the latch is still released.
        if (data == null) throw new NullPointerException("onActivityResult: Data is null");

        // Get the value of the decision state
        final Bundle bundle = data.getExtras();
        // The extra must be a DecisionState; a different type would throw ClassCastException,
        // which the catch below does not handle.
        DecisionState optInDecision = (DecisionState) bundle.get("OptInActivity.OPTIN_DECISION");

        if (optInDecision == null) throw new InvalidDecisionStateException(
            "onActivityResult: DecisionState is null");

        LOGD(logTag, "onActivityResult: DecisionState set to = [" + optInDecision + "]");
        decisionStateHolder.set(optInDecision);
      } catch (NullPointerException | InvalidDecisionStateException ex) {
        DecisionState state = DecisionState.NOT_APPROPRIATE;
        LOGE(logTag, "onActivityResult: Failed to get a valid decision state; Defaulting to DecisionState = [" + state + "]", ex);
        decisionStateHolder.set(state);
      }

      // Unblock the return
      if (activityLatch != null) activityLatch.countDown();
    } else {
      LOGW(logTag, "onActivityResult: Request Code is not for OptIn :: [" + 256 + "]");
    }
  }

  @UiThread
  public final void onActivityStop() {
    LOGD(logTag, "onActivityStop() called");

    // Cancelled requests are dropped here; the references are cleared so a second call does not
    // cancel them again.
    if (decisionStateRequest != null) {
      LOGD(logTag, "onActivityStop: Cancelling getDecisionStateRequest");
      decisionStateRequest.cancel();
      decisionStateRequest = null;
      if (requestLatch != null) requestLatch.countDown();
    }

    if (bispRequest != null) {
      LOGD(logTag, "onActivityStop: Cancelling getBispRequest");
      bispRequest.cancel();
      bispRequest = null;
      if (requestLatch != null) requestLatch.countDown();
    }
  }
}
