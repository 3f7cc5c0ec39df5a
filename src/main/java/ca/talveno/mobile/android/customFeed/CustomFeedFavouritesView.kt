package ca.talveno.mobile.android.customFeed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.personalized.FavouriteViewData
import ca.talveno.mobile.android.personalized.FavouritesAdapter
import ca.talveno.mobile.android.personalized.FavouritesAdapterListener
import ca.talveno.mobile.android.personalized.FavouritesItemTouchHelperCallback
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.setPaddingTop
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.observe

@Composable
fun FavouritesView(
    favouritesAdapterListener: FavouritesAdapterListener,
    viewModel: CustomFeedViewModel,
    i18N: I18N
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val isInDarkMode = isSystemInDarkTheme()
    // The factory is remembered on every input it captures, so a change of listener, view model,
    // lifecycle owner or dark mode builds a new adapter and observation with the right values.
    AndroidView(
        factory = remember(
            favouritesAdapterListener,
            i18N,
            viewModel,
            lifecycleOwner,
            isInDarkMode
        ) {
            { context: Context ->
                val adapter = FavouritesAdapter(
                    favouritesAdapterListener,
                    0,
                    i18N
                )
                // The subscription is bound to the lifecycle owner, so updates stop when it is
                // destroyed and the adapter is refilled on every emission.
                viewModel.favourites.observe(lifecycleOwner) { favourites ->
                    onFavouritesChanged(viewModel, i18N, isInDarkMode, adapter, favourites)
                }
                createRecyclerView(context, adapter)
            }
        }
    )
}

private fun createRecyclerView(
    context: Context,
    adapter: FavouritesAdapter
): RecyclerView {
    return RecyclerView(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(resColor(R.color.secondaryBackgroundColor))
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setPaddingTop(8)
        // With clipping off, the first item scrolls into the top padding instead of being cut at
        // it.
        clipToPadding = false
        this.adapter = adapter
        (((this.itemAnimator as? SimpleItemAnimator))?.supportsChangeAnimations = false)
        // Only upward swipes are handled and drag is disabled, with no drag directions given.
        val callback = FavouritesItemTouchHelperCallback(
            adapter,
            0,
            ItemTouchHelper.UP
        )
        ItemTouchHelper(callback).attachToRecyclerView(this)
    }
}

private fun onFavouritesChanged(
    viewModel: CustomFeedViewModel,
    i18N: I18N,
    isInDarkMode: Boolean,
    adapter: FavouritesAdapter,
    favourites: List<Favourite>
) {
    val ids = favourites.map { it.id }
    val teamEntities = viewModel.getFavouritesEntities(ids)
    val favouritesViewData = buildFavouriteItems(favourites, teamEntities, i18N, isInDarkMode)
    // Capacity is one more than the favourites to hold the leading edit entry.
    val items = ArrayList<FavouriteViewData>(favouritesViewData.size + 1)

    // The edit entry always comes first, before the user's favourites
    items.add(
        FavouriteViewData(
            id = "EDIT_ITEM_ID",
            name = "",
            logoUrl = "",
            accessibilityViewData = AccessibilityViewData(i18N.get(KWordTranslation.FAVOURITES_EDIT_ACCESSIBILITY_LABEL))
        )
    )
    items.addAll(favouritesViewData)

    // The edit entry is included on every submit, so even with no favourites the list is never
    // empty.
    adapter.submitFavourites(items)
}

private fun buildFavouriteItems(
    favourites: List<Favourite>,
    teamEntities: List<TeamEntity?>,
    i18N: I18N,
    isInDarkMode: Boolean
): List<FavouriteViewData> {
    // zip stops at the shorter list, so favourites without a matching entity slot are dropped; a
    // favourite whose entity or style is null is skipped, so the list can be shorter than
    // favourites.
    return favourites
        .zip(teamEntities)
        .mapNotNull { (favourite, entity) ->
            val style = entity?.style ?: return@mapNotNull null

            // Logos are requested at 150 by 150, high contrast in dark mode. Teams are labelled by
            // short name and other entities by abbreviation.
            FavouriteViewData(
                id = favourite.id,
                name = entity.abbreviation,
                logoUrl = style.logo.getUrl(
                    intendedWidth = 150,
                    intendedHeight = 150,
                    logoType = if (isInDarkMode) LogoType.HIGH_CONTRAST else LogoType.REGULAR
                ),
                accessibilityViewData = AccessibilityViewData(
                    i18N.t(
                        KWordTranslation.FAVOURITES_ITEM_ACCESSIBILITY_LABEL,
                        "league_or_team" to (if (entity is TeamEntity.Team) entity.shortName else entity.abbreviation)
                    )
                )
            )
        }
}
