package ca.talveno.mobile.android.personalized

import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import ca.talveno.mobile.android.R
import com.evtara.media.localization.KWordTranslation

/**
 * Rotates past the target, then settles on it; a view already at the final rotation is left as it
 * is.
 */
private fun View.animateRotationWithBounce(targetRotationWithBounce: Float, finalTargetRotation: Float) {
    if (rotation == finalTargetRotation) {
        return
    }
    animate()
        .rotation(targetRotationWithBounce)
        .setInterpolator(AccelerateInterpolator())
        .withEndAction { animateRotation(finalTargetRotation) }
        .start()
}

private fun View.animateRotation(toRotation: Float) {
    animate()
        .rotation(toRotation)
        .setInterpolator(AccelerateInterpolator())
        .start()
}

/**
 * When not animating, the logo is snapped to 0°. The background turns to the delete look only
 * while an item hovers the tile and animate is true.
 */
fun FavouritesAdapter.setDeleteState(holder: FavouritesAdapter.FavouriteViewHolder, animate: Boolean) {
    holder.binding
        .also {
            if (animate) {
                it.logo.animateRotationWithBounce(-10f, 0f)
                if (itemHoversDelete) {
                    it.logoBackground.background = AppCompatResources.getDrawable(it.logoBackground.context, R.drawable.background_favourite_delete_logo)
                } else {
                    it.logoBackground.background = AppCompatResources.getDrawable(it.logoBackground.context, R.drawable.background_view_favourite)
                }
            } else {
                it.logo.rotation = 0f
            }
            it.name.text = i18N[KWordTranslation.FAVOURITES_DELETE]
        }
}

/**
 * The logo sits at 45° in edit state; animating overshoots to 55° then settles at 45°. The
 * background is reset in both branches to undo the delete look.
 */
fun FavouritesAdapter.setEditState(holder: FavouritesAdapter.FavouriteViewHolder, animate: Boolean) {
    holder.binding
        .also {
            if (animate) {
                it.logo.animateRotationWithBounce(55f, 45f)
                it.logoBackground.animate().alpha(1f).start()
                it.logoBackground.background = AppCompatResources.getDrawable(it.logoBackground.context, R.drawable.background_view_favourite)
            } else {
                it.logo.rotation = 45f
                it.logoBackground.alpha = 1f
                it.logoBackground.background = AppCompatResources.getDrawable(it.logoBackground.context, R.drawable.background_view_favourite)
            }
            it.name.text = i18N[KWordTranslation.FAVOURITES_EDIT]
        }
}
