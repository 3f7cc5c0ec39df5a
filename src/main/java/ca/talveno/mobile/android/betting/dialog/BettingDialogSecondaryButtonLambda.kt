package ca.talveno.mobile.android.betting.dialog

import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.common.composable.SportsButtonTextContent

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

internal object BettingDialogSecondaryButtonLambda {
    /**
     * Stable lambda reference for the secondary button slot; it draws the same button as the
     * primary slot.
     */
    val instance: @Composable (VMDTextContent) -> Unit = { renderSecondaryButton(it) }

    @Composable
    fun renderSecondaryButton(content: VMDTextContent) {
        SportsButtonTextContent(content)
    }
}
