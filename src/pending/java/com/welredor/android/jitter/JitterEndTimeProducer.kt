package com.welredor.android.jitter

import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

internal class JitterEndTimeProducer(
    private val configProvider: ConfigProvider,
    private val scheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val jitterDistributor: (Long) -> Long,
    private val getCurrentTime: () -> Long
) {
    fun getJitterEndTimeInMs(): Long {
        // Blocks the caller until the first config arrives. A failure or a five-second timeout
        // gives zero jitter, so the end time is simply now. An empty stream returns 0.
        return configProvider.getConfiguration()
            .map { config -> TimeUnit.MILLISECONDS.convert(config.jitterTimeInSeconds, TimeUnit.SECONDS) }
            .map(jitterDistributor)
            .timeout(5000, TimeUnit.MILLISECONDS, scheduler)
            .doOnError { e -> errorReporter.report("Error getting jitter value", e) }
            .onErrorReturn { 0L }
            .map { jitterTimeInMs -> jitterTimeInMs + getCurrentTime() }
            .subscribeOn(scheduler)
            .blockingFirst(0L)
    }
}
