// Stand-in for de.charlex.compose.material3:material3-html-text (not served here): HtmlText draws the
// text of the HTML (tags dropped, entities decoded) with the given style; links and spans are not styled.
package de.charlex.compose.material3

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(),
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        style = style,
    )
}
