package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel;
import com.evtara.media.sdk.viewmodel.gamestatus.TennisGamePlayerViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;

/**
 * Binds one player row with a 3-bit dirty mask; it has no includes and observes no fields.
 */
public class ViewScoreboardTennisGamePlayerBindingImpl extends ViewScoreboardTennisGamePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewScoreboardTennisGamePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: index 0 is the root and 1 to 5 are the tagged child views; there are no
        // includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewScoreboardTennisGamePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.flag.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.possession.setTag(null);
        this.score.setTag(null);
        this.seed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone is enough, as mask 0x7 covers it and rebinds every view.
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
        // Same BR ids as the parent binding, which lets the parent set either variable through
        // setVariable.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((TennisGamePlayerViewModel) variable);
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
            // Any of the three flags triggers a full rebind, so changing only the wrapper also
            // reads the view model again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TennisGamePlayerViewModel ViewModel) {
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
            // Read and cleared under the lock, so changes arriving during binding wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        TennisGamePlayerViewModel viewModel = mViewModel;
        LabelViewModel viewModelSeed = null;
        ImageViewModel viewModelFlagImage = null;
        LabelViewModel viewModelName = null;
        ListViewModel<LabelListItemViewModel> viewModelScore = null;
        ImageViewModel viewModelHasServe = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model every local stays null and each view is bound to null.
                if (viewModel != null) {
                    // read viewModel.seed
                    viewModelSeed = viewModel.getSeed();
                    // read viewModel.flagImage
                    viewModelFlagImage = viewModel.getFlagImage();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.score
                    viewModelScore = viewModel.getScore();
                    // read viewModel.hasServe
                    viewModelHasServe = viewModel.getHasServe();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewModelBinder.bind(this.flag, viewModelFlagImage, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.name, viewModelName, lifecycleOwnerWrapper);
            // The possession icon is driven by the hasServe image view model.
            ImageViewModelBinder.bind(this.possession, viewModelHasServe, lifecycleOwnerWrapper, true);
            ListBinding.bindListWithAdapter(this.score, viewModelScore, R.layout.view_scoreboard_tennis_game_player_set, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.seed, viewModelSeed, lifecycleOwnerWrapper);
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
