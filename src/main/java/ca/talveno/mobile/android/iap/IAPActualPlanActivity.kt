package ca.talveno.mobile.android.iap

import ca.talveno.mobile.android.common.utils.extraSerializedData
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter

/**
 * The plan list showing only the user's current plan.
 */
class IAPActualPlanActivity : IAPPlanListActivity() {
    /**
     * Without serialized data the list still opens filtered to the current plan, never to every
     * plan as the base class would.
     */
    override val listNavigationData: String
        get() = extraSerializedData ?: JsonParserFactory.navigation.encodeToString(
            IAPListNavigationData.serializer(), IAPListNavigationData(IAPSubscriptionFilter.CurrentPlan)
        )
}
