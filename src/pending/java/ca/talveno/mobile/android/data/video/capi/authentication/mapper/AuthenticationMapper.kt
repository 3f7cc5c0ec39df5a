package ca.talveno.mobile.android.data.video.capi.authentication.mapper

import ca.talveno.mobile.android.data.common.mapper.Mapper
import ca.talveno.mobile.android.data.video.capi.authentication.entity.AuthenticationData
import ca.talveno.mobile.android.data.video.capi.authentication.resources.entity.ResourceData
import authentication.AuthenticationResult

/**
 * Mapper for converting [AuthenticationData] objects to [AuthenticationResult] objects.
 */
class AuthenticationMapper : Mapper<AuthenticationData?, AuthenticationResult?> {
    /**
     * Maps the given [AuthenticationData] object to an [AuthenticationResult] object.
     *
     * @param from The [AuthenticationData] object to map from.
     * @return The corresponding [AuthenticationResult] object, or null if the input is null.
     */
    override fun mapFrom(from: AuthenticationData?): AuthenticationResult? {
        return if (from != null) {
            // Resources are read only when authentication is required; when it is not, their
            // content is ignored.
            if (from.required) {
                // Keeps the resource codes in their original order and keeps duplicates; an empty
                // resource list gives Required with an empty list.
                AuthenticationResult.Required(
                    from.resources
                        .map { resourceData: ResourceData -> resourceData.resourceCode }
                )
            } else {
                AuthenticationResult.NotRequired
            }
        } else {
            // Null input gives null rather than NotRequired, so callers can tell missing data
            // apart.
            null
        }
    }
}
