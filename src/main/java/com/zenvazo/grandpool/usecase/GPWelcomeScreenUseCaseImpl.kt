package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPWelcomeScreenConfiguration
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.usecase.viewdata.GPWelcomeScreenViewData
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

/**
 * Koin keeps a single shared instance.
 */
@Single
class GPWelcomeScreenUseCaseImpl(private val configurationUseCase: GPConfigurationUseCase) :
    GPWelcomeScreenUseCase {

    // A token with a value leads to the pool hub; any other token shows the welcome screen.
    override fun getRoute(token: Flow<GPToken?>): Flow<GPRootNavigationRouteName?> =
        token.map { newToken ->
            when (newToken) {
                is GPToken.Value -> GPRootNavigationRouteName.POOL_HUB
                else -> GPRootNavigationRouteName.WELCOME_SCREEN
            }
        }.flowOn(GPDispatchers.Default)

    /**
     * Emits fresh view data each time the configuration flow emits, with the mapping run on the
     * default dispatcher.
     */
    override fun getWelcomeScreenViewData(): Flow<GPWelcomeScreenViewData> =
        configurationUseCase.getConfiguration().map { configuration ->
            configuration.welcomeScreen.toViewData()
        }.flowOn(GPDispatchers.Default)

    /**
     * Rules title and URL are each null when the configuration has no rules. An empty
     * promoted-items list yields an empty prize list.
     */
    private fun GPWelcomeScreenConfiguration.toViewData() = GPWelcomeScreenViewData(
        backgroundImageUrl = this.backgroundImageUrl,
        backgroundImageUrlLandscape = this.backgroundImageUrlLandscape,
        title = this.title,
        rulesTitle = this.rules?.title,
        rulesUrl = this.rules?.url,
        prizes = this.promotedItems.mapIndexed { index, promotedItem -> promotedItem.toViewData(index) },
    )

    /**
     * Prize ids are the item's position in the configured list, so "0", "1" and so on. They stay
     * unique within one emission but change whenever items are reordered, added or removed.
     */
    private fun GPWelcomeScreenConfiguration.GPPromotedItemConfiguration.toViewData(index: Int) =
        GPWelcomeScreenViewData.GPWelcomeScreenPrizeViewData(
            id = index.toString(),
            iconUrl = this.iconUrl,
            text = this.description,
        )

}
