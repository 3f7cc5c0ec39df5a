package com.evtara.media.sdk.bootstrap

import com.evtara.media.articles.bootstrap.AcAdvertisementResolver
import com.evtara.media.articles.bootstrap.AcCategoryResolver
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.helper.string.stripAccents
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import org.koin.core.annotation.Single

@Single
class SportsAdvertisementResolver(
    private val environmentRepository: EnvironmentRepository,
    private val configurationUseCase: ConfigurationUseCase
) : AcAdvertisementResolver {

    // Uses the ad tag of the first configured league, falling back to the first tag's title.
    private fun resolveAdTag(configuration: Configuration?, tags: List<AcCategoryResolver.Tag>): String {
        // Lookup uses accent-stripped titles, so stored category keys must be accent-free too.
        val league = tags
            .filter { it.type == "league" }
            .firstNotNullOfOrNull { configuration?.getLeagueByCategory(it.title.stripAccents()) }
        // With no league tags and no tags at all, the path is empty and the unit ends up as
        // "article".
        return league?.adInfo?.tag.orDefault(tags.firstOrNull()?.title?.stripAccents().orEmpty())
    }

    override fun resolveAdvertisement(
        tags: List<AcCategoryResolver.Tag>,
        overridePath: String?
    ): AcAdvertisementResolver.AcAdvertisementViewData? {
        // Ads switched off for this environment means no ad view data at all.
        if (environmentRepository.currentEnvironment.showAds.not()) return null
        val configuration = configurationUseCase.currentConfiguration

        // An explicit override path wins even when it is empty.
        val path = overridePath ?: resolveAdTag(configuration, tags)

        // Example: unit "abc", path "NHL Hockey" gives "abc/nhlhockey/article".
        val adUnit = buildString {
            configuration?.advertisement?.adMob?.adUnitID?.let {
                append("$it/")
            }
            // Skipping an empty path avoids a double slash in the unit.
            if (path.isNotEmpty()) {
                append("$path/")
            }
            // Lowercasing and stripping whitespace apply to the whole string, including the
            // configured unit ID.
            append("article")
        }.lowercase().filterNot { it.isWhitespace() }
        return AcAdvertisementResolver.AcAdvertisementViewData(
            adUnit,
            "mediumRectangle"
        )
    }
}
