package ca.talveno.mobile.android.privacy

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utility.WebHelper

import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeNavigationDelegate
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModel
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModelController

class PrivacyNoticeActivity :
    BaseComposeActivity<PrivacyNoticeViewModelController, PrivacyNoticeViewModel, PrivacyNoticeNavigationDelegate>(),
    PrivacyNoticeNavigationDelegate {
    @Composable
    override fun Content(viewModel: PrivacyNoticeViewModel) {
        PrivacyNoticeView(viewModel)
    }

    /**
     * Created lazily, so the controller is only looked up the first time it is read, after the
     * activity exists.
     */
    override val viewModelController: PrivacyNoticeViewModelController
        by lazy {
            createViewModelController()
        }

    /**
     * The activity is itself the navigation delegate, so URLs from the view model open through the
     * web helper with this activity as context.
     */
    override fun navigateToUrl(url: String) {
        WebHelper.launchUrl(this, url)
    }

    private fun createViewModelController(): PrivacyNoticeViewModelController {
        return getViewModelController(PrivacyNoticeViewModelController::class)
    }

    companion object {
        /**
         * Builds an explicit intent for this activity; the caller is the one who starts it.
         */
        fun intent(context: Context): Intent {
            return Intent(context, PrivacyNoticeActivity::class.java)
        }
    }
}
