package ca.talveno.mobile.android.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * Renders on a small and a large phone, plus the small phone at double font size.
 */
@Preview(device = "id:pixel")
@Preview(device = "id:pixel_4_xl")
@Preview(device = "id:pixel", fontScale = 2f)
annotation class PreviewSmallLarge
