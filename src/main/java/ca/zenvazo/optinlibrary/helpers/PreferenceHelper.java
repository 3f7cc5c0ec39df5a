package ca.zenvazo.optinlibrary.helpers;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.optinlibrary.OptIn;
import ca.zenvazo.optinlibrary.common.utils.AbsPreferenceHelper;
import ca.zenvazo.optinlibrary.common.utils.LogUtils;
import ca.zenvazo.optinlibrary.exceptions.InvalidDecisionStateException;

public final class PreferenceHelper extends AbsPreferenceHelper {

  private static final String LOG_TAG = LogUtils.makeLogTag(PreferenceHelper.class);

  /**
   * The timestamp is written before the state; both use wall-clock milliseconds, so clock changes
   * affect the stored value.
   */
  public static void setLastDecisionState(@NonNull final Context context,
      @NonNull final OptIn.DecisionState decisionState) {
    final long currentTimestamp = System.currentTimeMillis();
    setPreference(context, "LAST_DECISIONSTATE_TIMESTAMP",
        currentTimestamp);
    setPreference(context, "LAST_DECISIONSTATE", decisionState.toString());

    LogUtils.LOGD(LOG_TAG, "setLastDecisionState() called with: context = [" + context +
        "], decisionState = [" + decisionState + "], currentTimestamp = [" + currentTimestamp
        + "]");
  }

  @NonNull
  public static OptIn.DecisionState getLastDecisionState(@NonNull final Context context) {
    LogUtils.LOGD(LOG_TAG, "getLastDecisionState() called with: context = [" + context + "]");

    try {
      // Missing, reset, or unparsable stored values all fall back to UNDECIDED rather than
      // propagating an error.
      final String decisionState = getPreference(context, "LAST_DECISIONSTATE", null);
      if (decisionState == null) {
        throw new InvalidDecisionStateException("Value in preference is null");
      }

      return OptIn.DecisionState.from(decisionState);
    } catch (final InvalidDecisionStateException e) {
      LogUtils.LOGE(LOG_TAG, "getLastDecisionState: " + e.getMessage(), e);
      final OptIn.DecisionState decisionState = OptIn.DecisionState.UNDECIDED;
      LogUtils.LOGD(LOG_TAG, "getLastDecisionState: Returning = [" + decisionState + "]");

      return decisionState;
    }
  }

  @IntRange(from = 0)
  public static long getLastDecisionStateTimestamp(@NonNull final Context context) {
    // Returns 0 when nothing was stored or after a reset, matching the non-negative range
    // annotation.
    final long timestamp = getPreference(context, "LAST_DECISIONSTATE_TIMESTAMP", 0L);
    LogUtils.LOGD(LOG_TAG, "getLastDecisionStateTimestamp() called with: context = [" +
        context + "] - Returning = [" + timestamp + "]");

    return timestamp;
  }

  /**
   * Clears the state to null so the next getLastDecisionState returns UNDECIDED, and resets the
   * timestamp to 0.
   */
  public static void resetLastDecisionState(@NonNull final Context context) {
    LogUtils.LOGD(LOG_TAG, "resetLastDecisionState() called with: context = [" + context + "]");

    setPreference(context, "LAST_DECISIONSTATE", null);
    setPreference(context, "LAST_DECISIONSTATE_TIMESTAMP", 0L);
  }

  @Nullable
  public static String getSubId(@NonNull final Context context) {
    return getPreference(context, "SUBID", null);
  }

  public static void setSubId(@NonNull final Context context, @Nullable final String subId) {
    // The subscriber id is written to the debug log in plain text.
    LogUtils.LOGD(LOG_TAG, "setSubId() called with: subId = [" + subId + "]");
    setPreference(context, "SUBID", subId);
  }
}
