package ca.talveno.mobile.android.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

abstract class BaseComposePageFragment<PageType : Page, VM : VMDViewModel, NavigationDelegate : VMDNavigationDelegate> :
    BasePageFragment<PageType>() {

    @Composable
    protected abstract fun PageContent(viewModel: VM)
    protected abstract fun getViewModelController(): VMDViewModelController<VM, NavigationDelegate>?

    override val vmdViewModelController: VMDViewModelController<*, *>? get() = getViewModelController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached, so it survives transient detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Renders nothing when no controller or view model is available.
                PageContent(viewModel = getViewModelController()?.viewModel ?: return@setContent)
            }
        }

    override fun onDestroyView() {
        // Clears the delegate before the view is torn down so the controller no longer holds this
        // fragment.
        getViewModelController()?.navigationDelegate = null
        super.onDestroyView()
    }

    override fun onPause() {
        // onDisappear runs before super.onPause, mirroring onResume where onAppear runs after
        // super.onResume.
        getViewModelController()?.onDisappear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getViewModelController()?.onAppear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fragment that itself implements VMDNavigationDelegate is registered; the cast to
        // NavigationDelegate is unchecked.
        val delegate = this as? VMDNavigationDelegate
        delegate?.let { getViewModelController()?.navigationDelegate = it as NavigationDelegate }
    }
}
