package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel

/**
 * LazyColumn item for the Home tab's group list.
 * @param embedded Whether the layout is embedded; the themed background is only drawn when it is not.
 * @param groups Group-list state driving the rendered groups.
 */
class HomeGroupsItem(
    private val embedded: Boolean,
    private val groups: GPHomeGroupsViewModel,

    ) {
    /**
     * Extension on LazyItemScope, so it can only be called from inside a LazyColumn item block;
     * the embedded flag is fixed at construction.
     */
    @Composable
    fun LazyItemScope.renderHomeGroups() {
        var modifier = Modifier.fillMaxWidth()
        // An embedded list keeps the host's background, so the themed colour is added only for the
        // standalone layout.
        if (!embedded)
            modifier = modifier.background(GPTheme.colors.background)

        // The same embedded flag reaches the groups view, keeping its own styling in step with the
        // background choice.
        GPHomeGroupsView(modifier, groups, embedded)
    }

}
