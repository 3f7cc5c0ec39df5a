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
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.TextViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.components.RatioImageViewModel;
import com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel;
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel;
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds an ArticleViewModel to the vertical article layout. The layout holds two included author
 * blocks and nine views, and each rebind touches only the views whose dirty bits are set.
 */
public class ViewArticleVerticalContentBindingImpl extends ViewArticleVerticalContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        // There are eleven binding slots. Indices 0 to 8 are views of this layout, and 9 and 10
        // are the two included author layouts, both inflated from the same layout file.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_home_article_author", "view_home_article_author"},
            new int[] {9, 10},
            new int[] {R.layout.view_home_article_author,
                R.layout.view_home_article_author});
        sViewsWithIds = null;
    }
    
    public ViewArticleVerticalContentBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings fills the eleven slots, and the private constructor casts them by index, so
        // the include indices above must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewArticleVerticalContentBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 2 is the count of local observed fields. Field 0 is articleAuthorBlock and field 1
        // is articleAuthorBlockAnchor, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ViewHomeArticleAuthorBinding) bindings[9]
            , (ViewHomeArticleAuthorBinding) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Registering the included bindings ties them to this binding, so they are treated as
        // children of this one.
        setContainedBinding(this.articleAuthorBlock);
        setContainedBinding(this.articleAuthorBlockAnchor);
        this.articleContainer.setTag(null);
        this.articleTag.setTag(null);
        this.description.setTag(null);
        this.descriptionAnchor.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.titleAnchor.setTag(null);
        this.videoDuration.setTag(null);
        this.videoStatus.setTag(null);
        setRootTag(root);
        // Starting from all bits set means the first executeBindings pushes both variables and the
        // one-time constant settings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial bit. Every mask tested in executeBindings includes it, so a
                // full invalidation runs every branch.
                mDirtyFlags = 0x10L;
        }
        // The included blocks are invalidated too, so they rebind fully along with this one.
        articleAuthorBlock.invalidateAll();
        articleAuthorBlockAnchor.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings exist if this binding or either included block has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (articleAuthorBlock.hasPendingBindings()) {
            return true;
        }
        if (articleAuthorBlockAnchor.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 17 and 30 select lifecycleOwnerWrapper and viewModel. Any other id returns
            // false, so callers can tell the variable is not declared here.
            if (17 == variableId) {
                setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
            }
            else if (30 == variableId) {
                setViewModel((ArticleViewModel) variable);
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
            // Bit 0x4 marks the wrapper as changed and feeds the 0x14 and 0x1c masks in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model as changed and feeds the 0x18 and 0x1c masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down explicitly to each included block.
        this.articleAuthorBlock.setLifecycleOwner(lifecycleOwner);
        this.articleAuthorBlockAnchor.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleAuthorBlock((ViewHomeArticleAuthorBinding) object, fieldId);
            case 1 :
                return onChangeArticleAuthorBlockAnchor((ViewHomeArticleAuthorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleAuthorBlock(ViewHomeArticleAuthorBinding ArticleAuthorBlock, int fieldId) {
        // Only field id 0 on an included block marks it dirty. Other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticleAuthorBlockAnchor(ViewHomeArticleAuthorBinding ArticleAuthorBlockAnchor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change arriving during binding sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper ViewModelLifecycleOwnerWrapperAndroidDataBinding = mLifecycleOwnerWrapper;
        ArticleViewModel ViewModelAndroidDataBinding = mViewModel;
        int viewModelBooleanValue = 0;
        HomeFeedArticleAuthorViewModel ViewModelAuthor = null;
        LabelViewModel ViewModelVideoDuration;
        RatioImageViewModel ViewModelImage;
        ImageViewModel ViewModelArticleTagImage;
        StyledLabelViewModel ViewModelTitle;
        StyledLabelViewModel ViewModelDescription;
        ImageViewModel ViewModelIcon;
        // 0x1c is the wrapper, view model or initial bit. Any of these refreshes every view fed
        // from the view model.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (ViewModelAndroidDataBinding != null) {
                ViewModelVideoDuration = ViewModelAndroidDataBinding.getVideoDuration();
                ViewModelImage = ViewModelAndroidDataBinding.getImage();
                ViewModelArticleTagImage = ViewModelAndroidDataBinding.getArticleTagImage();
                ViewModelTitle = ViewModelAndroidDataBinding.getTitle();
                ViewModelDescription = ViewModelAndroidDataBinding.getDescription();
                ViewModelIcon = ViewModelAndroidDataBinding.getIcon();
            } else {
                ViewModelVideoDuration = null;
                ViewModelImage = null;
                ViewModelArticleTagImage = null;
                ViewModelTitle = null;
                ViewModelDescription = null;
                ViewModelIcon = null;
            }
            // 0x18 is the view model or initial bit only. Author and live state do not depend on
            // the wrapper.
            if ((dirtyFlags & 0x18L) != 0) {
                if (ViewModelAndroidDataBinding != null) {
                    viewModelBooleanValue = ViewModelAndroidDataBinding.getVideoLive() ? 1 : 0;
                    ViewModelAuthor = ViewModelAndroidDataBinding.getAuthor();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelBooleanValue != 0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // from here on the value holds the background color of the duration label
                viewModelBooleanValue = viewModelBooleanValue != 0 ? getColorFromResource(this.videoDuration, R.color.brandRedColor) : getColorFromResource(this.videoDuration, R.color.quaternaryBackgroundColor60);
            }
        } else {
            ViewModelDescription = null;
            ViewModelTitle = null;
            ViewModelVideoDuration = null;
            ViewModelImage = null;
            ViewModelArticleTagImage = null;
            ViewModelIcon = null;
        }
        // 0x14 is the wrapper or initial bit. Both author blocks always get the same wrapper.
        if ((dirtyFlags & 0x14L) != 0) {
            this.articleAuthorBlock.setLifecycleOwnerWrapper(ViewModelLifecycleOwnerWrapperAndroidDataBinding);
            this.articleAuthorBlockAnchor.setLifecycleOwnerWrapper(ViewModelLifecycleOwnerWrapperAndroidDataBinding);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both blocks show the same author.
            this.articleAuthorBlock.setViewModel(ViewModelAuthor);
            this.articleAuthorBlockAnchor.setViewModel(ViewModelAuthor);
            // Live videos get brandRedColor behind the duration; others get
            // quaternaryBackgroundColor60.
            ViewBindingAdapter.setBackground(this.videoDuration, Converters.convertColorToDrawable(viewModelBooleanValue));
        }
        // This runs only on a full invalidation, since these values come from resources or
        // constants.
        if ((dirtyFlags & 0x10L) != 0) {
            // The anchor block is only ever set invisible, never visible.
            this.articleAuthorBlockAnchor.setInvisible(Boolean.TRUE);
            BindingAdapterPropertyCustom.bindCornerRadius(this.image, this.image.getResources().getDimension(R.dimen.home_corner_radius));
            // 6.0F is given in dp. The image radius, by contrast, comes from getDimension, which
            // already returns pixels.
            BindingAdapterPropertyCustom.bindCornerRadiusDp(this.videoDuration, 6.0F);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewModelBinderKt.bindViewModel(this.articleContainer, ViewModelAndroidDataBinding, ViewModelLifecycleOwnerWrapperAndroidDataBinding);
            ImageViewModelBinder.bind(this.articleTag, ViewModelArticleTagImage, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
            TextViewBinding.bind(this.description, ViewModelDescription, ViewModelLifecycleOwnerWrapperAndroidDataBinding);
            TextViewBinding.bind(this.descriptionAnchor, ViewModelDescription, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
            ImageViewModelBinder.bind(this.image, ViewModelImage, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
            TextViewBinding.bind(this.title, ViewModelTitle, ViewModelLifecycleOwnerWrapperAndroidDataBinding);
            TextViewBinding.bind(this.titleAnchor, ViewModelTitle, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
            LabelViewModelBinder.bind(this.videoDuration, ViewModelVideoDuration, ViewModelLifecycleOwnerWrapperAndroidDataBinding);
            ImageViewModelBinder.bind(this.videoStatus, ViewModelIcon, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
        }
        // Included blocks execute after this one, so they see the view model and wrapper just
        // handed to them.
        executeBindingsOn(articleAuthorBlock);
        executeBindingsOn(articleAuthorBlockAnchor);
    }
    /* flag mapping
        flag 0 (0x1L): articleAuthorBlock
        flag 1 (0x2L): articleAuthorBlockAnchor
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.videoLive == false
        flag 6 (0x40L): viewModel.videoLive == true
    flag mapping end*/
}
