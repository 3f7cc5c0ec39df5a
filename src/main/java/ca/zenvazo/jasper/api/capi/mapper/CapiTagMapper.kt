package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiTag
import ca.zenvazo.jasper.api.model.JasperTag

/**
 * Copies only the name, with no filtering or trimming.
 */
internal object CapiTagMapper: Mapper<CapiTag, JasperTag>() {
    override fun mapNotNull(model: CapiTag): JasperTag {
        return JasperTag(
            name = model.name
        )
    }
}
