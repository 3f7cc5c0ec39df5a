package ca.zenvazo.jasper.common.cast

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.databinding.JasperCastMiniControllerFragmentBinding
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModelController

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * The cast mini controller, shown while a cast session plays; a tap opens the expanded controller.
 * Each change of its visibility goes to [onVisibilityChanged], for the host to make room for it.
 */
open class JasperCastMiniControllerFragment : Fragment(), JasperCastMiniMediaControlsNavigationDelegate {

    /**
     * Scoped to this fragment through viewModels, so the controller outlives configuration changes
     * and the factory runs only when none exists yet.
     */
    private val controller: JasperCastMiniMediaControlsViewModelController by viewModels {
        viewModelFactory { initializer { JasperBootstrap.viewModelControllerFactory.createCastMiniMediaControls() } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        JasperCastMiniControllerFragmentBinding.inflate(inflater, container, false).also {
            // The controller outlives each view, so the delegate is set again every time a view is
            // made.
            controller.navigationDelegate = this
            it.lifecycleOwnerWrapper = LifecycleOwnerWrapper(viewLifecycleOwner)
            it.viewModel = controller.viewModel
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so the observation stops with the view. The host gets
        // "visible", the opposite of hidden.
        controller.viewModel.hidden.observe(viewLifecycleOwner) { hidden -> onVisibilityChanged(!hidden) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the expanded controller.
        controller.onPresented()
    }

    override fun showExpandedController() {
        startActivity(Intent(requireContext(), JasperCastExpandedControllerActivity::class.java))
    }

    /**
     * Does nothing by default. Subclasses override it to resize their own layout.
     */
    protected open fun onVisibilityChanged(isVisible: Boolean) {}
}
