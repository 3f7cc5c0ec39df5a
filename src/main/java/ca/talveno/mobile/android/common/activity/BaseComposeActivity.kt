package ca.talveno.mobile.android.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import ca.talveno.mobile.android.extensions.configureViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.um.common.AuthenticationResultContract
import com.dralanor.trikot.viewmodels.AndroidViewModelProviderFactory
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base for screens drawn with Compose from a declarative view model: the subclass gives its controller and
 * its Content; the activity is the controller's navigation delegate while it exists.
 */
abstract class BaseComposeActivity<
        VMC : BaseDeclarativeViewModelController<VM, N>,
        VM : VMDViewModel,
        N : VMDNavigationDelegate
        > : BaseActivity() {

    @Inject
    lateinit var serviceLocator: ServiceLocator

    abstract val viewModelController: VMC

    val viewModel: VM get() = viewModelController.viewModel

    @Composable
    protected abstract fun Content(viewModel: VM)

    // Registered as the activity is built, since a result launcher must be registered before the
    // activity is started.
    private val authenticationResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(AuthenticationResultContract()) { onAuthenticationResult(it) }

    override val authenticationFlowResultLauncher: ActivityResultLauncher<Intent>
        get() = authenticationResultLauncher

    @CallSuper
    open fun onAuthenticationResult(result: AuthenticationResultContract.Result) {
        // Overrides must call this so the legacy controller learns that the authentication flow
        // closed.
        legacyViewModelController.authenticationFlowClosed()
    }

    // Only an activity that is itself a navigation delegate is attached, and the cast to N is
    // unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this as? VMDNavigationDelegate)?.let { viewModelController.navigationDelegate = it as N }
        setContent { Content(viewModel) }
    }

    override fun onResume() {
        super.onResume()
        // The controller appears on each resume and disappears before the base pauses, so the two
        // calls always come in pairs.
        viewModelController.onAppear()
    }

    override fun onPause() {
        viewModelController.onDisappear()
        super.onPause()
    }

    override fun onDestroy() {
        // Cleared before the base is destroyed so the controller keeps no reference to a gone
        // activity.
        viewModelController.navigationDelegate = null
        super.onDestroy()
    }

    /**
     * The controller of the requested class from the app's controller factory, kept by this activity and keyed
     * by its serialized data.
     */
    fun <T : ViewModel> getViewModelController(requestedClass: KClass<T>, serializedData: String? = null): T =
        AndroidViewModelProviderFactory.with(app.serviceLocator.viewModelControllerFactory, this, serializedData)
            .get(serializedData ?: requestedClass.java.name, requestedClass.java)
            .configureViewModel(this)
}
