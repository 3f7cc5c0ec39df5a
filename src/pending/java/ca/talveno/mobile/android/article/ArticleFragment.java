package ca.talveno.mobile.android.article;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent2;

import ca.talveno.mobile.android.common.fragment.BaseFragment;

import callbacks.ArticleCallbacks;

import ca.talveno.mobile.android.ads.AdBuilder;
import ca.talveno.mobile.android.ads.AdContainer;
import ca.talveno.mobile.android.comments.ArticleCommentsActivity;

import com.evtara.media.sdk.model.configuration.sports.LogoEntity;
import com.evtara.media.sdk.model.configuration.sports.LogoSize;
import com.evtara.media.sdk.model.domain.ArticleMediaItem;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import ca.talveno.mobile.android.R;

import data.Resource;

import databinding.ArticleFragmentBinding;

import errors.NetworkErrors;

import java.net.ConnectException;
import java.util.List;
import java.util.stream.Stream;

import media.Image;

import model.ArticleData;
import model.ArticleMeta;
import model.SponsorData;

import styling.ViewStyler;

import text.StringUtils2;

import utils.BylineFormatter;
import utils.ErrorLogger;
import utils.ImageLoader;
import utils.IntentNavigator;
import utils.Navigation;
import utils.ShareUtils;

/**
 * Shows one article from an ordered list of IDs and keeps the following article preloaded, so the
 * user can step through the list. Its own IDs may be set before or after onCreate, and the loading
 * methods handle both orders.
 */
public class ArticleFragment extends BaseFragment implements LinkMovementHandler.LinkListener, ArticleCallbacks {

    ViewModelProvider.Factory viewModelFactory;
    private ArticleViewModel viewModel;
    private List<String> articleIds;
    private int currentIndex;
    private String currentArticleId;
    private String nextArticleId;
    private ArticleData articleData;
    private ArticleData nextArticleData;
    private TextView commentsCount;
    private View articleContainer;
    private NestedScrollView scrollView;
    private ViewGroup thumbnailContainer;
    private ImageView thumbnail;
    private ImageView thumbnailStatusIcon;
    private TextView title;
    private TextView byline;
    private TextView authorName;
    private ImageView authorImage;
    private ViewGroup authorBlock;
    private ViewGroup sponsorBlock;
    private TextView sponsorPresentedBy;
    private ImageView sponsorImage;
    private TextView bodyAboveAd;
    private TextView bodyBelowAd;
    private AdContainer bodyAdContainer;
    private ProgressBar loadingIndicator;
    private View emptyView;
    private View retryButton;
    private View commentsButton;
    private TextView commentsButtonCount;
    private TextView errorTitle;
    private TextView errorDescription;
    private View nextArticleContainer;
    private ImageView nextArticleThumbnail;
    private View loadingNextArticleIndicator;
    private TextView nextArticleTitle;

    public ArticleFragment() {
    }

    public String getAnalyticsSection() {
        return "article";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before observers are registered and before the stored IDs are
        // loaded. setArticleList may already have run and only stored the IDs while viewModel was
        // still null.
        viewModel = new ViewModelProvider(
                this,
                this.viewModelFactory)
                .get(ArticleViewModel.class);

        this.viewModel.setListener(this);
        // Observers are attached before loading starts, so the LOADING and result states reach the
        // handlers. They use the fragment's lifecycle because they are registered once per
        // fragment, not once per view.
        this.observeViewModel();

        // Loads whatever IDs setArticleList stored before the view model existed. A null next ID
        // hands null to the view model here, unlike loadNextArticle, which hides the teaser
        // instead.
        this.viewModel.loadArticle(this.currentArticleId);
        this.viewModel.loadNextArticle(this.nextArticleId);
    }

    @Override
    public String getLogTag() {
        return "ArticleFragment";
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        ArticleFragmentBinding viewBinding = ArticleFragmentBinding.inflate(inflater);
        View view = viewBinding.getRoot();

        this.commentsCount = view.findViewById(R.id.articleCommentsCount);
        this.articleContainer = view.findViewById(R.id.articleContainer);
        this.scrollView = view.findViewById(R.id.articleScrollView);
        this.thumbnailContainer = view.findViewById(R.id.articleThumbnailContainer);
        this.thumbnail = view.findViewById(R.id.articleThumbnail);
        this.thumbnailStatusIcon = view.findViewById(R.id.articleThumbnailStatusIcon);
        this.title = view.findViewById(R.id.articleTitle);
        this.byline = view.findViewById(R.id.articleByline);
        this.authorName = view.findViewById(R.id.article_author_name);
        this.authorImage = view.findViewById(R.id.article_author_image);
        this.authorBlock = view.findViewById(R.id.article_author_block);
        this.sponsorBlock = view.findViewById(R.id.sponsor_block);
        this.sponsorPresentedBy = view.findViewById(R.id.sponsor_presented_by);
        this.sponsorImage = view.findViewById(R.id.sponsor_image);
        this.bodyAboveAd = view.findViewById(R.id.articleBodyAboveAd);
        this.bodyBelowAd = view.findViewById(R.id.articleBodyBelowAd);
        this.bodyAdContainer = view.findViewById(R.id.articleBodyAdContainer);
        this.loadingIndicator = view.findViewById(R.id.articleLoadingIndicator);
        this.commentsButton = view.findViewById(R.id.articleCommentsButton);
        this.commentsButtonCount = view.findViewById(R.id.article_comments_button_count);
        this.nextArticleContainer = view.findViewById(R.id.nextArticleContainer);
        this.nextArticleThumbnail = view.findViewById(R.id.nextArticleThumbnail);
        this.loadingNextArticleIndicator = view.findViewById(R.id.loadingNextArticleIndicator);
        this.nextArticleTitle = view.findViewById(R.id.nextArticleTitle);
        this.emptyView = view.findViewById(R.id.empty);
        this.retryButton = view.findViewById(R.id.contentUnavailableRetryButton);
        this.errorTitle = view.findViewById(R.id.contentUnavailableErrorTitle);
        this.errorDescription = view.findViewById(R.id.contentUnavailableErrorDescription);

        if (null != this.retryButton) {
            this.retryButton.setOnClickListener(this::onRetryClick);
        }

        this.setupCommentsViews();
        // Runs after the views are bound, because it writes to the body text views.
        this.setTitleTextSize(this.viewModel.getTextSizeSetting().getTextSize());

        return view;
    }

    /**
     * Both the count label and the button open comments through the same handler.
     */
    private void setupCommentsViews() {
        Stream.of(this.commentsCount, this.commentsButton)
                .forEach(this::setClickHandler);

        ViewStyler.style(this.commentsCount, 8f);
    }

    @Override
    public void onDestroy() {
        // Detached before super so the view model no longer calls back into a fragment that is
        // being destroyed.
        this.viewModel.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the count and article can reflect changes made elsewhere,
        // such as on the comments screen.
        this.viewModel.refreshCommentsCount();
        this.viewModel.refreshArticle();
    }

    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.observeComments();
    }

    ///
    /// region Accessors
    ///

    void applyMediaSettings() {
        // Moves to the next text size in the view model's cycle, applies it at once, then saves it
        // so later articles use the same size.
        ArticleMediaItem settings = this.viewModel.nextTextSizeSetting();

        this.setTitleTextSize(settings.getTextSize());

        this.viewModel.saveTextSizeSetting(settings);
    }

    /**
     * currentIndex must be a valid index into articleIds. The next ID is the following entry, or
     * null at the last entry. For example, index 2 of 5 IDs preloads index 3, and index 4 preloads
     * nothing.
     */
    public void setArticleList(final int currentIndex, final List<String> articleIds) {
        this.currentIndex = currentIndex;
        this.articleIds = articleIds;
        this.currentArticleId = articleIds.get(currentIndex);
        this.loadArticle(this.currentArticleId);

        String nextId = this.currentIndex < this.articleIds.size() - 1
                ? this.articleIds.get(this.currentIndex + 1)
                : null;
        this.loadNextArticle(nextId);
    }

    @Override
    public AnalyticsEvent2 getAnalyticsEvent() {
        // The split is limited to 3 parts, so every dot after the second stays in the subcategory.
        // For example, "a.b.c.d" gives section "a.b" and subcategory "c.d", while "a" gives
        // section "a" and no subcategory.
        String[] split = this.currentArticleId.split("\\.", 3);
        String section;
        String category = null;
        String subcategory = null;

        if (split.length >= 2) {
            section = split[0] + "." + split[1];
            if (split.length > 2) {
                subcategory = split[2];
            }
        } else {
            section = this.currentArticleId;
        }

        // This needs articleData to be non-null, so call it only after showArticle has stored the
        // loaded article. category is never assigned, so it is null whenever there is no
        // subcategory.
        AnalyticsEvent2.Builder eventBuilder = new AnalyticsEvent2.Builder(
                getNavigationContext().getSectionName(),
                section.toLowerCase(),
                TextUtils.isEmpty(this.articleData.getAuthorName()) ? null : this.articleData.getAuthorName().toLowerCase(),
                (subcategory != null) ? subcategory.toLowerCase() : category,
                TextUtils.isEmpty(this.articleData.getSourceName()) ? null : this.articleData.getSourceName().toLowerCase(),
                this.articleData.getTitle()
        );
        return eventBuilder.build();
    }

    public ArticleData getArticleData() {
        return this.articleData;
    }

    public String getCurrentArticleId() {
        return this.currentArticleId;
    }

    ///
    /// endregion
    ///

    ///
    /// region Article loading
    ///

    private void loadArticle(final String articleId) {
        // The ID is stored even when the view model is missing, so onCreate can load it later.
        this.currentArticleId = articleId;

        if (null == this.viewModel) {
            return;
        }

        // Cleared so the next-article teaser stays hidden until this article has loaded.
        this.articleData = null;
        this.viewModel.loadArticle(articleId);
    }

    private void loadNextArticle(final String articleId) {
        this.nextArticleId = articleId;

        if (null == this.viewModel) {
            return;
        }

        // An empty or null ID means there is no following article, so the teaser is hidden and
        // nothing is requested.
        this.nextArticleData = null;
        if (TextUtils.isEmpty(articleId)) {
            this.hideNextArticle();
        } else {
            this.viewModel.loadNextArticle(articleId);
        }
    }

    ///
    /// endregion
    ///

    ///
    /// region View model
    ///

    private void observeViewModel() {
        this.viewModel.getArticle().observe(this, this::handleArticleResult);
        this.viewModel.getNextArticle().observe(this, this::handleNextArticleResult);
    }

    private void observeComments() {

        // When the comments count is disabled, hide the counters and comments buttons
        if (this.viewModel.isCommentsCountEnabled()) {
            // Uses the view lifecycle owner so that observers from a destroyed view are removed
            // and recreated views do not stack observers.
            this.viewModel.getCommentsCount().observe(this.getViewLifecycleOwner(), this::updateCommentsCount);
        } else {
            this.commentsCount.setVisibility(View.GONE);
            this.commentsButton.setVisibility(View.GONE);
        }
    }

    private void updateCommentsCount(final Resource<String> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                // INVISIBLE rather than GONE keeps the label's space in the layout while loading.
                this.commentsCount.setVisibility(View.INVISIBLE);
                this.commentsButton.setVisibility(View.GONE);
                break;
            case SUCCESS:
                String count = resource.getData();
                this.commentsCount.setText(count);
                this.commentsButtonCount.setText(count);
                this.commentsCount.setVisibility(View.VISIBLE);
                this.commentsButton.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                Log.e(this.getLogTag(), "Error while fetching comments count", resource.getError());
                // Without a connection, hide the comments buttons
                if (resource.getError() instanceof NetworkErrors.NoConnectionError) {
                    this.commentsCount.setVisibility(View.GONE);
                    this.commentsButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void handleArticleResult(final Resource<ArticleData> resource) {
        // A null resource is treated as a failed load and shows the error view.
        if (null == resource) {
            this.showError(new Throwable("Failed to get data because the response was invalid."));
            return;
        }

        switch (resource.getStatus()) {
            case LOADING:
                if (null != this.loadingIndicator) {
                    this.loadingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCESS:
                this.showArticle(resource.getData());
                break;
            case ERROR:
                this.showError(resource.getError());
                break;
        }
    }

    private void handleNextArticleResult(final Resource<ArticleData> resource) {
        // If the next article fails, only the teaser is hidden. The main article is not affected.
        if (null == resource) {
            this.hideNextArticle();
            return;
        }

        switch (resource.getStatus()) {
            case LOADING:
                if (null != this.loadingNextArticleIndicator) {
                    this.loadingNextArticleIndicator.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCESS:
                this.showNextArticle(resource.getData());
                break;
            case ERROR:
                this.hideNextArticle();
                break;
        }
    }

    /**
     * Retries both requests, because the error view replaces the whole article.
     */
    private void onRetryClick(final View view) {
        this.viewModel.refreshCommentsCount();
        this.viewModel.refreshArticle();
    }

    private void onThumbnailClick(final ArticleData article, final View view) {
        ShareUtils.open(ShareUtils.Companion.from(this.getNavigationContext(), this), this.adBuilder, article.getMediaUrl(), null, this.getAnalyticsEvent());
    }

    private void onSponsorClick(final SponsorData sponsor, final View view) {
        FragmentActivity context = this.getActivity();
        if (null != context) {
            Navigation.openUri(context, Uri.parse(sponsor.getUrl()));
        }
    }

    private void onNextArticleClick(final View view) {
        this.advanceToNextArticle();
    }

    ///
    /// endregion
    ///

    ///
    /// region View handling
    ///

    private String getErrorTitle(final Throwable error) {

        if (error instanceof ConnectException) {
            return this.getString(R.string.generic_error_title_timeout);
        }

        return this.getString(R.string.generic_error_title_timeout);
    }

    private String getNetworkErrorMessage(final Throwable error) {
        String errorMessage;

        if (error instanceof ConnectException) {
            errorMessage = this.getString(R.string.generic_error_message_no_connection_error);
        } else {
            errorMessage = this.getString(R.string.generic_error_message_network_error);
        }
        return errorMessage;
    }

    private void showError(final Throwable error) {
        ErrorLogger.error(this.getLogTag(), "Data retrieval failed", error);
        if (null != this.loadingIndicator) {
            this.loadingIndicator.setVisibility(View.GONE);
        }
        // The article and the empty view are mutually exclusive. showArticle reverses both of
        // these settings.
        this.articleContainer.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);

        if (null != this.errorTitle) {
            this.errorTitle.setText(this.getErrorTitle(error));
        }
        if (null != this.errorDescription) {
            this.errorDescription.setText(this.getNetworkErrorMessage(error));
        }
    }


    private void showArticle(final ArticleData article) {
        this.articleContainer.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);

        if (null != this.loadingIndicator) {
            this.loadingIndicator.setVisibility(View.GONE);
        }
        this.articleData = article;

        // Thumbnail

        String thumbnailUrl = article.getMediaUrl();
        // The thumbnail is tappable only when the article has a media URL. Otherwise the old
        // listener is cleared, so a reused view never opens a previous article's media.
        if (null != thumbnailUrl) {
            this.thumbnailStatusIcon.setVisibility(View.VISIBLE);
            this.thumbnailContainer.setOnClickListener((view) -> this.onThumbnailClick(article, view));
        } else {
            this.thumbnailStatusIcon.setVisibility(View.GONE);
            this.thumbnailContainer.setOnClickListener(null);
        }

        Context context = this.getContext();
        List<Image> images = article.getImages();
        // Only the first image is used as the thumbnail.
        if (null != context && !images.isEmpty()) {
            ImageLoader.load(images.get(0).getUrl(), this.thumbnail);
        }

        // Title

        this.title.setText(Html.fromHtml(article.getTitle()));

        // Author details

        ArticleMeta author = article.getAuthor();
        if (null != author) {
            // The role is appended after the name. For example, a name and title give "Name -
            // Title", and a missing title leaves just the name.
            String role = author.getTitle();
            if (null != role) {
                role = " - " + role;
            } else {
                role = "";
            }

            this.authorName.setText(author.getName() + role);

            if (null != context) {
                LogoEntity authorLogo = author.getLogo();
                if (null != authorLogo) {
                    // The logo URL is sized from the image view's layout params, so those must
                    // have a fixed width and height.
                    ImageLoader.load(
                            authorLogo.getUrl(
                                    this.authorImage.getLayoutParams().width,
                                    this.authorImage.getLayoutParams().height,
                                    LogoSize.REGULAR
                            ),
                            this.authorImage
                    );
                    this.authorImage.setVisibility(View.VISIBLE);
                } else {
                    this.authorImage.setVisibility(View.GONE);
                }
            }

            this.authorBlock.setVisibility(View.VISIBLE);
        } else {
            this.authorBlock.setVisibility(View.GONE);
        }

        // Sponsor

        SponsorData sponsor = article.getSponsor();
        // The sponsor block needs at least one image, because it always loads the first one.
        if (null != sponsor && sponsor.getImages().size() >= 1) {
            // Show sponsor block
            this.sponsorBlock.setVisibility(View.VISIBLE);

            // Load image
            ImageLoader.load(sponsor.getImages().get(0).getUrl(), this.sponsorImage);

            // Set presented by label
            this.sponsorPresentedBy.setVisibility(sponsor.isPresentedByVisible() ? View.VISIBLE : View.GONE);
            String presentedBy = sponsor.getPresentedByLabel();
            // Falls back to the built-in label when the sponsor gives an empty one.
            this.sponsorPresentedBy.setText(TextUtils.isEmpty(presentedBy)
                    ? this.getString(R.string.news_presented_by_label)
                    : presentedBy);

            // Set click handler
            this.sponsorBlock.setOnClickListener((view) -> this.onSponsorClick(sponsor, view));
        } else {
            // Hide sponsor block
            this.sponsorBlock.setVisibility(View.GONE);
        }

        // Main text

        String body = article.getBody();

        // Handle newlines
        body = StringUtils2.orDefault(body, "").replaceAll("\\r\\n", "\n").replaceAll("\\n", "<br/>");

        // Remove duplicates
        body = body.replaceAll("<br/><br/>*.<br/><br/>", "<br/><br/>");

        // Strip trailing paragraph breaks
        while (body.endsWith("<br/><br/>")) {
            int len = body.length();
            int index = len - "<br/><br/>".length();
            body = body.substring(0, index);
        }

        String[] paragraphs = body.split("<br/><br/>");

        // The ad appears only with at least three paragraphs. The first two go above the ad and
        // the rest go below. For example, 5 paragraphs split 2 above and 3 below. With 2 or fewer,
        // the whole body goes above and the below part stays null.
        boolean showAd = paragraphs.length > 2;
        String paragraphsAboveAd = showAd ? "" : body;
        String paragraphsBelowAd = showAd ? "" : null;

        if (showAd) {
            for (int index = 0; index < 2; index++) {
                // The separator goes only between paragraphs, never before the first one.
                if (!TextUtils.isEmpty(paragraphsAboveAd)) {
                    paragraphsAboveAd += "<br/><br/>";
                }
                paragraphsAboveAd += paragraphs[index];
            }

            for (int index = 2; index < paragraphs.length; index++) {
                if (!TextUtils.isEmpty(paragraphsBelowAd)) {
                    paragraphsBelowAd += "<br/><br/>";
                }
                paragraphsBelowAd += paragraphs[index];
            }
        }

        if (paragraphsAboveAd.length() > 0) {
            this.bodyAboveAd.setText(Html.fromHtml(paragraphsAboveAd));
            this.bodyAboveAd.setMovementMethod(new LinkMovementHandler(this.getContext(), this));
            this.bodyAboveAd.setVisibility(View.VISIBLE);
        } else {
            this.bodyAboveAd.setVisibility(View.GONE);
        }

        if (showAd) {
            // Cleared first so that showing another article does not stack a second ad in the
            // container.
            this.bodyAdContainer.removeAllViews();
            this.bodyAdContainer.setVisibility(View.VISIBLE);
            AdSize adSize = this.adBuilder.getAdSize();
            String placement = AdBuilder.AdSizeType.MEDIUM_RECTANGLE.getName();
            // If there is no ad size, no ad is requested and the slot is hidden.
            if (null != adSize) {
                this.bodyAdContainer.loadAd(
                        this.adBuilder,
                        adSize,
                        placement,
                        this.adBuilder.getAdUnitId(),
                        this.getAdSection() + "/" + this.getAnalyticsSection(),
                        this.getViewLifecycleOwner(),
                        new AdBuilder.AdLoadCallback() {
                            @Override
                            public void onAdLoaded(final AdManagerAdView ad) {
                                super.onAdLoaded(ad);
                                // The ad view is added only once it has loaded, so the slot never
                                // shows an empty ad view.
                                ArticleFragment.this.bodyAdContainer.addView(ad);
                            }
                        }
                );
            } else {
                this.bodyAdContainer.setVisibility(View.GONE);
            }
        } else {
            this.bodyAdContainer.setVisibility(View.GONE);
        }

        if (null != paragraphsBelowAd && paragraphsBelowAd.length() > 0) {
            this.bodyBelowAd.setText(Html.fromHtml(paragraphsBelowAd));
            this.bodyBelowAd.setMovementMethod(new LinkMovementHandler(this.getContext(), this));
            this.bodyBelowAd.setVisibility(View.VISIBLE);
        } else {
            this.bodyBelowAd.setVisibility(View.GONE);
        }

        // Byline

        String author2 = this.getAuthorName();
        String date = BylineFormatter.format(article.getPublishedDate());
        // The name or source goes in the byline only when there is no structured author block.
        // That avoids showing the author twice.
        if (!TextUtils.isEmpty(author2) && null == author) {
            this.byline.setText(this.getString(R.string.article_details_byline_format, Html.fromHtml(author2), date));
        } else {
            this.byline.setText(date);
        }

        // The teaser may have loaded before this article. If so, it is shown now, because
        // showNextArticle held it back while articleData was null.
        if (null != this.nextArticleData) {
            this.nextArticleContainer.setVisibility(View.VISIBLE);
        }
        // Tracked after articleData is set, because getAnalyticsEvent reads it.
        this.analyticsTracker.trackScreen(this.getAnalyticsEvent());
    }

    private void hideNextArticle() {
        if (null != this.nextArticleContainer) {
            this.nextArticleContainer.setVisibility(View.GONE);
        }
    }

    private void showNextArticle(final ArticleData article) {
        // The teaser and the main article can arrive in either order. The teaser becomes visible
        // here only if the main article is already shown, and otherwise showArticle reveals it.
        if (null != this.nextArticleContainer && null != this.articleData) {
            // Only show this view if the main article is also showing
            this.nextArticleContainer.setVisibility(View.VISIBLE);
        }

        if (null != this.loadingNextArticleIndicator) {
            this.loadingNextArticleIndicator.setVisibility(View.GONE);
        }
        this.nextArticleData = article;

        // Tapping the teaser thumbnail moves to the next article.
        this.nextArticleThumbnail.setOnClickListener(this::onNextArticleClick);

        // Load images

        Context context = this.getContext();
        List<Image> images = article.getImages();
        if (null != context && !images.isEmpty()) {
            ImageLoader.loadWithPlaceholder(images.get(0).getUrl(), this.nextArticleThumbnail, ContextCompat.getDrawable(context, R.drawable.brand_image_placeholder), null);
        }

        // Set the title
        this.nextArticleTitle.setText(Html.fromHtml(article.getTitle()));
    }

    private void advanceToNextArticle() {
        // For example, with 6 IDs at index 3, this shows index 4 and preloads index 5. From index
        // 4, it shows index 5 and hides the teaser.
        final int nextIndex = this.currentIndex + 1;
        final int nextNextIndex = nextIndex + 1;
        String nextId = null;
        if (nextIndex < this.articleIds.size()) {
            nextId = this.articleIds.get(nextIndex);
        }

        this.currentArticleId = nextId;
        this.loadArticle(nextId);

        if (nextNextIndex < this.articleIds.size()) {
            nextId = this.articleIds.get(nextNextIndex);
        } else {
            nextId = null;
        }

        this.nextArticleId = nextId;
        this.loadNextArticle(nextId);

        // The index is updated only after both loads have been started from the old index.
        this.currentIndex = nextIndex;
        // Returns to the top, so the new article starts at its title.
        this.scrollView.scrollTo(0, 0);
    }

    private String getAuthorName() {
        // Falls back to the source name when there is no author name. This needs articleData to be
        // non-null.
        if (!TextUtils.isEmpty(this.articleData.getAuthorName())) {
            return this.articleData.getAuthorName();
        } else {
            return this.articleData.getSourceName();
        }
    }

    public  final int getCurrentIndex() {
        return this.currentIndex;
    }

    private void onCommentsClick(final View view) {
        this.viewModel.onCommentsClicked();
    }

    private void setClickHandler(final View view) {
        // Every click is forwarded to the view model, which is expected to call openComments
        // through the listener set in onCreate.
        view.setOnClickListener((v) -> onCommentsClick(v));
    }

    private void setTitleTextSize(final long size) {
        this.bodyAboveAd.setTextSize((float) size);
        this.bodyBelowAd.setTextSize((float) size);
    }

    @Override
    public void onUrlSelected(final String url) {
        // no-op
    }

    @Override
    public void openComments(final String articleId) {
        this.startActivity(ArticleCommentsActivity.Companion.newIntent(this.requireContext(), articleId));
    }

    @Override
    public void onLinkClicked(final String url, final LinkMovementHandler.LinkType linkType) {
        // Only web links are opened. Other link types are ignored.
        switch (linkType) {
            case WEB_URL:
                IntentNavigator.openUrl(requireActivity(), url);
                break;
        }
    }
}
