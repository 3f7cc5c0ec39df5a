package ca.talveno.mobile.android.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.ads.AdBuilder;
import ca.talveno.mobile.android.ads.AdContainer;

import com.evtara.media.sdk.model.configuration.sports.LogoEntity;
import com.evtara.media.sdk.model.configuration.sports.LogoSize;
import com.evtara.media.sdk.model.configuration.sports.SportsConfiguration;
import com.evtara.media.sdk.model.configuration.sports.TeamEntity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dralanor.trikot.viewmodels.adapter.LifecycleAdapter;
import ca.talveno.mobile.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;

import ar.Strings;

import c4.ArticleMeta;

import l3.BaseFeedAdapter;

import m4.ArticleItem;
import m4.AdItem;
import m4.CollectionItem;
import m4.GameStatusItem;
import m4.HeadlineItem;
import m4.NewsItem;
import m4.PlayableItem;
import m4.VideoItem;

import m8.SubscriptionManager;

import n3.GameCardFactory;

import n4.Image;

import com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel;
import ec.TeamProvider;

import ow.ListUtils;

import p3.BylineFormatter;
import p3.DeviceUtils;
import p3.ImageLoader;
import p3.Navigation;
import p3.ShareUtils;

import q3.ThemeColors;

import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import r5.GameStatusViewHolder;

import v3.GameStatusCardBinding;

import cr.ViewStyler;

import cs.ColorParser;

public class NewsAdapter extends BaseFeedAdapter<NewsItem, LifecycleAdapter.a_2, Integer> {

    private final Activity activity;
    private final LifecycleOwner lifecycleOwner;
    private final AdBuilder adLoader;
    private final String adUnitPath;
    private final SubscriptionManager subscriptionManager;
    private final GameCardFactory sportsLogoLoader;
    private final SportsConfiguration sportsConfiguration;
    private final TeamProvider teamProvider;
    private final String adSectionName;
    private final Set<LifecycleAdapter.a_2> boundHolders = new HashSet<>();

    private boolean footerVisible;
    private int loadingViewType;
    private int collectionViewType;
    private NewsListener listener;
    private MediaMetadataCompat mediaMetadata;

    public NewsAdapter(final LifecycleOwner lifecycleOwner,
                       final Activity activity,
                       AdBuilder adLoader,
                       String adUnitPath,
                       String adSectionName,
                       SubscriptionManager subscriptionManager,
                       GameCardFactory sportsLogoLoader,
                       SportsConfiguration sportsConfiguration,
                       TeamProvider teamProvider) {

        super(lifecycleOwner, activity);
        this.lifecycleOwner = lifecycleOwner;
        this.adLoader = adLoader;
        this.adUnitPath = adUnitPath;
        this.activity = activity;
        this.adSectionName = adSectionName;
        this.subscriptionManager = subscriptionManager;
        this.sportsLogoLoader = sportsLogoLoader;
        this.sportsConfiguration = sportsConfiguration;
        this.teamProvider = teamProvider;

        // Game status cards keep their own pause and resume state, so host lifecycle events are
        // passed on to every holder that is bound right now.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                // The set is locked while it is walked, because bind and recycle change it under
                // the same lock.
                synchronized (boundHolders) {
                    for (LifecycleAdapter.a_2 holder : boundHolders) {

                        if (holder instanceof GameStatusViewHolder) {
                            ((GameStatusViewHolder) holder).onPause();
                        }
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                synchronized (boundHolders) {
                    for (LifecycleAdapter.a_2 holder : boundHolders) {

                        if (holder instanceof GameStatusViewHolder) {
                            ((GameStatusViewHolder) holder).onResume();
                        }
                    }
                }
            }

            // On destroy the tracked holders are released and the observer unregisters itself, so
            // the adapter keeps no references past the owner's life.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                synchronized (boundHolders) {
                    boundHolders.clear();
                }
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        });
    }

    public void refreshNowPlaying() {

        // Nothing to mark until playback metadata has been set.
        if (mediaMetadata == null) {
            return;
        }

        List<NewsItem> items = getItems();

        if (items == null) {
            return;
        }

        String mediaId = mediaMetadata.getDescription().getMediaId();

        // Only the first row whose id matches the current media id, ignoring case, is redrawn;
        // rows with a null id are skipped.
        for (int i = 0; i < getItems().size(); i++) {
            NewsItem item = getItem(i);
            if (item != null && item.getId() != null) {
                if (item.getId().equalsIgnoreCase(mediaId)) {

                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Keeps only the rows whose type is exactly "Article", in list order.
     */
    public List<NewsItem> getArticles() {
        List<NewsItem> list = new ArrayList<>();
        for (NewsItem item : getItems()) {
            if (item != null && item.getType() != null && item.getType().equals("Article")) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Ids are matched exactly, and a miss returns 0, so a missing id looks the same as a match on
     * the first row; a null id in the list throws.
     */
    public int indexOfId(List<NewsItem> items, String mediaId) {
        for (int i = 0; i < items.size(); i++) {
            NewsItem newsItem = items.get(i);
            String id = newsItem.getId();

            if (id.equals(mediaId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Adapter positions include headers, so they are turned into data positions first; an
     * out-of-range index gives null rather than throwing.
     */
    private NewsItem getItemAt(int position) {
        List<NewsItem> items = getItems();
        return items != null
                ? ListUtils.getAt(items, toDataPosition(position))
                : null;
    }

    @Override
    @Nullable
    public NewsItem getItem(int position) {
        return super.getItem(position);
    }

    @NonNull
    @Override
    public LifecycleAdapter.a_2 onCreateViewHolder(@NonNull final ViewGroup p,
                                                   final int vt) {

        final LayoutInflater inflater = LayoutInflater.from(context);

        // The loading view type doubles as the layout resource to inflate, so setLoadingViewType
        // must be given a layout id.
        if (vt == this.getLoadingViewType()) {
            final View view = inflater.inflate(vt, p, false);
            return new LoadingViewHolder(view);
        }
        if (vt == 99999) {

            final View view = LayoutInflater.from(context).inflate(R.layout.ad_container, p, false);
            return new AdViewHolder(view);
        }
        else if (vt == R.layout.view_news_feed_game_status_card) {
            GameStatusCardBinding binding =
                    GameStatusCardBinding.inflate(
                            LayoutInflater.from(getContext()), p, false);

            return new GameStatusViewHolder(binding);
        }

        // Every view type not matched above is treated as a layout id for an article-style row,
        // including the collection view type.
        View view = LayoutInflater.from(context).inflate(vt, p, false);
        // Container listing an article sponsor
        View sponsorBlock = view.findViewById(R.id.sponsor_block);

        ArticleViewModel holder = new ArticleViewModel(view);
        if (sponsorBlock != null) {

            // The click looks up the item by the holder's current adapter position at click time,
            // so a recycled holder opens the link of the item it now shows.
            sponsorBlock.setOnClickListener(v -> {

                onSponsorClick(holder, v);

            });
        }
        return holder;
    }

    private boolean isFooterVisible() {
        return footerVisible;
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }


    public void refreshItems() {
        notifyDataSetChanged();
    }

    private int getCollectionViewType() {
        return collectionViewType;
    }

    public void setCollectionViewType(int vt) {
        this.collectionViewType = vt;
    }

    public void setMediaMetadata(MediaMetadataCompat mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
        refreshNowPlaying();
    }

    public void setFooterVisible(boolean visible) {
        if (footerVisible != visible) {
            this.footerVisible = visible;
            if (footerVisible) {
                // With the footer now counted, it sits at the last position, getItemCount() - 1.
                notifyItemInserted(getItemCount() - 1);
            } else {
                // The footer has already been dropped from the count at this point, so its former
                // position equals the new count.
                notifyItemRemoved(this.getItemCount());
            }
        }
    }

    private int getLoadingViewType() {
        return loadingViewType;
    }

    public void setLoadingViewType(int loadingViewType) {
        this.loadingViewType = loadingViewType;
    }

    private NewsListener getListener() {
        return listener;
    }

    public void setListener(NewsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (isFooterVisible() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions are answered by the base class, so items are only looked up at or past
        // the header count.
        if (position < getHeaderCount()) {
            return super.getBaseViewType(position);
        }
        // The footer is always the last adapter position, so once it is visible the final slot
        // reports the loading view type before any item lookup is tried.
        if (footerVisible && position >= getItemCount() - 1) {
            return getLoadingViewType();
        }

        NewsItem item = getItemAt(position);

        // Ads use the fixed view type 99999, which onCreateViewHolder matches to inflate the ad
        // container; the two values must stay in step.
        if (item != null && item instanceof AdItem) {
            return 99999;
        }

        if (item instanceof CollectionItem) {
            return getCollectionViewType();
        }

        if(item instanceof GameStatusItem) {
            return R.layout.view_news_feed_game_status_card;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final LifecycleAdapter.a_2 holder,
                                 final int position) {

        super.onBindViewHolder(holder, position);

        synchronized (boundHolders) {
            // Bound holders are tracked so lifecycle events can reach the game status cards now on
            // screen.
            boundHolders.add(holder);

        }
    }

    @Override
    public void onViewRecycled(@NonNull final LifecycleAdapter.a_2 holder) {
        super.onViewRecycled(holder);

        // A recycled game card is paused before it leaves the tracked set, because it will no
        // longer get lifecycle events.
        if (holder instanceof GameStatusViewHolder) {
            ((GameStatusViewHolder) holder).onPause();
        }

        synchronized (boundHolders) {
            boundHolders.remove(holder);

        }
    }

    @Override
    public void submitList(final List<NewsItem> newList) {
        // Positions are diffed against the old list before `items` is replaced, so the dispatched
        // insert/move/remove events describe the change from old to new; swapping the assignment
        // above the diff would make the events describe a no-op.
        final List<NewsItem> oldItems = items;
        // A null old list is diffed as empty, so the first submit reports every new row as
        // inserted; the header count is passed so diff positions line up with adapter positions
        // that include headers.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new NewsDiffCallback(oldItems != null ? oldItems : Collections.emptyList(), newList, getHeaderCount()));
        items = newList;
        result.dispatchUpdatesTo(this);
        // After a new list arrives the now-playing row may sit at a different position, so it is
        // looked up again and redrawn.
        refreshNowPlaying();
    }

    @Override
    protected void bindItem(@NonNull final LifecycleAdapter.a_2 holder, final int position) {
        final Context context = getContext();

        final boolean tablet = DeviceUtils.isTablet(context);

        final NewsItem item = getItemAt(position);
        if (item instanceof AdItem) {
            // check if ad already is set
            AdViewHolder adHolder = (AdViewHolder) holder;
            AdContainer adContainer = adHolder.getAdContainer();
            AdItem adItem = (AdItem) item;
            final AdSize size = adLoader.getAdSize(adItem.getAdSizeName());
            if (size != null) {

                // The ad unit path gets the item's own section when it has one, otherwise the
                // adapter-wide section, joined with "/"; with neither, the path is used alone.
                StringJoiner joiner = new StringJoiner("/");
                joiner.add(adUnitPath);

                if (adItem.getSectionName() != null) {
                    joiner.add(adItem.getSectionName());

                } else if (adSectionName != null) {
                    joiner.add(adSectionName);
                }

                final String adSection = joiner.toString();
                // A holder that already shows an ad for this same section keeps it, which avoids
                // loading it again on every rebind.
                if (adHolder.adSection != null &&
                        adHolder.adSection.equals(adSection)) {
                    return;
                }
                adContainer.setVisibility(View.VISIBLE);
                // The padding dimension is doubled to cover both top and bottom, so for example a
                // 50 px ad with 8 px padding gets a 66 px container.
                final int adPadding = context.getResources().getDimensionPixelSize(R.dimen.ad_view_padding) * 2;
                ViewStyler.setHeight(adContainer, size.getHeightInPixels(context) + adPadding);
                String adSizeName = adItem.getAdSizeName();
                adContainer.loadAd(adLoader, size, adSizeName, adSection, null, lifecycleOwner, new AdBuilder.AdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerAdView ad) {
                        super.onAdLoaded(ad);
                        // The ad loads asynchronously, so it is only attached if the container is
                        // still visible when the load finishes.
                        if (adContainer.getVisibility() == View.VISIBLE) {
                            if (adContainer.getChildCount() > 0) {
                                adContainer.removeAllViews();
                            }
                            // An ad view can only have one parent, so it is detached from any
                            // earlier container before being added here.
                            if (ad.getParent() != null) {
                                ((ViewGroup) ad.getParent()).removeView(ad);
                            }

                            adContainer.addView(ad);
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ad.getLayoutParams();
                            lp.gravity = Gravity.CENTER;
                            lp.width = size.getWidthInPixels(context);
                            lp.height = size.getHeightInPixels(context);
                            ad.setLayoutParams(lp);
                            // The section is recorded only after the ad is attached, so a failed
                            // load or a hidden container leaves it unset and the next bind tries
                            // again.
                            adHolder.adSection = adSection;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load collapses the slot to zero height so no blank gap is left
                        // in the feed.
                        ViewStyler.setHeight(adContainer, 0);
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.GONE);
                    }
                });
            } else {
                // An unknown ad size name hides the slot instead of loading anything.
                adContainer.setVisibility(View.GONE);
            }
        } else if (item == null) {

        } else if (holder instanceof ArticleViewModel) {
            ArticleViewModel holderData = (ArticleViewModel) holder;
            int catColor = ColorParser.parse(GameCards.Companion.toColorName(item.getCategoryId()));
            holder.itemView.setBackgroundColor(catColor);

            int primaryColor = context.getColor(ThemeColors.resolve(R.color.colorPrimaryDark, item.getSportName()));
            int authorColor = context.getColor(ThemeColors.resolve(R.color.lightTextColor, item.getSportName()));

            if (holderData.getTitleView() != null) {
                holderData.getTitleView().setText(Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                holderData.getTitleView().setTextColor(primaryColor);
            }
            if (holderData.getSubtitleView() != null) {
                holderData.getSubtitleView().setText(item.getSubtitle());
                holderData.getSubtitleView().setTextColor(primaryColor);
            }

            if (holderData.getDateView() != null) {
                if (item.getByline() != null) {
                    holderData.getDateView().setText(BylineFormatter.format(item.getByline()));
                    holderData.getDateView().setVisibility(View.VISIBLE);
                    holderData.getDateView().setTextColor(authorColor);
                } else {
                    holderData.getDateView().setVisibility(View.GONE);
                }
            }

            if (item instanceof ArticleItem && holderData.getLogoContainer() != null) {
                ArticleMeta meta = ((ArticleItem) item).getArticleMeta();
                if (meta != null) {
                    holderData.getLogoContainer().setVisibility(View.VISIBLE);
                    String author = meta.getAuthor();
                    // "&nbsp;" keeps the separator spaces from being collapsed once the text goes
                    // through Html.fromHtml; with no author, only the source is shown.
                    String logoName = author != null ? "&nbsp;-&nbsp;" + author : "";
                    holderData.getLogoNameView().setText(Html.fromHtml(meta.getSource() + logoName, Html.FROM_HTML_MODE_COMPACT));
                    holderData.getLogoNameView().setTextColor(authorColor);

                    ImageView logoView = holderData.getLogoView();
                    LogoEntity logoEntity = meta.getLogo();
                    if (logoEntity != null) {

                        // The logo URL is asked for at the size given in the view's layout params.
                        ImageLoader.load(logoEntity.getUrl(logoView.getLayoutParams().width, logoView.getLayoutParams().height, LogoSize.REGULAR),
                                logoView);
                        logoView.setVisibility(View.VISIBLE);

                    } else {
                        logoView.setVisibility(View.GONE);
                    }

                } else {
                    holderData.getLogoContainer().setVisibility(View.GONE);
                }
            }
            if (holderData.getSponsorBlock() != null) {

                // Only the first sponsor image of type "default" is used; a null or empty list
                // means no sponsor block.
                String url = Optional.ofNullable(item.getSponsorImages())
                        .orElse(Collections.emptyList())
                        .stream()
                        .filter(c -> isDefaultSource(c))
                        .findFirst()
                        .map(Image::getUrl)
                        .orElse(null);

                if (url != null) {

                    ImageLoader.load(url, holderData.getSponsorLogoView());
                    holderData.getSponsoredByView()
                            .setVisibility(item.isSponsored() ? View.VISIBLE : View.GONE);

                    String sponsorBy = item.getSponsorLabel();
                    // An empty sponsor label falls back to the built-in "presented by" string.
                    if (TextUtils.isEmpty(sponsorBy)) {
                        sponsorBy = context.getString(R.string.news_presented_by_label);
                    }

                    holderData.getSponsoredByView().setText(sponsorBy);
                    holderData.getSponsoredByView().setTextColor(authorColor);
                    holderData.getSponsorBlock().setVisibility(View.VISIBLE);

                } else {
                    holderData.getSponsorBlock().setVisibility(View.GONE);
                }
            }

            String headline = item.getDescription();
            View contentView = holderData.getContentView();
            if (!Strings.isBlank(headline)) {
                contentView.setVisibility(View.VISIBLE);
                holderData.getHeadlineView().setText(headline);
                holderData.getHeadlineView().setTextColor(primaryColor);
                String thumbnailUrl = item.getThumbnailUrl();
                if (!TextUtils.isEmpty(thumbnailUrl)) {
                    ImageLoader.load(
                            thumbnailUrl,
                            holderData.getThumbnailView(),
                            ContextCompat.getDrawable(context, R.drawable.rounded_rectangle),
                            null);
                    holderData.getThumbnailView().setVisibility(View.VISIBLE);

                } else {
                    holderData.getThumbnailView().setVisibility(View.GONE);
                }

                TeamEntity team = item.getTeam();
                if (team != null) {
                    // The content area only takes clicks when the item has a team; otherwise the
                    // listener is cleared so a recycled view does not keep an earlier item's
                    // handler.
                    contentView.setOnClickListener((view) -> onTeamClick(item, team, view));
                    contentView.setClickable(true);
                } else {
                    contentView.setOnClickListener(null);
                    contentView.setClickable(false);
                }
            } else {
                contentView.setVisibility(View.GONE);
            }

            ImageView iconView = holderData.getBadgeView();
            if (iconView != null) {
                String iconUrl = item.getIconUrl();
                if (iconUrl != null) {
                    ImageLoader.load(iconUrl, iconView);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }

            if (!(item instanceof CollectionItem)) {
                if (holderData.getImageView() != null) {
                    // The first image is read with no check, so any item that is not a collection
                    // is expected to carry at least one image.
                    ImageLoader.load(
                            item.getImages().get(0).getUrl(),
                            holderData.getImageView(),
                            ContextCompat.getDrawable(getContext(), R.drawable.brand_image_placeholder),
                            null);
                }
                if (holderData.getPlayIconView() != null) {

                    boolean isVideo = item instanceof VideoItem;

                    if (isVideo ||
                            (item instanceof PlayableItem && !TextUtils.isEmpty(((PlayableItem) item).getVideoId()))) {

                        // A live item shows the lock icon unless the user is subscribed; anything
                        // not live is always shown as playable.
                        boolean unlocked = !item.isLive() || subscriptionManager.getSubscription().isSubscribed();

                        holderData.getPlayIconView()
                                .setImageDrawable(ContextCompat.getDrawable(this.context,
                                        unlocked
                                                ? R.drawable.ic_play
                                                : R.drawable.ic_lock));

                        holderData.getPlayIconView().setVisibility(View.VISIBLE);

                        String duration = isVideo
                                ? ((VideoItem) item).getDuration()
                                : ((PlayableItem) item).getDuration();

                        ShareUtils.showDuration(this.context, holderData.getDurationView(), duration, item.isLive());

                    } else if (item instanceof HeadlineItem) {

                        Drawable icon;
                        // Headline rows choose between two drawables based on the row layout and
                        // on whether the device is a tablet.
                        if (holderData.getItemViewType() == R.layout.row_headline && !tablet) {

                            icon = ContextCompat.getDrawable(this.context, 2131231410);
                        } else {
                            icon = ContextCompat.getDrawable(this.context, 2131231409);
                        }

                        holderData.getPlayIconView().setImageDrawable(icon);
                        holderData.getPlayIconView().setVisibility(View.VISIBLE);
                    } else {

                        holderData.getPlayIconView().setVisibility(View.GONE);

                        if (holderData.getDurationView() != null) {

                            holderData.getDurationView().setVisibility(View.GONE);
                        }
                    }
                }

                holderData.getClickTarget().setOnClickListener((view) -> onItemClick(item, view));

            } else {
                if (holderData.getHeadlineView() != null) {
                    holderData.getHeadlineView().setText(Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                    holderData.getHeadlineView().setTextColor(primaryColor);
                    holderData.getThumbnailView().setVisibility(View.GONE);
                    holderData.getContentView().setVisibility(View.VISIBLE);
                }
                CollectionItem collection = (CollectionItem) item;
                LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holderData.getCollectionRecycler().setLayoutManager(llm);
                holderData.getCollectionRecycler().setHasFixedSize(true);
                // A new nested adapter is built on every bind, so each collection row starts from
                // the collection it is now showing.
                CollectionAdapter adapter = new CollectionAdapter(holderData, context, collection.getItems(), item.getSportName());
                adapter.setListener(getListener());
                adapter.setFooterVisible(false);
                adapter.setItemLayout(R.layout.row_headline_in_collection);
                holderData.getCollectionRecycler().setAdapter(adapter);


                // Decorations stay on the recycler across rebinds, so the divider is added only
                // once to avoid stacking offsets.
                final boolean firstCollectionBind = holderData.getCollectionRecycler().getItemDecorationCount() == 0;
                if (firstCollectionBind) {
                    DividerItemDecoration divider = new DividerItemDecoration(context, llm.getOrientation()) {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            final int itemPosition = parent.getChildAdapterPosition(view);
                            int margin = context.getResources().getDimensionPixelSize(R.dimen.news_collection_edge_padding);
                            // Only the first and last cards get the edge margin; every other card
                            // keeps the standard divider offsets.
                            if (itemPosition == 0) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.left = margin;
                            } else if (itemPosition == state.getItemCount() - 1) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.right = margin;
                            } else {
                                super.getItemOffsets(outRect, view, parent, state);
                            }

                        }
                    };
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.news_collection_item_divider);
                    if (drawable != null) {
                        divider.setDrawable(drawable);
                    }
                    holderData.getCollectionRecycler().addItemDecoration(divider);
                }

                // A reused row would otherwise keep the horizontal scroll of whatever collection
                // it showed before.
                holderData.getCollectionRecycler().scrollToPosition(0);

                // This listener is added only on the first bind of the recycler, together with
                // the divider, so a recycled row keeps a single listener.
                if (firstCollectionBind) holderData.getCollectionRecycler().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    private float downX;
                    private float downY;

                    @Override
                    public boolean onInterceptTouchEvent(@NonNull final RecyclerView recyclerView,
                                                         @NonNull final MotionEvent motionEvent) {
                        // A mostly horizontal drag beyond the touch slop stops the parent from
                        // taking the gesture, so the carousel scrolls instead of the vertical
                        // feed.
                        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                            float deltaX = motionEvent.getX() - downX;
                            float deltaY = motionEvent.getY() - downY;
                            int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

                            if (Math.abs(deltaX) > touchSlop &&
                                    Math.abs(deltaX) > Math.abs(deltaY)) {
                                recyclerView
                                        .getParent()
                                        .requestDisallowInterceptTouchEvent(true);
                            }

                            // The reference point moves with each event, so each delta is measured
                            // from the previous move rather than from the first touch.
                            downX = motionEvent.getX();
                            downY = motionEvent.getY();
                        }

                        // Returning false leaves every event for the nested recycler to handle
                        // itself.
                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull final RecyclerView recyclerView,
                                             @NonNull final MotionEvent motionEvent) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(
                            final boolean disallowIntercept) {
                    }
                });
            }
        } else if(item instanceof GameStatusItem) {
            GameStatusItem gsi = (GameStatusItem) item;
            // With no sports configuration the league is null, and the card is built without it.
            TeamEntity.League league =
                    sportsConfiguration == null ? null
                            : sportsConfiguration.findLeague(gsi.getLeagueId());

            GameViewModel gvm = sportsLogoLoader.create(GameCards.Companion.create(league, gsi, subscriptionManager));
            gvm.setTeamProvider(teamProvider);

            ((GameStatusViewHolder) holder).bind(gvm, lifecycleOwner);

        }
    }

    private void onTeamClick(NewsItem item, @NonNull TeamEntity team, View v) {
        final NewsListener listener = getListener();

        if (listener != null) {
            listener.onTeamClick(v, item, team);
        }
    }

    private void onItemClick(NewsItem item, View v) {
        if (getListener() != null) {
            getListener().onItemClick(v, item);
        }
    }

    private void onSponsorClick(ArticleViewModel viewModel, View v) {

        NewsItem item = getItemAt(viewModel.getAdapterPosition());

        String url = item != null
                ? item.getLink()
                : null;

        if (url != null) {

            Navigation.openUri(activity, Uri.parse(url));
        }
    }

    static class AdViewHolder extends LifecycleAdapter.a_2 {
        private String adSection;

        AdViewHolder(@NonNull View v) {
            super(v);
        }

        AdContainer getAdContainer() {
            return (AdContainer) itemView;
        }
    }

    static class LoadingViewHolder extends LifecycleAdapter.a_2 {
        LoadingViewHolder(View v) {
            super(v);
            ProgressBar pb = v.findViewById(R.id.loadingIndicator);
        }
    }

    private static boolean isDefaultSource(Image image) {
        return "default".equals(image.getType());
    }
}
