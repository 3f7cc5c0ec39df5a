package ca.talveno.mobile.android.betting.tutorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import ca.talveno.mobile.android.deeplink.DeeplinkUrlBuilder
import ca.talveno.mobile.android.onboarding.BaseTutorialActivity
import com.evtara.media.sdk.viewmodel.tutorial.BetSlipTutorialViewModelController

class BetSlipTutorialActivity : BaseTutorialActivity<BetSlipTutorialViewModelController>() {

    companion object {
        private const val EXTRA_FROM_BET_SLIP = "extraFromBetslip"

        /** Creates an intent to start [BetSlipTutorialActivity]. */
        fun intent(
            context: Context,
            fromBetSlip: Boolean = false
        ): Intent = Intent(context, BetSlipTutorialActivity::class.java)
            .putExtra(EXTRA_FROM_BET_SLIP, fromBetSlip)

        /** Launches [BetSlipTutorialActivity] from activity. */
        fun launch(
            activity: Activity,
            fromBetSlip: Boolean = false
        ) = activity.startActivity(intent(activity, fromBetSlip))

        private fun createViewModelController(activity: BetSlipTutorialActivity) =
            activity.getViewModelController(BetSlipTutorialViewModelController::class)
    }

    /**
     * Built on first access rather than at construction.
     */
    private val controllerLazy = lazy { createViewModelController(this@BetSlipTutorialActivity) }
    override val viewModelController: BetSlipTutorialViewModelController
        get() = controllerLazy.value

    /**
     * Returns false only when this tutorial was opened from the bet slip and the link points back
     * to the bet slip, so the user returns to the existing screen instead of opening a second one.
     * Any other link is followed.
     */
    override fun shouldNavigateToDeeplink(deepLinkUrl: String): Boolean {
        return when {
            // The comparison ignores case, so links that differ only in letter case still match.
            isFromBetSlip() && deepLinkUrl.equals(buildBetSlipDeeplinkUrl(), ignoreCase = true) -> false
            else -> true
        }
    }

    private fun buildBetSlipDeeplinkUrl() = DeeplinkUrlBuilder.createDeeplinkUrl(this, "betting/betslip")

    /**
     * A missing extras bundle or a missing key both count as not opened from the bet slip.
     */
    private fun isFromBetSlip() = intent.extras?.getBoolean(EXTRA_FROM_BET_SLIP, false) ?: false
}
