// Stand-in for the DTC subscription SDK's minified screen base (package presentation, not served here): sets the
// binding's root as the content and closes the screen; only the members its screens call.
package presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

abstract class BaseActivity<V, P : ActivityPresenter> : AppCompatActivity() {
    abstract fun getBinding(): ViewBinding

    abstract fun getViewModel(): Any

    fun obtainViewModel(type: KClass<*>): Any = type.java.getDeclaredConstructor().newInstance()

    open fun cancel() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
    }
}
