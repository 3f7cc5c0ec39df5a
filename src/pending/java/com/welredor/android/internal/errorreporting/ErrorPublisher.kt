package com.welredor.android.internal.errorreporting

import com.welredor.android.common.isClientError
import com.welredor.android.common.log
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import retrofit2.HttpException

@ExperimentalCoroutinesApi
@FlowPreview
internal class ErrorPublisher(
    private val dao: ErrorDao,
    private val api: ErrorsApi,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {
    suspend fun publish() {
        try {
            // Empty batches are filtered out so no empty report is ever sent.
            dao.unpublishedErrors()
                .filter { it.isNotEmpty() }
                .log(logger, "Attempting to publish errors")
                .collect(ErrorCollector())
        } catch (e: Exception) {
            // Cancellation ends publishing without being logged as an error.
            if (e is CancellationException) return
            logger.e(throwable = e) { "Error publishing errors" }
        }
    }

    private inner class ErrorCollector : FlowCollector<List<ErrorEntity>> {
        override suspend fun emit(value: List<ErrorEntity>) {
            handleErrors(value)
        }

        /**
         * Failures are caught per batch so one failed upload does not stop collecting later
         * emissions.
         */
        suspend fun handleErrors(errors: List<ErrorEntity>) {
            try {
                val response = networkErrorHandler.retryWhenConnected {
                    api.reportError(errors.map(ErrorEntity::toErrorReportBody))
                }
                // Non-2xx responses become HttpException so the catch can tell client errors
                // apart.
                if (!response.isSuccessful) throw HttpException(response)
                // Rows are marked published only after success; server and network failures leave
                // them for a later emission.
                dao.setPublished(*errors.map(ErrorEntity::id).toLongArray())
            } catch (e: Throwable) {
                // Client errors are marked as published so they are not sent again
                if ((e is HttpException) && e.code().isClientError())
                    dao.setPublished(*errors.map(ErrorEntity::id).toLongArray())
            }
        }
    }
}
