package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsHeaderStatsViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Pushes the header view model into the two logos, the current line and the title whenever a
 * variable or the full-invalidate flag is dirty.
 */
public class ViewWidgetMatchUpsHeaderBindingImpl extends ViewWidgetMatchUpsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions. They take slots 5-7, after the bound views in
        // slots 0-4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_column, 5);
        sViewsWithIds.put(R.id.middle_column, 6);
        sViewsWithIds.put(R.id.right_column, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ViewWidgetMatchUpsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: five bound views plus the three id-only columns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWidgetMatchUpsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate the views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass runs every binding,
        // including the one-time touch-area setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes the 0x7 mask, so both variable
                // bindings still run.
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
        // 17 and 30 match the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, so the caller knows the variable is not part of this layout.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsHeaderStatsViewModel) variable);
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
            // Flag 0x1, picked up by the 0x7 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsHeaderStatsViewModel ViewModel) {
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
            // Snapshot and clear under the lock. A setter that runs during the pass then sets a
            // fresh flag for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        MatchUpsHeaderStatsViewModel viewModel = mViewModel;
        ImageViewModel viewModelLeftTeamLogo = null;
        ImageViewModel viewModelRightTeamLogo = null;
        LabelViewModel viewModelCurrentLine = null;
        LabelViewModel viewModelCurrentLineTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model all four children stay null, and the binders receive
                // null.
                if (viewModel != null) {
                    // read viewModel.currentLine
                    viewModelCurrentLine = viewModel.getCurrentLine();
                    // read viewModel.leftTeamLogo
                    viewModelLeftTeamLogo = viewModel.getLeftTeamLogo();
                    // read viewModel.rightTeamLogo
                    viewModelRightTeamLogo = viewModel.getRightTeamLogo();
                    // read viewModel.currentLineTitle
                    viewModelCurrentLineTitle = viewModel.getCurrentLineTitle();
                }
        }
        // Any variable change rebinds everything, since each binder takes the lifecycle wrapper as
        // well as its own model.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.mboundView1, viewModelLeftTeamLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.mboundView3, viewModelCurrentLine, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.mboundView4, viewModelRightTeamLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.title, viewModelCurrentLineTitle, lifecycleOwnerWrapper);
        }
        // 0x4 is set only by invalidateAll. The 8 dp touch-area padding on both logos is therefore
        // applied on a full invalidate, not on view model or wrapper changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.mboundView1, 8);
            BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.mboundView4, 8);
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
