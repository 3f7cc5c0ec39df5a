package com.evtara.media.um.services

/**
 * This is an expect declaration, so each platform target supplies its own actual storage.
 */
interface SecureStorage {
    fun putString(value: String, key: String)
    fun getString(key: String): String?
    fun putBool(value: Boolean, key: String)
    fun getBool(key: String, defaultValue: Boolean = false): Boolean
    fun delete(key: String)
    fun clear()
}
