package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds the podium list item layout to a PodiumCompetitorViewModel and a LifecycleOwnerWrapper,
 * keeping pending work in three dirty bits.
 */
public class ViewWidgetPodiumListItemBindingImpl extends ViewWidgetPodiumListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array;
        // slots 13 to 16 sit after the expression-bound views 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 13);
        sViewsWithIds.put(R.id.background_arrow, 14);
        sViewsWithIds.put(R.id.first_divider, 15);
        sViewsWithIds.put(R.id.second_divider, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ViewWidgetPodiumListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count: views 0 to 12 plus the four id-only views 13 to 16, so it
        // must grow if a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewWidgetPodiumListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's field order, so each slot index lands
        // in the matching public field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout put on the view, so the view is
        // not mistaken for unprocessed later.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.playerImage.setTag(null);
        this.positionLabel.setTag(null);
        this.rectangle.setTag(null);
        this.teamImage.setTag(null);
        // Tags the root with this binding so a later bind call on the same view reuses this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current variables, null
        // included, onto every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit; since executeBindings tests masks 0x7 and 0x6, it
                // alone triggers both blocks.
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

    /**
     * Returns false for any id other than 17 or 30, letting callers tell an unknown variable from
     * a set one; a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.podium.PodiumCompetitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Bit 0x1 only re-runs the 0x7 block; the team color block is keyed to 0x6 and is
            // skipped when only the wrapper changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Rebinding is scheduled, not done here; views change on the next executeBindings.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.podium.PodiumCompetitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (local field count 0), so no
        // field change can make the item dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a setter running meanwhile sets new bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.podium.PodiumCompetitorViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeamLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPositionLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelStatsLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelWinnerImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelNumber = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelBottomLabel = null;
        com.dralanor.trikot.viewmodels.properties.Color viewModelTeamColor = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelNumberLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTopLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelThumbnail = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPosition = null;

        // With a null view model every child stays null, and the binders below receive null and
        // the wrapper.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.getTeamLogo();
                    // read viewModel.positionLabel
                    viewModelPositionLabel = viewModel.getPositionLabel();
                    // read viewModel.statsLabel
                    viewModelStatsLabel = viewModel.getStatsLabel();
                    // read viewModel.winnerImage
                    viewModelWinnerImage = viewModel.getWinnerImage();
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                    // read viewModel.bottomLabel
                    viewModelBottomLabel = viewModel.getBottomLabel();
                    // read viewModel.numberLabel
                    viewModelNumberLabel = viewModel.getNumberLabel();
                    // read viewModel.topLabel
                    viewModelTopLabel = viewModel.getTopLabel();
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.getThumbnail();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
        }
        // Mask 0x7 means any change, wrapper included, rebinds all labels and images, because each
        // binder also takes the wrapper.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView10, viewModelBottomLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView11, viewModelStatsLabel, lifecycleOwnerWrapper);
            // The trailing true goes to the project ImageViewModelBinder for the winner, player
            // and team images alike.
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.mboundView12, viewModelWinnerImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView2, viewModelPosition, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView7, viewModelNumberLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView8, viewModelNumber, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView9, viewModelTopLabel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.playerImage, viewModelThumbnail, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.positionLabel, viewModelPositionLabel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.teamImage, viewModelTeamLogo, lifecycleOwnerWrapper, true);
        }
        // 0x6 excludes the wrapper bit: the tint and background use only the team color, which has
        // no lifecycle dependency.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamColor
                    viewModelTeamColor = viewModel.getTeamColor();
                }
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.setTint(this.mboundView6, viewModelTeamColor);
            // One color drives both the icon tint and the rectangle background, so they change
            // together; a null model passes a null color to both.
            ca.talveno.mobile.android.binding.ViewBinding.bindBackground(this.rectangle, viewModelTeamColor, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
