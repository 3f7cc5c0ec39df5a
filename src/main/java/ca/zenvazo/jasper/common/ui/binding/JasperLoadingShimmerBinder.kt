package ca.zenvazo.jasper.common.ui.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import org.reactivestreams.Publisher

/**
 * Toggles a shimmer placeholder on and off from a loading publisher.
 */
object JasperLoadingShimmerBinder {

    private fun setShimmerLoading(shimmerView: ShimmerFrameLayout, shouldLoad: Boolean) {
        if (shouldLoad) {
            shimmerView.visibility = View.VISIBLE
            // Making the view visible before starting keeps the shimmer from animating while it is
            // hidden.
            shimmerView.showShimmer(true)
        } else {
            // Hiding uses GONE so the placeholder takes no space once loading ends.
            shimmerView.visibility = View.GONE
            shimmerView.hideShimmer()
        }
    }

    @JvmStatic
    @BindingAdapter("isLoadingViewModel", "lifecycleOwnerWrapper")
    fun bind(shimmerView: ShimmerFrameLayout,
             isLoadingViewModel: Publisher<Boolean>,
             lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        isLoadingViewModel.observe(lifecycleOwnerWrapper.lifecycleOwner) { shouldLoad ->
            setShimmerLoading(shimmerView, shouldLoad)
        }
    }
}
