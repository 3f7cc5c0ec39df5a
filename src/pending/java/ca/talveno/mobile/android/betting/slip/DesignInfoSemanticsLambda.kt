package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Registers the measurer as the layout's design info provider through semantics.
 */
class DesignInfoSemanticsLambda(
    private val measurer: Measurer
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
