// Stand-in for androidx.compose.ui:ui-viewbinding (not served here at the Compose version the build
// uses): AndroidViewBinding inflates the binding with the host view as parent and shows its root
// through AndroidView; update runs on each recomposition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    // The binding's root is wrapped in an extra FrameLayout, and AndroidView shows that wrapper.
    // The library shows binding.root itself.
    AndroidView(
        factory = { context ->
            val parent = FrameLayout(context)
            val binding = factory(LayoutInflater.from(context), parent, false)
            parent.addView(binding.root)
            parent.tag = binding
            parent
        },
        modifier = modifier,
        update = { parent ->
            @Suppress("UNCHECKED_CAST")
            (parent.tag as T).update()
        },
    )
}
