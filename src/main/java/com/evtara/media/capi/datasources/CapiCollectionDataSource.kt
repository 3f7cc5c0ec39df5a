package com.evtara.media.capi.datasources

import com.evtara.media.capi.coroutines.CapiDispatchers
import com.evtara.media.capi.di.Component
import com.evtara.media.capi.models.CapiVideoItem
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.generic.FileSystemDataSource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Cached video lists are stored as JSON files under the system temp directory in capi/collection,
 * and the expiring wrapper decides when to refetch; file reads run on CapiDispatchers.IO.
 */
@Single
class CapiCollectionDataSource(
    @Named(Component.CAPI_JSON) json: Json,
) : ExpiringExecutableFlowDataSource<List<CapiVideoItem>>(
    dataSource = FileSystemDataSource(
        json = json,
        kSerializer = ListSerializer(CapiVideoItem.serializer()),
        rootDirectory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("capi/collection").toString(),
    ),
    coroutineContext = CapiDispatchers.IO
)
