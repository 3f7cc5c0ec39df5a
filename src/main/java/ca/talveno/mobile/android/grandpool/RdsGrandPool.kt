package ca.talveno.mobile.android.grandpool

import android.content.Context
import android.content.Intent
import ca.talveno.mobile.android.onetrust.oneTrust
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.service.onetrust.OneTrustVendor
import com.zenvazo.grandpool.GPMainActivity
import com.zenvazo.grandpool.deeplink.deepLinkFromValue
import com.zenvazo.grandpool.di.getGrandPoolKoinModules
import com.zenvazo.grandpool.viewmodel.consents.GPConsents
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationData
import com.dralanor.trikot.kword.KWord
import org.koin.core.context.loadKoinModules

class RdsGrandPool : GrandPool {

    /**
     * Registers the feature's Koin modules from app services; launching before this leaves its
     * dependencies unresolved.
     */
    override fun configureGrandPool(context: Context, serviceLocator: ServiceLocator) {
        loadKoinModules(
            getGrandPoolKoinModules(
                AndroidGPBootstrap(
                    context = context,
                    i18N = KWord,
                    authenticationUseCase = serviceLocator.authenticationUseCase,
                    environmentRepository = serviceLocator.environmentRepository,
                    formFactor = serviceLocator.formFactor,
                    analyticsUseCase = serviceLocator.analyticsUseCase,
                    userPreferencesUseCase = serviceLocator.userPreferencesUseCase
                )
            )
        )
    }

    override fun launchGrandPool(context: Context, deepLink: String?, intentFlags: Int?) {
        // A null deep link stays null, so the root screen opens without a target.
        val deepLinkStr = deepLink?.run {
            deepLinkFromValue(deepLink)
        }
        // Consent flags are read at launch time, so a change in OneTrust applies to the next
        // launch only.
        val data = GPRootNavigationData(false, deepLinkStr)
        GPMainActivity.intent(
            context = context,
            data,
            GPConsents(
                amazonAps = oneTrust.isConsentGiven(OneTrustVendor.AMAZON_ADS),
                magnite = oneTrust.isConsentGiven(OneTrustVendor.PREBID)
            )
        ).apply {
            // Flags are added on top of any flags the intent already carries; null adds none.
            if (intentFlags != null) {
                addFlags(intentFlags)
            }
            context.startActivity(this)
        }
    }
}
