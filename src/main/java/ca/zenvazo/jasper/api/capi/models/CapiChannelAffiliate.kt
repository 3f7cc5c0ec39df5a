package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapiChannelAffiliate(
    @SerialName("Id") val id: Int? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Code") val code: String? = null,
    @SerialName("Channel") val channel: String? = null,
    @SerialName("ChannelId") val channelId: Int? = null,
    @SerialName("Content") val content: CapiChannelAffiliateContent? = null,
) {
    enum class Fields(override val fieldKey: String) : CapiIncludeFields {
        ID("Id"), NAME("Name"), CODE("Code"), CHANNEL("Channel"), CHANNEL_ID("ChannelId"), CONTENT("Content");
    }
}
