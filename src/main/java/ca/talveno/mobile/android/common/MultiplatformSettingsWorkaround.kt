package ca.talveno.mobile.android.common

import android.content.Context
import androidx.startup.AppInitializer
import com.russhwolf.settings.SettingsInitializer

/**
 * Initializes the [com.russhwolf.settings] startup component manually.
 */
object MultiplatformSettingsWorkaround {

    /**
     * Runs the settings library's startup initializer through AppInitializer, so it is initialized
     * before settings are first used.
     */
    fun apply(context: Context) {
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
    }
}
