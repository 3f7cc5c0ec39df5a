package com.welredor.android

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.welredor.android.common.WelredorParams

interface AdTracker : EventTracker {
    @StabilityInferred(parameters = 0)
    class AdProperties @JvmOverloads constructor(
        val title: String? = null,
        val durationInSeconds: Int? = null,
        val isMuted: Boolean? = null,
        val campaignId: String? = null,
        val creativeId: String? = null
    ) : WelredorParams {

        init {
            // A null duration counts as 0 and passes, and so does zero. Only a negative value
            // throws IllegalArgumentException.
            require((durationInSeconds ?: 0) >= 0) { "Duration should not be negative" }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AdProperties

            if (title != other.title) return false
            if (durationInSeconds != other.durationInSeconds) return false
            if (isMuted != other.isMuted) return false
            if (campaignId != other.campaignId) return false
            if (creativeId != other.creativeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            // The Int is hashed by its own value. Null and 0 give the same hash, while equals
            // still tells them apart.
            result = 31 * result + (durationInSeconds ?: 0)
            result = 31 * result + (isMuted?.hashCode() ?: 0)
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + (creativeId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "AdProperties(title=$title, durationInSeconds=$durationInSeconds, isMuted=$isMuted, " +
                "campaignId=$campaignId, creativeId=$creativeId)"

        @Keep
        @StabilityInferred(parameters = 0)
        class Builder {
            private var title: String? = null
            private var durationInSeconds: Int? = null
            private var isMuted: Boolean? = null
            private var campaignId: String? = null
            private var creativeId: String? = null

            fun setTitle(title: String?) = apply { this.title = title }
            fun setDurationInSeconds(durationInSeconds: Int?) =
                apply { require((durationInSeconds ?: 0) >= 0) { "Duration should not be negative" }
                    this.durationInSeconds = durationInSeconds }
            fun setIsMuted(isMuted: Boolean?) = apply { this.isMuted = isMuted }
            fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }
            fun setCreativeId(creativeId: String?) = apply { this.creativeId = creativeId }


            fun build() = AdProperties(
                title,
                durationInSeconds,
                isMuted,
                campaignId,
                creativeId
            )
        }
    }

    fun play(positionMs: Long? = null)

    fun pause()

    fun clicked()

    fun completion()

    /**
     * Both customProperties and this tracker's ad properties are sent with the event. A null
     * adProperties adds nothing.
     */
    fun trackWithAdProperties(eventName: String, customProperties: EventProperties)

    fun trackWithAdProperties(eventName: String)

    companion object {
        // A duration of 0 makes AdTrackerImpl skip every percentage-viewed update.
        const val UNKNOWN_DURATION = 0L
    }
}
