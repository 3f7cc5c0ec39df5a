package ca.talveno.mobile.android.account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.compose.alternate
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Style is built inline with the alternate font rather than taken from SportsTheme, so theme
 * changes do not reach this text.
 */
@Suppress("UNUSED")
internal object AlternateBoldTextLambda {
    @Composable
    fun render(content: VMDTextContent) {
        Text(
            text = content.text,
            style = TextStyle(
                fontFamily = alternate,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                lineHeight = 20.sp
            )
        )
    }
}
