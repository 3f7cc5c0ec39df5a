package com.welredor.android.identify

import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class AliasExpiryHandler(
    private val dao: AliasDao,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long,
) {
    fun run(): Completable =
        dao.aliases()
            .distinctUntilChanged() // only run when we have actual change
            .switchMap { aliases ->
                val minExpiryInMillis = aliases.mapNotNull { it.expiry?.time }.minOrNull()
                if (minExpiryInMillis != null) {
                    // switchMap cancels the pending timer whenever the alias list changes. For
                    // example, an expiry of 10000 at time 7000 waits 3000 ms, and an already-past
                    // expiry fires at once.
                    Flowable.timer(minExpiryInMillis - currentTimeFunc(), TimeUnit.MILLISECONDS)
                        .map { minExpiryInMillis }
                } else {
                    Flowable.empty()
                }
            }
            .doOnNext { expiryTimeInMillis ->
                val deleted = dao.deleteAliasesExpiringAt(expiryTimeInMillis)

                logger.i { "Aliases deleted due to expiry: ${deleted.joinToString { it }}" }
            }
            .doOnError { error -> logger.e(error) { "Error while handling alias expiry" } }
            .subscribeOn(Schedulers.io())
            .ignoreElements()
}
