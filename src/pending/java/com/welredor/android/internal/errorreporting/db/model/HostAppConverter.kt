package com.welredor.android.internal.errorreporting.db.model

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi

/**
 * HostApp is stored as a JSON string, so a change to its JSON shape affects rows that are already
 * stored.
 */
internal object HostAppConverter {

    private val adapter = HostAppJsonAdapter(Moshi.Builder().build())

    @TypeConverter
    fun fromHostApp(hostApp: HostApp): String = adapter.toJson(hostApp)

    @TypeConverter
    fun toHostApp(hostApp: String): HostApp? = adapter.fromJson(hostApp)
}
