package ca.zenvazo.jasper.api.model

/**
 * Representation of a Jasper owner.
 *
 * @property name The owner's name.
 */
data class JasperOwner(
    val name: String? = null
)
