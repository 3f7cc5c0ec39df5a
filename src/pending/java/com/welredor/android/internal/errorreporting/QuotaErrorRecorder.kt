package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.rx2.awaitFirstOrElse
import java.util.Date
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

/** This class attempts to clear out any existing errors after a certain period of time before attempting to record the given error in the
 * database.
 *
 * If the number of errors has reached the set error quota, then the given error event will not be recorded.
 */
internal class QuotaErrorRecorder(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long
) : ErrorRecorder {

    // The configuration is fetched on every call.
    override suspend fun recordError(entity: ErrorEntity): Either<ErrorRecorder.RecordErrorFailure, Unit> =
        Either
            .catch {
                // If the configuration stream completes without emitting, the fallback throws,
                // which the catch turns into an Other failure rather than a quota result.
                val config = configProvider.configuration.awaitFirstOrElse(MissingConfigFallback)

                // The quota window ends now and reaches back by the configured period, e.g. a time
                // of 1,000,000 ms with a 600 s period gives 400,000 ms.
                val fromTime = Date(currentTimeFunc() - TimeUnit.MILLISECONDS.convert(config.errorQuotaPeriodInSeconds, TimeUnit.SECONDS))
                // A null id means the quota was already full, and the fold maps that to
                // ErrorQuotaReached.
                val id = errorDao.cullAndAttemptToReportError(entity, fromTime, config.errorQuotaLimit)
                id
            }
            .fold(
                { ErrorRecorder.RecordErrorFailure.Other(it).left() },
                { it?.let { Unit.right() } ?: ErrorRecorder.RecordErrorFailure.ErrorQuotaReached.left() }
            )

    /**
     * This throws instead of returning a default, so no error is recorded against a made-up quota.
     */
    private object MissingConfigFallback : () -> SdkConfiguration {
        override fun invoke(): SdkConfiguration {
            throw NoSuchElementException("Missing SDK configuration")
        }
    }
}
