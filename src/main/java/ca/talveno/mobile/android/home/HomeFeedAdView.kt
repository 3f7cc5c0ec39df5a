package ca.talveno.mobile.android.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import ca.talveno.mobile.android.databinding.ViewHomeAdBinding
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Home feed cell holding an ad: its own view_home_ad layout, bound to the feed item's ad.
 */
class HomeFeedAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHomeAdBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows [adContainer] (the feed's cached container of this ad) in the cell, taking it from the cell it was
     * shown in before; null empties the cell.
     */
    fun setAdContainer(adContainer: BMAdContainer?) {
        val holder = binding.adContainerHolder
        // The container is already in this cell, so leave it; removing and re-adding would
        // reattach the ad view for nothing.
        if (adContainer != null && adContainer.parent === holder) return
        // Cleared before the null check, so a null ad still empties the cell.
        holder.removeAllViews()
        adContainer ?: return
        (adContainer.parent as? ViewGroup)?.removeView(adContainer)
        // A view can have only one parent, and addView throws if the container still sits in the
        // cell that showed it before. It must be removed from there first.
        holder.addView(adContainer)
    }

    companion object {
        @JvmStatic
        fun bindViewModel(view: HomeFeedAdView, viewModel: HomeFeedAdViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            with(view.binding) {
                setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
                setViewModel(viewModel)
                // Binds now rather than on the next frame, so a recycled cell does not briefly
                // show the previous item.
                executePendingBindings()
            }
        }
    }
}
