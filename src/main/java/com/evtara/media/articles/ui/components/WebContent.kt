package com.evtara.media.articles.ui.components

sealed class WebContent {
    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null
    ) : WebContent()

    object NavigatorOnly : WebContent()

    data class Post(
        val url: String,
        val postData: ByteArray
    ) : WebContent() {
        /**
         * ByteArray equality compares identity, so equals and hashCode compare postData by
         * content; change both together to keep them consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Post) return false

            if (url != other.url) return false
            if (!postData.contentEquals(other.postData)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + postData.contentHashCode()
            return result
        }
    }

    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap()
    ) : WebContent()
}
