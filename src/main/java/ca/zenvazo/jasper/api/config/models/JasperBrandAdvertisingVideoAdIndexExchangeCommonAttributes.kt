package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Data model for brand video advertising provider for IndexExchange
 *
 * @property [protocols] Protocols
 * @property [maxAdDuration] The maximum video ad duration. Nullable
 * @property [timeout] The timeout for video ad requests. Nullable.
 * @property [brandExclusion] The brand exclusion. Nullable.
 * @property [durations] A list of different video ad durations
 * @property [apiList] The apiList
 * @property [size] The size
 * @property [mimes] The MIME types
 */
@Serializable
data class JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes(
        val protocols: Array<Int>? = null,
        val mimes: Array<String>? = null,
        val apiList: Array<Int>? = null,
        val size: String? = null,
        val maxAdDuration: Int? = null,
        val timeout: Int? = null,
        val brandExclusion: Int? = null,
        var durations: Array<Int>? = null
) {
    // Array properties are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a subclass, so equality stays symmetric.
        if (javaClass != other?.javaClass) return false

        other as JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes

        // A null array equals only another null array; a null and an empty array are not equal.
        if (protocols != null) {
            if (other.protocols == null) return false
            if (!protocols.contentEquals(other.protocols)) return false
        } else if (other.protocols != null) return false
        if (mimes != null) {
            if (other.mimes == null) return false
            if (!mimes.contentEquals(other.mimes)) return false
        } else if (other.mimes != null) return false
        if (apiList != null) {
            if (other.apiList == null) return false
            if (!apiList.contentEquals(other.apiList)) return false
        } else if (other.apiList != null) return false
        if (size != other.size) return false
        if (maxAdDuration != other.maxAdDuration) return false
        if (timeout != other.timeout) return false
        if (brandExclusion != other.brandExclusion) return false
        // durations is a var, so it is copied into a local first; the compiler can only smart-cast
        // this stable copy to non-null, and the check and comparison both see the same array.
        val durations = durations
        if (durations != null) {
            if (other.durations == null) return false
            if (!durations.contentEquals(other.durations)) return false
        } else if (other.durations != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Must use the same fields and content rules as equals, so objects that are equal always
        // hash the same. Null counts as 0.
        var result = protocols?.contentHashCode() ?: 0
        result = 31 * result + (mimes?.contentHashCode() ?: 0)
        result = 31 * result + (apiList?.contentHashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        // A nullable Int adds its own value, so maxAdDuration 30 adds 30, and null adds 0 like a 0
        // value.
        result = 31 * result + (maxAdDuration ?: 0)
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (brandExclusion ?: 0)
        result = 31 * result + (durations?.contentHashCode() ?: 0)
        return result
    }
}
