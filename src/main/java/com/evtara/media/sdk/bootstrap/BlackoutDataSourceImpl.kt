package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.BlackoutDataSource
import com.evtara.media.um.http.ExecutableDataSource

/**
 * The whole result is a single Boolean from the plain ExecutableDataSource base.
 */
internal class BlackoutDataSourceImpl : ExecutableDataSource<Boolean>(), BlackoutDataSource
