package ca.talveno.mobile.android.common.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

import ca.talveno.mobile.android.common.utils.applyConstraints
import ca.talveno.mobile.android.common.utils.load
import ca.talveno.mobile.android.common.utils.OneShotPreDrawListenerWhenMeasured
import ca.talveno.mobile.android.common.utils.toConstraintLayoutRatio

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.evtara.media.sdk.viewmodel.components.RatioImageViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withCancellableManager
import com.dralanor.trikot.viewmodels.HiddenVisibility
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.asDrawable
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.toColorStateList
import com.dralanor.trikot.viewmodels.toIntColor
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import kotlin.jvm.JvmStatic

import org.reactivestreams.Publisher

@Suppress("DEPRECATION")
object ImageViewModelBinder {

    // Used when no view model is bound: hidden, with an image flow that never emits
    private val placeholderModel: ImageViewModel

    init {
        val model = MutableImageViewModel { _, _ ->
            createPlaceholderPublisher()
        }

        model.hidden = true.just()
        placeholderModel = model
    }

    @JvmStatic
    @BindingAdapter("tint")
    fun ImageView.setTint(@ColorInt color: Int) =
        setColorFilter(color)

    @JvmStatic
    @BindingAdapter("tint")
    fun ImageView.setTint(color: Color) =
        if (color != Color.none) setColorFilter(color.toIntColor()) else Unit

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "coil", requireAll = true)
    fun bind(
        imageView: ImageView,
        imageViewModel: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        showPlaceholder: Boolean = true
    ) =
        bind(imageView, imageViewModel, lifecycleOwnerWrapper, showPlaceholder, HiddenVisibility.GONE)

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "coil", "hiddenVisibility")
    fun bind(
        imageView: ImageView,
        imageViewModel: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        showPlaceHolder: Boolean = true,
        hiddenVisibility: HiddenVisibility = HiddenVisibility.GONE
    ) {

        // A null model falls back to the hidden placeholder, so the image flow is still observed
        // but never delivers an image.
        val actualImageViewModel = imageViewModel ?: placeholderModel

        // The original, possibly null, model is bound here rather than the fallback; visibility
        // handling is left to bindViewModel for the null case.
        imageView.bindViewModel(imageViewModel, hiddenVisibility, lifecycleOwnerWrapper)

        // The image flow is requested only once the view has been measured, so that the width and
        // height passed to imageFlow are real sizes rather than zero.
        OneShotPreDrawListenerWhenMeasured.add(imageView) {
            observeImageFlow(actualImageViewModel, imageView, lifecycleOwnerWrapper)
        }
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "coil", requireAll = true)
    fun bind(
        imageView: ImageView,
        imageViewModel: RatioImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        showPlaceHolder: Boolean = true
    ) {
        // A null ratio model does nothing at all: no constraints are applied and the view is not
        // bound or hidden.
        if (imageViewModel == null) return

        (imageView.parent as? ConstraintLayout)?.applyConstraints {
            // The ratio is applied only when the direct parent is a ConstraintLayout; any other
            // parent keeps its own sizing.
            applyDimensionRatio(imageView, imageViewModel, this)
        }

        // The cast selects the ImageViewModel overload, which avoids calling this overload again
        // recursively.
        bind(imageView, imageViewModel as ImageViewModel, lifecycleOwnerWrapper, showPlaceHolder)
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", requireAll = true)
    fun bind(
        imageView: ImageView,
        stateSelector: Publisher<StateSelector<TrikotImageResource>>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        stateSelector.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyImageSelector(imageView, it)
        }
    }

    @JvmStatic
    @BindingAdapter("lifecycleOwnerWrapper", "tint", requireAll = true)
    fun bind(
        imageView: ImageView,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        color: Publisher<Color>
    ) {
        color.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyTintColor(imageView, it)
        }
    }

    private fun createPlaceholderPublisher(): Publisher<ImageFlow> {
        // A behavior subject with no initial value never emits, so the placeholder model never
        // loads anything.
        return Publishers.behaviorSubject()
    }

    private fun applyTintColor(imageView: ImageView, color: Color) {
        imageView.setColorFilter(color.toIntColor())
    }

    private fun applyImageSelector(
        imageView: ImageView,
        imageViewModelSelector: StateSelector<TrikotImageResource>
    ) {
        imageView.setImageDrawable(imageViewModelSelector.asDrawable(imageView.context, null))
        // The view is hidden when the selector is empty or when every state is null or none, even
        // if a drawable was set.
        imageView.visibility = if (imageViewModelSelector.isEmpty || !imageViewModelSelector.atLeastOneNotNone()) View.GONE else View.VISIBLE
    }

    private fun applyDimensionRatio(
        imageView: ImageView,
        imageViewModel: RatioImageViewModel,
        constraintSet: ConstraintSet
    ) {

        constraintSet.setDimensionRatio(
            imageView.id,
            imageViewModel.ratio.toConstraintLayoutRatio()
        )
    }

    private fun observeImageFlow(
        imageViewModel: ImageViewModel,
        imageView: ImageView,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // These sizes come from the measured view, for example 0 if the view is collapsed when the
        // listener fires.
        val width = ImageWidth(imageView.width)
        val height = ImageHeight(imageView.height)

        imageViewModel.imageFlow(width, height)
            .withCancellableManager()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { (cancellableManager, imageFlow) ->
                processImageFlow(
                    imageViewModel,
                    imageFlow,
                    imageView,
                    cancellableManager
                )
            }
    }

    /**
     * Only a non-null url triggers a network load; otherwise local resources are used in order:
     * imageResource first, then placeholderImageResource, then a re-tint of the current drawable.
     */
    internal fun processImageFlow(
        imageViewModel: ImageViewModel,
        imageFlow: ImageFlow,
        imageView: ImageView,
        cancellableManager: CancellableManager
    ) {
        val url = imageFlow.url
        if (url != null) {
            var placeHolderDrawable: Drawable? = null

            imageFlow.placeholderImageResource?.let {
                placeHolderDrawable = it.asDrawable(imageView.context)
            }

            imageView.load(
                url,
                placeHolderDrawable,
                object : ImageRequest.Listener {

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // A follow-up flow replaces the error state. Each emission cancels the
                        // work started by the previous emission through the provider before
                        // processing the new flow.
                        imageFlow.onError?.let { flow ->
                            val cancellableManagerProvider = CancellableManagerProvider()
                            // The provider is registered with the outer manager so that chained
                            // loads are cancelled when this flow is cancelled.
                            cancellableManager.add(cancellableManagerProvider)
                            flow.subscribe(cancellableManager) {
                                processImageFlow(imageViewModel, it, imageView, cancellableManagerProvider.cancelPreviousAndCreate())
                            }
                        } ?: run {
                            // ERROR is set only when no follow-up flow is supplied.
                            imageViewModel.setImageState(ImageState.ERROR)
                        }
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        imageFlow.onSuccess?.let { flow ->
                            val cancellableManagerProvider = CancellableManagerProvider()
                            cancellableManager.add(cancellableManagerProvider)
                            flow.subscribe(cancellableManager) {
                                processImageFlow(imageViewModel, it, imageView, cancellableManagerProvider.cancelPreviousAndCreate())
                            }
                        } ?: run {
                            // SUCCESS is set only when no follow-up flow is supplied.
                            imageViewModel.setImageState(ImageState.SUCCESS)
                        }
                    }
                }
            )
        } else {
            // Color.none counts as no tint, the same as a null tint.
            val tintColor = imageFlow.tintColor?.takeIf { it != Color.none }
            val tintSelector = tintColor?.let {
                StateSelector(it)
            }

            if (imageFlow.imageResource?.asDrawable(imageView.context, tintSelector)?.let {
                imageView.setImageDrawable(it)
                imageView.contentDescription = imageFlow.accessibilityText
            } != null) {
                // Returning early skips the final contentDescription assignment, which was already
                // made inside the let.
                return
            }

            if (imageFlow.placeholderImageResource?.asDrawable(imageView.context, tintSelector)?.let {
                imageView.setImageDrawable(it)
                imageView.contentDescription = imageFlow.accessibilityText
            } != null) {
                return
            }

            // mutate() keeps the tint from spreading to other users of the same drawable's
            // constant state.
            if (imageView.drawable != null && tintSelector != null && !tintSelector.isEmpty) {
                imageView.drawable.mutate().apply { DrawableCompat.setTintList(this, tintSelector.toColorStateList()) }
            }
        }

        // This is reached after a url load has been started, or when neither resource produced a
        // drawable.
        imageView.contentDescription = imageFlow.accessibilityText
    }
}
