package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field binds to the JSON key in its SerializedName; every config is nullable, so a missing
 * section yields null rather than failing.
 */
data class AnalyticsConfiguration(
    @SerializedName("comscore")
    val comscoreConfig: ComscoreAnalytics?,
    @SerializedName("conviva")
    val convivaConfig: ConvivaAnalytics?,
    @SerializedName("adobeHeartbeat")
    val adobeHeartbeatConfig: AdobeHeartbeatAnalytics?,
    @SerializedName("welredor")
    val welredorConfig: WelredorAnalytics?,
    @SerializedName("mParticle")
    val mParticleConfig: MParticleAnalytics?,
    @SerializedName("qos")
    val qosConfig: QosAnalytics?,
    @SerializedName("braze")
    val braze: BrazeAnalytics?
) : Serializable {

    companion object {
        /**
         * Changing this value breaks deserialization of already serialized instances.
         */
        private const val serialVersionUID: Long = 2348L
    }
}
