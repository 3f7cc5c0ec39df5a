package com.evtara.media.um.utils

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.evtara.media.um.android.R
import com.dralanor.coffeeshop.extensions.resColor

/**
 * Enable EdgeToEdge and enforce fixed theme colors for the status and navigation bars.
 */
fun ComponentActivity.enableUMEdgeToEdge() {
    // Passing the same color as both light and dark scrim keeps the bars fixed whatever the system
    // theme.
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(
            resColor(R.color.um_status_bar_color),
            resColor(R.color.um_status_bar_color)
        ),
        navigationBarStyle = SystemBarStyle.auto(
            resColor(R.color.um_navigation_bar_color),
            resColor(R.color.um_navigation_bar_color)
        )
    )
}
