package ca.zenvazo.lib.shared.persistence

import android.content.Context
import android.content.SharedPreferences

/**
 * The shared preferences file [name]; an absent value reads as false, 0 or an empty set.
 */
class Preferences(context: Context, name: String) {
    /**
     * MODE_PRIVATE keeps the file readable by this app only.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    /**
     * apply updates memory at once and writes to disk later; a failed write is not reported.
     */
    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * The returned set may be the stored instance, so copy it before changing it.
     */
    fun getStringSet(key: String): Set<String> = sharedPreferences.getStringSet(key, null).orEmpty()

    fun putStringSet(key: String, value: Set<String>) = sharedPreferences.edit().putStringSet(key, value).apply()
}
