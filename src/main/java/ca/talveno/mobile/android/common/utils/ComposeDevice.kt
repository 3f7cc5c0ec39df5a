package ca.talveno.mobile.android.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ca.talveno.mobile.android.common.utility.AppSettings

/**
 * Reads the current context, so it can be called only from composables.
 */
@Composable
fun isTablet(): Boolean = AppSettings.isTablet(LocalContext.current)
