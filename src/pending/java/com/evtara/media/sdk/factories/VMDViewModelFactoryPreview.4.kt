package com.evtara.media.sdk.factories

import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.dapi.AdaptiveImage
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.model.dapi.ItemContentType
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.preview.UseCaseFactoryPreview
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingListener
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStateErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStatePendingViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStateSuccessViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.MatchupEntryDataViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.TeamEntityEntryDataViewModelImpl
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModelImpl
import com.evtara.media.um.jwt.JWT
import com.evtara.media.um.model.AccessToken
import com.evtara.media.um.model.Token
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preview implementation of VMDViewModelFactory that builds view models from fixed sample data,
 * sharing one I18N, use case factory and coroutine scope across everything it creates.
 */
class VMDViewModelFactoryPreview(
    private val i18n: I18N,
    private val useCaseFactory: UseCaseFactoryPreview,
    private val coroutineScope: CoroutineScope,
) : VMDViewModelFactory {
    /**
     * Fixed sample page; the same number is used for both the sport key and the league.
     */
    private fun createLiveScheduleV1Page(): LiveScheduleV1Page {
        return LiveScheduleV1Page(
            sportCustomKey = 7,
            leagueId = 7,
            title = "",
            category = "",
        )
    }

    /**
     * Fixed sample page; the same number is used for both the sport key and the season.
     */
    private fun createLiveScheduleV2Page(): LiveScheduleV2Page {
        return LiveScheduleV2Page(
            sportCustomKey = 7,
            seasonId = 7,
            category = "",
        )
    }

    /**
     * Sample token built positionally, so argument order must follow the Token.Value and
     * AccessToken constructors. The JWT parts and the remaining strings are empty and both long
     * values are zero.
     */
    private fun createAccountLinkingAccessToken(): Token.Value {
        return Token.Value(
            "",
            JWT("", "", ""),
            AccessToken(
                null,
                listOf("BDU_USER"),
                listOf("subscription:tsn,tsn2,tsnp"),
                "aisId",
                "bduProviderName",
                "accountId",
                "profileId",
                "fr-CA",
            ),
            "",
            0L,
            0L,
            "",
        )
    }

    /**
     * Positional arguments; the order must match the HomeFeedArticleNewsModel constructor.
     */
    private fun createHomeFeedArticleNewsModel(): HomeFeedArticleNewsModel {
        return HomeFeedArticleNewsModel(
            "1",
            null,
            "Article title",
            listOf(
                AdaptiveImage(srcset = "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg"),
            ),
            "Article description",
            null,
            null,
            "1m ago",
            false,
            emptyList(),
            HomeFeedArticleType.ARTICLE,
            null,
            "20min",
            null,
            "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
            ItemContentType.ARTICLE,
        )
    }

    /**
     * Reuses the sample league as the category's team.
     */
    private fun createNewsCategoryModel(): NewsCategoryModel {
        return NewsCategoryModel(
            categoryTitle = "",
            categoryThumbnailUrl = "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
            team = createLeague(),
            clickButton = ZenvaZoImageResources.ARROW_RIGHT,
        )
    }

    /**
     * All fields are positional; reordering the TeamEntity.League constructor silently shifts
     * these values whenever neighbouring types match.
     */
    private fun createLeague(): TeamEntity.League {
        return TeamEntity.League(
            "1",
            "Team 1",
            "Team 1",
            "T1",
            "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
            true,
            null,
            null,
            null,
            null,
            true,
            null,
            null,
            false,
            false,
            emptyList(),
            emptyList(),
            null,
            null,
            null,
            TeamEntity.EventNavigationType.EVENT,
            Sport.HOCKEY.customKey,
            null,
            false,
            false,
            emptyList(),
            null,
            "03:00",
            false,
            null,
        )
    }

    /**
     * Every callback defaults to a no-op, so a preview can build one with no arguments and user
     * actions have no effect.
     */
    private data class AdvancedBettingCallback(
        val onContentViewDataLoading: () -> Unit = {},
        val onContentViewDataLoaded: () -> Unit = {},
        val onNomiPageRequested: (selectionListId: String) -> Unit = {},
        val onMatchPageRequested: (selectionListId: String, selectionId: String?) -> Unit = { _, _ -> },
    )

    /**
     * The cast holds only while createAccountLinkingStateViewModel maps Success view data to
     * AccountLinkingStateSuccessViewModelImpl; if that mapping changes, this throws
     * ClassCastException instead of failing to compile.
     */
    fun createAccountLinkingSuccessStateViewModel(entitlements: List<String> = listOf("tsn", "tsnp")): AccountLinkingViewModel.StateViewModel.Success =
        createAccountLinkingStateViewModel(
            coroutineScope = coroutineScope,
            accountLinkingViewData =
                UMAccountLinkingViewData.Success(
                    title = "Account linking success",
                    description = "Account linking success description",
                    entitlements = entitlements,
                    nextButtonLabel = "Continue",
                    nextStep = UMAccountLinkingViewData.NextStep.NavigateBack,
                    token = createAccountLinkingAccessToken(),
                ),
            accountLinkingListener = AccountLinkingListenerPreview(),
            userActionFlow = MutableStateFlow(AccountLinkingViewModel.UserAction.LINK_ACCOUNT),
        ) as AccountLinkingViewModel.StateViewModel.Success

    /**
     * Relies on Error view data mapping to the Error state view model; the cast throws at runtime
     * otherwise.
     */
    fun createAccountLinkingErrorStateViewModel(): AccountLinkingViewModel.StateViewModel.Error =
        createAccountLinkingStateViewModel(
            coroutineScope = coroutineScope,
            accountLinkingViewData =
                UMAccountLinkingViewData.Error(
                    title = "Account linking error",
                    description = "Account linking error description",
                    errorCode = "APP.VMDViewModelFactoryPreview.createAccountLinkingErrorStateViewModel",
                    errorCodeDescription = null,
                    nextStep = UMAccountLinkingViewData.NextStep.NavigateBack,
                    primaryButtonLabel = null,
                    secondaryButtonLabel = "Cancel",
                ),
            accountLinkingListener = AccountLinkingListenerPreview(),
            userActionFlow = MutableStateFlow(AccountLinkingViewModel.UserAction.LINK_ACCOUNT),
        ) as AccountLinkingViewModel.StateViewModel.Error

    /**
     * Pending is passed as the object itself, so the Pending branch is always chosen and the cast
     * holds while that branch returns the Pending implementation.
     */
    fun createAccountLinkingPendingStateViewModel(): AccountLinkingViewModel.StateViewModel.Pending =
        createAccountLinkingStateViewModel(
            coroutineScope = coroutineScope,
            accountLinkingViewData = UMAccountLinkingViewData.Pending,
            accountLinkingListener = AccountLinkingListenerPreview(),
            userActionFlow = MutableStateFlow(AccountLinkingViewModel.UserAction.LINK_ACCOUNT),
        ) as AccountLinkingViewModel.StateViewModel.Pending

    /**
     * The when has no else branch, so adding a new UMAccountLinkingViewData subtype stops this
     * from compiling until it is mapped here. Each branch takes only what its implementation
     * needs.
     */
    override fun createAccountLinkingStateViewModel(
        coroutineScope: CoroutineScope,
        accountLinkingViewData: UMAccountLinkingViewData,
        accountLinkingListener: AccountLinkingListener,
        userActionFlow: MutableStateFlow<AccountLinkingViewModel.UserAction>,
    ): AccountLinkingViewModel.StateViewModel =
        when (accountLinkingViewData) {
            is UMAccountLinkingViewData.Pending -> {
                // Pending receives only the scope; the view data, listener and user action flow
                // are ignored for this state.
                AccountLinkingStatePendingViewModelImpl(coroutineScope = coroutineScope)
            }
            is UMAccountLinkingViewData.Success -> {
                // Success gets i18n but not the user action flow.
                AccountLinkingStateSuccessViewModelImpl(
                    i18n = i18n,
                    accountLinkingViewData = accountLinkingViewData,
                    accountLinkingListener = accountLinkingListener,
                    coroutineScope = coroutineScope,
                )
            }
            is UMAccountLinkingViewData.Error -> {
                // Error gets the user action flow but not i18n, so only this state can observe the
                // user action.
                AccountLinkingStateErrorViewModelImpl(
                    accountLinkingViewData = accountLinkingViewData,
                    accountLinkingListener = accountLinkingListener,
                    coroutineScope = coroutineScope,
                    userActionFlow = userActionFlow,
                )
            }
        }

    /**
     * Both dialog settings call the builder separately, so they are equal but distinct instances.
     */
    private fun createAdvancedBettingConfiguration(): AdvancedBettingConfiguration =
        AdvancedBettingConfiguration(
            advancedBettingTagDisplayLabels = emptyMap(),
            externalLinks = FanDuelLinksConfiguration(ctaClickUrl = "", deepLinkUrl = ""),
            fanduelBettingDialogConfiguration = createBettingConfirmationDialogConfiguration(),
            externalBettingDialogConfiguration = createBettingConfirmationDialogConfiguration(),
            verticalScrollEnabled = false,
            endlessScrollEnabled = true,
        )

    private fun createBettingConfirmationDialogConfiguration(): BettingConfirmationDialogConfiguration =
        BettingConfirmationDialogConfiguration(
            title = "Open in Fanduel App",
            question = "Are you sure you want to exit the app? You will be forwarded the external app of FanDuel",
            confirmButtonLabel = "Continue",
            dismissButtonLabel = "No",
            legalAge = "19+ and physically located in Ontario. Gambling Problem? Call 1-866-531-2600 or visit connexontario.ca",
            optOutText = "don't ask me again",
        )

    /**
     * Passes this factory both directly and inside AdvancedBettingViewModelFactoryImpl, so nested
     * view models are also built by the preview factory; both receive the same
     * visitWidgetSponsorUseCase. The content starts in the loading state with no viewed stories.
     */
    fun createAdvancedBetting(): AdvancedBettingWidgetContentViewModel =
        AdvancedBettingWidgetContentViewModelImpl(
            configuration = createAdvancedBettingConfiguration(),
            advancedBettingWidgetViewDataFlow = MutableStateFlow(AdvancedBettingWidgetViewData.LOADING_VIEW_DATA),
            viewedStories = MutableStateFlow(setOf()),
            advancedBettingWidgetViewModelFactory = AdvancedBettingViewModelFactoryImpl(visitWidgetSponsorUseCase = useCaseFactory.visitWidgetSponsorUseCase, vmdViewModelFactory = this),
            contextId = "",
            widgetsInternalListener = WidgetsInternalListenerPreview(),
            callback = AdvancedBettingCallback(),
            coroutineScope = coroutineScope,
            visitWidgetSponsorUseCase = useCaseFactory.visitWidgetSponsorUseCase,
            vmdViewModelFactory = this,
        )

    /**
     * Exhaustive over BetSlipPageBetEntryViewData; a new entry type must be added here before this
     * compiles. Each entry view model uses the caller's scope, not the factory's.
     */
    override fun createBetEntryDataViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData,
    ): BetSlipPageBetEntryViewModel.BetEntryDataViewModel =
        when (viewData) {
            is BetSlipPageBetEntryViewData.TeamEntityEntryViewData -> {
                TeamEntityEntryDataViewModelImpl(
                    viewData = viewData,
                    coroutineScope = coroutineScope,
                )
            }
            is BetSlipPageBetEntryViewData.MatchupEntryViewData -> {
                MatchupEntryDataViewModelImpl(
                    viewData = viewData,
                    coroutineScope = coroutineScope,
                )
            }
        }
}
