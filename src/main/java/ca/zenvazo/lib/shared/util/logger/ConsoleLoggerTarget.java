package ca.zenvazo.lib.shared.util.logger;

import java.util.Locale;

class ConsoleLoggerTarget implements LoggerTarget {

    private boolean isEnabled;

    void setIsEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    @Override
    public void writeLogEvent(final LoggerEvent loggerEvent) {
        // A disabled target drops events silently. Logger's static block enables it.
        if (!isEnabled) {
            return;
        }

        final String tag = loggerEvent.getTag();
        final Throwable throwable = loggerEvent.getThrowable();
        final StackTraceElement[] stack = loggerEvent.getStack();

        // get the message
        final String message;
        if (stack.length == 0) {

            // fallback to just the message
            String msg = loggerEvent.getMessage();
            message = msg == null ? "null": msg;
        } else {

            // with information about the stack trace
            final StackTraceElement element = stack[0];
            // Only the simple class name is kept: "com.example.Foo" at line 42 gives
            // "(Foo.java:42) text". A nested class keeps its "$" suffix, e.g. "Foo$Bar.java".
            final String[] className = element.getClassName().split("\\.");
            message = String.format(
                    Locale.getDefault(),
                    "(%s.java:%d) %s",
                    className[className.length - 1],
                    element.getLineNumber(),
                    loggerEvent.getMessage());
        }

        // These literals match the LoggerEvent level values 0 to 4.
        switch (loggerEvent.getLevel()) {

            case 0: // verbose
                android.util.Log.v(tag, message, throwable);
                break;

            case 1: // debug
                android.util.Log.d(tag, message, throwable);
                break;

            case 2: // info
                android.util.Log.i(tag, message, throwable);
                break;

            case 3: // warn
                android.util.Log.w(tag, message, throwable);
                break;

            case 4: // error
                android.util.Log.e(tag, message, throwable);
                break;

            default:

                // this is an unknown log level
                android.util.Log.wtf(tag, message, throwable);
        }
    }

    @Override
    public String toString() {
        return "ConsoleLoggerTarget{}";
    }

}
