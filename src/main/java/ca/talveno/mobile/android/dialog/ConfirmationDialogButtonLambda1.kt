package ca.talveno.mobile.android.dialog

import ca.talveno.mobile.android.common.composable.SportsButtonTextContent

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

// Composable lambda rendering a dialog button's text content.
private object ConfirmationDialogButtonLambda1 {
    /**
     * Exposed as a static field so a single lambda instance is reused rather than rebuilt on each
     * recomposition.
     */
    @JvmField
    val instance: @androidx.compose.runtime.Composable ((content: VMDTextContent) -> Unit) = { content: VMDTextContent ->
        SportsButtonTextContent(content)
    }
}
