package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.platform.GPScreenDensity
import org.koin.core.annotation.Single

@Single
class GPImageUseCaseImpl(
    private val screenDensity: GPScreenDensity
) : GPImageUseCase {

    override fun getPerformerImageUrl(pool: Pool, type: GPImageUseCase.ImageType.Performer, performerId: Int): String? {
        return findImageUrl(pool, type) {
            it.replace(PERFORMER_ID_PLACE_HOLDER, performerId.toString())
        }
    }

    override fun getTeamImageUrl(pool: Pool, type: GPImageUseCase.ImageType.Team, teamId: Int): String? {
        return findImageUrl(pool, type) {
            it.replace(TEAM_ID_PLACE_HOLDER, teamId.toString())
        }
    }

    /**
     * Takes the first metadata entry whose type equals the key, so a duplicate entry for the same
     * key is ignored.
     */
    private fun findImageUrl(pool: Pool, type: GPImageUseCase.ImageType, block: (String) -> String): String? {
        // Format and density are filled in before the id block runs; a template lacking a
        // placeholder is left as is for that part.
        return pool.metadata.imageUrls.firstOrNull { it.type == type.key }?.let {
            block(
                it.url.replace(FORMAT_PLACE_HOLDER, type.format)
                    .replace(DPI_PLACE_HOLDER, screenDensity.key)
            )
        }
    }

    /**
     * Placeholders are replaced literally, every occurrence, with no URL encoding of the
     * substituted values.
     */
    companion object {
        private const val FORMAT_PLACE_HOLDER: String = "%format%"
        private const val DPI_PLACE_HOLDER: String = "%dpi%"
        private const val PERFORMER_ID_PLACE_HOLDER: String = "%performer_id%"
        private const val TEAM_ID_PLACE_HOLDER: String = "%team_id%"
    }
}
