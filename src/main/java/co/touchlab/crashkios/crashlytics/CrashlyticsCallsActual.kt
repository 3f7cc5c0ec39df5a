package co.touchlab.crashkios.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The Android calls: each one goes to Firebase Crashlytics. */
class CrashlyticsCallsActual : CrashlyticsCalls {
    override fun setUserId(identifier: String) {
        FirebaseCrashlytics.getInstance().setUserId(identifier)
    }

    override fun setCustomValue(key: String, value: Any) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
    }

    override fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun sendHandledException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun sendFatalException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
