package ca.talveno.mobile.android.common.utility

import android.content.Context
import android.content.SharedPreferences

/**
 * Each instance wraps the app's private preferences file named after the package, so every
 * instance shares the same data.
 */
class PreferenceHelper private constructor(private val preferences: SharedPreferences){
    fun setPreference(key: String, value: Int){
        val editor = preferences.edit()
        editor.putInt(key, value)
        LogHelper.LOGV(logTag, "Setting int preference for [key: $key], [value: $value]")
        // apply writes to disk in the background, but the new value is readable from this file
        // right away.
        editor.apply()
    }

    fun setPreference(key: String, value: Boolean){
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        LogHelper.LOGV(logTag, "Setting boolean preference for [key: $key], [value: $value]")
        editor.apply()
    }

    fun getPreference(key: String, defaultValue: Int) =
        preferences.getInt(key, defaultValue)

    fun hasPreference(key: String) =
        preferences.contains(key)
    
    companion object {
        private val logTag = LogHelper.makeLogTag(PreferenceHelper::class.java)
        @JvmStatic
        fun getInstance(context: Context): PreferenceHelper {
            // Builds a new wrapper on every call; the application package name keeps the file name
            // the same for any context.
            val preferences = context.getSharedPreferences(context.applicationContext.packageName, Context.MODE_PRIVATE)
            return PreferenceHelper(preferences)
        }
    }
}
