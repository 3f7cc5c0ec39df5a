package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiConstraints
import ca.zenvazo.jasper.api.model.JasperAuthentication
import ca.zenvazo.jasper.api.model.JasperConstraints

/**
 * Rebuilds the constraints tree inline instead of delegating authentication to
 * CapiAuthenticationMapper.
 */
object CapiConstraintsMapper: Mapper<CapiConstraints, JasperConstraints>() {

    /**
     * Reads authentication, security, geo and blackouts without null checks, so each must be
     * present on the model.
     */
    override fun mapNotNull(model: CapiConstraints) =
        JasperConstraints(
            authentication = JasperAuthentication(
                isRequired = model.authentication.isRequired,
                resources = model.authentication.resources?.map { JasperAuthentication.JasperResource(it.resourceCode) }
            ),
            security = JasperConstraints.JasperSecurity(
                type = model.security.type
            ),
            geo = JasperConstraints.JasperGeo(
                allowed = model.geo.allowed
            ),
            blackouts = JasperConstraints.JasperBlackouts(
                allowed = model.blackouts.allowed,
                image = CapiImageMapper.map(model.blackouts.image)
            )
        )
}
