package ca.talveno.mobile.android.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Global custom app specific insets
@Immutable
data class SportsInsets(
  val tabBarInsets: Dp = 0.dp,
  val bottomBarInsets: Dp = 0.dp,
)
