package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiAuthentication
import ca.zenvazo.jasper.api.model.JasperAuthentication

/**
 * Converts the authentication block of a CAPI response into the player's model; the resource list
 * goes through ResourceMapper element by element.
 */
object CapiAuthenticationMapper : Mapper<CapiAuthentication, JasperAuthentication>() {

    object ResourceMapper : Mapper<CapiAuthentication.CapiResource, JasperAuthentication.JasperResource>() {
        /**
         * Keeps only the resource code; every other field of the CAPI resource is dropped.
         */
        override fun mapNotNull(model: CapiAuthentication.CapiResource) =
            JasperAuthentication.JasperResource(model.resourceCode)
    }

    override fun mapNotNull(model: CapiAuthentication) =
        JasperAuthentication(
            isRequired = model.isRequired,
            resources = ResourceMapper.mapAll(model.resources)
        )
}
