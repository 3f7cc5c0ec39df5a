package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.PickerBinding;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the league injuries layout: a team picker, a list, and two included layouts for the
 * empty and loading states.
 */
public class FragmentLeagueInjuriesBindingImpl extends FragmentLeagueInjuriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root, 1 picker, 2 list, 3 and 4 the included layouts, matching the
        // size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Includes hang off slot 0, so the empty view fills slot 3 and the loading view slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"empty_scrollable_view", "view_injuries_loading"},
            new int[] {3, 4},
            new int[] {ca.talveno.mobile.android.R.layout.empty_scrollable_view,
                R.layout.view_injuries_loading});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ca.talveno.mobile.android.databinding.EmptyScrollableViewBinding mboundView3;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewInjuriesLoadingBinding mboundView4;

    public FragmentLeagueInjuriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLeagueInjuriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Spinner) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ca.talveno.mobile.android.databinding.EmptyScrollableViewBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ca.talveno.mobile.android.databinding.ViewInjuriesLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.picker.setTag(null);
        setRootTag(root);
        // Starts with every flag dirty so the first rebind pushes all values, even the null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks "rebind everything"; with it set, every mask below that includes
                // 0x4 fires.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated on their own.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an included layout counts as pending here, since executeBindings drives
        // them.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 17 and 30 are shared binding ids; any other id returns false so the caller knows it
        // was not handled.
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Marking only bit 0x1 limits the next rebind to work that depends on the wrapper.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included layouts do not inherit the owner, so it is forwarded to each by hand.
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter racing this call marks a
            // fresh rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelInjuriesListLoadingViewModel = null;
        com.evtara.media.sdk.viewmodel.components.EmptyViewModel viewModelInjuriesListEmpty = null;
        com.dralanor.trikot.viewmodels.ListViewModel viewModelInjuriesListFlattenedSectionItems = null;
        com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel viewModelInjuriesList = null;
        com.dralanor.trikot.viewmodels.PickerViewModel<com.evtara.media.sdk.viewmodel.injuries.TeamPickerEntryData> viewModelGetTeamPicker = null;

        // Mask 0x7 covers wrapper, view model and full rebind; the list and picker need both the
        // wrapper and the view model, so any change rebinds them.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.teamPicker
                    viewModelGetTeamPicker = viewModel.getTeamPicker();
                    // read viewModel.injuriesList
                    viewModelInjuriesList = viewModel.getInjuriesList();
                }


                 if (viewModelInjuriesList != null) {
                    // read viewModel.injuriesList.flattenedSectionItems
                    viewModelInjuriesListFlattenedSectionItems = viewModelInjuriesList.getFlattenedSectionItems();
                }
                // Empty and loading models depend only on the view model, mask 0x6, so a
                // wrapper-only change skips reading them.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelInjuriesList != null) {
                            // read viewModel.injuriesList.loadingViewModel
                            viewModelInjuriesListLoadingViewModel = viewModelInjuriesList.getLoadingViewModel();
                            // read viewModel.injuriesList.empty
                            viewModelInjuriesListEmpty = viewModelInjuriesList.getEmpty();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ListBinding.bindList(this.list, viewModelInjuriesListFlattenedSectionItems, lifecycleOwnerWrapper);
            // Picker styling is fixed here: 0x0c as the size argument, primary text color and the
            // condensed bold font.
            PickerBinding.bind(this.picker, viewModelGetTeamPicker, lifecycleOwnerWrapper, null, 0x0c, true, getColorFromResource(this.picker, R.color.primaryTextColor), PickerBinding.FontFamily.ALTERNATE_CONDENSED_BOLD);
        }
        // Mask 0x5 sends the wrapper to the included layouts only when the wrapper or a full
        // rebind is dirty.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setViewModel(viewModelInjuriesListEmpty);
            this.mboundView4.setViewModel(viewModelInjuriesListLoadingViewModel);
        }
        // Included layouts run their own pending bindings after receiving new values, in this
        // order.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
