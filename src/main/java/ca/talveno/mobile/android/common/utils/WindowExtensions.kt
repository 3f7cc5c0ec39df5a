package ca.talveno.mobile.android.common.utils

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.setLayoutFullscreen() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
}

fun Window.clearFullscreen() {
    // Bars are shown again before the decor fits system windows, so content is not laid out under
    // hidden bars.
    WindowInsetsControllerCompat(this, decorView).show(WindowInsetsCompat.Type.systemBars())
    WindowCompat.setDecorFitsSystemWindows(this, true)
}

fun Window.hasFullscreen(): Boolean {
    // From API 30 the answer comes from the status-bar insets. It is false when the view is not
    // attached, because rootWindowInsets is then null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.rootWindowInsets?.isVisible(WindowInsets.Type.statusBars()) == false
    } else {
        // Older APIs rely on the deprecated FLAG_FULLSCREEN window flag.
        @Suppress("DEPRECATION")
        (attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
    }
}
