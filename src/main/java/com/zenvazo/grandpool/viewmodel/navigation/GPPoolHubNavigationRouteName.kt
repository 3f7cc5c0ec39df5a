package com.zenvazo.grandpool.viewmodel.navigation

import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationRouteName

/**
 * The value strings identify routes to the host; ROOT alone is upper case, so names must not be
 * derived from the enum constant.
 */
enum class GPPoolHubNavigationRouteName(override val value: String) : VMDNavigationRouteName {
    ROOT("ROOT"),
    GROUP("Group"),
    CREATE_GROUP("CreateGroup"),
    DIALOG("Dialog"),
    POOLER_PROFILE("DalnoRix")
}
