package co.touchlab.kermit.crashlytics

import co.touchlab.crashkios.crashlytics.CrashlyticsCalls
import co.touchlab.crashkios.crashlytics.CrashlyticsCallsActual
import co.touchlab.crashkios.crashlytics.enableCrashlytics
import co.touchlab.kermit.DefaultFormatter
import co.touchlab.kermit.ExperimentalKermitApi
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Message
import co.touchlab.kermit.MessageStringFormatter
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Tag

@ExperimentalKermitApi
class CrashlyticsLogWriter(
    private val minSeverity: Severity = Severity.Info,
    private val minCrashSeverity: Severity? = Severity.Warn,

    private val messageStringFormatter: MessageStringFormatter = DefaultFormatter
) : LogWriter() {

    private val crashlyticsCalls: CrashlyticsCalls = CrashlyticsCallsActual()

    init {
        // A null minCrashSeverity turns off exception reporting; otherwise it must not sit below
        // minSeverity.
        require(minCrashSeverity == null || minSeverity <= minCrashSeverity) {
            "minSeverity ($minSeverity) cannot be greater than minCrashSeverity ($minCrashSeverity)"
        }
        enableCrashlytics()
    }

    override fun isLoggable(tag: String, severity: Severity): Boolean {
        return severity >= minSeverity
    }

    override fun log(
        severity: Severity,
        message: String,
        tag: String,
        throwable: Throwable?
    ) {
        val messageString = messageStringFormatter.formatMessage(severity, Tag(tag), Message(message))

        crashlyticsCalls.logMessage(messageString)

        // Every message reaches the Crashlytics log. The throwable is also sent as a handled
        // exception only when severity reaches minCrashSeverity. With the defaults, Warn with a
        // throwable is sent, while Info with a throwable is only logged.
        if (throwable != null && minCrashSeverity != null && severity >=minCrashSeverity) {
            crashlyticsCalls.sendHandledException(throwable)
        }
    }
}
