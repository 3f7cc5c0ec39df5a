package com.zenvazo.grandpool.viewmodel.navbar

import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class GPDefaultNavBarViewModel(
    coroutineScope: CoroutineScope,
    override val content: VMDContent,
    titleText: String? = null,
    titleFlow: Flow<String>? = null,
    logo: VMDImageResource? = null,
    backIcon: VMDImageResource = GPImageResource.BACK_CHEVRON,
    backButtonHidden: Boolean = true,
    backActionBlock: () -> Unit = {},
    defaultRightButtons: List<VMDButtonViewModel<VMDContent>> = emptyList()
) : VMDViewModelImpl(coroutineScope), GPNavBarViewModel {
    private val rightButtonsProperty = emit(defaultRightButtons, this, coroutineScope)
    override var rightButtons: List<VMDButtonViewModel<VMDContent>> by rightButtonsProperty

    fun bindRightButtons(flow: Flow<List<VMDButtonViewModel<VMDContent>>>) {
        // The given flow replaces the default buttons with each emitted list.
        updateProperty(this::rightButtons, flow)
    }

    override val backButton: VMDButtonViewModel<VMDImageContent> = VMDComponents.Button.withImage(
        backIcon,
        coroutineScope
    ) {
        isHidden = backButtonHidden
        actionBlock = backActionBlock
    }
    override val title: VMDTextViewModel = VMDComponents.Text.withContent(
        titleText?.uppercase() ?: "",
        coroutineScope
    ) {
        // Flow values are uppercased the same way as the fixed text, and the flow replaces that
        // text once it emits.
        titleFlow?.let { flow -> bindText(flow.map { it.uppercase() }) }
        // The title stays hidden only when neither a fixed text nor a flow is given; an empty
        // initial text alone does not hide it.
        isHidden = titleFlow == null && titleText == null
    }
    override val logo: VMDImageViewModel = VMDComponents.Image.local(
        logo ?: VMDImageResource.none,
        coroutineScope
    ) { isHidden = logo == null }
    override val moreSection: VMDImageViewModel = VMDComponents.Image.local(
        GPImageResource.MORE,
        coroutineScope
    )

    // Built lazily so the base mapping is read only after this class has finished initializing.
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            // Registers the right buttons under the name "rightButtons" so the property is exposed
            // through the mapping alongside the inherited entries.
            put("rightButtons", rightButtonsProperty)
        }
    }
}
