package co.touchlab.crashkios.crashlytics

/**
 * These calls are forwarded by CrashlyticsKotlin, and EmptyCalls implements every one as a no-op.
 */
interface CrashlyticsCalls {
    fun setUserId(identifier: String)
    fun setCustomValue(key: String, value: Any)
    fun logMessage(message: String)
    fun sendHandledException(throwable: Throwable)
    fun sendFatalException(throwable: Throwable)
}
