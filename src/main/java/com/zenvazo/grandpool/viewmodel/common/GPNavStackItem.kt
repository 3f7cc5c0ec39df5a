package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel

/**
 * Item able to be pushed on to the navigation stack.
 *
 * Lets common data, such as the navigation bar information, be extracted from every item on the stack.
 */
interface GPNavStackItem {
    /**
     * Navigation bar view model which defines what navigation actions are associated.
     */
    val navBar: GPNavBarViewModel
}
