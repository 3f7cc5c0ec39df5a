package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiGenre
import ca.zenvazo.jasper.api.model.JasperGenre

internal object CapiGenreMapper : Mapper<CapiGenre, JasperGenre>() {
    /**
     * Copies id and name only.
     */
    override fun mapNotNull(model: CapiGenre) = JasperGenre(
        id = model.id,
        name = model.name
    )
}
