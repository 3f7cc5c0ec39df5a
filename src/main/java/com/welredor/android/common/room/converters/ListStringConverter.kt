package com.welredor.android.common.room.converters

import androidx.room.TypeConverter

object ListStringConverter {

    @JvmStatic
    @TypeConverter
    fun fromList(value: List<String>): String {
        return value.joinToString(",")
    }

    @JvmStatic
    @TypeConverter
    fun toList(value: String): List<String> {
        // An empty string maps back to an empty list, so an empty list survives a round trip
        // instead of becoming one empty element.
        return if (value == "") {
            emptyList()
        } else {
            value.split(',')
        }
    }
}
