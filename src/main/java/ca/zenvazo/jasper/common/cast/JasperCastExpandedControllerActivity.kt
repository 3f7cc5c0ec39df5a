package ca.zenvazo.jasper.common.cast

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlayStyle
import ca.zenvazo.jasper.databinding.JasperCastEpisodesSelectorFragmentBinding
import ca.zenvazo.jasper.databinding.JasperCastExpandedControllerActivityBinding
import ca.zenvazo.jasper.databinding.JasperCastInfoPanelFragmentBinding
import ca.zenvazo.jasper.databinding.JasperCastLanguageFragmentBinding
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodeNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodesViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModelController

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * The cast remote opened from the mini controller and the cast notification. It closes itself
 * when the cast device disconnects; the episode, info and language panels open over it.
 */
class JasperCastExpandedControllerActivity : AppCompatActivity(), JasperCastRemoteNavigationDelegate {

    /**
     * The controller is created once per ViewModel store and outlives configuration changes.
     */
    private val controller: JasperCastRemoteViewModelController by viewModels {
        viewModelFactory { initializer { JasperBootstrap.viewModelControllerFactory.createCastRemote() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = JasperCastExpandedControllerActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwnerWrapper = LifecycleOwnerWrapper(this)
        binding.viewModel = controller.viewModel
        setContentView(binding.root)
        // Route button setup fails when the cast framework is missing; the failure is ignored so
        // the remote still opens.
        runCatching { CastButtonFactory.setUpMediaRouteButton(applicationContext, binding.remoteMediaRouteButton) }
        controller.navigationDelegate = this
        // Orientation is only sent when the activity is created.
        controller.updateOrientation(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including a return from a panel.
        controller.onPresented()
    }

    override fun openEpisodeSelector() = openPanel(Panel.EPISODES)

    override fun openLanguagePanel() = openPanel(Panel.LANGUAGE)

    override fun openInfoPanel() = openPanel(Panel.INFO)

    override fun close() = finish()

    /**
     * Each panel replaces the container on the back stack, so back or close returns to the remote.
     */
    private fun openPanel(panel: Panel) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.cast_fragment_container_view, PanelFragment::class.java, bundleOf(PANEL to panel.name))
            .addToBackStack(panel.name)
            .commit()
    }

    private enum class Panel { EPISODES, INFO, LANGUAGE }

    /**
     * One of the remote's panels; closing it goes back to the remote.
     */
    class PanelFragment : Fragment(), JasperCastEpisodeNavigationDelegate, JasperCastInfoNavigationDelegate, JasperCastLanguageNavigationDelegate {

        /**
         * Read from the arguments on each access; a fragment created without the PANEL argument
         * throws.
         */
        private val panel get() = Panel.valueOf(requireArguments().getString(PANEL)!!)

        /**
         * The controller's kind follows the panel, so onCreateView picks the binding from the
         * controller's type.
         */
        private val controller: JasperViewModelController by viewModels {
            viewModelFactory {
                initializer {
                    with(JasperBootstrap.viewModelControllerFactory) {
                        when (panel) {
                            Panel.EPISODES -> createCastEpisodes()
                            Panel.INFO -> createCastInfoPanel()
                            Panel.LANGUAGE -> createCastLanguagePanel()
                        }
                    }
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val owner = LifecycleOwnerWrapper(viewLifecycleOwner)
            // An unexpected controller type fails instead of showing an empty panel.
            return when (val controller = controller) {
                is JasperCastEpisodesViewModelController -> JasperCastEpisodesSelectorFragmentBinding.inflate(inflater, container, false).also {
                    controller.navigationDelegate = this
                    it.lifecycleOwnerWrapper = owner
                    it.viewModel = controller.viewModel
                }.root
                is JasperCastInfoViewModelController -> JasperCastInfoPanelFragmentBinding.inflate(inflater, container, false).also {
                    controller.navigationDelegate = this
                    it.lifecycleOwnerWrapper = owner
                    it.viewModel = controller.viewModel
                }.root
                is JasperCastLanguageViewModelController -> JasperCastLanguageFragmentBinding.inflate(inflater, container, false).also {
                    controller.navigationDelegate = this
                    // The language panel binds through its overlay with the PANEL style rather
                    // than through the binding's own view model.
                    it.languageOverlay.bind(controller.viewModel, LanguageOverlayStyle.PANEL, owner)
                }.root
                else -> error("No cast panel for $controller")
            }
        }

        override fun onResume() {
            super.onResume()
            (controller as? JasperBaseViewModelController<*, *>)?.onPresented()
        }

        override fun close() {
            // Pops one entry, back to the remote or to the panel opened before this one.
            parentFragmentManager.popBackStack()
        }
    }

    private companion object {
        const val PANEL = "panel"
    }
}
