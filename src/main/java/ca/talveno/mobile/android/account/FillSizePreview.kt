package ca.talveno.mobile.android.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * The factory argument goes unused; it is kept so the signature matches the other preview lambdas.
 */
@Suppress("UNUSED")
internal object FillSizePreview {
    @Composable
    fun render(it: VMDViewModelFactoryPreview) {
        AccountLinkingPendingView(modifier = Modifier.fillMaxSize())
    }
}
