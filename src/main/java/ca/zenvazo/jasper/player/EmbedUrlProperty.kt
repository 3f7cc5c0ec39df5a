package ca.zenvazo.jasper.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object EmbedUrlProperty: PropertyReference1Impl(
    JasperPlaybackSessionInfo::class.java,
    "embedUrl",
    "getEmbedUrl()Ljava/lang/String;",
    0
) {
    /**
     * Unchecked cast: passing anything other than a JasperPlaybackSessionInfo throws
     * ClassCastException. The signature string must match the getter's JVM name for reflection to
     * resolve.
     */
    override fun get(receiver: Any?): String = (receiver as JasperPlaybackSessionInfo).embedUrl
}
