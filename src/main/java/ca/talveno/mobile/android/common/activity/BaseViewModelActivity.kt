package ca.talveno.mobile.android.common.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.extensions.configureViewModel
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.dralanor.trikot.viewmodels.AndroidViewModelProviderFactory
import com.dralanor.trikot.viewmodels.ViewModel
import kotlin.reflect.KClass

/**
 * Base for data-bound screens driven by a view model controller, which follows the activity's readiness,
 * visibility and navigation delegate the same way as the legacy controller.
 */
abstract class BaseViewModelActivity<N : BaseNavigationDelegate, VM : ViewModel> : BaseActivity() {

    abstract val viewModelController: BaseViewModelController<N, VM>

    abstract fun getBinding(): ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set only after the base onCreate, and onContentViewSet follows it.
        setContentView(getBinding().root)
        onContentViewSet()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setNavigationDelegate() {
        super.setNavigationDelegate()
        // The cast is unchecked: a subclass must itself implement N, or the controller gets the
        // wrong type.
        viewModelController.navigationDelegate = this as N
    }

    override fun onReady() {
        super.onReady()
        viewModelController.onReady()
    }

    override fun onVisible() {
        super.onVisible()
        viewModelController.onVisible()
    }

    override fun onHidden() {
        // The controller is hidden before the base, the reverse of onVisible.
        viewModelController.onHidden()
        super.onHidden()
    }

    override fun onDestroy() {
        // Cleared so the controller keeps no reference to a destroyed activity.
        viewModelController.navigationDelegate = null
        super.onDestroy()
    }

    /**
     * By default the serialized data comes from the intent's extra.
     */
    fun <T : androidx.lifecycle.ViewModel> getViewModelController(requestedClass: KClass<T>, serializedData: String? = extraSerializedData): T =
        AndroidViewModelProviderFactory.get(app.serviceLocator.viewModelControllerFactory, this, serializedData, requestedClass.java)
            .configureViewModel(this)
}
