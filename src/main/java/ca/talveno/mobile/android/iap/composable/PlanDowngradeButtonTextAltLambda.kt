package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.composable.SportsButtonTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Same default-aligned button text as PlanDowngradeButtonTextLambda, kept as a separate lambda
 * object.
 */
object PlanDowngradeButtonTextAltLambda {
    @Composable
    fun renderButtonText(content: VMDTextContent) {
        SportsButtonTextContent(
            content = content
        )
    }
}
