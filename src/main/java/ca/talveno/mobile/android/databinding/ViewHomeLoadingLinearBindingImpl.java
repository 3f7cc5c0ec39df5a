package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete linear binding. Slots in sIncludes must match the indices the constructor reads from
 * bindings.
 */
public class ViewHomeLoadingLinearBindingImpl extends ViewHomeLoadingLinearBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the shimmer root, 1 and 2 are containers, 3 to 7 are included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Under container 1, slots 5, 6 and 7 hold the two horizontal articles and the vertical
        // article.
        sIncludes.setIncludes(1, 
            new String[] {"view_home_loading_article_horizontal", "view_home_loading_article_horizontal", "view_home_loading_article_vertical"},
            new int[] {5, 6, 7},
            new int[] {ca.talveno.mobile.android.R.layout.view_home_loading_article_horizontal, ca.talveno.mobile.android.R.layout.view_home_loading_article_horizontal, ca.talveno.mobile.android.R.layout.view_home_loading_article_vertical});
        // Under container 2, slot 3 is event and slot 4 is eventArticle.
        sIncludes.setIncludes(2, 
            new String[] {"view_league_event_loading", "view_home_loading_article_vertical"},
            new int[] {3, 4},
            new int[] {ca.talveno.mobile.android.R.layout.view_league_event_loading, ca.talveno.mobile.android.R.layout.view_home_loading_article_vertical});
        sViewsWithIds = null;
    }
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding horizontalArticle1;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding horizontalArticle2;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding verticalArticle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout eventContainer;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding eventArticle;

    public ViewHomeLoadingLinearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewHomeLoadingLinearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field, event, is tracked; changes inside the other nested bindings set no
        // flag here.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.ViewLeagueEventLoadingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        setContainedBinding(this.event);
        this.loadingContent.setTag(null);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        this.horizontalArticle1 = (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding) bindings[5];
        setContainedBinding(this.horizontalArticle1);
        this.horizontalArticle2 = (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBinding) bindings[6];
        setContainedBinding(this.horizontalArticle2);
        this.verticalArticle = (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) bindings[7];
        setContainedBinding(this.verticalArticle);
        this.eventContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.eventContainer.setTag(null);
        this.eventArticle = (ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBinding) bindings[4];
        setContainedBinding(this.eventArticle);
        setRootTag(root);
        // Starts from flag 0x8 alone, which the 0xe mask includes, so the first pass binds the
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        event.invalidateAll();
        eventArticle.invalidateAll();
        horizontalArticle1.invalidateAll();
        horizontalArticle2.invalidateAll();
        verticalArticle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (event.hasPendingBindings()) {
            return true;
        }
        if (eventArticle.hasPendingBindings()) {
            return true;
        }
        if (horizontalArticle1.hasPendingBindings()) {
            return true;
        }
        if (horizontalArticle2.hasPendingBindings()) {
            return true;
        }
        if (verticalArticle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        event.setLifecycleOwner(lifecycleOwner);
        eventArticle.setLifecycleOwner(lifecycleOwner);
        horizontalArticle1.setLifecycleOwner(lifecycleOwner);
        horizontalArticle2.setLifecycleOwner(lifecycleOwner);
        verticalArticle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((ca.talveno.mobile.android.databinding.ViewLeagueEventLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(ca.talveno.mobile.android.databinding.ViewLeagueEventLoadingBinding Event, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // 0xe is flags 1, 2 and 3 (0x2 + 0x4 + 0x8). Flag 0x1 from event alone does not rebind the
        // containers.
        if ((dirtyFlags & 0xeL) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.loadingContent, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.shimmerLayout, viewModel, lifecycleOwnerWrapper);
        }
        // Nested bindings run on every pass whatever the flags here.
        executeBindingsOn(event);
        executeBindingsOn(eventArticle);
        executeBindingsOn(horizontalArticle1);
        executeBindingsOn(horizontalArticle2);
        executeBindingsOn(verticalArticle);
    }
    /**
     * Overwritten with 0x8 by invalidateAll in the constructor before first use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
