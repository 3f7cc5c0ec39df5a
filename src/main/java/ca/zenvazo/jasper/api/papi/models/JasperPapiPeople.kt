package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * One role of the asset (cast, director, ...) with the people holding it.
 */
@Serializable
data class JasperPapiPeople(
    val role: String? = null,
    val people: List<PapiPeople>? = null,
) {
    /**
     * A null role never matches; the comparison ignores case.
     */
    val isCastRole: Boolean get() = role.equals("cast", ignoreCase = true)
}
