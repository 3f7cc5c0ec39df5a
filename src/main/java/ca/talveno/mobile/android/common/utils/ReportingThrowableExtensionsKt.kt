package ca.talveno.mobile.android.common.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.NewRelic

fun Throwable.reportNonFatal() {
    FirebaseCrashlytics.getInstance().recordException(this)
    // Wrapped in a new Exception carrying the message, with the original as its cause.
    NewRelic.recordHandledException(Exception(message, this))
}
