package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;

/**
 * Binds a related-content item's thumbnail and two labels. Flag bit 0 is item, bit 1 is
 * lifecycleOwnerWrapper and bit 2 is a full rebind.
 */
public class ViewRelatedContentListItemBindingImpl extends ViewRelatedContentListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tap_overlay is found by id, in slot 4, and it is never bound. Slots 0 to 3 come
        // from layout tags, so the count is 5.
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.tap_overlay, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewRelatedContentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRelatedContentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This label has no id, so it stays private here. It receives item.title.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 2 replaces any pending bits with one full rebind.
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
        if (BR.item == variableId) {
            setItem((ca.zenvazo.jasper.common.ui.binding.JasperRelatedContentItemAndroidViewModel) variable);
        }
        else if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ca.zenvazo.jasper.common.ui.binding.JasperRelatedContentItemAndroidViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 here is item. The bit order follows this layout's variables and differs from
            // other bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A set made during binding then starts
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.zenvazo.jasper.common.ui.binding.JasperRelatedContentItemAndroidViewModel item = mItem;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelItemThumbnailImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelItemTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelItemHeaderTitle = null;

        // Any of the three flags causes every item property to be reread.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item all three locals stay null, and each binder below receives
                // null.
                if (item != null) {
                    // read item.thumbnailImage
                    viewModelItemThumbnailImage = item.getThumbnailImage();
                    // read item.title
                    viewModelItemTitle = item.getTitle();
                    // read item.headerTitle
                    viewModelItemHeaderTitle = item.getHeaderTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The private label gets item.title. The public title field gets item.headerTitle.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView3, viewModelItemTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.thumbnail, viewModelItemThumbnailImage, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelItemHeaderTitle, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): null
    flag mapping end*/
}
