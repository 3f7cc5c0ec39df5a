package com.evtara.media.sdk.bootstrap

import com.evtara.media.articles.bootstrap.AcCategoryResolver
import com.evtara.media.sdk.helper.string.stripAccents
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import org.koin.core.annotation.Single

@Single
class SportsCategoryResolver(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase
) : AcCategoryResolver {

    // Prefers a single team tag, otherwise the last league tag.
    private fun pickPrimaryTag(tags: List<AcCategoryResolver.Tag>): AcCategoryResolver.Tag? {
        val teams   = tags.filter { it.type == "team" }
        val leagues = tags.filter { it.type == "league" }
        return when {
            // Exactly one team is treated as an unambiguous subject and beats any league tag.
            teams.size == 1                        -> teams.first()
            // Several teams with any league picks the last league; no teams and no leagues gives
            // null.
            teams.isEmpty() || leagues.isNotEmpty() -> leagues.lastOrNull()
            else                                   -> teams.first()
        }
    }

    /**
     * Returns null only when no team or league tag exists; a missing configuration still yields a
     * title with no image.
     */
    override fun resolveCategory(tags: List<AcCategoryResolver.Tag>): AcCategoryResolver.TitleImage? {
        val tag = pickPrimaryTag(tags)
        return tag?.let {
            AcCategoryResolver.TitleImage(
                it.title,
                configurationUseCase.currentConfiguration?.let { config ->
                    val category = it.title.stripAccents()
                    // Tag types other than team or league get a title but no image.
                    val entity = when (it.type) {
                        "team" -> config.getTeamByCategory(category)
                        "league" -> config.getLeagueByCategory(category)
                        else -> null
                    }
                    // Both logo variants are requested at size 150 so light and dark themes can
                    // swap them.
                    entity?.let {
                        AcCategoryResolver.Image(
                            imageProviderUseCase.getRemoteImageTeamEntityUrl(
                                it, 150, LogoType.REGULAR
                            ),
                            imageProviderUseCase.getRemoteImageTeamEntityUrl(
                                it, 150, LogoType.HIGH_CONTRAST
                            )
                        )
                    }
                }
            )
        }
    }
}
