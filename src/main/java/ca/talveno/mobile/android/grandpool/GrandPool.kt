package ca.talveno.mobile.android.grandpool

import android.content.Context
import com.evtara.media.sdk.factories.ServiceLocator

/**
 * Entry point for the pool feature: it must be configured once before it is launched.
 */
interface GrandPool {

    fun configureGrandPool(context: Context, serviceLocator: ServiceLocator)

    fun launchGrandPool(context: Context, deepLink: String? = null, intentFlags: Int? = null)
}
