package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModel;
import com.evtara.media.sdk.viewmodel.widgets.leaders.LeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.leaders.SubLeaderViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;

public class ViewLeadersSectionBindingImpl extends ViewLeadersSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root LinearLayout, 1 the header text, 2 subleaders, 3 the leader
        // include, 4 the footer include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                        new String[] {"view_widget_leaders_list_item", "view_widget_list_item_navigation_button"},
                        new int[] {3, 4},
                        new int[] {R.layout.view_widget_leaders_list_item,
                                R.layout.view_widget_list_item_navigation_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ViewWidgetLeadersListItemBinding mboundView3;
    @NonNull
    private final ViewWidgetListItemNavigationButtonBinding mboundView4;
    @NonNull
    private final TextView mboundView1;

    /**
     * All bits start set; the constructor then sets the value through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ViewLeadersSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLeadersSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ViewWidgetLeadersListItemBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ViewWidgetListItemNavigationButtonBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.subleaders.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is a full rebind; it falls inside the 0x5, 0x6 and 0x7 masks, so
                // every binding step runs.
                mDirtyFlags = 0x4L;
        }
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
        boolean variableSet = true;
        // Same ids as the other layouts: 17 is the wrapper and 30 the view model.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((LeagueLeadersSectionViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LeagueLeadersSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ListViewModel<SubLeaderViewModel> viewModelSubLeaders = null;
        LeagueLeadersSectionViewModel viewModel = mViewModel;
        LeaderViewModel viewModelLeader = null;
        LabelViewModel viewModelHeader = null;
        ButtonViewModel viewModelFooter = null;

        // 0x7 covers any change at all; the header and sub leaders depend on both the wrapper and
        // the view model.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.subLeaders
                viewModelSubLeaders = viewModel.getSubLeaders();
                // read viewModel.header
                viewModelHeader = viewModel.getHeader();
            }
            // The leader and footer depend only on the view model, so a change to the wrapper
            // alone skips reading them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leader
                        viewModelLeader = viewModel.getLeader();
                        // read viewModel.footer
                        viewModelFooter = viewModel.getFooter();
                    }
            }
        }
        // 0x5 is a wrapper change or a full rebind, and it forwards the wrapper to both includes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // On a wrapper-only pass these stay null but this block does not run, so the includes
            // keep their view models.
            this.mboundView3.setViewModel(viewModelLeader);
            this.mboundView4.setViewModel(viewModelFooter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.mboundView1, viewModelHeader, lifecycleOwnerWrapper);
            // Each sub leader row is inflated from view_leaders_subleader_list_item by the list
            // adapter.
            ListBinding.bindListWithAdapter(this.subleaders, viewModelSubLeaders, R.layout.view_leaders_subleader_list_item, lifecycleOwnerWrapper);
        }
        // Includes run last, so they see the values set above during the same pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
