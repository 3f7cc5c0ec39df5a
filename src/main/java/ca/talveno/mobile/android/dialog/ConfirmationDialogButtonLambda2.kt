package ca.talveno.mobile.android.dialog

import ca.talveno.mobile.android.common.composable.SportsButtonTextContent

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

// Composable lambda rendering a dialog button's text content.
private object ConfirmationDialogButtonLambda2 {
    /**
     * Same body as the first button lambda; it is kept as its own instance for the second button.
     */
    @JvmField
    val instance: @androidx.compose.runtime.Composable ((content: VMDTextContent) -> Unit) = { content: VMDTextContent ->
        SportsButtonTextContent(content)
    }
}
