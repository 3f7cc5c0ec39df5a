package com.welredor.android.common

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal object Completables {

    /**
     * Executes all [sources] [Completable]s, emitting the first error that arrives. If no error has occurred, and all
     * sources have completed, will emit a completion event.
     */
    fun safeMergeArray(
        vararg sources: Completable
    ): Completable {
        // One count per source. Each mapped source emits exactly once, error or not, so zero means
        // every source has finished.
        val activeSources = AtomicInteger(sources.size)

        return Single
            .merge(
                sources.map {
                    // Errors become Some values, so a failing source cannot end the merge early.
                    // Success becomes None.
                    it
                        .toSingleDefault(none<Throwable>())
                        .onErrorReturn { e -> wrapInOption(e) }
                }
            )
            .takeUntil(LastSuccessCheck(activeSources))
            .flatMapCompletable(ErrorToCompletable)
    }

    private fun wrapInOption(it: Throwable): Option<Throwable> = it.some()
}
