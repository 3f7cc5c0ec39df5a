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
 * Binding for the picture-left article layout; the author block is an included layout bound
 * through its own binding.
 */
public class ViewHomeArticlePictureLeftBindingImpl extends ViewHomeArticlePictureLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout yields 12 bound slots: 0 to 7 are tagged views and the include, 8 to 11 are
        // views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The author block is included inside slot 0 and lands in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"view_home_article_author"},
            new int[] {7},
            new int[] {R.layout.view_home_article_author});
        // These views take part in no expression, so they are mapped by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.bottom_image_barrier, 9);
        sViewsWithIds.put(R.id.bottom_image, 10);
        sViewsWithIds.put(R.id.bottom_parent, 11);
    }

    public ViewHomeArticlePictureLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count must stay 12 to match sIncludes and the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewHomeArticlePictureLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the author block, field 0, is watched.
        super(bindingComponent, root, 1
            , (ViewHomeArticleAuthorBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Registering the included binding lets its changes reach onFieldChange as field 0.
        setContainedBinding(this.articleAuthorBlock);
        // Binding tags are cleared once mapped so a later bind does not treat these views as
        // unbound.
        this.articleContainer.setTag(null);
        this.articleTag.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.videoDuration.setTag(null);
        this.videoStatus.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the corner radii in the 0x8 branch are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only the full-rebind bit is kept, and every branch of
                // executeBindings tests a mask that includes 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included block is invalidated too, since its own flags are separate.
        articleAuthorBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work on either this binding or the author block counts.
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
        // 17 and 30 are the generated ids of lifecycleOwnerWrapper and viewModel; any other id
        // returns false.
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
            // Marks only viewModel dirty; the rebind is scheduled, not run here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Marks only lifecycleOwnerWrapper dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included block needs the owner as well, or its observers would not follow the
        // lifecycle.
        articleAuthorBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the author block registered in the constructor.
                return onAuthorBlockChanged((ViewHomeArticleAuthorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAuthorBlockChanged(ViewHomeArticleAuthorBinding AuthorBlock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 only records the change; no branch below tests it alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so setters called during binding schedule a
        // fresh pass.
        long dirtyFlags = 0;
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

        // 0xe is wrapper, viewModel or full rebind; a null viewModel leaves every part null so the
        // views are bound to empty.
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
        // 0xc is viewModel or full rebind; videoLive defaults to false when viewModel is null,
        // giving the non-live color.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.videoLive
                    viewModelVideoLive = viewModel.getVideoLive();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                }
            // 0x20 and 0x10 record which color branch was taken; nothing later reads them.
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

        // 0xa is wrapper or full rebind, so a new viewModel alone does not resend the wrapper to
        // the author block.
        if ((dirtyFlags & 0xaL) != 0) {
            this.articleAuthorBlock.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.articleAuthorBlock.setViewModel(viewModelAuthor);
            ViewBindingAdapter.setBackground(this.videoDuration, Converters.convertColorToDrawable(videoDurationBackgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Every binder gets the current wrapper, which is why a wrapper change (0x2) rebinds
            // all these views.
            HomeArticleHorizontalBinding.bind(this.articleContainer, viewModel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.articleTag, viewModelArticleTagImage, lifecycleOwnerWrapper, true);
            TextViewBinding.bind(this.description, viewModelDescription, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.image, viewModelImage, lifecycleOwnerWrapper, true);
            TextViewBinding.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.videoDuration, viewModelVideoDuration, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.videoStatus, viewModelIcon, lifecycleOwnerWrapper, true);
        }
        // Corner radii are fixed values, set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterPropertyCustom.bindCornerRadius(this.image, this.image.getResources().getDimension(R.dimen.home_corner_radius));
            BindingAdapterPropertyCustom.bindCornerRadiusDp(this.videoDuration, 6.0f);
        }
        // The author block runs its own pending bindings after receiving its inputs above.
        executeBindingsOn(articleAuthorBlock);
    }
    // dirty flags: 0x1 author block, 0x2 lifecycleOwnerWrapper, 0x4 viewModel,
    // 0x8 full rebind, 0x10 / 0x20 videoLive false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
