// Stand-in for the UM sign-in SDK's minified screen base (package jf, not served here): sets the
// binding's root as the content and closes the screen; only the members its screens call.
package jf

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

abstract class BaseActivity<V, P : BasePresenter> : AppCompatActivity() {
    abstract val viewModel: Any
    abstract val binding: ViewBinding

    fun createViewModel(type: KClass<*>): Any = type.java.getDeclaredConstructor().newInstance()

    open fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
