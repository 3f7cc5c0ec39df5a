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

import ca.talveno.mobile.android.binding.TextViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel;
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel;
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds five views of the author-style article row to a HomeFeedArticleViewModel and a
 * LifecycleOwnerWrapper; bit 0x1 marks the wrapper dirty, 0x2 the view model, 0x4 a full rebind.
 */
public class ViewHomeArticleAuthorStyleBindingImpl extends ViewHomeArticleAuthorStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so a binding pass before the constructor's invalidateAll still
     * counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeArticleAuthorStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewHomeArticleAuthorStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow mapBindings' order for this layout: 0 container, 1 image, 2 author
        // name, 3 category, 4 title; reordering the casts would throw ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4]);
        this.articleAuthorName.setTag(null);
        this.articleContainer.setTag(null);
        this.category.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x4, which still covers every view because executeBindings
            // tests the mask 0x7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
        // returns false so a caller can try another binding.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((HomeFeedArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            // The flag is set under the lock before requestRebind so a pass already running cannot
            // clear it without seeing the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeFeedArticleViewModel ViewModel) {
        // The field is typed HomeFeedArticleViewModel in the base class but read as
        // ArticleViewModel in executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        synchronized (this) {
            // Flags are read and cleared together, so a setter called during this pass schedules
            // another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ArticleViewModel viewModel = mViewModel;
        LabelViewModel articleAuthorViewModelName = null;
        ImageViewModel articleAuthorViewModelImage = null;
        LabelViewModel articleViewModelCategory = null;
        StyledLabelViewModel articleViewModelTitle = null;
        HomeFeedArticleAuthorViewModel articleAuthorViewModel = null;

        // Any change to the wrapper or the view model rereads all properties; a null view model or
        // author leaves the matching locals null, and those nulls are passed on to the binders.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.author
                articleAuthorViewModel = viewModel.getAuthor();
                // read viewModel.title
                articleViewModelTitle = viewModel.getTitle();
                // read viewModel.category
                articleViewModelCategory = viewModel.getCategory();
            }


            if (articleAuthorViewModel != null) {
                // read viewModel.author.image
                articleAuthorViewModelImage = articleAuthorViewModel.getImage();
                // read viewModel.author.name
                articleAuthorViewModelName = articleAuthorViewModel.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            LabelViewModelBinder.bind(this.articleAuthorName, articleAuthorViewModelName, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.articleContainer, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.category, articleViewModelCategory, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.image, articleAuthorViewModelImage, lifecycleOwnerWrapper, true);
            TextViewBinding.bind(this.title, articleViewModelTitle, lifecycleOwnerWrapper);
        }
        // The 5dp corner radius is constant, so it is applied only on a full rebind, not on every
        // setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapterPropertyCustom.bindCornerRadiusDp(this.image, 5f);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
