package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiRevShare
import ca.zenvazo.jasper.api.model.JasperRevShare

/**
 * revShareCode is renamed to code, and isExclusive passes through unchanged.
 */
internal object CapiRevShareMapper: Mapper<CapiRevShare, JasperRevShare>() {
    override fun mapNotNull(model: CapiRevShare): JasperRevShare {
        return JasperRevShare(
            revShareCode = model.revShareCode,
            isExclusive = model.isExclusive
        )
    }
}
