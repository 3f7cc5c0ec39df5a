@file:JvmName("DebugActivityKt")

package ca.talveno.mobile.android.debug

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ca.talveno.mobile.android.debug.composable.DebugActivityContent

/**
 * Preview calls the content with its default arguments, so it needs no view model or I18N
 * instance.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    MaterialTheme {
        DebugActivityContent()
    }
}
