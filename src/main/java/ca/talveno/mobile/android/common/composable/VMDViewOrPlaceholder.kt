package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.Composable

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

@Composable
fun <T : VMDViewModel> VMDViewOrPlaceholder(model: T?, forcePlaceholder: Boolean = model == null, content: @Composable (T) -> Unit, loadingContent: @Composable () -> Unit) {
    when {
        // A non-null model still shows the placeholder when forcePlaceholder is true; the default
        // only shows it for null.
        model != null && !forcePlaceholder -> content.invoke(model)
        else -> loadingContent.invoke()
    }
}
