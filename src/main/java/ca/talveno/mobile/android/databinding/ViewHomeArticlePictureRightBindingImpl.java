package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.TextViewBinding;
import ca.talveno.mobile.android.common.binding.HomeArticleHorizontalBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.components.RatioImageViewModel;
import com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel;
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Same bindings as the picture-left variant; only the slot order differs to match this layout.
 */
public class ViewHomeArticlePictureRightBindingImpl extends ViewHomeArticlePictureRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 to 7 tagged views and the include, 8 to 11 views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The author block is included inside slot 0 and lands in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"view_home_article_author"},
            new int[] {7},
            new int[] {R.layout.view_home_article_author});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.bottom_image_barrier, 9);
        sViewsWithIds.put(R.id.bottom_image, 10);
        sViewsWithIds.put(R.id.bottom_parent, 11);
    }

    public ViewHomeArticlePictureRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewHomeArticlePictureRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here: title 1, description 2, image 3, articleTag 4, videoStatus 5,
        // videoDuration 6.
        super(bindingComponent, root, 1
            , (ViewHomeArticleAuthorBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Registering the included binding routes its changes to onFieldChange as field 0.
        setContainedBinding(this.articleAuthorBlock);
        this.articleContainer.setTag(null);
        this.articleTag.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.videoDuration.setTag(null);
        this.videoStatus.setTag(null);
        setRootTag(root);
        // Initial full rebind applies the corner radii once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: every branch in executeBindings tests a mask containing 0x8.
                mDirtyFlags = 0x8L;
        }
        articleAuthorBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (articleAuthorBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is lifecycleOwnerWrapper, 30 is viewModel; other ids return false.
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
    public void setViewModel(@Nullable HomeFeedArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included block observes with the same lifecycle.
        articleAuthorBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAuthorBlockChanged((ViewHomeArticleAuthorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAuthorBlockChanged(ViewHomeArticleAuthorBinding AuthorBlock, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatioImageViewModel viewModelImage = null;
        ImageViewModel viewModelArticleTagImage = null;
        StyledLabelViewModel viewModelTitle = null;
        StyledLabelViewModel viewModelDescription = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LabelViewModel viewModelVideoDuration = null;
        HomeFeedArticleViewModel viewModel = mViewModel;
        int videoDurationBackgroundColor = 0;
        boolean viewModelVideoLive = false;
        ImageViewModel viewModelIcon = null;
        HomeFeedArticleAuthorViewModel viewModelAuthor = null;

        // 0xe is wrapper, viewModel or full rebind; with a null viewModel every view is bound to
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.videoDuration
                    viewModelVideoDuration = viewModel.getVideoDuration();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.articleTagImage
                    viewModelArticleTagImage = viewModel.getArticleTagImage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
        }
        // With a null viewModel videoLive stays false and the non-live badge color is used.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.videoLive
                    viewModelVideoLive = viewModel.getVideoLive();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                }
            // The 0x20 and 0x10 bits are set locally and never read afterwards.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelVideoLive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // live videos get the brand red duration badge
                videoDurationBackgroundColor = ((viewModelVideoLive) ? (getColorFromResource(videoDuration, R.color.brandRedColor)) : (getColorFromResource(videoDuration, R.color.quaternaryBackgroundColor60)));
        }

        // 0xa is wrapper or full rebind only.
        if ((dirtyFlags & 0xaL) != 0) {
            this.articleAuthorBlock.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.articleAuthorBlock.setViewModel(viewModelAuthor);
            ViewBindingAdapter.setBackground(this.videoDuration, Converters.convertColorToDrawable(videoDurationBackgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            HomeArticleHorizontalBinding.bind(this.articleContainer, viewModel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.articleTag, viewModelArticleTagImage, lifecycleOwnerWrapper, true);
            TextViewBinding.bind(this.description, viewModelDescription, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.image, viewModelImage, lifecycleOwnerWrapper, true);
            TextViewBinding.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.videoDuration, viewModelVideoDuration, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.videoStatus, viewModelIcon, lifecycleOwnerWrapper, true);
        }
        // Fixed corner radii, applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterPropertyCustom.bindCornerRadius(this.image, this.image.getResources().getDimension(R.dimen.home_corner_radius));
            BindingAdapterPropertyCustom.bindCornerRadiusDp(this.videoDuration, 6.0f);
        }
        // Runs the author block after its wrapper and view model were passed in above.
        executeBindingsOn(articleAuthorBlock);
    }
    // dirty flags: 0x1 author block, 0x2 lifecycleOwnerWrapper, 0x4 viewModel,
    // 0x8 full rebind, 0x10 / 0x20 videoLive false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
