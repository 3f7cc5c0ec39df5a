package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ca.talveno.mobile.android.common.composable.SportsButtonTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Same centred text as ManageSubscriptionsDetailsCommonButtonLambda; changes must be made in both
 * objects.
 */
object ManageSubscriptionsDetailsCommonButtonAltLambda {
    @Composable
    fun renderButtonText(content: VMDTextContent) {
        SportsButtonTextContent(
            content = content,
            align = TextAlign.Center,
        )
    }
}
