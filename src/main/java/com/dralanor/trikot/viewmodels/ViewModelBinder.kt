package com.dralanor.trikot.viewmodels

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.AdapterView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The subscriptions of the last bind of each view, by binder: binding a view again (e.g. a recycled
 * row) cancels what the previous bind observed, so an old view model no longer updates the view.
 */
private val viewBindings = WeakHashMap<View, MutableMap<String, CancellableManager>>()

/**
 * Each view keeps one binding per key. Views held only here can still be collected, since the map
 * holds them weakly.
 */
internal fun View.newBinding(key: String): CancellableManager {
    val bindings = viewBindings.getOrPut(this) { HashMap() }
    // Rebinding cancels the previous bind's observers before new ones start.
    bindings.remove(key)?.cancel()
    return CancellableManager().also { bindings[key] = it }
}

/**
 * Calls observer on the main thread with each value while lifecycleOwner is started, until
 * cancellableManager is cancelled.
 */
internal fun <T> Publisher<T>.observe(lifecycleOwner: LifecycleOwner, cancellableManager: CancellableManager, observer: (T) -> Unit) {
    // An already cancelled manager observes nothing.
    if (cancellableManager.isCancelled) return
    val liveData = asLiveData()
    val liveDataObserver = Observer<T> { observer(it) }
    liveData.observe(lifecycleOwner, liveDataObserver)
    // The cancel action holds these weakly, so the manager does not keep the LiveData and observer
    // alive.
    val liveDataRef = WeakReference(liveData)
    val liveDataObserverRef = WeakReference(liveDataObserver)
    cancellableManager.add { liveDataObserverRef.get()?.let { liveDataRef.get()?.removeObserver(it) } }
}

/**
 * The wrapped lifecycle owner; without one (e.g. a layout bound before its lifecycleOwnerWrapper
 * was set), the view's own.
 */
internal fun View.lifecycleOwner(lifecycleOwnerWrapper: LifecycleOwnerWrapper?): LifecycleOwner? =
    lifecycleOwnerWrapper?.lifecycleOwner ?: findLifecycleOwner()

/**
 * The lifecycle owner of the view's tree, else of the activity it belongs to.
 */
internal fun View.findLifecycleOwner(): LifecycleOwner? {
    // The view tree's owner is preferred over the context chain.
    findViewTreeLifecycleOwner()?.let { return it }
    var context: Context? = context
    while (context != null) {
        if (context is LifecycleOwner) return context
        // This unwraps ContextWrapper layers, such as a themed wrapper around the activity.
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

/**
 * This form hides a view with no view model using GONE.
 */
@BindingAdapter("view_model", "lifecycleOwnerWrapper")
fun View.bindViewModel(viewModel: ViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) =
    bindViewModel(viewModel, HiddenVisibility.GONE, lifecycleOwnerWrapper)

/**
 * For layouts without a lifecycleOwnerWrapper: the view's own lifecycle owner is used.
 */
@BindingAdapter("view_model")
fun View.bindViewModel(viewModel: ViewModel?) = bindViewModel(viewModel, null)

/**
 * Applies the view model's common properties to the view. A null view model hides the view.
 */
@BindingAdapter("view_model", "hiddenVisibility", "lifecycleOwnerWrapper")
fun View.bindViewModel(viewModel: ViewModel?, hiddenVisibility: HiddenVisibility, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
    // The binding is renewed before the null check, so a null view model still stops the previous
    // model's updates.
    val cancellableManager = newBinding("viewModel")
    if (viewModel == null) {
        visibility = hiddenVisibility.visibility
        return
    }
    // Without a lifecycle owner nothing is observed, and the view keeps its current state.
    val lifecycleOwner = lifecycleOwner(lifecycleOwnerWrapper) ?: return
    viewModel.hidden.observe(lifecycleOwner, cancellableManager) { hidden ->
        visibility = if (hidden) hiddenVisibility.visibility else View.VISIBLE
    }
    viewModel.alpha.observe(lifecycleOwner, cancellableManager) { alpha = it }
    viewModel.backgroundColor.observe(lifecycleOwner, cancellableManager) { selector ->
        if (!selector.isEmpty) {
            // A view without a background gets the default as a plain color, or is left unchanged
            // without a default. A view with a background is tinted by the selector.
            if (background == null) {
                (selector.default ?: return@observe).let { setBackgroundColor(it.toIntColor()) }
            } else {
                ViewCompat.setBackgroundTintList(this, selector.toColorStateList())
            }
        }
    }
    viewModel.accessibilityLabel.observe(lifecycleOwner, cancellableManager) { contentDescription = it }
    viewModel.isAccessibilityElement.observe(lifecycleOwner, cancellableManager) { accessible ->
        importantForAccessibility =
            if (accessible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    viewModel.accessibilityHint.observe(lifecycleOwner, cancellableManager) { accessibilityHint ->
        // The hint labels the click action, so accessibility services read it as what a tap does.
        ViewCompat.replaceAccessibilityAction(this, AccessibilityActionCompat.ACTION_CLICK, accessibilityHint.hint, null)
        // The change is announced only while the view has accessibility focus.
        if (accessibilityHint.announceHintChanges && isAccessibilityFocused) {
            announceForAccessibility(accessibilityHint.customHintsChangeAnnouncement ?: accessibilityHint.hint)
        }
    }
    // An AdapterView (a Spinner) takes no click listener: its items are its actions.
    if (this !is AdapterView<*>) bindAction(viewModel, lifecycleOwnerWrapper)
}

/**
 * Runs the view model's action, with the view as context, when the view is clicked. A view whose
 * action is [ViewModelAction.none] is not clickable.
 */
fun View.bindAction(viewModel: ViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
    // The action has its own key, so rebinding it does not cancel the other properties' observers.
    val cancellableManager = newBinding("action")
    val lifecycleOwner = lifecycleOwner(lifecycleOwnerWrapper) ?: return
    viewModel?.action?.observe(lifecycleOwner, cancellableManager) { action ->
        if (action == ViewModelAction.none) {
            setOnClickListener(null)
            isClickable = false
        } else {
            // setOnClickListener makes the view clickable again.
            setOnClickListener { action.execute(it) }
        }
    }
}
