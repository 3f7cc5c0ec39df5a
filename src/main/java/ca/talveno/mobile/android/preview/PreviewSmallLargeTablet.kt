package ca.talveno.mobile.android.preview

import androidx.compose.ui.tooling.preview.Preview

/**
 * Same as the phone set with an added tablet device.
 */
@Preview(device = "id:pixel")
@Preview(device = "id:pixel_4_xl")
@Preview(device = "id:pixel_c")
@Preview(device = "id:pixel", fontScale = 2f)
annotation class PreviewSmallLargeTablet
