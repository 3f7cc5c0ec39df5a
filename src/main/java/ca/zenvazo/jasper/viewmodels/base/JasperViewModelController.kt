package ca.zenvazo.jasper.viewmodels.base

import androidx.lifecycle.ViewModel

/**
 * Provides blue-print interface for the UI controller components
 */
abstract class JasperViewModelController: ViewModel() {
    /**
     * Only calls the ViewModel default; subclasses override it to release their own resources.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
