package ca.zenvazo.optinlibrary.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public final class LogUtils
{

    /**
     * Integer used to limit the amount of characters that a log message tag can have.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    /**
     * Creates a log tag based on a class name
     *
     * @param str class name
     *
     * @return new log tag
     */
    @NonNull
    public static String makeLogTag(@NonNull String str)
    {
        // Tags of 23 characters or fewer are returned unchanged.
        if (str.length() > MAX_LOG_TAG_LENGTH)
        {
            // This keeps MAX_LOG_TAG_LENGTH - 1 characters, so a 30-character name becomes a
            // 22-character tag, one short of the limit.
            return str.substring(0, MAX_LOG_TAG_LENGTH - 1);
        }
        return str;
    }

    /**
     * Creates a log tag based on the object type
     *
     * @param object object to create the log tag from
     *
     * @return new log tag
     */
    @NonNull
    public static String makeLogTag(@NonNull Object object)
    {
        // The tag comes from the runtime class, so a subclass instance gets the subclass name.
        return makeLogTag(object.getClass());
    }

    /**
     * Creates a log tag based on the class type
     *
     * @param clazz class to create the log tag from
     *
     * @return new log tag
     */
    @NonNull
    public static String makeLogTag(@NonNull Class<?> clazz)
    {
        // getSimpleName is empty for anonymous classes, which gives an empty tag.
        return makeLogTag(clazz.getSimpleName());
    }

    /**
     * Logs a message in verbose mode and builds log usig Android's {@link Log#v(String, String)}
     *
     * @param tag log tag
     * @param msg log message to be logged in verbose mode
     */
    public static void LOGV(@NonNull String tag, @Nullable String msg)
    {
        // Null messages are logged as the text "null" so the logging call never receives null.
        LogInstrumentation.v(tag, msg == null ? "null" : msg);
    }

    /**
     * Logs a message in debug mode and builds log usig Android's {@link Log#d(String, String)}
     *
     * @param tag log tag
     * @param msg log message to be logged in debug mode
     */
    public static void LOGD(@NonNull String tag, @Nullable String msg)
    {
        LogInstrumentation.d(tag, msg == null ? "null" : msg);
    }

    /**
     * Logs a message in information mode and builds log usig Android's {@link Log#i(String, String)}
     *
     * @param tag log tag
     * @param msg log message to be logged in information mode
     */
    public static void LOGI(@NonNull String tag, @Nullable String msg)
    {
        LogInstrumentation.i(tag, msg == null ? "null" : msg);
    }

    /**
     * Logs a message in warning mode and builds log usig Android's {@link Log#w(String, String)}
     *
     * @param tag log tag
     * @param msg log message to be logged in warning mode
     */
    public static void LOGW(@NonNull String tag, @Nullable String msg)
    {
        LogInstrumentation.w(tag, msg == null ? "null" : msg);
    }

    /**
     * Logs a message in error mode and builds log usig Android's {@link Log#e(String, String)}
     *
     * @param tag log tag
     * @param msg log message to be logged in error mode
     */
    public static void LOGE(@NonNull String tag, @Nullable String msg)
    {
        LogInstrumentation.e(tag, msg == null ? "null" : msg);
    }

    /**
     * Logs a message in verbose mode and builds log usig Android's {@link Log#v(String, String, Throwable)}.
     *
     * @param tag  log tag
     * @param msg  log message to be logged in verbose mode
     * @param tr   exception stack trace
     */
    public static void LOGV(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr)
    {
        // Logging goes through New Relic's LogInstrumentation instead of android.util.Log
        // directly, so the agent can record these calls.
        LogInstrumentation.v(tag, msg == null ? "null" : msg, tr);
    }

    /**
     * Logs a message in debug mode and builds log usig Android's {@link Log#d(String, String, Throwable)}.
     *
     * @param tag  log tag
     * @param msg  log message to be logged in debug model
     * @param tr   exception stack trace
     */
    public static void LOGD(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr)
    {
        LogInstrumentation.d(tag, msg == null ? "null" : msg, tr);
    }

    /**
     * Logs a message in information mode and builds log usig Android's {@link Log#i(String, String, Throwable)}.
     *
     * @param tag  log tag
     * @param msg  log message to be logged in information model
     * @param tr   exception stack trace
     */
    public static void LOGI(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr)
    {
        LogInstrumentation.i(tag, msg == null ? "null" : msg, tr);
    }

    /**
     * Logs a message in warning mode and builds log usig Android's {@link Log#w(String, String, Throwable)}.
     *
     * @param tag  log tag
     * @param msg  log message to be logged in warning model
     * @param tr   exception stack trace
     */
    public static void LOGW(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr)
    {
        LogInstrumentation.w(tag, msg == null ? "null" : msg, tr);
    }

    /**
     * Logs a message in error mode and builds log usig Android's {@link Log#e(String, String, Throwable)}.
     *
     * @param tag  log tag
     * @param msg  log message to be logged in error mode
     * @param tr   exception stack trace
     */
    public static void LOGE(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr)
    {
        // tr may be null; the message is still logged and the stack trace is simply left out.
        LogInstrumentation.e(tag, msg == null ? "null" : msg, tr);
    }

}
