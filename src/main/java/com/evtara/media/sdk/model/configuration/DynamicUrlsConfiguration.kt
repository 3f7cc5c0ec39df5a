package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * NotSet marks configuration that is absent, so callers can tell it apart from a Value.
 */
public sealed class DynamicUrlsConfiguration {

    /**
     * Only Value carries serializers; NotSet is never serialized here.
     */
    @OverrideSerializer
    @Serializable
    public data class Value(
        val content: String,
        val shareArticle: String?,
    ) : DynamicUrlsConfiguration(), java.io.Serializable

    public data object NotSet : DynamicUrlsConfiguration()
}
