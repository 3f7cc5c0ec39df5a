package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

object PopUpTextLambda {
    val instance = @Composable {
        content: VMDTextContent -> renderPopUpText(content)
    }

    @Composable
    private fun renderPopUpText(content: VMDTextContent) {
        // The 20sp line height over 16sp text gives 4sp of leading per line. The 12dp padding is
        // applied inside the modifier chain, around the text.
        Text(
            text = content.text,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            style = SportsTheme.typography.primaryBold,
            modifier = Modifier
                .padding(12.dp),
            color = SportsTheme.colors.primaryTextColor,
        )
    }
}
