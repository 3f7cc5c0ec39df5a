package com.zenvazo.grandpool.viewmodel.search

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each component subscribes separately to viewDataFlow, so a cold flow is collected once per
 * component.
 */
class GPEmptySearchViewModelImpl(
    i18N: I18N,
    viewDataFlow: Flow<GPEmptySearchViewData>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    GPEmptySearchViewModel {

    override val image =
        VMDComponents.Image.empty(coroutineScope) {
            bindImageFlow(viewDataFlow, this)
        }

    override val title =
        VMDComponents.Text.empty(coroutineScope) {
            bindTitleFlow(viewDataFlow, i18N, this)
        }

    override val subtitle =
        VMDComponents.Text.empty(coroutineScope) {
            bindSubtitleFlow(viewDataFlow, i18N, this)
        }

    private fun bindImageFlow(
        viewDataFlow: Flow<GPEmptySearchViewData>,
        viewModel: VMDImageViewModelImpl
    ) {
        viewModel.bindImage(
            ImageFlow(
                viewDataFlow
            )
        )
    }

    private fun bindSubtitleFlow(
        viewDataFlow: Flow<GPEmptySearchViewData>,
        i18n: I18N,
        viewModel: VMDTextViewModelImpl
    ) {
        viewModel.bindText(
            SubtitleFlow(
                viewDataFlow,
                i18n
            )
        )
    }

    private fun bindTitleFlow(
        viewDataFlow: Flow<GPEmptySearchViewData>,
        i18n: I18N,
        viewModel: VMDTextViewModelImpl
    ) {
        viewModel.bindText(
            TitleFlow(
                viewDataFlow,
                i18n
            )
        )
    }

    /**
     * Hand-written Flow instead of map; each collect starts a fresh collection of the source flow.
     */
    private class TitleFlow(
        private val flow: Flow<GPEmptySearchViewData>,
        private val i18n: I18N
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(TitleCollector(collector, i18n))
        }
    }

    private class TitleCollector(
        private val collector: FlowCollector<String>,
        private val i18n: I18N
    ) : FlowCollector<GPEmptySearchViewData> {

        /**
         * The title is uppercased after translation, so the stored string keeps its own casing;
         * the subtitle is not uppercased.
         */
        override suspend fun emit(value: GPEmptySearchViewData) {
            val text = when (value) {
                is GPEmptySearchViewData.Value -> i18n.get(value.title).uppercase()
                is GPEmptySearchViewData.NotSet -> ""
            }

            // Emits once per upstream value, even when the text matches the last one.
            collector.emit(text)
        }
    }

    private class SubtitleFlow(
        private val flow: Flow<GPEmptySearchViewData>,
        private val i18n: I18N
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(SubtitleCollector(collector, i18n))
        }
    }

    /**
     * Same mapping as TitleCollector but the translation is used as returned, without uppercasing.
     */
    private class SubtitleCollector(
        private val collector: FlowCollector<String>,
        private val i18n: I18N
    ) : FlowCollector<GPEmptySearchViewData> {

        override suspend fun emit(value: GPEmptySearchViewData) {
            val text = when (value) {
                is GPEmptySearchViewData.Value -> i18n.get(value.subtitle)
                is GPEmptySearchViewData.NotSet -> ""
            }

            collector.emit(text)
        }
    }

    /**
     * Always yields a local image descriptor, never a remote one.
     */
    private class ImageFlow(
        private val flow: Flow<GPEmptySearchViewData>
    ) : Flow<VMDImageDescriptor.Local> {

        override suspend fun collect(collector: FlowCollector<VMDImageDescriptor.Local>) {
            flow.collect(ImageCollector(collector))
        }
    }

    private class ImageCollector(
        private val collector: FlowCollector<VMDImageDescriptor.Local>
    ) : FlowCollector<GPEmptySearchViewData> {

        override suspend fun emit(value: GPEmptySearchViewData) {
            val imageRes = when (value) {
                is GPEmptySearchViewData.Value -> value.imageResource
                is GPEmptySearchViewData.NotSet -> VMDImageResource.none
            }

            // Wraps the resource in a descriptor even for NotSet, so every upstream value produces
            // exactly one emission.
            collector.emit(VMDImageDescriptor.Local(imageRes))
        }
    }
}
