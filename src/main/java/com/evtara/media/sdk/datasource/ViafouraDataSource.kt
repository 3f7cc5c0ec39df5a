package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.viafoura.ViafouraBootstrap
import com.dralanor.trikot.datasources.DataSource

/**
 * The bootstrap payload is nullable; consumers must handle a null value.
 */
interface ViafouraDataSource : DataSource<ExpiringExecutableDataSourceRequest<ViafouraBootstrap>, ExpiringValue<ViafouraBootstrap>>
