package ca.talveno.mobile.android.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("UnusedPrivateMember")
internal object ListItemPreview {
    @Composable
    fun LazyItemScope.renderListItemPreview() {
        // Only the loading indicator is rendered, so the list row can be previewed without any
        // data.
        LoadingIndicator()
    }
}
