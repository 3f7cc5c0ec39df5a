package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.ExpiringValue
import com.evtara.media.sdk.datasource.ViafouraDataSource
import com.evtara.media.sdk.model.viafoura.ViafouraBootstrap
import com.dralanor.trikot.datasources.MemoryCacheDataSource

/**
 * The only source here that takes a MemoryCacheDataSource, handed to the base constructor instead
 * of using the default.
 */
internal class ViafouraDataSourceImpl(source: MemoryCacheDataSource<ExpiringExecutableDataSourceRequest<ViafouraBootstrap>, ExpiringValue<ViafouraBootstrap>>) :
    ExpiringExecutableHotDataSource<ViafouraBootstrap>(source), ViafouraDataSource
