// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not on Maven Central):
// the called members only; reports are written to the Android log instead of being sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) { Log.d(TAG, message); }

    public void recordException(Throwable throwable) { Log.w(TAG, "Recorded exception", throwable); }

    public void setUserId(String identifier) { Log.d(TAG, "User id: " + identifier); }

    public void setCustomKey(String key, String value) { Log.d(TAG, key + " = " + value); }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) { Log.d(TAG, keysAndValues.values.toString()); }
}
