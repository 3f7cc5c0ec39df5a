package ca.talveno.mobile.android.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ca.talveno.mobile.android.comments.CommentsLoginActivity
import ca.talveno.mobile.android.common.activity.WebActivity
import ca.talveno.mobile.android.common.fragment.BaseFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.databinding.FragmentSettingsBinding
import ca.talveno.mobile.android.debug.DebugActivity
import ca.talveno.mobile.android.iap.ManageSubscriptionsActivity
import ca.talveno.mobile.android.onetrust.oneTrust
import ca.talveno.mobile.android.privacy.PrivacyNoticeActivity
import ca.talveno.mobile.android.sporteventsnotifications.SportEventNotificationSettingsActivity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.settings.SettingsNavigationDelegate
import com.evtara.media.sdk.viewmodel.settings.SettingsViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import javax.inject.Inject

/**
 * The settings page: account, subscriptions, comments, notifications, privacy, general and app settings,
 * drawn by its data binding from the settings view model.
 */
class SettingsFragment : BaseFragment(), SettingsNavigationDelegate {

    companion object {
        fun createInstance() = SettingsFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val classTag: String = "SettingsFragment"

    override val analyticsContext: AnalyticsContext
        get() = AnalyticsContext.PageContext(parentAnalyticsContext, "settings", "settings")

    private val viewModelController by lazy { getViewModelController(SettingsViewModelController::class) }

    override val baseViewModelController get() = viewModelController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModelController.onReady()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingsBinding.inflate(inflater, container, false).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(viewLifecycleOwner)
            viewModel = viewModelController.viewModel
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelController.navigationDelegate = this
    }

    override fun onDestroyView() {
        viewModelController.navigationDelegate = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModelController.onVisible()
    }

    override fun onPause() {
        viewModelController.onHidden()
        super.onPause()
    }

    private val videoSource get() = VideoUtils.getLaunchVideoSource(requireBaseActivity(), this)

    override fun navigateToCommentsSocialLogin() = startActivity(CommentsLoginActivity.intent(requireContext()))

    override fun navigateToDebugSettings() = startActivity(DebugActivity.intent(requireContext()))

    override fun navigateToDtcManageSubscription() =
        startActivity(ManageSubscriptionsActivity.intent(requireContext(), ManageSubscriptionsNavigationData()))

    override fun navigateToDtcPlanList() = NavigationUtils.launchPlanListActivityForVideo(videoSource)

    override fun navigateToDtcPlanSelection() = NavigationUtils.launchPlanSelectionActivityForVideo(videoSource)

    override fun navigateToLogin(serializedData: String) = NavigationUtils.launchLoginActivityForVideo(videoSource, serializedData)

    override fun navigateToMobileNetworksConfigurationDialog() =
        startActivity(MobileNetworksConfirmationDialogActivity.intent(requireContext()))

    override fun navigateToPrivacyNotice() = startActivity(PrivacyNoticeActivity.intent(requireContext()))

    override fun navigateToPrivacySettings() = oneTrust.showPreferenceCenter(requireActivity())

    override fun navigateToSportEventsNotifications() =
        startActivity(SportEventNotificationSettingsActivity.intent(requireContext()))

    override fun navigateToWebView(url: String) = startActivity(WebActivity.intent(requireContext(), url))
}
