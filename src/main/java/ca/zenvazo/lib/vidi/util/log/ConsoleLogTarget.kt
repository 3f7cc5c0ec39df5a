package ca.zenvazo.lib.vidi.util.log

internal class ConsoleLogTarget : LogTarget {

    override fun writeLogEvent(event: LogEvent) {
        // When verbose logs are off, only Warn, Error and Wtf events are written; Verbose, Debug
        // and Info are dropped.
        if (!Log.verboseLogsEnabled && event !is Wtf && event !is Error && event !is Warn) {
            return
        }

        // Maps each event type to the android.util.Log level of the same name, passing the
        // throwable, which may be null.
        when (event) {
            is Verbose -> {
                android.util.Log.v(event.tag, event.message, event.throwable)
            }
            is Debug -> {
                android.util.Log.d(event.tag, event.message, event.throwable)
            }
            is Info -> {
                android.util.Log.i(event.tag, event.message, event.throwable)
            }
            is Warn -> {
                android.util.Log.w(event.tag, event.message, event.throwable)
            }
            is Error -> {
                android.util.Log.e(event.tag, event.message, event.throwable)
            }
            is Wtf -> {
                android.util.Log.wtf(event.tag, event.message, event.throwable)
            }
        }
    }

}
