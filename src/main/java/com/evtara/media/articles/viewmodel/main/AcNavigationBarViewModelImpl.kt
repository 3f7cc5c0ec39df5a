package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.extensions.GO_BACK_BUTTON_ACCESSIBILITY
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.model.AcFontSize
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDPickerViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AcNavigationBarViewModelImpl(
    coroutineScope: CoroutineScope,
    platform: AcPlatform,
    i18N: I18N,
    articleFlow: Flow<DataState<ArticleViewData, Throwable>>,
    isDark: Flow<Boolean>,
    fontSizeUseCase: AcFontSizeUseCase,
    navigateBack: () -> Unit,
) : AcNavigationBarViewModel,
    VMDViewModelImpl(coroutineScope) {
    /**
     * Emits only when the state holds a value, so bindings built on it wait for the first loaded
     * article.
     */
    private val articleData: Flow<ArticleViewData> = articleFlow.filterValue()
    /**
     * Pending state is read from every emission, including errors, while articleData below only
     * carries values, so loading can clear without any content.
     */
    private val isLoading: Flow<Boolean> = articleFlow.map { it.isPending(false) }
    private val categoryImageUrl =
        articleData.combine(isDark) { article, isDark -> if (isDark) article.categoryImageUrlHighContrast ?: article.categoryImageUrlRegular else article.categoryImageUrlRegular }

    final override val navigationButton: VMDButtonViewModel<VMDImageContent> =
        VMDComponents.Button.withImage(
            AcImageResource.NAVIGATE_UP_ICON,
            coroutineScope,
            i18N.get(platform.GO_BACK_BUTTON_ACCESSIBILITY),
        ) {
            bindNavigateAction(navigateBack)
        }

    override val image: VMDImageViewModel =
        VMDImageViewModelImpl(coroutineScope).apply {
            bindImage(categoryImageUrl.map { VMDImageDescriptor.Remote(it) })
            // The image stays hidden while the article is pending or when no URL applies to the
            // current theme.
            bindHidden(combine(isLoading, categoryImageUrl.map { it == null }) { loading, noImage -> loading || noImage })
        }

    override val title: VMDTextViewModel =
        VMDComponents.Text.empty(coroutineScope) {
            bindTitle()
        }

    override val loadingShimmer: VMDViewModel =
        VMDViewModelImpl(coroutineScope).apply {
            // The shimmer is the inverse of the content: visible only while loading.
            bindHidden(isLoading.map { !it })
        }

    override val fontSizeImage: VMDImageViewModel =
        VMDComponents.Image.local(
            AcImageResource.FONT_SIZE_ICON,
            coroutineScope,
            i18N.get(AcKWordTranslation.AC_FONT_SIZE_BUTTON_ACCESSIBILITY),
        ) {
            bindLoadingHidden()
        }

    override val fontSizePicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>> =
        VMDComponents.Picker.withElements(
            coroutineScope,
            AcFontSize.entries.map { VMDContentPickerItemViewModelImpl(coroutineScope, VMDTextContent(i18N.get(it.key)), it.name) },
            fontSizeUseCase.fontSize.name,
        ) {
            launchFontSizeSync(coroutineScope, fontSizeUseCase)
        }

    override val closeFontSizeAccessibilityText: String =
        i18N.get(AcKWordTranslation.AC_CLOSE)

    override val selectedFontSizeItemAccessibilityText: String =
        i18N.get(AcKWordTranslation.AC_SELECTED_FONT_SIZE_ITEM_ACCESSIBILITY)

    // region Image Bindings

    private fun VMDImageViewModelImpl.bindLoadingHidden() {
        // The font size icon is hidden while the article loads, matching the category image.
        bindHidden(isLoading)
    }

    // endregion
    // region Picker Bindings

    // Skips the initial selection and stores each later user choice as the font size
    private fun VMDPickerViewModelImpl<VMDContentPickerItemViewModelImpl<VMDTextContent>>.launchFontSizeSync(
        coroutineScope: CoroutineScope,
        fontSizeUseCase: AcFontSizeUseCase,
    ) {
        coroutineScope.launch {
            // The picker reports its current selection on subscription, so drop(1) skips the
            // initial value seeded from fontSizeUseCase.fontSize; without it, building the view
            // model would write the stored size back to itself.
            flowForProperty(::selectedIndex)
                .drop(1)
                .collect { selectedIndex ->
                    val type = elements.getOrNull(selectedIndex)

                    // Each item's identifier is an AcFontSize name, so valueOf maps it back; an
                    // index outside elements yields null and leaves the stored size unchanged.
                    type?.let { fontSizeUseCase.fontSize = AcFontSize.valueOf(it.identifier) }
                }
        }
    }

    // endregion
    // region Button Bindings

    private fun VMDButtonViewModelImpl<VMDImageContent>.bindNavigateAction(navigateBack: () -> Unit) {
        setAction(navigateBack)
    }

    // endregion
    // region Text Bindings
    private fun VMDTextViewModelImpl.bindTitle() {
        // A missing category title shows as empty text instead of hiding the title.
        bindText(articleData.map { it.categoryTitle ?: "" })
    }

    // endregion
}
