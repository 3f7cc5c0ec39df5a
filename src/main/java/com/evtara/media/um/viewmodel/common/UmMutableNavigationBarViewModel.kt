package com.evtara.media.um.viewmodel.common

/**
 * The closure runs on the new instance before it is returned, so any changes made there are in
 * place for the caller.
 */
fun navigationBar(closure: MutableNavigationBarViewModel.() -> Unit): MutableNavigationBarViewModel {
    val navigationBarViewModel = MutableNavigationBarViewModel()
    navigationBarViewModel.closure()

    return navigationBarViewModel
}
