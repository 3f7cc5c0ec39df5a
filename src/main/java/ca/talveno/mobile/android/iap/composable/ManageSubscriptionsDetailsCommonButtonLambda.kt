package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ca.talveno.mobile.android.common.composable.SportsButtonTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Centres the button text, unlike the default-aligned plan downgrade button text.
 */
object ManageSubscriptionsDetailsCommonButtonLambda {
    @Composable
    fun renderButtonText(content: VMDTextContent) {
        SportsButtonTextContent(
            content = content,
            align = TextAlign.Center,
        )
    }
}
