package co.touchlab.crashkios.crashlytics

/**
 * This is the default implementation, and it ignores every call so reporting before setup has no
 * effect.
 */
internal object EmptyCalls : CrashlyticsCalls{
    override fun setUserId(identifier: String) {
    }

    override fun setCustomValue(key: String, value: Any) {
    }

    override fun logMessage(message: String) {
    }

    override fun sendHandledException(throwable: Throwable) {
    }

    override fun sendFatalException(throwable: Throwable) {
    }
}
