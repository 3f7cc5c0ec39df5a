package ca.talveno.mobile.android.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Previews the success view with whatever default content the preview factory supplies.
 */
@Suppress("UNUSED")
internal object SuccessStatePreview {
    @Composable
    fun render(it: VMDViewModelFactoryPreview) {
        AccountLinkingSuccessView(it.createAccountLinkingSuccessStateViewModel(), modifier = Modifier.fillMaxSize())
    }
}
