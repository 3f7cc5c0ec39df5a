package com.evtara.media.um.crypto

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.evtara.media.um.services.SecureStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AndroidSecureStorage(context: Context) : SecureStorage {
    companion object {
        private const val SECURE_STORAGE = "SecureStorageV2"
        private const val STORAGE = "StorageV2"
    }

    /**
     * Built on first access, so the encrypted-or-plain choice is made once per instance and later
     * calls reuse it.
     */
    private val preferencesLazy = lazy { createPreferences(context) }
    private val preferences: SharedPreferences
        get() = preferencesLazy.value

    /**
     * Crashlytics may be uninitialised, in which case getInstance throws IllegalStateException;
     * that is swallowed so logging never breaks storage calls.
     */
    private fun recordError(e: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (_: IllegalStateException) {
        }
    }

    // Falls back to plain preferences when encrypted storage cannot be created
    private fun createPreferences(
        context
        : Context
    ): SharedPreferences {
        // If encrypted storage fails, data goes to a separate plain file, so values written under
        // one mode are not visible under the other.
        return try {
            EncryptedSharedPreferences.create(
                SECURE_STORAGE,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            recordError(e)
            context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE)
        }
    }

    /**
     * Only SecurityException is caught here and in the other accessors; any other failure still
     * propagates to the caller.
     */
    override fun clear() {
        try {
            preferences.edit { clear() }
        } catch (e: SecurityException) {
            recordError(e)
        }
    }

    override fun delete(key: String) {
        try {
            preferences.edit { remove(key) }
        } catch (e: SecurityException) {
            recordError(e)
        }
    }

    /**
     * On a SecurityException the caller's default is returned, so a read failure looks the same as
     * a missing key.
     */
    override fun getBool(key: String, defaultValue: Boolean): Boolean {
        return try {
            preferences.getBoolean(key, defaultValue)
        } catch (e: SecurityException) {
            recordError(e)
            defaultValue
        }
    }

    /**
     * Returns null both for an absent key and for a SecurityException.
     */
    override fun getString(key: String): String? {
        return try {
            preferences.getString(key, null)
        } catch (e: SecurityException) {
            recordError(e)
            null
        }
    }

    /**
     * Argument order is value then key, the reverse of the SharedPreferences editor call.
     */
    override fun putBool(value: Boolean, key: String) {
        try {
            preferences.edit { putBoolean(key, value) }
        } catch (e: SecurityException) {
            recordError(e)
        }
    }

    override fun putString(value: String, key: String) {
        try {
            preferences.edit { putString(key, value) }
        } catch (e: SecurityException) {
            recordError(e)
        }

    }
}
