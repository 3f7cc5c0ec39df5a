package ca.talveno.mobile.android.betting.dialog

import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.common.composable.SportsButtonTextContent

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

internal object BettingDialogButtonLambda {
    /**
     * Stable lambda reference for the primary button slot of the dialog.
     */
    val instance: @Composable (VMDTextContent) -> Unit = { renderButton(it) }

    @Composable
    fun renderButton(content: VMDTextContent) {
        SportsButtonTextContent(content)
    }
}
