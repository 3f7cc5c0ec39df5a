package com.zenvazo.grandpool.viewmodel.search

import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Common search component that display a request method to the end user.
 * The implementation detail regarding the filtering of the list item should be handled.
 */
interface GPSearchViewModel : VMDViewModel {
    /**
     * Ad shown below the search results.
     */
    val bottomAd: GPAdViewModel

    /**
     * Whether or not the search panel is expanded.
     */
    val isExpanded: Boolean
    /**
     * Current body of the search screen, such as initial, results or empty.
     */
    val content: VMDViewModel
    val searchIcon: VMDImageViewModel
    val searchTextField: VMDTextFieldViewModel
    val clearButton: VMDButtonViewModel<VMDContent>
    val cancelButton: VMDButtonViewModel<VMDTextContent>

    /**
     * Expands or collapses the search panel that isExpanded reports.
     */
    fun setIsExpanded(value: Boolean)

    /**
     * Receives the index of the last visible result; implementations may ignore it.
     */
    fun lastVisibleIndex(value: Int)
}
