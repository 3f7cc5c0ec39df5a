package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.context.PlatformProvider
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrElse
import kotlinx.coroutines.withTimeout

/**
 * Captures errors reported and records them to a database via an [ErrorRecorder].
 *
 * This is responsible for taking the raw primitives from [ErrorReporter], plus the extra context from this library,
 * and turning them into an [ErrorEntity].
 *
 * This reads the current script from [scriptProvider] at the time of reporting, with a timeout of 5 seconds.
 */
@OptIn(ExperimentalStdlibApi::class)
internal class ErrorReporterImpl(
  private val errorRecorder: ErrorRecorder,
  private val userIdProvider: UserIdProvider,
  private val scriptProvider: ScriptProvider,
  private val platformProvider: PlatformProvider,
  private val appId: String?,
  private val appVersion: String?,
  private val manufacturer: String?,
  private val osVersion: String?,
  private val logger: Logger,
  private val coroutineScope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
  private val currentTimeFunc: () -> Long,
) : ErrorReporter {
  /**
   * True while one report is being processed; reports arriving in the meantime are dropped rather
   * than queued.
   */
  private val inProgress = AtomicBoolean(false)

  override fun report(message: String, throwable: Throwable?) {
    // Only one error is processed at a time; reports arriving in the meantime are dropped
    if (!inProgress.compareAndSet(false, true)) return

    // Snapshot the current time in case the processing of the error is delayed
    val time = Date(currentTimeFunc())

    // Try and process the error
    coroutineScope.launch(dispatcher) {
      try {
        val customScript = try {
          // A timeout throws, and the catch below turns it into "Error: <class name>", so a slow
          // script stream still lets the report be recorded.
          withTimeout(5000) {
            val script = scriptProvider.script
              .onErrorReturn { "Error: ${it::class.qualifiedName}" }
              .awaitFirstOrElse { "Not available" }

            // Use the contents of the script's header comment if there is one, otherwise the script itself
            scriptHeaderRegex.matchEntire(script)
              .toOption()
              .map { it.groupValues.last() }
              .getOrElse { script }
              .take(100)
          }
        } catch (t: Throwable) {
          "Error: ${t::class.qualifiedName}"
        }

        val error = ErrorEntity(
          sdkVersion = "v1.9.4 (54)",
          platform = platformProvider.platform,
          errorTrace = throwable?.stackTraceToString(),
          appVersion = null,
          reportedError = message.take(10240),
          reportedAt = time,
          userId = userIdProvider.userId(),
          errorType = null,
          customScript = customScript,
          hostApp = HostApp(
            appId = appId,
            appVersion = appVersion
          ),
          os = "${manufacturer ?: "Manufacturer unavailable"} (${osVersion ?: "OS version unavailable"})",
        )

        // Both failure kinds are only logged; the error is not retried.
        when (val result = errorRecorder.recordError(error = error)) {
          is Either.Right -> logger.d { "Error successfully added to database" }
          is Either.Left ->
            when (val failure = result.value) {
              is ErrorRecorder.RecordErrorFailure.Other ->
                logger.e(throwable) { "Could not add error to table: ${failure.e}" }
              ErrorRecorder.RecordErrorFailure.ErrorQuotaReached ->
                logger.e(throwable) { "Could not add error, error quota reached" }
            }
        }
      } catch (t: Throwable) {
        // Should be impossible, but in case something goes wrong, it is useful to have this log
        logger.e(throwable) { "Could not report error due to: $t" }
      } finally {
        // Clearing the flag in finally runs on success, failure or cancellation; skipping it would
        // drop every later report.
        inProgress.set(false)
      }
    }
  }
}
