package ca.talveno.mobile.android.common.composable

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDPropertyChange
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

import kotlin.reflect.KProperty

import kotlinx.coroutines.flow.Flow

/**
 * Wraps an image view model so every read of image carries the given width and height, while all
 * other properties and change notifications go to the delegate.
 */
internal class SizedImageViewModel(private val delegate: VMDImageViewModel, private val width: Int, private val height: Int) : VMDImageViewModel {
    override fun didChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) =
        delegate.didChange(property, oldValue, newValue)

    override fun flowForProperty(property: KProperty<*>): Flow<*> =
        delegate.flowForProperty(property)

    override fun flowForPropertyName(propertyName: String): Flow<*> =
        delegate.flowForPropertyName(propertyName)

    override var testIdentifier: String
        get() = delegate.testIdentifier
        set(value) { delegate.testIdentifier = value }

    override val contentDescription: String
        get() = delegate.contentDescription

    /**
     * The size is applied on each read, so a new delegate image is resized too.
     */
    override val image: VMDImageDescriptor
        get() = delegate.image.applySize(width, height)

    /**
     * Hidden state is stored in the delegate, so hiding through this wrapper also hides the
     * wrapped view model.
     */
    override var isHidden: Boolean
        get() {
            return delegate.isHidden
        }
        set(value) { delegate.isHidden = value }

    /**
     * Change flows come from the delegate, so observers are notified of its changes, including
     * changes to the unsized image.
     */
    override val propertyDidChange: VMDFlow<VMDPropertyChange>
        get() {
            return delegate.propertyDidChange
        }

    override val propertyWillChange: VMDFlow<VMDPropertyChange>
        get() {
            return delegate.propertyWillChange
        }

    override fun willChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) =
        delegate.willChange(property, oldValue, newValue)

}
