package ca.talveno.mobile.android.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Previews the error view filling the whole available space.
 */
@Suppress("UNUSED")
internal object ErrorStatePreview {
    @Composable
    fun render(it: VMDViewModelFactoryPreview) {
        AccountLinkingErrorView(it.createAccountLinkingErrorStateViewModel(), modifier = Modifier.fillMaxSize())
    }
}
