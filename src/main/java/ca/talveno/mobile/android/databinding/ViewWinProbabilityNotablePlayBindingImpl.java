package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityNotablePlayViewModel;

/**
 * Binds a win probability notable play view model to its layout, with one included thumbnail
 * binding. Dirty bits: 0x1 thumbnail changed, 0x2 lifecycle owner wrapper, 0x4 view model, 0x8
 * full invalidate.
 */
public class ViewWinProbabilityNotablePlayBindingImpl extends ViewWinProbabilityNotablePlayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 root, 1 to 5 tagged views, 6 the included thumbnail, 7 the
        // barrier found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_video_highlight_thumbnail"},
            new int[] {6},
            new int[] {R.layout.view_video_highlight_thumbnail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_barrier, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewWinProbabilityNotablePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWinProbabilityNotablePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the thumbnail, local field 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding) bindings[6]
            );
        this.arrowRight.setTag(null);
        this.competitorImage.setTag(null);
        this.content.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerDivider.setTag(null);
        this.playerImage.setTag(null);
        // Registers the thumbnail so its pending state and rebinds follow this binding.
        setContainedBinding(this.thumbnail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing so every earlier bit is replaced by the full-invalidate
                // bit, which all three masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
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
        // A pending change only inside the thumbnail still counts as pending here.
        if (thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 must match the variable ids used in notifyPropertyChanged below; any other
        // id is rejected with false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((WinProbabilityNotablePlayViewModel) variable);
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
    public void setViewModel(@Nullable WinProbabilityNotablePlayViewModel ViewModel) {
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
        thumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThumbnailChanged((ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThumbnailChanged(ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBinding Thumbnail, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 matches none of the masks in executeBindings, so a thumbnail
                    // change only reruns executeBindingsOn(thumbnail).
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
            // Flags are copied and cleared under the lock so a setter racing with this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        WinProbabilityNotablePlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContent = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelCompetitorImage = null;
        com.dralanor.trikot.viewmodels.properties.Color viewModelTeamColor = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelPlayerImage = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelRightArrow = null;
        com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel viewModelThumbnail = null;

        // 0xe is wrapper, view model or full invalidate; images, label and root depend on both the
        // view model and the wrapper.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model every value stays null and the binders receive null.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.competitorImage
                    viewModelCompetitorImage = viewModel.getCompetitorImage();
                    // read viewModel.playerImage
                    viewModelPlayerImage = viewModel.getPlayerImage();
                    // read viewModel.rightArrow
                    viewModelRightArrow = viewModel.getRightArrow();
                }
        }
        // 0xc is view model or full invalidate; team color and thumbnail do not depend on the
        // wrapper.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.teamColor
                    viewModelTeamColor = viewModel.getTeamColor();
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.getThumbnail();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewModelBinder.bind(this.arrowRight, viewModelRightArrow, lifecycleOwnerWrapper, true);
            ImageViewModelBinder.bind(this.competitorImage, viewModelCompetitorImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.content, viewModelContent, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.playerImage, viewModelPlayerImage, lifecycleOwnerWrapper, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ca.talveno.mobile.android.binding.ViewBinding.bind(this.playerDivider, viewModelTeamColor);
            this.thumbnail.setViewModel(viewModelThumbnail);
        }
        // 0xa is wrapper or full invalidate; the thumbnail gets the wrapper even when the view
        // model is unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            this.thumbnail.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Runs last so the thumbnail sees the view model and wrapper just set on it.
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
