package ca.zenvazo.jasper.settings

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.russhwolf.settings.Settings
import kotlin.reflect.KClass

class UserSettingsRepositoryImpl(
    private val settingsReference: AtomicReference<Settings?>
) : JasperInternalUserSettings {
    
    /**
     * The settings store is resolved once, on first read or write, and then kept for the life of
     * this object. If the reference is set or changed after that first access, this repository
     * keeps using the store it already picked.
     */
    private val settingsLazy: kotlin.Lazy<Settings> = lazy { createSettings() }

    /**
     * Each property and setter goes through this getter, so the first one used triggers creation
     * of the store.
     */
    private val settings: Settings
        get() = settingsLazy.value

    /**
     * Every getter returns null when its key has never been written or was removed. This lets
     * callers tell "no preference saved" apart from a saved default such as false or 0.
     */
    override var audioLanguage: String?
        get() = settings.getStringOrNull("jasper_audio_language")
        set(value) = storeAudioLanguage(value)

    override var closedCaptionsActive: Boolean?
        get() = settings.getBooleanOrNull("jasper_cc_active")
        set(value) = storeClosedCaptionsActive(value)

    override var closedCaptionsCoordinates: String?
        get() = settings.getStringOrNull("jasper_closed_captions_coordinates")
        set(value) = storeClosedCaptionsCoordinates(value)

    override var closedCaptionsStyle: String?
        get() = settings.getStringOrNull("jasper_closed_captions_style")
        set(value) = storeClosedCaptionsStyle(value)

    override var describedVideoActive: Boolean?
        get() = settings.getBooleanOrNull("jasper_described_video_active")
        set(value) = storeDescribedVideoActive(value)

    override var muted: Boolean?
        get() = settings.getBooleanOrNull("jasper_muted")
        set(value) = storeMuted(value)

    /**
     * This key is read as a Float, so it must be written with putFloat. A value stored under it
     * with another type would not be returned as a Float here.
     */
    override var playbackSpeed: Float?
        get() = settings.getFloatOrNull("jasper_playback_speed")
        set(value) = storePlaybackSpeed(value)

    override var qualityLevel: String?
        get() = settings.getStringOrNull("jasper_quality_level")
        set(value) = storeQualityLevel(value)

    override var surroundSoundActive: Boolean?
        get() = settings.getBooleanOrNull("jasper_surround_sound_active")
        set(value) = storeSurroundSoundActive(value)

    override var textLanguage: String?
        get() = settings.getStringOrNull("jasper_text_language")
        set(value) = storeTextLanguage(value)

    override var tvClosedCaptionsStyle: String?
        get() = settings.getStringOrNull("jasper_tv_closed_captions_style")
        set(value) = storeTvClosedCaptionsStyle(value)

    /**
     * This key is read as an Int, so it must be written with putInt. The key string must stay
     * identical to the one used in setVolume.
     */
    override var volume: Int?
        get() = settings.getIntOrNull("jasper_volume")
        set(value) = storeVolume(value)

    override var wifiOnly: Boolean?
        get() = settings.getBooleanOrNull("jasper_wifi_only")
        set(value) = storeWifiOnly(value)

    /**
     * Passing null deletes the key instead of storing a null value. After that, audioLanguage
     * reads back as null, just like a key that was never written.
     */
    private fun storeAudioLanguage(value: String?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_audio_language")
        } else {
            // Dispatch on the declared value type
            val valueClass: KClass<*> = String::class
            // The cast in the matching branch always succeeds, because the parameter's declared
            // type is the same class as valueClass. Any other type ends in the else branch and
            // throws IllegalArgumentException.
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_audio_language", value as Int)
                Long::class -> settingsObj.putLong("jasper_audio_language", value as Long)
                String::class -> settingsObj.putString("jasper_audio_language", value as String)
                Float::class -> settingsObj.putFloat("jasper_audio_language", value as Float)
                Double::class -> settingsObj.putDouble("jasper_audio_language", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_audio_language", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null removes "jasper_cc_active", and closedCaptionsActive then reads back as null. A
     * non-null value is stored with putBoolean.
     */
    private fun storeClosedCaptionsActive(active: Boolean?) {
        val settingsObj = settings
        if (active == null) {
            settingsObj.remove("jasper_cc_active")
        } else {
            // Boolean::class picks the putBoolean branch, which pairs with the getBooleanOrNull
            // read of the same key.
            val valueClass: KClass<*> = Boolean::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_cc_active", active as Int)
                Long::class -> settingsObj.putLong("jasper_cc_active", active as Long)
                String::class -> settingsObj.putString("jasper_cc_active", active as String)
                Float::class -> settingsObj.putFloat("jasper_cc_active", active as Float)
                Double::class -> settingsObj.putDouble("jasper_cc_active", active as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_cc_active", active as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null clears the stored coordinates. Otherwise the string is stored exactly as given
     * under "jasper_closed_captions_coordinates".
     */
    private fun storeClosedCaptionsCoordinates(value: String?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_closed_captions_coordinates")
        } else {
            val valueClass: KClass<*> = String::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_closed_captions_coordinates", value as Int)
                Long::class -> settingsObj.putLong("jasper_closed_captions_coordinates", value as Long)
                String::class -> settingsObj.putString("jasper_closed_captions_coordinates", value as String)
                Float::class -> settingsObj.putFloat("jasper_closed_captions_coordinates", value as Float)
                Double::class -> settingsObj.putDouble("jasper_closed_captions_coordinates", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_closed_captions_coordinates", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null clears the key. Otherwise the String branch stores the value under
     * "jasper_closed_captions_style", which is a separate key from the TV style key.
     */
    private fun storeClosedCaptionsStyle(value: String?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_closed_captions_style")
        } else {
            val valueClass: KClass<*> = String::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_closed_captions_style", value as Int)
                Long::class -> settingsObj.putLong("jasper_closed_captions_style", value as Long)
                String::class -> settingsObj.putString("jasper_closed_captions_style", value as String)
                Float::class -> settingsObj.putFloat("jasper_closed_captions_style", value as Float)
                Double::class -> settingsObj.putDouble("jasper_closed_captions_style", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_closed_captions_style", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null removes the key. Otherwise the value is stored with putBoolean under the same
     * key that describedVideoActive reads.
     */
    private fun storeDescribedVideoActive(active: Boolean?) {
        val settingsObj = settings
        if (active == null) {
            settingsObj.remove("jasper_described_video_active")
        } else {
            val valueClass: KClass<*> = Boolean::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_described_video_active", active as Int)
                Long::class -> settingsObj.putLong("jasper_described_video_active", active as Long)
                String::class -> settingsObj.putString("jasper_described_video_active", active as String)
                Float::class -> settingsObj.putFloat("jasper_described_video_active", active as Float)
                Double::class -> settingsObj.putDouble("jasper_described_video_active", active as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_described_video_active", active as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null removes "jasper_muted". Otherwise it is written with putBoolean, matching the
     * muted getter.
     */
    private fun storeMuted(value: Boolean?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_muted")
        } else {
            val valueClass: KClass<*> = Boolean::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_muted", value as Int)
                Long::class -> settingsObj.putLong("jasper_muted", value as Long)
                String::class -> settingsObj.putString("jasper_muted", value as String)
                Float::class -> settingsObj.putFloat("jasper_muted", value as Float)
                Double::class -> settingsObj.putDouble("jasper_muted", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_muted", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null removes the stored speed. For example, setPlaybackSpeed(1.5f) stores 1.5f with
     * putFloat, and playbackSpeed then returns 1.5f.
     */
    private fun storePlaybackSpeed(value: Float?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_playback_speed")
        } else {
            // Float::class sends the value to putFloat, the only write that getFloatOrNull can
            // read back.
            val valueClass: KClass<*> = Float::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_playback_speed", value as Int)
                Long::class -> settingsObj.putLong("jasper_playback_speed", value as Long)
                String::class -> settingsObj.putString("jasper_playback_speed", value as String)
                Float::class -> settingsObj.putFloat("jasper_playback_speed", value as Float)
                Double::class -> settingsObj.putDouble("jasper_playback_speed", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_playback_speed", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null clears the key. Otherwise the String branch stores the value under
     * "jasper_quality_level".
     */
    private fun storeQualityLevel(value: String?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_quality_level")
        } else {
            val valueClass: KClass<*> = String::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_quality_level", value as Int)
                Long::class -> settingsObj.putLong("jasper_quality_level", value as Long)
                String::class -> settingsObj.putString("jasper_quality_level", value as String)
                Float::class -> settingsObj.putFloat("jasper_quality_level", value as Float)
                Double::class -> settingsObj.putDouble("jasper_quality_level", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_quality_level", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null removes the key. Otherwise the value is stored with putBoolean under
     * "jasper_surround_sound_active".
     */
    private fun storeSurroundSoundActive(active: Boolean?) {
        val settingsObj = settings
        if (active == null) {
            settingsObj.remove("jasper_surround_sound_active")
        } else {
            val valueClass: KClass<*> = Boolean::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_surround_sound_active", active as Int)
                Long::class -> settingsObj.putLong("jasper_surround_sound_active", active as Long)
                String::class -> settingsObj.putString("jasper_surround_sound_active", active as String)
                Float::class -> settingsObj.putFloat("jasper_surround_sound_active", active as Float)
                Double::class -> settingsObj.putDouble("jasper_surround_sound_active", active as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_surround_sound_active", active as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null clears the key. Otherwise the String branch stores the value under
     * "jasper_text_language", which is separate from the audio language key.
     */
    private fun storeTextLanguage(value: String?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_text_language")
        } else {
            val valueClass: KClass<*> = String::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_text_language", value as Int)
                Long::class -> settingsObj.putLong("jasper_text_language", value as Long)
                String::class -> settingsObj.putString("jasper_text_language", value as String)
                Float::class -> settingsObj.putFloat("jasper_text_language", value as Float)
                Double::class -> settingsObj.putDouble("jasper_text_language", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_text_language", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null clears the key. Otherwise the value is stored under
     * "jasper_tv_closed_captions_style", which is independent of closedCaptionsStyle.
     */
    private fun storeTvClosedCaptionsStyle(value: String?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_tv_closed_captions_style")
        } else {
            val valueClass: KClass<*> = String::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_tv_closed_captions_style", value as Int)
                Long::class -> settingsObj.putLong("jasper_tv_closed_captions_style", value as Long)
                String::class -> settingsObj.putString("jasper_tv_closed_captions_style", value as String)
                Float::class -> settingsObj.putFloat("jasper_tv_closed_captions_style", value as Float)
                Double::class -> settingsObj.putDouble("jasper_tv_closed_captions_style", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_tv_closed_captions_style", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null removes the stored volume. For example, setVolume(40) stores 40 with putInt,
     * and volume then returns 40.
     */
    private fun storeVolume(value: Int?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_volume")
        } else {
            // Int::class sends the value to putInt, which pairs with getIntOrNull. No range is
            // enforced here, so any Int is stored as given.
            val valueClass: KClass<*> = Int::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_volume", value as Int)
                Long::class -> settingsObj.putLong("jasper_volume", value as Long)
                String::class -> settingsObj.putString("jasper_volume", value as String)
                Float::class -> settingsObj.putFloat("jasper_volume", value as Float)
                Double::class -> settingsObj.putDouble("jasper_volume", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_volume", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    /**
     * Passing null removes "jasper_wifi_only". Otherwise the value is written with putBoolean,
     * matching the wifiOnly getter.
     */
    private fun storeWifiOnly(value: Boolean?) {
        val settingsObj = settings
        if (value == null) {
            settingsObj.remove("jasper_wifi_only")
        } else {
            val valueClass: KClass<*> = Boolean::class
            when (valueClass) {
                Int::class -> settingsObj.putInt("jasper_wifi_only", value as Int)
                Long::class -> settingsObj.putLong("jasper_wifi_only", value as Long)
                String::class -> settingsObj.putString("jasper_wifi_only", value as String)
                Float::class -> settingsObj.putFloat("jasper_wifi_only", value as Float)
                Double::class -> settingsObj.putDouble("jasper_wifi_only", value as Double)
                Boolean::class -> settingsObj.putBoolean("jasper_wifi_only", value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    companion object

    private fun createSettings(): Settings {
        // A null reference falls back to the library's no-argument Settings() factory, so every
        // read and write still has a store to use, even when none was supplied.
        return settingsReference.value ?: Settings()
    }
}
