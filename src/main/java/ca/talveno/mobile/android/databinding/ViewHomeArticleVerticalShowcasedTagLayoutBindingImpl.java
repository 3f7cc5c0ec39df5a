package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;

import org.reactivestreams.Publisher;

/**
 * Flag bits: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 full invalidation, 0x8 and 0x10 mark
 * which videoLive color branch was taken.
 */
public class ViewHomeArticleVerticalShowcasedTagLayoutBindingImpl extends ViewHomeArticleVerticalShowcasedTagLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Flat layout with no includes and no id-only views; every one of the 4 slots comes from a
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // General
    private long dirtyFlags = -1L;

    public ViewHomeArticleVerticalShowcasedTagLayoutBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHomeArticleVerticalShowcasedTagLayoutBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; the order of arguments must match the base
        // constructor.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (android.widget.TextView) bindings[3],
            (android.widget.ImageView) bindings[2]
        );
        this.articleTag.setTag(null);
        this.articleTagLayout.setTag(null);
        this.videoDuration.setTag(null);
        this.videoStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
            setViewModel((com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel) variable);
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Same snapshot-then-clear pattern as the parent: bits set during binding trigger another
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel viewModel = mViewModel;
        // viewModel.videoDuration
        LabelViewModel viewModelVideoDurationGet = null;
        // viewModel.icon
        ImageViewModel viewModelIconGet = null;
        // viewModel.articleTagImage
        ImageViewModel viewModelArticleTagImageGet = null;
        // viewModel.articleTagImage.hidden
        Publisher viewModelArticleTagImageHiddenGet = null;
        // viewModel.videoLive
        boolean viewModelVideoLiveGet = false;
        // viewModel.videoLive ? @color/brandRedColor : @color/quaternaryBackgroundColor60
        int viewModelVideoLiveColor = 0;


        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.videoDuration
                    viewModelVideoDurationGet = viewModel.getVideoDuration();
                    // read viewModel.icon
                    viewModelIconGet = viewModel.getIcon();
                    // read viewModel.articleTagImage
                    viewModelArticleTagImageGet = viewModel.getArticleTagImage();
                }


                if (viewModelArticleTagImageGet != null) {
                    // read viewModel.articleTagImage.hidden
                    viewModelArticleTagImageHiddenGet = viewModelArticleTagImageGet.getHidden();
                }
                // videoLive and its color depend only on the view model, so they are read under
                // 0x6; when viewModel is null videoLive stays false and the non-live color is
                // used.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.videoLive
                        viewModelVideoLiveGet = viewModel.getVideoLive();
                    }
                    // Records which branch of the color choice was taken, e.g. live sets 0x10 and
                    // not live sets 0x8; nothing later reads these bits in this pass.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelVideoLiveGet) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // read viewModel.videoLive ? @color/brandRedColor : @color/quaternaryBackgroundColor60
                        viewModelVideoLiveColor = androidx.databinding.ViewDataBinding.getColorFromResource(videoDuration, viewModelVideoLiveGet ? R.color.brandRedColor : R.color.quaternaryBackgroundColor60);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewModelBinder.bind(this.articleTag, viewModelArticleTagImageGet, lifecycleOwnerWrapper, true);
            // Visibility of the whole tag layout follows the tag image's hidden publisher; with no
            // tag image the publisher is null.
            ViewBinding.bindHidden(this.articleTagLayout, viewModelArticleTagImageHiddenGet, null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.videoDuration, viewModelVideoDurationGet, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.videoStatus, viewModelIconGet, lifecycleOwnerWrapper, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.videoDuration, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelVideoLiveColor));
        }
        // The 6dp corner radius is constant, so it is only set on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.videoDuration, 6.0f);
        }
    }
}
