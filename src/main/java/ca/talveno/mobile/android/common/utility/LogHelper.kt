package ca.talveno.mobile.android.common.utility

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Provides controlled logging for the application; messages are only written while logging is enabled.
 */
object LogHelper {

    /**
     * Never set to true in this object, so as written every log call here is a no-op.
     */
    private var loggingEnabled = false

    @JvmStatic
    fun LOGD(tag: String, message: String?) {
        if (loggingEnabled) {
            // A null message is logged as the text "null" so the call never receives null.
            LogInstrumentation.d(tag, (if (message == null) "null" else message))
        }
    }

    @JvmStatic
    fun LOGE(tag: String, message: String?) {
        if (loggingEnabled) {
            LogInstrumentation.e(tag, (if (message == null) "null" else message))
        }
    }

    @JvmStatic
    fun LOGI(tag: String, message: String?) {
        if (loggingEnabled) {
            LogInstrumentation.i(tag, (if (message == null) "null" else message))
        }
    }

    @JvmStatic
    fun LOGW(tag: String, message: String?) {
        if (loggingEnabled) {
            LogInstrumentation.w(tag, (if (message == null) "null" else message))
        }
    }

    /**
     * Without JvmStatic, Java callers reach this and the other overloads lacking it through
     * INSTANCE.
     */
    fun LOGV(tag: String, message: String?) {
        if (loggingEnabled) {
            LogInstrumentation.v(tag, (if (message == null) "null" else message))
        }
    }

    /**
     * The tag comes from the runtime class, so a subclass gets its own name, not the declaring
     * class's.
     */
    fun makeLogTag(obj: Any): String {
        return makeLogTag(obj.javaClass)
    }

    @JvmStatic
    fun makeLogTag(cls: Class<*>): String {
        return truncateTag(cls.simpleName)
    }

    @JvmStatic
    fun LOGE(tag: String, message: String?, cause: Throwable?) {
        if (loggingEnabled) {
            LogInstrumentation.e(tag, (if (message == null) "null" else message), cause)
        }
    }

    fun LOGD(tag: String, message: String?, cause: Throwable?) {
        if (loggingEnabled) {
            LogInstrumentation.d(tag, (if (message == null) "null" else message), cause)
        }
    }

    fun LOGI(tag: String, message: String?, cause: Throwable?) {
        if (loggingEnabled) {
            LogInstrumentation.i(tag, (if (message == null) "null" else message), cause)
        }
    }

    fun LOGV(tag: String, message: String?, cause: Throwable?) {
        if (loggingEnabled) {
            LogInstrumentation.v(tag, (if (message == null) "null" else message), cause)
        }
    }

    fun LOGW(tag: String, message: String?, cause: Throwable?) {
        if (loggingEnabled) {
            LogInstrumentation.w(tag, (if (message == null) "null" else message), cause)
        }
    }

    /**
     * Truncates tag length to 23 characters
     */
    private fun truncateTag(str: String): String {
        // Android log tags were limited to 23 characters; for example a 30 character class name
        // keeps only its first 23.
        return if (str.length > 23) {
            str.substring(0, 23)
        } else str
    }
}
