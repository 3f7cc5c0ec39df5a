// Stand-in for the welcome SDK's minified window helpers (package extensions, not served here): edge-to-edge layout, system bar sizes from WindowInsets and the interaction name of a screen.
package extensions

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowInsets
import androidx.core.view.WindowCompat

/** Lets the content draw under the status and navigation bars, which are made see-through. */
fun Window.applyFullScreenLayout() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}

/** Height of the status bar, in pixels. */
val WindowInsets.statusBarSize: Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getInsets(WindowInsets.Type.statusBars()).top
    } else {
        @Suppress("DEPRECATION")
        systemWindowInsetTop
    }

/** Height of the navigation bar at the bottom of the screen, in pixels. */
val WindowInsets.navigationBarSize: Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getInsets(WindowInsets.Type.navigationBars()).bottom
    } else {
        @Suppress("DEPRECATION")
        systemWindowInsetBottom
    }

fun interactionNameOf(type: Class<*>): String = type.simpleName
