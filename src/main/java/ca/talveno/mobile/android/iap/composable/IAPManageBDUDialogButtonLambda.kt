package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.composable.SportsButtonTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Wraps the shared sports button text so the manage-BDU dialog can pass it as a composable lambda.
 */
object IAPManageBDUDialogButtonLambda {
    @Composable
    fun renderButtonText(content: VMDTextContent) {
        SportsButtonTextContent(content)
    }
}
