package ca.talveno.mobile.android.iap

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.databinding.ActivityIapPlanListBinding
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListNavigationDelegate
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModel
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Lists the subscription plans that the list navigation data's filter selects; next leads to account creation
 * (or, from the current plan, to the other plans).
 */
open class IAPPlanListActivity :
    BaseViewModelActivity<IAPPlanListNavigationDelegate, IAPPlanListViewModel>(), IAPPlanListNavigationDelegate {

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, IAPPlanListActivity::class.java).extraSerializedData(serializedData)

        /** The store's page where the user manages this app's subscription. */
        fun storeSubscriptionsUri(context: Context): Uri =
            Uri.parse("https://play.google.com/store/account/subscriptions?package=${context.packageName}")
    }

    /** The serialized IAPListNavigationData; none gives all plans. */
    protected open val listNavigationData: String? get() = extraSerializedData

    override val viewModelController: IAPPlanListViewModelController by lazy {
        // Read once, when the controller is first used. Subclasses change what is sent by
        // overriding listNavigationData.
        getViewModelController(IAPPlanListViewModelController::class, listNavigationData)
    }

    private val binding by lazy {
        ActivityIapPlanListBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@IAPPlanListActivity)
            viewModel = viewModelController.viewModel
        }
    }

    /**
     * Raised only by navigateToStorePlan, so that the next onResume reports the return from the
     * store once.
     */
    private var openedStore = false

    override fun getBinding(): ViewDataBinding = binding

    override fun onResume() {
        super.onResume()
        if (openedStore) {
            // Cleared before notifying, so later resumes from other screens don't report a return
            // from the store again.
            openedStore = false
            viewModelController.onBackFromManageSubscription()
        }
    }

    override fun navigateToCreateAccount(serializedData: String) =
        NavigationUtils.launchLoginActivityForVideo(VideoUtils.getLaunchVideoSource(this), serializedData)

    override fun navigateToAvailablePlans() = startActivity(IAPPlanChangeActivity.intent(this))

    override fun navigateToStorePlan() {
        // Set before launching. Leaving for the browser pauses this activity, and the flag must be
        // up by the following onResume.
        openedStore = true
        NavigationUtils.launchExternalBrowser(this, storeSubscriptionsUri(this))
    }
}
