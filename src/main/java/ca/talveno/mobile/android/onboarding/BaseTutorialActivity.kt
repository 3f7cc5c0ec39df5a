package ca.talveno.mobile.android.onboarding

import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialNavigationDelegate
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModelController

/**
 * A paged tutorial; leaving it follows the page's deep link when the subclass allows it.
 */
abstract class BaseTutorialActivity<VMC : TutorialViewModelController> :
    BaseComposeActivity<VMC, TutorialViewModel, TutorialNavigationDelegate>(), TutorialNavigationDelegate {

    @Composable
    override fun Content(viewModel: TutorialViewModel) = TutorialView(viewModel)

    protected open fun shouldNavigateToDeeplink(deepLinkUrl: String): Boolean = true

    override fun exitTutorial(deepLinkUrl: String?) {
        finish()
        if (deepLinkUrl != null && shouldNavigateToDeeplink(deepLinkUrl)) {
            NavigationUtils.navigateToDeepLink(this, deepLinkUrl)
        }
    }
}
