package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class MultiplexDrawerItemViewModelImpl(
    coroutineScope: CoroutineScope,
    viewData: MultiplexContentViewData,
    selectedFlow: Flow<Boolean>,
    i18N: I18N,
    override val actionBlock: () -> Unit,
) : BaseMultiplexDrawerItemViewModelImpl(false, AccessibilityViewData(), coroutineScope) {

    override val thumbnail: VMDImageViewModelImpl = VMDComponents.Image.remote(
        viewData.thumbnailUrl,
        ZenvaZoImageResources.BRAND_VIDEO_PLACEHOLDER_16_9,
        coroutineScope,
    )
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        viewData.title,
        coroutineScope,
    )
    /**
     * Without a channel tag the image falls back to no resource and is hidden.
     */
    override val channelTag: VMDImageViewModelImpl = VMDComponents.Image.local(
        viewData.channelTag ?: VMDImageResource.none,
        coroutineScope,
    ) { updateChannelTagVisibility(viewData, this) }
    /**
     * Starts with no image; the icon is bound to the selection flow below.
     */
    override val actionIcon: VMDImageViewModelImpl = VMDComponents.Image.empty(
        coroutineScope,
    ) { bindActionIcon(selectedFlow, viewData, this) }
    /**
     * The video id, as a string, identifies this row among the drawer's items.
     */
    override val identifier: String = viewData.videoViewData.id.toString()
    override val isLoading: Boolean = viewData.isLoading
    override val accessibilityLabel: AccessibilityViewData = AccessibilityViewData(viewData.accessibilityLabel)

    init {
        bindSelected(selectedFlow)
        bindAccessibilityHint(selectedFlow.map { selected ->
            AccessibilityViewData(
                if (viewData.isUserAuthorized) {
                    // A hint is only offered to authorized users; it names the action a tap would
                    // take, so it flips with the current selection.
                    if (selected) i18N.get(KWordTranslation.MULTIPLEX_VIDEO_REMOVE_FROM_GRID)
                    else i18N.get(KWordTranslation.MULTIPLEX_VIDEO_ADD_TO_GRID)
                } else {
                    // Unauthorized users get no hint.
                    null
                },
            )
        })
    }

    private fun bindActionIcon(
        flow: Flow<Boolean>,
        data: MultiplexContentViewData,
        viewModel: VMDImageViewModelImpl,
    ) {
        // Authorization outranks selection: an unauthorized user always sees the lock icon,
        // whatever the flow emits.
        viewModel.bindImage(flow.map { selected ->
            VMDImageDescriptor.Local(
                if (!data.isUserAuthorized) {
                    ZenvaZoImageResources.VIDEO_LOCK_ICON
                } else if (selected) {
                    ZenvaZoImageResources.MULTIPLEX_DESELECT_ICON
                } else {
                    ZenvaZoImageResources.MULTIPLEX_SELECT_ICON
                },
            )
        })
    }

    private fun updateChannelTagVisibility(
        data: MultiplexContentViewData,
        viewModel: VMDImageViewModelImpl,
    ) {
        // Hidden exactly when the content has no channel tag, matching the no-resource fallback
        // above.
        viewModel.hidden = data.channelTag == null
    }
}
