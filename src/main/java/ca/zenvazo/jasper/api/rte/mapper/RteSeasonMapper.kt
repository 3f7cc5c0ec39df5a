package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.api.rte.model.serie.RteSeason

/**
 * Mapper for mapping [RteSeason] to [JasperSeason].
 */
internal object RteSeasonMapper : Mapper<RteSeason, JasperSeason>() {
    /**
     * Direct copy of id, name and number with no conversion.
     */
    override fun mapNotNull(model: RteSeason): JasperSeason =
            JasperSeason(
                    id = model.id,
                    name = model.name,
                    number = model.number
            )
}
