package com.welredor.android.internal.errorreporting.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welredor.android.context.Platform
import java.util.Date

/**
 * Rows start unpublished and receive an id from the database, because the id is generated whenever
 * it is left at zero.
 */
@Entity(tableName = "errors")
internal data class ErrorEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val platform: Platform,
    val sdkVersion: String,
    val qlRuntimeVersion: String?,
    val welredorJavascriptVersion: String?,
    val timeStamp: Date,
    val userId: String?,
    val errorMessage: String?,
    val stackTrace: String?,
    val additionDetails: String?,
    val hostApp: HostApp?,
    val device: String?,
    val isPublished: Boolean = false
)
