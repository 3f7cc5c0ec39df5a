package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity

/**
 * An isolated interface to record errors.
 */
internal interface ErrorRecorder {
  /**
   * Callers get a recorder only through this factory, which always builds a QuotaErrorRecorder.
   */
  companion object {
    internal operator fun invoke(
      errorDao: ErrorDao,
      configProvider: ConfigProvider,
      currentTimeFunc: () -> Long
    ): ErrorRecorder {
      return QuotaErrorRecorder(
        errorDao = errorDao,
        configProvider = configProvider,
        currentTimeFunc = currentTimeFunc
      )
    }
  }

  /**
   * Failures come back as Left instead of being thrown, so a full quota can be told apart from
   * other errors.
   */
  suspend fun recordError(error: ErrorEntity): Either<RecordErrorFailure, Unit>

  sealed class RecordErrorFailure {
    object ErrorQuotaReached : RecordErrorFailure()

    data class Other(val e: Throwable): RecordErrorFailure()
  }
}
