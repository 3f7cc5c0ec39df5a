package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.composable.SportsButtonTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Renders plain sports button text with default alignment for the plan downgrade dialog.
 */
object PlanDowngradeButtonTextLambda {
    @Composable
    fun renderButtonText(content: VMDTextContent) {
        SportsButtonTextContent(
            content = content
        )
    }
}
