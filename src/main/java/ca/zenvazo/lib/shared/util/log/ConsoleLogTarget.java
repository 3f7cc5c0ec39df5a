package ca.zenvazo.lib.shared.util.log;

import java.util.Locale;

/**
 * Writes log events to the Android {@link android.util.Log} instance.
 */
@Deprecated
public class ConsoleLogTarget implements LogTarget {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public void writeLogEvent(final LogEvent event) {
        final String tag = event.getTag();
        final Throwable throwable = event.getThrowable();
        final StackTraceElement[] stack = event.getStack();

        // get the message
        final String message;
        // An empty stack leaves no caller position, so only the message is written. A null message
        // becomes the text "null" so android.util.Log is never handed a null message.
        if (stack.length == 0) {

            // fallback to just the message
            String msg = event.getMessage();
            message = msg == null ? "null" : msg;
        } else {

            // with information about the stack trace
            final StackTraceElement element = stack[0];
            message = String.format(
                    Locale.getDefault(),
                    "(%s:%d) %s",
                    element.getClassName(),
                    element.getLineNumber(),
                    event.getMessage());
        }

        switch (event.getLevel()) {

            case LogEvent.VERBOSE:
                android.util.Log.v(tag, message, throwable);
                break;

            case LogEvent.DEBUG:
                android.util.Log.d(tag, message, throwable);
                break;

            case LogEvent.INFO:
                android.util.Log.i(tag, message, throwable);
                break;

            case LogEvent.WARN:
                android.util.Log.w(tag, message, throwable);
                break;

            case LogEvent.ERROR:
                android.util.Log.e(tag, message, throwable);
                break;

            // Levels outside VERBOSE..ERROR are still written through wtf instead of being
            // dropped.
            default:

                // this is an unknown log level
                android.util.Log.wtf(tag, message, throwable);
        }
    }
}
