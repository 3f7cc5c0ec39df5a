package ca.talveno.mobile.android.di.modules.builder

import ca.talveno.mobile.android.account.AccountLinkingActivity
import ca.talveno.mobile.android.betting.dialog.BettingDialogActivity
import ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity
import ca.talveno.mobile.android.betting.tutorial.BetSlipTutorialActivity
import ca.talveno.mobile.android.comments.ArticleCommentsActivity
import ca.talveno.mobile.android.comments.CommentsLoginActivity
import ca.talveno.mobile.android.common.activity.WebActivity
import ca.talveno.mobile.android.debug.DebugActivity
import ca.talveno.mobile.android.deeplink.IntentFilteringActivity
import ca.talveno.mobile.android.dialog.ConfirmationDialogActivity
import ca.talveno.mobile.android.favourites.FavouriteSportsActivity
import ca.talveno.mobile.android.grandpool.GPAccountWelcomeActivity
import ca.talveno.mobile.android.iap.IAPActualPlanActivity
import ca.talveno.mobile.android.iap.IAPManageBDUDialogActivity
import ca.talveno.mobile.android.iap.IAPPlanChangeActivity
import ca.talveno.mobile.android.iap.IAPPlanListActivity
import ca.talveno.mobile.android.iap.IAPPlanSelectionActivity
import ca.talveno.mobile.android.iap.IAPPlanSelectionDowngradeActivity
import ca.talveno.mobile.android.iap.IAPTermsActivity
import ca.talveno.mobile.android.iap.ManageSubscriptionsActivity
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.main.activity.MainActivityNoSplash
import ca.talveno.mobile.android.modal.ModalActivity
import ca.talveno.mobile.android.players.multiplex.MultiplexActivity
import ca.talveno.mobile.android.players.regular.FullscreenPlayerActivity
import ca.talveno.mobile.android.privacy.PrivacyNoticeActivity
import ca.talveno.mobile.android.search.SearchActivity
import ca.talveno.mobile.android.settings.MobileNetworksConfirmationDialogActivity
import ca.talveno.mobile.android.sporteventsnotifications.SportEventNotificationSettingsActivity
import ca.talveno.mobile.android.survey.AppSurveyDialogActivity
import ca.talveno.mobile.android.watchhub.videolist.poster.VideoPosterListActivity
import ca.talveno.mobile.android.watchhub.videolist.thumbnail.VideoThumbnailListActivity
import ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity
import ca.talveno.mobile.android.welcome.AccountWelcomeActivity

import com.evtara.media.um.LoginPortalActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module to inject all activities
 *
 * The bind methods should be sorted in alphabetical order and separated by an empty line.
 */
@Suppress("unused")
@Module
abstract class ActivityBuilder {

    /**
     * Every activity gets its own subcomponent with FragmentBuilder, so the fragments it hosts can
     * be injected. An activity missing from this list makes AndroidInjection fail at runtime when
     * it is injected.
     */
    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindAccountLinkingActivity(): AccountLinkingActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindAccountWelcomeActivity(): AccountWelcomeActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindAppSurveyDialogActivity(): AppSurveyDialogActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindArticleCommentsActivity(): ArticleCommentsActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindAvancedBettingDialogActivity(): BettingDialogActivity

    /**
     * The method name differs from the type returned. Dagger keys the injector on the returned
     * type, so only the type matters here.
     */
    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindBetSlipPageActivity(): BetSlipTutorialActivity

    /**
     * The name is for a single use case, but it registers the injector for every
     * ConfirmationDialogActivity.
     */
    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindBetSlipRemoveFABDialogActivity(): ConfirmationDialogActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindBettingSlipPageActivity(): BettingSlipPageActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindCommentsLoginActivity(): CommentsLoginActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindDebugActivity(): DebugActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindFavouriteSportsActivity(): FavouriteSportsActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindFullscreenPlayerActivity(): FullscreenPlayerActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindGPAccountWelcomeActivity(): GPAccountWelcomeActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIAPActualPlanActivity(): IAPActualPlanActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIAPManageBDUDialogActivity(): IAPManageBDUDialogActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIAPPlanChangeActivity(): IAPPlanChangeActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIAPPlanListActivity(): IAPPlanListActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIAPPlanSelectionActivity(): IAPPlanSelectionActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIAPPlanSelectionDowngradeActivity(): IAPPlanSelectionDowngradeActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIAPTermsActivity(): IAPTermsActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindIntentFilteringActivity(): IntentFilteringActivity

    /**
     * An activity from an external library is registered here as well, so it is injected through
     * this same graph.
     */
    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindLoginPortalActivity(): LoginPortalActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindMainActivity(): MainActivity

    /**
     * Dagger keys an injector on the exact class, so the subclass needs its own.
     */
    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindMainActivityNoSplash(): MainActivityNoSplash

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindManageIAPPlansActivity(): ManageSubscriptionsActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindMobileNetworksConfirmationDialogActivity(): MobileNetworksConfirmationDialogActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindModalActivity(): ModalActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindMultiplexActivity(): MultiplexActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindPrivacyNoticeActivity(): PrivacyNoticeActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindSearchActivity(): SearchActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindSportEventNotificationSettingsActivity(): SportEventNotificationSettingsActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindVideoPosterListActivity(): VideoPosterListActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindVideoThumbnailListActivity(): VideoThumbnailListActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindWatchHubVideoPlayerActivity(): WatchHubVideoPlayerActivity

    @ContributesAndroidInjector(modules = [FragmentBuilder::class])
    abstract fun bindWebActivity(): WebActivity
}
