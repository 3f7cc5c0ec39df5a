package ca.talveno.mobile.android.binding

import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.evtara.media.sdk.viewmodel.components.LottieImageViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withCancellableManager
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.asDrawable
import com.dralanor.trikot.viewmodels.resourceId

/**
 * Data binding adapters that drive a LottieAnimationView from a LottieImageViewModel, trying a
 * drawable, then a bundled animation, then a remote animation.
 */
object LottieImageViewBinding {
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "lottie")
    fun bindLottieImageView(
        imageView: LottieAnimationView,
        imageViewModel: LottieImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        lottie: Boolean = true
    ) {
        // Data binding can call the adapter before the variable is set, so a null view model
        // leaves the view untouched.
        if (imageViewModel == null) return

        imageView.bindViewModel(imageViewModel, lifecycleOwnerWrapper)
        // Wait for layout so the view's size can be used to request the image
        OneShotPreDrawListener.add(imageView) {
            // Width and height are read only after the pre-draw pass, because before layout both
            // are zero and the image request would be sized 0 by 0.
            imageViewModel.imageFlow(
                ImageWidth(imageView.width),
                ImageHeight(imageView.height)
            ).withCancellableManager().observe(lifecycleOwnerWrapper.lifecycleOwner) { (cancellableManager, imageFlow) ->
                applyImageFlow(imageViewModel, imageFlow, imageView, cancellableManager)
            }
        }
    }

    private fun applyImageFlow(
        imageViewModel: LottieImageViewModel,
        imageFlow: ImageFlow,
        imageView: LottieAnimationView,
        cancellableManager: CancellableManager
    ) {
        // A resource that resolves to a drawable wins outright and is reported as success at once,
        // without waiting for any Lottie load.
        val drawable = imageFlow.imageResource?.asDrawable(
            imageView.context,
            imageFlow.tintColor?.let { StateSelector(it) })
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
            imageViewModel.setImageState(ImageState.SUCCESS)
            return
        }

        // Reached only when no drawable was produced, so the resource is treated as a Lottie raw
        // or asset animation.
        val staticResId = imageFlow.imageResource?.resourceId(imageView.context)

        if (staticResId != null) {
            imageView.setAnimation(staticResId)
        } else {
            val url = imageFlow.url
            if (url != null) {
                // Clears composition listeners left by an earlier flow on this reused view, so an
                // old onSuccess chain cannot fire for this URL.
                imageView.removeAllLottieOnCompositionLoadedListener()
                imageView.setFailureListener {
                    imageFlow.onError?.let { onErrorFlow ->
                        val onErrorCancellableManagerProvider = CancellableManagerProvider()
                        cancellableManager.add(onErrorCancellableManagerProvider)
                        onErrorFlow.subscribe(cancellableManager) {
                            applyImageFlow(
                                imageViewModel,
                                it,
                                imageView,
                                onErrorCancellableManagerProvider.cancelPreviousAndCreate()
                            )
                        }
                    } ?: run {
                        // With no onError flow, a failed download ends in the error state with
                        // nothing else shown.
                        imageViewModel.setImageState(ImageState.ERROR)
                    }
                }
                imageView.addLottieOnCompositionLoadedListener {
                    // An onSuccess flow can swap in a follow-up image, and the state is then left
                    // to that nested call.
                    imageFlow.onSuccess?.let { onSuccessFlow ->
                        val onSuccessCancellableManagerProvider = CancellableManagerProvider()
                        cancellableManager.add(onSuccessCancellableManagerProvider)
                        onSuccessFlow.subscribe(cancellableManager) {
                            applyImageFlow(
                                imageViewModel,
                                it,
                                imageView,
                                onSuccessCancellableManagerProvider.cancelPreviousAndCreate()
                            )
                        }
                    } ?: run {
                        imageViewModel.setImageState(ImageState.SUCCESS)
                    }
                }
                // Listeners are attached before starting the load so an early result is not
                // missed.
                imageView.setAnimationFromUrl(url)
            } else {
                // Without a resource or URL only the placeholder is shown, and the image state is
                // not changed.
                imageFlow.placeholderImageResource?.asDrawable(imageView.context)?.let {
                    imageView.setImageDrawable(it)
                }
            }
        }
    }
}
