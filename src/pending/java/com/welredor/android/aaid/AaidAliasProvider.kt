package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RequiresPermission
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welredor.android.identity.AliasProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Exposes AAID as an alias, based on the value supplied by [AdvertisingIdClient.getAdvertisingIdInfo].
 *
 * Will not expose the AAID as an alias if [AdvertisingIdClient.Info.isLimitAdTrackingEnabled] is true.
 *
 * @param [context] Application context.
 */
@Keep
class AaidAliasProvider @RequiresPermission("com.google.android.gms.permission.AD_ID")
constructor(
    private val context: Context
) : AliasProvider(
    tag = TAG
) {

    private companion object {
        @Deprecated("")
        private const val TAG = "aaid"
    }


    init {
        // getAdvertisingIdInfo blocks and may not run on the main thread, so the lookup is moved
        // to the io scheduler.
        val info = Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }.subscribeOn(Schedulers.io())

        // Unavailable or repairable Play Services and I/O failures leave the alias untouched; any
        // other error is reported.
        info.subscribeBy(
            onSuccess = {
                if (it.isLimitAdTrackingEnabled) {
                    // Limit ad tracking removes any alias already stored instead of leaving a
                    // previous AAID in place.
                    clearAlias()
                } else {
                    setAlias(it.id)
                }
            },
            onError = {
                when (it) {
                    is IOException, is GooglePlayServicesNotAvailableException, is GooglePlayServicesRepairableException -> {
                        // noop
                    }
                    else -> reportError(it)
                }
            }
        )
    }
}
