package ca.talveno.mobile.android.account

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Preview body for AccountLinkingView, fed a view model from the preview factory.
 */
@Suppress("UNUSED")
internal object AccountLinkingViewPreview {
    @Composable
    fun render(it: VMDViewModelFactoryPreview) {
        AccountLinkingView(it.createAccountLinkingViewModel())
    }
}
