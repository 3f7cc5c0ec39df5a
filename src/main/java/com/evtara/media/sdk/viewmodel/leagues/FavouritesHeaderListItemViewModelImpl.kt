package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesNavigationData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class FavouritesHeaderListItemViewModelImpl(
    listener: LeagueListener?,
    i18N: I18N,
) : MutableListItemViewModel(), FavouritesHeaderListItemViewModel {

    /**
     * Fixed id, so only one favourites header belongs in a list.
     */
    override var comparableId = "FavouritesHeaderListItem"

    override val title = label {
        text = just(i18N.get(KWordTranslation.LEAGUES_YOUR_FAVOURITES))
    }

    /**
     * The same translated text serves as both label and accessibility label.
     */
    override val manageButton = button {
        val buttonText = i18N.get(KWordTranslation.LEAGUES_MANAGE_FAVOURITES)

        text = just(buttonText)
        imageResource = just(StateSelector(ZenvaZoImageResources.RED_RIGHT_ARROW))
        imageAlignment = just(Alignment.LEFT)
        // With a null listener the button still renders but tapping it does nothing.
        action = just(ViewModelAction {
            listener?.navigateToManageFavourites(
                serializedData = JsonParserFactory.navigation.encodeToString(
                    ManageFavouritesNavigationData.serializer(),
                    ManageFavouritesNavigationData(false),
                )
            )
        })
        accessibilityLabel = just(buttonText)
    }
}
