package com.dralanor.trikot.datasources.flow.generic

import com.dralanor.trikot.datasources.flow.DiskCacheFlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.storage.OkioFlowDataSourceFileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path.Companion.toPath

/**
 * Disk cache of expiring values, kept as JSON files under [rootDirectory] of the system file system.
 */
class FileSystemDataSource<R : FlowDataSourceRequest, T>(
    json: Json,
    kSerializer: KSerializer<T>,
    rootDirectory: String
) : FlowDataSource<R, FlowDataSourceExpiringValue<T>> by DiskCacheFlowDataSource(
    json,
    FlowDataSourceExpiringValue.serializer(kSerializer),
    OkioFlowDataSourceFileManager(FileSystem.SYSTEM, Dispatchers.IO, rootDirectory.toPath())
)
