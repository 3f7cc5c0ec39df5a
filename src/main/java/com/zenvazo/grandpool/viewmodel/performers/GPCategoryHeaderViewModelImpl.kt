package com.zenvazo.grandpool.viewmodel.performers

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPCategoryHeaderViewModelImpl(
        private val name: String?,
        private val number: String?,
        coroutineScope: CoroutineScope
): VMDViewModelImpl(coroutineScope), GPCategoryHeaderViewModel {
    init {
        // The whole header hides unless both name and number are non-empty, even though each text
        // below also hides on its own.
        isHidden = name.isNullOrEmpty() || number.isNullOrEmpty()
    }

    /**
     * A null number still renders as "null - " in the text, but the view is hidden in that case so
     * it never shows.
     */
    private val categoryNumberView: VMDTextViewModel = VMDComponents.Text.withContent(
            content = "$number - ",
            coroutineScope = coroutineScope,
    ).apply {
        isHidden = number.isNullOrEmpty()
    }

    private val categoryNameView: VMDTextViewModel = VMDComponents.Text.withContent(
            content = name?.uppercase() ?: "",
            coroutineScope = coroutineScope,
    ).apply {
        isHidden = name.isNullOrEmpty()
    }

    override val categoryName: VMDTextViewModel
        get() = categoryNameView
    override val categoryNumber: VMDTextViewModel
        get() = categoryNumberView
}
