package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.FeedWidgetModel
import com.evtara.media.sdk.model.dapi.FeedWidgetVideoNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.ItemModelWithCategory
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.model.dapi.RecommendationsNewsModel
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.CategoryResolutionUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class CategoryResolutionUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val i18N: I18N
) : CategoryResolutionUseCase {

    /**
     * Each item gets its own ItemModelWithCategory, so the output has the same size and order as
     * the input. When no configuration is loaded, every category is null.
     */
    override fun resolveCategories(itemModels: List<ItemModel>, currentTeam: TeamEntity?, logoType: LogoType): List<ItemModelWithCategory> {
        return itemModels.map { itemModel ->
            // Create teamCategory
            val teamCategory = configurationUseCase.currentConfiguration?.let {
                resolveNewsCategory(
                    configuration = it,
                    itemModel = itemModel,
                    currentTeam = currentTeam,
                    title = null,
                    logoType = logoType
                )
            }
            ItemModelWithCategory(itemModel, teamCategory)
        }
    }

    override fun resolveWidgetCategory(itemModel: ItemModel, logoType: LogoType): NewsCategoryModel? {
        val configuration = configurationUseCase.currentConfiguration ?: return null
        return when (itemModel) {
            // FeedWidgetVideoNewsModel -> Videos category unless the widget has its own title
            is FeedWidgetVideoNewsModel -> NewsCategoryModel(
                itemModel.title.takeIf { !it.isNullOrEmpty() }.orDefault(i18N.get(KWordTranslation.VIDEOS)),
                null,
                null,
                null
            )

            // FeedWidgetModel -> resolve the news category using the widget title
            is FeedWidgetModel -> feedWidgetCategory(itemModel, configuration, logoType)

            // RecommendationsNewsModel -> category from its title only
            is RecommendationsNewsModel -> categoryFromTitle(itemModel)

            else -> {
                // Other models -> use model's data
                // - If matched team in App Config -> use the team's data
                // - If NO matched team in App Config -> use what we received from dapi
                resolveNewsCategory(
                    configuration = configuration,
                    itemModel = itemModel,
                    currentTeam = null,
                    title = null,
                    logoType = logoType
                )
            }
        }
    }

    private fun feedWidgetCategory(itemModel: FeedWidgetModel, configuration: Configuration, logoType: LogoType): NewsCategoryModel? {
        return resolveNewsCategory(configuration, itemModel, null, itemModel.title.takeIf { !it.isNullOrEmpty() }, logoType)
    }

    private fun categoryFromTitle(itemModel: RecommendationsNewsModel): NewsCategoryModel? {
        return itemModel.title?.takeIf { it.isNotEmpty() }?.let {
            NewsCategoryModel(title = it, logoUrl = null, team = null)
        }
    }

    private fun resolveNewsCategory(
        configuration: Configuration,
        itemModel: ItemModel,
        currentTeam: TeamEntity?,
        title: String?,
        logoType: LogoType
    ): NewsCategoryModel? {
        // Only NewsModel items carry categories and a search param, so every other model resolves
        // to null here.
        val newsModel = itemModel as? ItemModel.NewsModel ?: return null
        val configTeamBySearchParam = configuration.getTeamByCategoryCached(newsModel.searchParam)
        // A team matched by the search param takes priority over anything found in the item's
        // categories, and currentTeam is not excluded for it.
        if (configTeamBySearchParam != TeamEntity.NoTeamEntity) {
            return createTeamCategory(configTeamBySearchParam, title, logoType)
        }
        // The categories are filtered by currentTeam before matching, so a page for one team does
        // not label its items with that same team.
        val matchedTeamsInCategories = findTeamsForCategories(configuration, newsModel, currentTeam)
        val mostRelevantTeam = configuration.getMostRelevantTeamCached(matchedTeamsInCategories)
        if (mostRelevantTeam != TeamEntity.NoTeamEntity) {
            return createTeamCategory(mostRelevantTeam, title, logoType)
        }
        // if the search param matched a country
        newsModel.searchParam?.let { configuration.getCountryByIdOrName(it) }?.let { country ->
            return NewsCategoryModel(
                title = title.orDefault(country.displayName),
                logoUrl = country.flagUrl,
                team = null
            )
        }
        // This falls back to the first remaining raw category name. A non-null title still
        // overrides it, but the logo stays null.
        categoriesExcludingTeam(newsModel, currentTeam).firstOrNull()?.let {
            return NewsCategoryModel(title = title.orDefault(it), logoUrl = null, team = null)
        }
        // With no match at all, a caller-supplied title still produces a category that has no logo
        // or team.
        return if (title != null) NewsCategoryModel(title, null, null) else null
    }

    /**
     * A caller title replaces the team's full name, while the logo and team are still taken from
     * the match. The logo is requested at size 150.
     */
    private fun createTeamCategory(team: TeamEntity, title: String?, logoType: LogoType): NewsCategoryModel {
        return NewsCategoryModel(
            title = title.orDefault((team.fullName)),
            logoUrl = imageProviderUseCase.getRemoteImageTeamEntityUrl(team, 150, logoType),
            team = team,
            icon = ZenvaZoImageResources.ARROW_RIGHT
        )
    }

    // Collects matched entities until two actual teams have been found
    private fun findTeamsForCategories(
        configuration: Configuration,
        newsModel: ItemModel.NewsModel,
        currentTeam: TeamEntity?
    ): List<TeamEntity> {
        // Entities that are not TeamEntity.Team are kept but do not count toward the limit.
        // Example: for categories [league, teamA, teamB, teamC], the result is [league, teamA,
        // teamB].
        var teamCount = 0
        return categoriesExcludingTeam(newsModel, currentTeam)
            .asSequence()
            .mapNotNull { category ->
                if (teamCount >= 2) return@mapNotNull null
                val team = configuration.getTeamByCategoryCached(category)
                if (team == TeamEntity.NoTeamEntity) {
                    null
                } else {
                    if (team is TeamEntity.Team) {
                        teamCount++
                    }
                    team
                }
            }
            .toList()
    }

    /**
     * With no currentTeam, all categories are returned unchanged.
     */
    private fun categoriesExcludingTeam(newsModel: ItemModel.NewsModel, currentTeam: TeamEntity?): List<String> {
        return currentTeam?.let { team ->
            newsModel.categories.filterNot(team::matchesCategory)
        } ?: newsModel.categories
    }
}
