package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.LiveStreamsResponseSource
import com.evtara.media.sdk.model.domain.LiveStreamsResponse
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Uses the plain ExecutableDataSource base, so this binding has no expiring wrapper.
 */
internal class LiveStreamsResponseSourceImpl : ExecutableDataSource<LiveStreamsResponse>(),
    LiveStreamsResponseSource
