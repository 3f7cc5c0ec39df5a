package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Marker row separating favourites from the remaining leagues and teams.
 */
interface FavouritesDividerListItemViewModel : ListItemViewModel
