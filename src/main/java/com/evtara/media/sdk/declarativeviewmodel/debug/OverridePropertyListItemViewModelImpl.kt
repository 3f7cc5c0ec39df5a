package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.label
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.domain.EnvironmentProperty
import com.evtara.media.sdk.model.domain.PropertyKeyType
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the row for one environment property, choosing the editor from the property's key type.
 */
class OverridePropertyListItemViewModelImpl(
    coroutineScope: CoroutineScope,
    val environmentProperty: EnvironmentProperty
) : VMDViewModelImpl(coroutineScope), OverridePropertyListItemViewModel {
    override val label = coroutineScope.label {
        bindLabel(this@OverridePropertyListItemViewModelImpl, textViewModel = this)
    }

    private fun bindLabel(impl: OverridePropertyListItemViewModelImpl, textViewModel: VMDTextViewModelImpl) {
        textViewModel.text = impl.environmentProperty.label
    }

    override val value: OverridePropertyListItemValueViewModel = when (environmentProperty.environmentPropertyKey.type) {
        PropertyKeyType.BOOLEAN -> OverridePropertyListItemToggleViewModel(coroutineScope).also {
            // An existing override wins over the initial value; any string other than "true" in
            // any case reads as off.
            it.isOn = (environmentProperty.overrideValue ?: environmentProperty.initialValue).toBoolean()
        }

        else -> OverridePropertyListItemTextFieldViewModel(
            coroutineScope,
            environmentProperty.valuesForEnvironment
        )
            .also {
                // The initial value is only a placeholder, so an empty field shows it without
                // storing it as an override.
                it.placeholder = environmentProperty.initialValue
                // A missing override becomes the default from orDefault rather than null.
                it.text = (environmentProperty.overrideValue).orDefault()
                it.keyboardType =
                    when (environmentProperty.environmentPropertyKey.type) {
                        // Only DECIMAL keys get a numeric keyboard; other non-boolean types use
                        // the default one.
                        PropertyKeyType.DECIMAL -> VMDKeyboardType.Number
                        else -> VMDKeyboardType.Default
                    }
            }
    }

    /**
     * Plain concatenation of environment and key names, so distinct pairs whose names join to the
     * same string share an identifier.
     */
    override val identifier: String =
        environmentProperty.environmentId.name + environmentProperty.environmentPropertyKey.name
}
