package ca.talveno.mobile.android.iap.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.SportsButtonTextContent
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.LoadingVMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

// Draws a button's content: a small spinner while loading, otherwise its text.
internal class ButtonContentRenderer(private val rowScope: RowScope) {
    @Composable
    fun renderContent(content: VMDContent) {
        // Only loading and text content are drawn; any other content type renders nothing.
        when (content) {
            is LoadingVMDContent -> {
                // Running inside the row's scope is what makes align(Alignment.CenterVertically)
                // available to the spinner.
                rowScope.run {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp),
                        strokeWidth = 2.dp,
                        color = SportsTheme.colors.primaryTextColor
                    )
                }
            }

            is VMDTextContent -> {
                SportsButtonTextContent(content)
            }
        }
    }
}
