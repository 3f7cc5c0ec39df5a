package com.zenvazo.grandpool.ui.group

import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.ui.components.GPPoolerItemView
import com.zenvazo.grandpool.ui.components.GPListHeaderView
import com.zenvazo.grandpool.ui.components.GPEndOfListDivider
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListScope
import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.extensions.findWindow
import com.zenvazo.grandpool.extensions.setIsLightStatusBar
import com.zenvazo.grandpool.extensions.toComposeColor
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPImageTextCard
import com.zenvazo.grandpool.ui.components.GPListSectionTitleView
import com.zenvazo.grandpool.ui.components.cardVerticalPadding
import com.zenvazo.grandpool.ui.groups.GPGroupListInvitationView
import com.zenvazo.grandpool.ui.modifiers.gpGroupImageGradient
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.ui.search.GPSearchBottomSheetViewEffect
import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminControlsViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupHeaderViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDCircularLoadingButton
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import kotlin.math.max

private val participantsWidth = 112.dp
private val participantsHeight = 15.dp
private val smallTextSize = 11.sp

internal val placeholderShape = RoundedCornerShape(5.dp)
private val itemSpacing = 8.dp

val adminCardHeight = 126.dp
private val invitationItemWidth = 250.dp
private val buttonSize = DpSize(154.dp, 30.dp)
private val buttonTopPadding = 6.dp
val smallIconSize = 20.dp
val smallSpacing = 7.dp
private val overflowIndicatorWidth = 85.dp

@Composable
fun GPGroupView(groupViewModel: GPGroupViewModel) {
    val groupViewModelStateHolder = groupViewModel.observeAsState()
    val groupViewModelState by groupViewModelStateHolder
    val navBarViewModelStateHolder = groupViewModelState.navBar.observeAsState()
    val isLoadingState = groupViewModelState.loading.observeAsState { it.isLoading }
    val isLoading by isLoadingState

    // Returning early skips the scaffold, the snackbar and the status bar update entirely. It only
    // happens once loading is over, so the loading placeholders still show for a hidden group.
    if (!isLoading && groupViewModelState.isHidden) {
        return
    }
    val errorState = groupViewModelState.error.observeAsState()
    val error by errorState
    val activityWindow = LocalContext.current.findWindow()
    @OptIn(ExperimentalMaterialApi::class)
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val snackbarHostState = remember { SnackbarHostState() }

    // Update Status bar style when changes occur on the state (isLoading or viewModel.error)
    SideEffect {
        // The status bar uses light styling while the loading placeholders or the error view are
        // showing, and the default styling over the loaded group content. SideEffect runs after
        // every successful recomposition, so this tracks every change of either value.
        activityWindow?.setIsLightStatusBar(isLoading || !error.isHidden)
    }
    groupViewModelState.snackBar.VMDSnackbarFlow(snackbarHostState)
    com.zenvazo.grandpool.ui.search.GPSearchBottomSheetViewEffect(groupViewModelState.search, modalSheetState)

    VMDLifecycleView(viewModel = groupViewModelState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Unspecified,
            contentColor = Color.Unspecified,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = { ScaffoldBodyContent(groupViewModelStateHolder, isLoadingState, errorState, modalSheetState, navBarViewModelStateHolder).invoke(it) },
        )
    }
}

@Composable
internal fun GPGroupViewContent(
    modifier: Modifier = Modifier,
    groupViewModel: GPGroupViewModel,
    lazyListState: LazyListState,
    isLoading: Boolean
) {
    val poolersSectionState by groupViewModel.poolersSection.observeAsState()
    // Both this line and the next cast the poolers section content to GPTableListViewModel, so any
    // other content type throws a ClassCastException during composition.
    val poolersSectionHeaderState by poolersSectionState.content.header.observeAsState()
    val poolersSectionTableContentState by poolersSectionState.content.content.observeAsState()

    // This map is remembered once per composition of the content and shared with the top ad item,
    // so it survives recompositions but is reset when the content leaves composition.
    val adViews = remember {
        mutableStateMapOf<String, BMAdContainer>()
    }

    LazyColumn(
        modifier = modifier,
        state = lazyListState
    ) {
        // Header
        item {
            GPGroupHeaderView(model = groupViewModel.header, isLoading = isLoading)
        }

        item {
            TopAdItem(groupViewModel, adViews).renderItem(this)
        }

        item {
            GPAdminInvitationsSectionView(section = groupViewModel.adminInvitationsSection, isLoading = isLoading)
        }

        item {
            GPGroupAdminSectionView(section = groupViewModel.adminControlsSection, isLoading = isLoading)
        }

        // The title and pooler rows are emitted while loading, even for a hidden section, so
        // placeholders fill the list before data arrives.
        if (isLoading || !poolersSectionState.isHidden) {
            item {
                GPListSectionTitleView(
                    sectionViewModel = poolersSectionState,
                    isLoading = isLoading
                )
            }
            groupPoolerList(
                this,
                poolersSectionHeaderState,
                poolersSectionTableContentState,
                "groupPooler",
                isLoading
            )
        }
    }
}

@Composable
private fun MemberUI(
    groupViewModel: GPGroupHeaderViewModel,
    isLoading: Boolean
) {
    Row(
        modifier = Modifier
            .loadingPlaceholder(
                isLoading = isLoading,
                width = participantsWidth,
                height = participantsHeight
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDText(
            viewModel = groupViewModel.ranking,
            color = GPTheme.colors.onDarkBackground,
            fontSize = smallTextSize
        )
        VMDText(
            viewModel = groupViewModel.currentRank,
            color = GPTheme.colors.onDarkBackground,
            fontSize = smallTextSize,
            fontWeight = FontWeight.Bold
        )
        VMDText(
            viewModel = groupViewModel.totalRank,
            color = GPTheme.colors.onDarkBackground,
            fontSize = smallTextSize
        )
        VMDText(
            viewModel = groupViewModel.changingRank,
            color = groupViewModel.changingRank.color.toComposeColor(),
            style = TextStyle(
                fontSize = smallTextSize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
            )
        )
        VMDImage(
            viewModel = groupViewModel.changingRankImage,
            modifier = Modifier.height(8.dp)
        )
    }

    // A null or non-member status ends up in the leave branch, because only an explicit true
    // isAdministrator selects the delete button.
    val member = groupViewModel.status as? GPGroupStatus.Member
    if (member?.isAdministrator != true) {
        // Simple member
        VMDButton(
            viewModel = groupViewModel.leaveGroup,
            modifier = Modifier
                .padding(top = buttonTopPadding)
                .loadingPlaceholder(
                    isLoading = isLoading,
                    width = buttonSize.width,
                    height = buttonSize.height,
                    shape = placeholderShape
                ) {
                    // Used only while the placeholder is visible. The shape is clipped before the
                    // background is filled, so the primary colour takes the rounded placeholder
                    // shape.
                    clip(placeholderShape)
                        .background(GPTheme.colors.primary)
                },
        ) {
            Text(text = stringResource(id = R.string.leave_group))
        }
    } else {
        // Admin
        VMDCircularLoadingButton(
            viewModel = groupViewModel.deleteGroup,
            modifier = Modifier
                .padding(top = buttonTopPadding)
                .loadingPlaceholder(
                    isLoading = isLoading,
                    width = buttonSize.width,
                    height = buttonSize.height,
                    shape = placeholderShape
                ) {
                    clip(placeholderShape)
                        .background(GPTheme.colors.primary)
                },
            progressIndicatorModifier = Modifier.size(20.dp),
            progressIndicatorStrokeWidth = 2.dp,
        ) {
            Text(text = stringResource(id = R.string.delete_group))
        }
    }
}

@Composable
private fun NotMemberUI(
    groupViewModel: GPGroupHeaderViewModel,
    isLoading: Boolean
) {
    VMDText(
        modifier = Modifier.loadingPlaceholder(
            isLoading = isLoading,
            width = participantsWidth,
            height = participantsHeight
        ),
        viewModel = groupViewModel.participants,
        color = GPTheme.colors.onDarkBackground,
        fontSize = smallTextSize,
        textAlign = TextAlign.Center
    )

    VMDButton(
        viewModel = groupViewModel.joinGroup,
        modifier = Modifier
            .padding(top = buttonTopPadding)
            .loadingPlaceholder(
                isLoading = isLoading,
                width = buttonSize.width,
                height = buttonSize.height,
                shape = placeholderShape
            ) {
                // The placeholder is drawn at half opacity when joining is disabled, matching the
                // button state even before content loads.
                clip(placeholderShape)
                    .alpha(
                        if (groupViewModel.joinGroup.isEnabled) { 1.0f }
                        else { 0.5f }
                    )
                    .background(GPTheme.colors.primary)
            },
    ) {
        Text(text = stringResource(id = R.string.join_group))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GPAdminInvitationsSectionView(
    modifier: Modifier = Modifier,
    section: GPSectionViewModel<VMDListViewModel<GPGroupListInvitationViewModel>>,
    isLoading: Boolean
) {
    val sectionState by section.observeAsState()
    val invitationListViewModelState by sectionState.content.observeAsState()

    // Try to display some cards but calculate the correct width first, depending on the content size
    GPListSectionTitleView(
        sectionViewModel = sectionState,
        isLoading = isLoading
    )
    // The title above is always handed to GPListSectionTitleView, but the card row is only built
    // for a visible section. Unlike the poolers section, loading alone does not show it.
    if (!sectionState.isHidden) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val leftAlignedSpace = dimensionResource(R.dimen.gp_content_horizontal_padding) * 2
        // Width left for the invitation cards once the horizontal content padding on both sides is
        // removed, since the row applies that same padding as content padding.
        val requiredSpace = screenWidth - leftAlignedSpace

        // Available space
        val itemsToDisplay = max(
            1,
            (requiredSpace / invitationItemWidth.plus(itemSpacing)).toInt()
        )
        // When more invitations exist than fit, space is reserved so part of the next card stays
        // visible and shows that the row scrolls. With zero or fewer invitations nothing is
        // reserved.
        val downscaledOverflow = if (itemsToDisplay < (invitationListViewModelState as VMDListViewModel<GPGroupListInvitationViewModel>).elements.size) {
            overflowIndicatorWidth
        } else {
            0.dp
        }
        // The gaps between the displayed cards and any overflow width are taken out, and the rest
        // is split evenly. For example, 360dp for 1 card with overflow gives (360 - 0 - 85) / 1 =
        // 275dp. For 2 cards in 560dp with no overflow it gives (560 - 8) / 2 = 276dp.
        val optimalItemWidth = (requiredSpace - itemSpacing.times(itemsToDisplay - 1) - downscaledOverflow).div(
            itemsToDisplay
        )

        VMDLazyRow(
            modifier = modifier
                .padding(top = 2.dp, bottom = 12.dp),
            viewModel = (invitationListViewModelState as VMDListViewModel<GPGroupListInvitationViewModel>),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.gp_content_horizontal_padding)),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) { item ->
            GPGroupListInvitationView(
                modifier = Modifier
                    .width(optimalItemWidth)
                    .fillMaxHeight()
                    .animateItem(),
                viewModel = item,
                true
            )
        }
    }
}

@Composable
fun GPGroupAdminSectionView(
    modifier: Modifier = Modifier,
    section: GPSectionViewModel<GPGroupAdminViewModel>,
    isLoading: Boolean
) {
    val sectionState by section.observeAsState()
    val groupAdminViewModelState by sectionState.content.observeAsState()
    val groupAdminControlsViewModelState = groupAdminViewModelState as? GPGroupAdminControlsViewModel

    // If the content is not a GPGroupAdminControlsViewModel, the safe cast gives null and the
    // whole section, title included, is skipped rather than crashing.
    if (!sectionState.isHidden && groupAdminControlsViewModelState != null) {
        GPListSectionTitleView(
            sectionViewModel = sectionState,
            isLoading = isLoading
        )

        Row(
            modifier = modifier
                .height(adminCardHeight)
                .padding(horizontal = dimensionResource(R.dimen.gp_content_horizontal_padding))
                .cardVerticalPadding(),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            GPImageTextCard(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                model = groupAdminControlsViewModelState.inviteButton,
                isLoading = isLoading
            )
            GPImageTextCard(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                model = groupAdminControlsViewModelState.deleteButton,
                isLoading = isLoading
            )
        }
    }
}

@Composable
fun GPGroupHeaderView(
    modifier: Modifier = Modifier,
    model: GPGroupHeaderViewModel,
    isLoading: Boolean = false
) {
    val headerViewModel by model.observeAsState()

    // While loading, the header is composed even when hidden, so its placeholders appear before
    // the real visibility is known.
    if (isLoading || !headerViewModel.isHidden) {
        Column(
            modifier = modifier.padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Image
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .align(Alignment.CenterHorizontally)
                    .gpGroupImageGradient()
                    .loadingPlaceholder(isLoading = isLoading, shape = CircleShape)
            ) {
                VMDNullableText(
                    modifier = Modifier.align(Alignment.Center),
                    model = headerViewModel.thumbnail,
                    color = GPTheme.colors.onPrimary,
                    style = TextStyle(
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GPFonts.alternate
                    )
                )
            }

            // Name
            VMDText(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.gp_spacing_large),
                        start = dimensionResource(R.dimen.gp_content_horizontal_padding),
                        end = dimensionResource(R.dimen.gp_content_horizontal_padding)
                    )
                    .loadingPlaceholder(
                        isLoading = isLoading,
                        width = 282.dp,
                        height = 32.dp
                    ),
                viewModel = headerViewModel.name,
                color = GPTheme.colors.onDarkBackground,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate
                )
            )

            // Group and membership status
            when (headerViewModel.status) {
                is GPGroupStatus.Member -> {
                    MemberUI(groupViewModel = headerViewModel, isLoading = isLoading)
                }
                else -> {
                    // Not a member, display join group button
                    NotMemberUI(groupViewModel = headerViewModel, isLoading = isLoading)
                }
            }
        }
    }
}

/** The poolers table: its header, one row per pooler keyed under [keyPrefix] (placeholder rows while loading), and the closing divider. */
private fun groupPoolerList(
    scope: LazyListScope,
    header: GPListHeaderViewModel,
    list: VMDListViewModel<GPGroupPoolerItemViewModel>,
    keyPrefix: String,
    isLoading: Boolean,
) = with(scope) {
    item(key = "$keyPrefix-header") { GPListHeaderView(headerViewModel = header, isLoading = isLoading) }
    if (isLoading) {
        items(3) { GPPoolerItemView(showLoading = true) }
    } else {
        items(list.elements, key = { "$keyPrefix-${it.identifier}" }) { GPGroupPoolerItemView(model = it) }
    }
    item(key = "$keyPrefix-end") { GPEndOfListDivider() }
}
