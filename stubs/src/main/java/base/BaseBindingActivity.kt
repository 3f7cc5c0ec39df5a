// Stand-in for the welcome SDK's minified binding screen base (package base, not served here): sets bindingView().root as the content and hands the window insets to onApplyWindowInsets.
package base

import android.os.Bundle
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/** A screen's view model that holds the data the page shows. */
abstract class BaseViewModel<S> : ViewModel() {
    abstract val pageData: S
}

abstract class BaseBindingActivity<N, S> : AppCompatActivity() {
    abstract fun bindingView(): ViewBinding

    abstract fun viewModelInstance(): BaseViewModel<S>

    fun pageData(): S = viewModelInstance().pageData

    fun <VM : ViewModel> getViewModel(type: KClass<VM>): VM = ViewModelProvider(this)[type.java]

    open fun onApplyWindowInsets(insets: WindowInsets) {}

    open fun navigateBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = bindingView().root
        setContentView(root)
        root.setOnApplyWindowInsetsListener { _, insets ->
            onApplyWindowInsets(insets)
            insets
        }
    }
}
