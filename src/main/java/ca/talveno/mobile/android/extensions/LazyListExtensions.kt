package ca.talveno.mobile.android.extensions

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Adds an item without any content to the list.
 */
fun LazyListScope.emptyItem() {
    item { }
}
