package ca.talveno.mobile.android.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Passes an empty list to preview the success view with no entries.
 */
@Suppress("UNUSED")
internal object EmptySuccessStatePreview {
    @Composable
    fun render(it: VMDViewModelFactoryPreview) {
        AccountLinkingSuccessView(
            it.createAccountLinkingSuccessStateViewModel(listOf()),
            modifier = Modifier.fillMaxSize()
        )
    }
}
