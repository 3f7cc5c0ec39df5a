package com.welredor.android.common.room.converters

import androidx.room.TypeConverter

import com.welredor.android.context.Platform

/**
 * Stores a Platform as its name string and rebuilds it through Platform.fromString.
 */
internal object PlatformConverter {

    @TypeConverter
    fun fromPlatform(platform: Platform): String {
        return platform.nameString
    }

    @TypeConverter
    fun toPlatform(platform: String): Platform {
        return Platform.fromString(platform)
    }
}
