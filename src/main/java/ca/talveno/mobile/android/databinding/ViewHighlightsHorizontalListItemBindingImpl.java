package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds the horizontal highlight cell: a ConstraintLayout root holding an included thumbnail
 * binding and a title TextView, sized by the view model's cell style.
 */
public class ViewHighlightsHorizontalListItemBindingImpl extends ViewHighlightsHorizontalListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: the root at 0, the title at 1 and the included thumbnail at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"view_video_highlight_thumbnail"},
                new int[] {2},
                new int[] {R.layout.view_video_highlight_thumbnail});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHighlightsHorizontalListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 must match the slots read from the bindings array in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHighlightsHorizontalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 lets onFieldChange track the included thumbnail binding as field 0.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the thumbnail so its rebinds and lifecycle follow this binding.
        setContainedBinding(this.thumbnail);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 marks a full rebind, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also redraws the thumbnail.
        thumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included thumbnail counts as pending here as well.
        if (thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are the generated ids of the lifecycleOwnerWrapper and viewModel
        // variables; any other id is reported as not set.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThumbnail((ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThumbnail(ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding Thumbnail, int fieldId) {
        // Only a whole-object change (field id 0) of the thumbnail dirties this binding; other
        // field ids are ignored.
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
        // Flags are read and cleared under the lock, so a setter that runs during binding
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel viewModelThumbnail = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel viewModel = mViewModel;
        int cellLines = 0;
        float cellWidth = 0;
        com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel.CellStyle viewModelCellStyle = null;
        float thumbnailHeight = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xe covers lifecycleOwnerWrapper, viewModel and a full rebind; the title and
            // thumbnail view models are read then.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.thumbnail
                        viewModelThumbnail = viewModel.getThumbnail();
                    }
            }
            // Mask 0xc covers viewModel and a full rebind; a null view model gives a null style,
            // which takes the regular branch.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cellStyle
                        viewModelCellStyle = viewModel.getCellStyle();
                    }


                    // read ViewModel.cellStyle == CellStyle.COMPACT
                    boolean viewModelCellStyleCOMPACT = (viewModelCellStyle) == (com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel.CellStyle.COMPACT);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelCellStyleCOMPACT) {
                            // These set bits above the low four are never tested later in this
                            // method.
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                }


                    // read ViewModel.cellStyle == CellStyle.COMPACT ? 1 : 1 + 1
                    cellLines = ((viewModelCellStyleCOMPACT) ? (1) : (1 + 1));


                    // read ViewModel.cellStyle == CellStyle.COMPACT ? R.dimen.video_highlight_compact_cell_width : R.dimen.video_highlight_regular_cell_width
                    cellWidth = mboundView0.getResources().getDimension(((viewModelCellStyleCOMPACT) ? (ca.talveno.mobile.android.R.dimen.video_highlight_compact_cell_width) : (ca.talveno.mobile.android.R.dimen.video_highlight_regular_cell_width)));
                    // read ViewModel.cellStyle == CellStyle.COMPACT ? R.dimen.video_highlight_compact_cell_height : R.dimen.video_highlight_regular_cell_height
                    thumbnailHeight = getRoot().getResources().getDimension(((viewModelCellStyleCOMPACT) ? (ca.talveno.mobile.android.R.dimen.video_highlight_compact_cell_height) : (ca.talveno.mobile.android.R.dimen.video_highlight_regular_cell_height)));
            }
        }
        // Width, thumbnail height and line count are applied only when the style may have changed.
        if ((dirtyFlags & 0xcL) != 0) {

            ca.talveno.mobile.android.binding.ViewBinding.bindWidth(this.mboundView0, cellWidth);
            // Height goes on the included thumbnail's root, not on this cell's root.
            ca.talveno.mobile.android.binding.ViewBinding.bindHeight(this.thumbnail.getRoot(), thumbnailHeight);
            this.thumbnail.setViewModel(viewModelThumbnail);
            this.title.setLines(cellLines);
            this.title.setMaxLines(cellLines);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Also runs when only the wrapper changes, so a new lifecycle owner rebinds the view
            // model and title.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.thumbnail.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Runs the included thumbnail's pending bindings after its view model and wrapper are set
        // here.
        executeBindingsOn(thumbnail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thumbnail
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
