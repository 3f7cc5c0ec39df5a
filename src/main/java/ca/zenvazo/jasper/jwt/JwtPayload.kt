package ca.zenvazo.jasper.jwt

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so a token may omit ais_id or profile_id; the other fields must
 * be present. exp is read through the epoch-seconds serializer.
 */
@Serializable
data class JwtPayload(

    val authorities: List<String>,

    val scope: List<String>,

    @SerialName("ais_id")
    val aisId: String? = null,

    @SerialName("account_id")
    val accountId: String,

    @SerialName("profile_id")
    val profileId: String? = null,

    val localization: String,

    @Serializable(JasperEpochInSecondsInstantSerializer::class)
    val exp: Instant
)
