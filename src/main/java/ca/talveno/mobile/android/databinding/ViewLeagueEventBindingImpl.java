package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel;
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Include table: slot 0 holds the loading layout at bindings index 5, slot 1 holds the content
 * layout at index 4. The binding array has 6 entries, indices 0 to 5.
 */
public class ViewLeagueEventBindingImpl extends ViewLeagueEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 must match the count passed to mapBindings and the highest binding index plus
        // one.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_league_event_details_header_loading"},
            new int[] {5},
            new int[] {R.layout.view_league_event_details_header_loading});
        sIncludes.setIncludes(1, 
            new String[] {"view_league_event_content"},
            new int[] {4},
            new int[] {R.layout.view_league_event_content});
        // No views are found by id alone; every bound view is reached through the binding array.
        sViewsWithIds = null;
    }

    public ViewLeagueEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewLeagueEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on index order: 0 is the root eventContainer, 1 constraintLayout, 2
        // globalErrorText, 3 retryButton, 4 content, 5 loading.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (ViewLeagueEventContentBinding) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ViewLeagueEventDetailsHeaderLoadingBinding) bindings[5]
            , (TextView) bindings[3]
            );
        // Tags are cleared because mapBindings stores binding markers there while mapping.
        this.constraintLayout.setTag(null);
        // Registers the child so it is re-executed and lifecycle-owned together with this binding.
        setContainedBinding(this.content);
        this.eventContainer.setTag(null);
        this.globalErrorText.setTag(null);
        setContainedBinding(this.loading);
        this.retryButton.setTag(null);
        this.setRootTag(root);
        // Forces a first full bind so that all views reflect the initial null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "all" bit, which alone matches every mask checked in executeBindings
                // (0x1c, 0x14, 0x18).
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full rebind refreshes included layouts as well.
        content.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either child still has dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated BR ids for lifecycleOwnerWrapper and viewModel; any other id
        // reports false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((GameStatusViewModel) variable);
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
            // Bit 0x4 selects the branches that push the wrapper to the children and rebind the
            // three views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GameStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 selects the branches that re-read the view model's getters and pass their
            // results to the children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so their LiveData observation follows this binding's
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading child and field 1 the content child, matching the onChange
        // bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ViewLeagueEventDetailsHeaderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeContent((ViewLeagueEventContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ViewLeagueEventDetailsHeaderLoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only this flag is set; no bind step tests 0x1 or 0x2, so a child change
                    // alone rebinds nothing here.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ViewLeagueEventContentBinding Content, int fieldId) {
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
        long dirtyFlags = 0;
        // Take and clear the flags under the lock so that setters running at the same time re-flag
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel viewModelRetryButton = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        GameStatusViewModel viewModel = mViewModel;
        TeamGameViewModel viewModelContentViewModel = null;
        LoadingViewModel viewModelLoading = null;
        LabelViewModel viewModelErrorLabel = null;

        if ((dirtyFlags & 0x1cL) != 0) {

                // loading is read only when the view model or "all" bit is set, because it is
                // passed on only under mask 0x18.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                if (viewModel != null) {
                    // read viewModel.retryButton
                    viewModelRetryButton = viewModel.getRetryButton();
                    // read viewModel.teamGame
                    viewModelContentViewModel = viewModel.getTeamGame();
                    // read viewModel.errorLabel
                    viewModelErrorLabel = viewModel.getErrorLabel();
                }
        }
        // Mask 0x1c covers wrapper, view model and "all": the binders need both the model values
        // and the owner wrapper.
        if ((dirtyFlags & 0x1cL) != 0) {
            // The root-level constraintLayout is bound to the same TeamGameViewModel that the
            // content child receives.
            ViewModelBinderKt.bindViewModel(this.constraintLayout, viewModelContentViewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.globalErrorText, viewModelErrorLabel, lifecycleOwnerWrapper);
            ButtonViewModelBinder.bind(this.retryButton, viewModelRetryButton, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.content.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.content.setViewModel(viewModelContentViewModel);
            this.loading.setViewModel(viewModelLoading);
        }
        // Children run in the same pass so that their views are updated synchronously with this
        // binding.
        executeBindingsOn(content);
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): content
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
