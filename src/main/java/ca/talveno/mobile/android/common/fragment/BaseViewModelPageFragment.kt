package ca.talveno.mobile.android.common.fragment

import android.os.Bundle
import android.view.View
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utils.SavedScrollPosition
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.location.AndroidLocationService
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.common.TabNavigationListener
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Adds a page view-model controller whose readiness, visibility and navigation delegate follow the
 * same lifecycle as the refresh controller.
 */
abstract class BaseViewModelPageFragment<PageType : Page, NavigationDelegate : BaseNavigationDelegate, VM : ViewModel> : BasePageFragment<PageType>(), BaseNavigationDelegate {

    var tabNavigationListener: TabNavigationListener? = null
    protected var savedScrollPosition: SavedScrollPosition = SavedScrollPosition.NotSet

    override val baseViewModelController: BaseViewModelController<NavigationDelegate, VM>? get() = viewModelController

    protected abstract val viewModelController: BaseViewModelController<NavigationDelegate, VM>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored fragments keep the existing controller state instead of calling onReady again.
        if (savedInstanceState == null) {
            viewModelController?.onReady()
        }
    }

    override fun onDestroyView() {
        // Dropped with the view so navigation callbacks never reach a fragment whose view is
        // destroyed.
        viewModelController?.navigationDelegate = null
        super.onDestroyView()
    }

    override fun onDetach() {
        tabNavigationListener = null
        super.onDetach()
    }

    override fun onPause() {
        viewModelController?.onHidden()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModelController?.onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelController?.navigationDelegate = this as NavigationDelegate
    }

    fun playRegularVideoHighlight(contentId: String, isLive: Boolean) {
        VideoUtils.launchVideo(
            VideoUtils.getLaunchVideoSource(requireBaseActivity(), this),
            contentId,
            null,
            analyticsContext,
        )
    }

    /**
     * Only view models that implement RefreshableViewModel are refreshed; others ignore the
     * refresh request.
     */
    override fun refreshPage() {
        (viewModelController?.viewModel as? RefreshableViewModel)?.refresh()
    }

    fun requestLocationPermission() {
        val permissionGranted = androidLocationService.isForegroundUserLocationPermissionGranted()

        // Without permission the system request is shown; with it already granted, the controller
        // is told directly.
        if (!permissionGranted) {
            userLocationPermissionRequestLauncher.launch(AndroidLocationService.locationPermissions)
        } else {
            (viewModelController as? AutoPlayViewModelController<*, *>)?.onUserLocationPermissionRequested?.value = true
        }
    }
}
