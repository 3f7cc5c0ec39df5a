package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiOwner
import ca.zenvazo.jasper.api.model.JasperOwner

object CapiOwnerMapper : Mapper<CapiOwner, JasperOwner>() {

    /**
     * Only the name is kept.
     */
    override fun mapNotNull(model: CapiOwner) = JasperOwner(name = model.name)
}
