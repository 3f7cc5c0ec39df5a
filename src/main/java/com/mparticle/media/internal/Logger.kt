package com.mparticle.media.internal

import com.mparticle.MParticle
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Shared logger; messages reach logHandler only if the tag or the SDK level and environment allow
 * them.
 */
object Logger {
    private val LOG_TAG = "mParticle"
    private val DEFAULT_MIN_LOG_LEVEL = MParticle.LogLevel.DEBUG

    private var sMinLogLevel: MParticle.LogLevel = DEFAULT_MIN_LOG_LEVEL
    private var sExplicitlySet: Boolean = false

    val minLogLevel: MParticle.LogLevel
        get() = sMinLogLevel

    var logHandler: AbstractLogHandler = DefaultLogHandler()
        private set

    abstract class AbstractLogHandler {

        protected fun isADBLoggable(tag: String, logLevel: Int): Boolean {
            return android.util.Log.isLoggable(tag, logLevel)
        }

        /**
         * Both checks run on every call, so a handler swapped in via setLogHandler still goes
         * through this gate.
         */
        private fun isLoggable(logLevel: Int): Boolean {

            val isLevelMeetsSDKSettings = logLevel >= sMinLogLevel.logLevel
            val adbLoggable: Boolean
            // Outside a device runtime, Log.isLoggable can throw; any such failure is treated as
            // not loggable, whatever the SDK level.
            try {
                adbLoggable = isADBLoggable(
                        LOG_TAG,
                        logLevel)
            } catch (e: UnsatisfiedLinkError) {
                return false
            } catch (e: RuntimeException) {
                return false
            }
            // && binds tighter than ||, so a loggable tag always wins. Otherwise the level must
            // meet the minimum and the instance must exist in Development; a null instance means
            // false.
            return adbLoggable || isLevelMeetsSDKSettings && MParticle.getInstance()?.environment == MParticle.Environment.Development

        }

        internal abstract fun debug(error: Throwable?, message: String)

        internal abstract fun error(error: Throwable?, message: String)

        internal abstract fun info(error: Throwable?, message: String)

        internal abstract fun verbose(error: Throwable?, message: String)

        internal abstract fun warning(error: Throwable?, message: String)

        open fun log(priority: MParticle.LogLevel, error: Throwable?, messages: String?) {
            // A null message is dropped silently; an empty string still logs.
            if (messages != null) {
                if (isLoggable(priority.logLevel)) {
                    when (priority) {
                        MParticle.LogLevel.ERROR -> error(error, messages)
                        MParticle.LogLevel.WARNING -> warning(error, messages)
                        MParticle.LogLevel.INFO -> info(error, messages)
                        MParticle.LogLevel.DEBUG -> debug(error, messages)
                        MParticle.LogLevel.VERBOSE -> verbose(error, messages)
                        else -> info(error, messages)
                    }
                }
            }
        }
    }

    @Instrumented
    open class DefaultLogHandler : AbstractLogHandler() {
        public override fun verbose(error: Throwable?, message: String) {
            if (error != null) {
                LogInstrumentation.v(LOG_TAG, message, error)

            } else {
                LogInstrumentation.v(LOG_TAG, message)

            }
        }

        public override fun debug(error: Throwable?, message: String) {
            if (error != null) {
                LogInstrumentation.d(LOG_TAG, message, error)

            } else {
                LogInstrumentation.d(LOG_TAG, message)

            }
        }

        public override fun info(error: Throwable?, message: String) {
            if (error != null) {
                LogInstrumentation.i(LOG_TAG, message, error)

            } else {
                LogInstrumentation.i(LOG_TAG, message)

            }
        }

        public override fun warning(error: Throwable?, message: String) {
            if (error != null) {
                LogInstrumentation.w(LOG_TAG, message, error)

            } else {
                LogInstrumentation.w(LOG_TAG, message)

            }
        }

        public override fun error(error: Throwable?, message: String) {
            if (error != null) {
                LogInstrumentation.e(LOG_TAG, message, error)

            } else {
                LogInstrumentation.e(LOG_TAG, message)

            }
        }
    }

    fun error(vararg messages: String) {
        error(null, *messages)
    }

    fun warning(vararg messages: String) {
        warning(null, *messages)
    }

    fun info(vararg messages: String) {
        info(null, *messages)
    }

    fun verbose(vararg messages: String) {
        verbose(null, *messages)
    }

    fun debug(vararg messages: String) {
        debug(null, *messages)
    }

    fun error(error: Throwable?, vararg messages: String) {
        logHandler.log(MParticle.LogLevel.ERROR, error, getMessage(*messages))
    }

    fun warning(error: Throwable?, vararg messages: String) {
        logHandler.log(MParticle.LogLevel.WARNING, error, getMessage(*messages))
    }

    fun info(error: Throwable?, vararg messages: String) {
        logHandler.log(MParticle.LogLevel.INFO, error, getMessage(*messages))
    }

    fun verbose(error: Throwable?, vararg messages: String) {
        logHandler.log(MParticle.LogLevel.VERBOSE, error, getMessage(*messages))
    }

    fun debug(error: Throwable?, vararg messages: String) {
        logHandler.log(MParticle.LogLevel.DEBUG, error, getMessage(*messages))
    }

    /**
     * Joined with no separator: ("a", "b") gives "ab"; no arguments gives "".
     */
    private fun getMessage(vararg messages: String): String {
        val message = StringBuilder()
        for (innerMessage in messages) {
            message.append(innerMessage)
        }
        return message.toString()
    }

    fun setLogHandler(logListener: AbstractLogHandler?) {
        // Passing null restores a fresh DefaultLogHandler rather than disabling logging.
        logHandler = logListener ?: DefaultLogHandler()
    }

    fun setMinLogLevel(minLogLevel: MParticle.LogLevel) {
        setMinLogLevel(minLogLevel, null)
    }

    /**
     * A non-null explicit always applies the level and records the flag. A null explicit only
     * applies while no explicit level is held. Example: (VERBOSE, true) then (ERROR) keeps
     * VERBOSE; (ERROR, false) applies and releases the hold.
     */
    fun setMinLogLevel(minLogLevel: MParticle.LogLevel, explicit: Boolean?) {
        explicit?.let {
            sExplicitlySet = it
        }

        if (!sExplicitlySet || explicit != null) {
            sMinLogLevel = minLogLevel
        }
    }
}
