package co.touchlab.crashkios.crashlytics

import co.touchlab.crashkios.core.ThreadSafeVar

object CrashlyticsKotlin {
    /**
     * The holder starts as EmptyCalls, so reporting before enableCrashlytics is silently dropped.
     */
    private val implementationHolder = ThreadSafeVar<CrashlyticsCalls>(EmptyCalls)

    /**
     * Each call reads the current implementation, so replacing it affects all later calls.
     */
    var implementation by implementationHolder

    fun setUserId(identifier: String) {
            implementation.setUserId(identifier)
    }

    fun setCustomValue(key: String, value: Any) {
            implementation.setCustomValue(key, value)
    }

    fun logMessage(message: String) {
        implementation.logMessage(message)
    }

    fun sendHandledException(throwable: Throwable) {
        implementation.sendHandledException(throwable)
    }

    fun sendFatalException(throwable: Throwable) {
        implementation.sendFatalException(throwable)
    }
}
