package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesNavigationData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class FavouritesFeedViewModelControllerImpl(
    navigationData: NewsFeedNavigationData,
    adInsertionUseCase: AdInsertionUseCase,
    favouritesFeedUseCase: FavouritesFeedUseCase,
    favouritesUseCase: FavouritesUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    i18N: I18N,
) : FavouritesFeedViewModelController() {

    private val newsFeedContext = NewsFeedContext.from(navigationData)

    /**
     * navigationDelegate is read when the action fires, not at construction; if none is set by
     * then, the tap does nothing.
     */
    private val navigationAction: Publisher<ViewModelAction> = just(
        ViewModelAction { _: Any? ->
            navigationDelegate?.navigateToManageFavourites(
                JsonParserFactory.navigation.encodeToString(
                    ManageFavouritesNavigationData.serializer(),
                    ManageFavouritesNavigationData(false),
                ),
            )
        }
    )

    /**
     * Built eagerly with the shared navigation action, which the empty favourites button uses.
     */
    override val viewModel = FavouritesFeedViewModelImpl(
        newsFeedContext,
        adInsertionUseCase,
        favouritesFeedUseCase,
        favouritesUseCase,
        emptyViewModelFactory,
        i18N,
        navigationAction,
    )
}
