package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

import org.reactivestreams.Publisher;

/**
 * Binds the showcased video status views to a HomeFeedArticleViewModel and a lifecycle owner
 * wrapper, tracking pending work in mDirtyFlags.
 */
public class ViewHomeArticleVerticalShowcasedVideoStatusBindingImpl extends ViewHomeArticleVerticalShowcasedVideoStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: lifecycle owner wrapper, bit 1: view model, bit 2: initial binding
    private long mDirtyFlags = -1L;

    public ViewHomeArticleVerticalShowcasedVideoStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches the three views taken from the bindings array: root layout,
        // duration text and status icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHomeArticleVerticalShowcasedVideoStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.articleTagLayout.setTag(null);
        this.videoDuration.setTag(null);
        this.videoStatus.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view even if no variable
        // is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet every mask tested in executeBindings includes it, so all
                // three binding blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 must match the ids passed to notifyPropertyChanged in the setters below;
        // any other id returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((HomeFeedArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeFeedArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelViewModel viewModelVideoDuration = null;
        Publisher<Boolean> viewModelVideoStatusIconHidden = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVideoLiveViewModelBrandRedColorViewModelQuaternaryBackgroundColor60 = 0;
        ImageViewModel viewModelIcon = null;
        boolean viewModelVideoLive = false;
        // Fields are copied to locals so one pass uses a consistent pair even if a setter runs
        // meanwhile.
        LifecycleOwnerWrapper mLifecycleOwnerWrapper = this.mLifecycleOwnerWrapper;
        ArticleViewModel mViewModel = this.mViewModel;

        // Mask 0x7 covers the wrapper, the view model and the initial binding, because the view
        // bindings below need both inputs.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the locals stay null or false, so the views are bound to
                // empty values rather than skipped.
                if (mViewModel != null) {
                    // read viewModel.videoDuration
                    viewModelVideoDuration = mViewModel.getVideoDuration();
                    // read viewModel.videoStatusIconHidden
                    viewModelVideoStatusIconHidden = mViewModel.getVideoStatusIconHidden();
                    // read viewModel.icon
                    viewModelIcon = mViewModel.getIcon();
                }
                // The background color depends only on the view model, so a wrapper-only change
                // (bit 0) skips recomputing it.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (mViewModel != null) {
                            // read viewModel.videoLive
                            viewModelVideoLive = mViewModel.getVideoLive();
                        }
                        if(viewModelVideoLive) {
                                // Bits 3 and 4 record which color branch was taken; nothing later
                                // in this method reads them.
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }


                        // read viewModel.videoLive ? @color/brandRedColor : @color/quaternaryBackgroundColor60
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVideoLiveViewModelBrandRedColorViewModelQuaternaryBackgroundColor60 = ((viewModelVideoLive) ? (getColorFromResource(videoDuration, R.color.brandRedColor)) : (getColorFromResource(videoDuration, R.color.quaternaryBackgroundColor60)));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBinding.bindHidden(this.articleTagLayout, viewModelVideoStatusIconHidden, null, mLifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.videoDuration, viewModelVideoDuration, mLifecycleOwnerWrapper);
            ImageViewModelBinder.bind(videoStatus, viewModelIcon, mLifecycleOwnerWrapper, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.videoDuration, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelVideoLiveViewModelBrandRedColorViewModelQuaternaryBackgroundColor60));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The corner radius is constant, so it is applied only on the initial binding, when
            // bit 2 is set.
            BindingAdapterPropertyCustom.bindCornerRadiusDp(this.videoDuration, 6.0f);
        }
    }
}
