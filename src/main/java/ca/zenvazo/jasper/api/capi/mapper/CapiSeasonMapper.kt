package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiSeason
import ca.zenvazo.jasper.api.model.JasperSeason

/**
 * Copies id, name and number field for field, with no checks or defaults.
 */
internal object CapiSeasonMapper: Mapper<CapiSeason, JasperSeason>() {
    override fun mapNotNull(model: CapiSeason): JasperSeason {
        return JasperSeason(
            id = model.id,
            name = model.name,
            number = model.number
        )
    }
}
