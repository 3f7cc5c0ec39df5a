package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel;
import com.evtara.media.sdk.viewmodel.home.HomeFeedEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds a HomeFeedEventViewModel to the root and forwards its feedGameStatus and the wrapper to
 * the included card binding.
 */
public class ViewHomeGameStatusStandaloneBindingImpl extends ViewHomeGameStatusStandaloneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (layout index 0) includes view_news_feed_game_status_card, and that binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_news_feed_game_status_card"},
            new int[] {1},
            new int[] {R.layout.view_news_feed_game_status_card});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 card changed, 0x2 wrapper, 0x4 view model, 0x8 full rebind. Starting at -1 sets
     * all of them.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeGameStatusStandaloneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHomeGameStatusStandaloneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, local id 0, which is the included card.
        super(bindingComponent, root, 1
            , (ViewNewsFeedGameStatusCardBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the card as a child binding of this one.
        setContainedBinding(this.homeGameStatusCard);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        HomeFeedEventViewModel viewModel = mViewModel;
        FeedGameStatusViewModel viewModelFeedGameStatus = null;

        if ((dirtyFlags & 0xeL) != 0) {
            // 0xc means view model or full rebind, and only then is feedGameStatus read. With a
            // null view model the card receives null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.feedGameStatus
                    viewModelFeedGameStatus = viewModel.getFeedGameStatus();
                }
            }
        }
        // 0xa means wrapper or full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            this.homeGameStatusCard.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.homeGameStatusCard.setViewModel(viewModelFeedGameStatus);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // This runs after the setters above, so the card applies the new wrapper and model in the
        // same pass.
        executeBindingsOn(homeGameStatusCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card also counts as pending here.
        if (homeGameStatusCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The card is invalidated as well, so a full rebind also refreshes every view inside it.
        homeGameStatusCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch(variableId) {
            case 17 : {
                setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
                return true;
            }
            case 30 : {
                setViewModel((HomeFeedEventViewModel) variable);
                return true;
            }
        }
        return false;
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeFeedEventViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card observes with the same owner as this binding.
        this.homeGameStatusCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeGameStatusCard((ViewNewsFeedGameStatusCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change the card reports with field id 0 sets bit 0x1, so hasPendingBindings stays true
     * until the next pass clears the flags.
     */
    private boolean onChangeHomeGameStatusCard(ViewNewsFeedGameStatusCardBinding HomeGameStatusCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
