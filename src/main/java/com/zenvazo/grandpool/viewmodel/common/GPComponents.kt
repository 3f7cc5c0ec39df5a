package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.empty.EmptyViewData
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModelImpl
import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminViewModel
import com.zenvazo.grandpool.viewmodel.group.GPLoadingGroupAdminControlsViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPLoadingHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPDefaultNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object GPComponents {
    class Empty {
        companion object {
            fun withData(
                viewData: EmptyViewData,
                coroutineScope: CoroutineScope,
                block: GPEmptyViewModelImpl.()->Unit = {}
            ): GPEmptyViewModel {
                // The block runs on the new instance before it is returned, so it can adjust state
                // the empty view reads on its first render.
                return GPEmptyViewModelImpl(viewData, coroutineScope).apply {
                    block()
                }
            }
        }
    }

    class Button {
        companion object {
            /**
             * Returns a button with no image that starts hidden; callers can set hidden back to
             * false in their own code.
             */
            fun hidden(coroutineScope: CoroutineScope): VMDButtonViewModelImpl<VMDImageContent> =
                VMDComponents.Button.withImage(
                    VMDImageResource.none,
                    coroutineScope
                ) {
                    // The image is VMDImageResource.none and the button is hidden, so it can fill
                    // a slot (such as a nav bar position) without showing anything.
                    hidden = true
                }

            fun withContent(
                content: VMDContent,
                coroutineScope: CoroutineScope,
                closure: VMDButtonViewModelImpl<VMDContent>.() -> Unit = {}
            ): VMDButtonViewModelImpl<VMDContent> {
                // The closure runs right after construction, before the caller gets the instance,
                // so anything it binds is in place when the view first reads the button.
                return VMDButtonViewModelImpl(coroutineScope, content).also(closure)
            }

            /**
             * Builds a button whose content follows isLoading; the closure runs before the loading
             * binding is added, so a content binding made in the closure is replaced by the
             * loading one.
             */
            fun withLoading(
                content: VMDContent,
                isLoading: Flow<Boolean>,
                coroutineScope: CoroutineScope,
                closure: VMDButtonViewModelImpl<VMDContent>.() -> Unit = {}
            ): VMDButtonViewModelImpl<VMDContent> =
                withContent(content, coroutineScope, closure).apply {
                    // The button's content flow is switched to loading content while isLoading
                    // emits true and back to the given content on false; until the first emission
                    // the button shows the content passed to withContent.
                    bindContent(
                        isLoading.map { loading -> if (loading) VMDLoadingContent else content }
                    )
                }
        }
    }

    class Navbar {
        companion object {
            /**
             * The back button is hidden by default, so backActionBlock is only reachable when
             * backButtonHidden is false.
             */
            fun withLogo(logo: VMDImageResource,
                         coroutineScope: CoroutineScope,
                         backIcon: VMDImageResource = GPImageResource.BACK_CHEVRON,
                         backButtonHidden: Boolean = true,
                         backActionBlock: () -> Unit = {},
                         rightButtons: List<VMDButtonViewModel<VMDContent>> = emptyList(),
                         block: GPDefaultNavBarViewModel.() -> Unit = { }
            ): GPNavBarViewModel {
                // The nav bar is built with VMDNoContent as its content; the logo is passed
                // separately and the block runs last so it can override anything set here.
                return GPDefaultNavBarViewModel(
                    coroutineScope,
                    VMDNoContent(),
                    logo = logo,
                    backIcon = backIcon,
                    backButtonHidden = backButtonHidden,
                    backActionBlock = backActionBlock,
                    defaultRightButtons = rightButtons
                ).also(block)
            }

            /**
             * Both title and titleFlow are optional and passed through together; which one wins
             * when both are set is decided by GPDefaultNavBarViewModel.
             */
            fun withTitle(title: String? = null,
                          titleFlow: Flow<String>? = null,
                          coroutineScope: CoroutineScope,
                          backIcon: VMDImageResource = GPImageResource.BACK_CHEVRON,
                          backButtonHidden: Boolean = true,
                          backActionBlock: () -> Unit = {},
                          rightButtons: List<VMDButtonViewModel<VMDContent>> = emptyList(),
                          block: GPDefaultNavBarViewModel.() -> Unit = { }
            ): GPNavBarViewModel {
                return GPDefaultNavBarViewModel(
                    coroutineScope,
                    VMDNoContent(),
                    titleText = title,
                    titleFlow = titleFlow,
                    backIcon = backIcon,
                    backButtonHidden = backButtonHidden,
                    backActionBlock = backActionBlock,
                    defaultRightButtons = rightButtons
                ).also(block)
            }

            /**
             * Same as withTitle but neither a title nor a logo is passed, so the nav bar only
             * shows the back button (hidden by default) and any right buttons.
             */
            fun withoutTitle(coroutineScope: CoroutineScope,
                             backIcon: VMDImageResource = GPImageResource.BACK_CHEVRON,
                             backButtonHidden: Boolean = true,
                             backActionBlock: () -> Unit = {},
                             rightButtons: List<VMDButtonViewModel<VMDContent>> = emptyList(),
                             block: GPDefaultNavBarViewModel.() -> Unit = { }
            ): GPNavBarViewModel {
                return GPDefaultNavBarViewModel(
                    coroutineScope,
                    VMDNoContent(),
                    backIcon = backIcon,
                    backButtonHidden = backButtonHidden,
                    backActionBlock = backActionBlock,
                    defaultRightButtons = rightButtons
                ).also(block)
            }
        }
    }

    class Header {
        companion object {
            /**
             * The coroutine scope comes before the vararg so the trailing block can still be
             * passed as a lambda after the columns.
             */
            fun withColumns(
                coroutineScope: CoroutineScope,
                vararg pairs: Pair<GPListHeaderPropertyWidthType, String>,
                block: GPListHeaderViewModelImpl.()->Unit = {}
            ): GPListHeaderViewModel {
                // Each pair becomes one header column in the order given, with the width type from
                // first and the label from second; passing no pairs yields a header with no
                // columns.
                return GPListHeaderViewModelImpl(
                    coroutineScope,
                    pairs.map { GPListHeaderPropertyViewModelImpl(coroutineScope, it.second, it.first) }
                ).apply(block)
            }
        }
    }

    class Table {
        companion object {
            // Table whose header has no columns
            fun <T: VMDViewModel> empty(
                coroutineScope: CoroutineScope,
                content: T,
                block: GPTableListViewModelImpl<T>.()->Unit = {}
            ): GPTableListViewModel<T> {
                // The header is built with an empty column list, so the table renders its content
                // with no column labels above it.
                return GPTableListViewModelImpl<T>(
                    coroutineScope,
                    GPListHeaderViewModelImpl(coroutineScope, emptyList()),
                    content
                ).apply(block)
            }
            /**
             * The caller supplies a header that is already built, so the same header instance can
             * be shared with a section built by the Section helpers below.
             */
            fun <T: VMDViewModel> withColumns(
                coroutineScope: CoroutineScope,
                header: GPListHeaderViewModel,
                content: T,
                block: GPTableListViewModelImpl<T>.()->Unit = {}
            ): GPTableListViewModel<T> {
                return GPTableListViewModelImpl<T>(
                    coroutineScope,
                    header,
                    content
                ).apply(block)
            }
        }
    }

    class Section {
        companion object {
            /**
             * The section starts with a loading placeholder as its content; the block is the place
             * to replace it once the groups are available.
             */
            fun homeGroups(coroutineScope: CoroutineScope,
                       title: String, block: GPSectionViewModelImpl<GPHomeGroupsViewModel>.() -> Unit = {}): GPSectionViewModel<GPHomeGroupsViewModel> =
                GPSectionViewModelImpl<GPHomeGroupsViewModel>(
                    coroutineScope,
                    title,
                    GPLoadingHomeGroupsViewModel(coroutineScope)
                ).also(block)

            fun groupInvitationSection(coroutineScope: CoroutineScope,
                                       title: String,
                                       list: VMDListViewModel<GPGroupListInvitationViewModel>,
                                       block: GPSectionViewModelImpl<VMDListViewModel<GPGroupListInvitationViewModel>>.() -> Unit = {}): GPSectionViewModel<VMDListViewModel<GPGroupListInvitationViewModel>> =
                GPSectionViewModelImpl(
                    coroutineScope,
                    title,
                    list
                ).also(block)

            /**
             * The section starts with a loading placeholder for the admin controls, to be replaced
             * by the caller through the block.
             */
            fun groupAdminControls(
                coroutineScope: CoroutineScope,
                title: String,
                block: GPSectionViewModelImpl<GPGroupAdminViewModel>.() -> Unit = {}
            ): GPSectionViewModel<GPGroupAdminViewModel> =
                GPSectionViewModelImpl<GPGroupAdminViewModel>(
                    coroutineScope,
                    title,
                    GPLoadingGroupAdminControlsViewModel(coroutineScope)
                ).also(block)

            /**
             * The content list is wrapped in a table with the given header, so rows line up under
             * the header's columns.
             */
            fun <T: VMDIdentifiableContent> standingPoolers(
                coroutineScope: CoroutineScope,
                title: String,
                header: GPListHeaderViewModel,
                content: VMDListViewModel<T>,
                block: GPSectionViewModelImpl<GPTableListViewModel<VMDListViewModel<T>>>.() -> Unit = {}
            ): GPSectionViewModel<GPTableListViewModel<VMDListViewModel<T>>> =
                GPSectionViewModelImpl(
                    coroutineScope,
                    title,
                    GPComponents.Table.withColumns(coroutineScope, header, content)
                ).also(block)

            /**
             * Wraps the poolers list in a table that uses the given header as its column labels.
             */
            fun groupPoolers(coroutineScope: CoroutineScope,
                       title: String,
                       header: GPListHeaderViewModel, content: VMDListViewModel<GPGroupPoolerItemViewModel>,
                       block: GPSectionViewModelImpl<GPTableListViewModel<VMDListViewModel<GPGroupPoolerItemViewModel>>>.() -> Unit = {}): GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPGroupPoolerItemViewModel>>> =
                GPSectionViewModelImpl(
                    coroutineScope,
                    title,
                    GPComponents.Table.withColumns(coroutineScope, header, content)
                ).also(block)

            /**
             * Wraps the performers list in a table that uses the given header as its column
             * labels.
             */
            fun performing(coroutineScope: CoroutineScope,
                       title: String,
                       header: GPListHeaderViewModel, content: VMDListViewModel<GPPerformerItemViewModel>,
                       block: GPSectionViewModelImpl<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>.() -> Unit = {}): GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>> =
                GPSectionViewModelImpl(
                    coroutineScope,
                    title,
                    GPComponents.Table.withColumns(coroutineScope, header, content)
                ).also(block)

            /**
             * Wraps the injuries list in a table that uses the given header as its column labels.
             */
            fun injuries(coroutineScope: CoroutineScope,
                           title: String,
                           header: GPListHeaderViewModel, content: VMDListViewModel<GPAdCompatibleListItemViewModel>,
                           block: GPSectionViewModelImpl<GPTableListViewModel<VMDListViewModel<GPAdCompatibleListItemViewModel>>>.() -> Unit = {}): GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPAdCompatibleListItemViewModel>>> =
                GPSectionViewModelImpl(
                    coroutineScope,
                    title,
                    GPComponents.Table.withColumns(coroutineScope, header, content)
                ).also(block)
        }
    }
}
