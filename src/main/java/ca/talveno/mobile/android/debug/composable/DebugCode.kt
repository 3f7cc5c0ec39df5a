package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import com.evtara.media.sdk.declarativeviewmodel.components.CodeViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Shows the code as selectable monospace text; a null model draws nothing and a null value shows
 * an empty string.
 */
@Composable
fun DebugCode(model: CodeViewModel?) {
    val viewModel = model?.observeAsState() ?: return
    SelectionContainer {
        Text(
            text = formatCodeValue(unwrapCodeViewModel(viewModel).displayCode) ?: "",
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 14.sp,
            fontFamily = FontFamily.Monospace
        )
    }
}

private fun unwrapCodeViewModel(viewModel: State<CodeViewModel>) = viewModel.value

// JSON code is pretty-printed with an indent of 4; other formats are shown as is.
private fun formatCodeValue(code: Code): String? {
    // A null code value yields null, which the caller turns into an empty string.
    val value = code.value ?: return null
    return when (code.format) {
        // Only a top-level object or array is pretty-printed; a bare JSON string, number or
        // literal shows as empty text.
        CodeFormat.JSON -> try {
            when (val json = JSONTokener(value).nextValue()) {
                is JSONObject -> json.toString(4)
                is JSONArray -> json.toString(4)
                else -> ""
            }
        } catch (e: JSONException) {
            value
        }
        else -> value
    }
}
