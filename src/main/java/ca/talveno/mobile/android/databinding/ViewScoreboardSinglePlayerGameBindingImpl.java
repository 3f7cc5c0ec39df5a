package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerListHeaderViewModel;
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Generated binding for the single-player game layout: labels, a broadcaster logo, a player list,
 * a highlight list and a watch-live button, all driven by one view model.
 */
public class ViewScoreboardSinglePlayerGameBindingImpl extends ViewScoreboardSinglePlayerGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four id-only views with no expressions take slots 14 to 17, after the tagged slots 0 to
        // 13.
        sViewsWithIds.put(R.id.content_infos, 14);
        sViewsWithIds.put(R.id.content_table, 15);
        sViewsWithIds.put(R.id.driver_margin, 16);
        sViewsWithIds.put(R.id.table_header_divider, 17);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView13;

    // dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = -1L;

    public ViewScoreboardSinglePlayerGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots hold the root at 0, the tagged views at 1 to 13 and the id-only views at 14 to
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewScoreboardSinglePlayerGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is tracked, so updates come only from the setters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (ca.talveno.mobile.android.common.view.TouchDisabledRecyclerView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (android.view.View) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.broadcasterLogo.setTag(null);
        this.contentRoot.setTag(null);
        this.driverText.setTag(null);
        this.eventTitle.setTag(null);
        // mboundView13 is the RecyclerView for horizontal highlights, distinct from playerList in
        // slot 12.
        this.mboundView13 = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.playerList.setTag(null);
        this.pointsText.setTag(null);
        this.positionText.setTag(null);
        this.timeText.setTag(null);
        this.topLeftDateText.setTag(null);
        this.topLeftInfoText.setTag(null);
        this.topLeftInfoText2.setTag(null);
        this.topRightInfoText.setTag(null);
        this.watchLiveButton.setTag(null);
        setRootTag(root);
        // A full rebind (0x4) starts pending, so views are filled on the first pass even when no
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still matches the 0x7 mask, so every binding reruns.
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
        // Ids 17 and 30 match those in the section binding, since both come from the same
        // generated BR table.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((SinglePlayerGameViewModel) variable);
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
    public void setViewModel(@Nullable SinglePlayerGameViewModel ViewModel) {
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
            // Read and reset together under the lock, so a change made during the pass raises a
            // fresh flag and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapperJavaLangObjectNull = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModel viewModelJavaLangObjectNull = mViewModel;
        // Every flag shares one mask, so a change to either variable rebinds all views.
        if ((dirtyFlags & 0x7L) != 0) {
            // The header is read once and feeds four labels; when it is null they all receive
            // null.
            PlayerListHeaderViewModel viewModelPlayerListHeader = viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getPlayerListHeader() : null;

            // The trailing true is a flag of this project's ImageViewModelBinder, whose code is
            // not shown here.
            ImageViewModelBinder.bind(this.broadcasterLogo, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getBrandLogo() : null, lifecycleOwnerWrapperJavaLangObjectNull, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.driverText, viewModelPlayerListHeader != null ? viewModelPlayerListHeader.getPlayerLabel() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.eventTitle, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getEventTitle() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel viewModelGetHorizontalHighlightList = null;
            // The two-step null check means a missing view model or missing highlight list both
            // bind a null list.
            if (viewModelJavaLangObjectNull != null) {
                viewModelGetHorizontalHighlightList = viewModelJavaLangObjectNull.getHorizontalHighlightList();
            }
            com.dralanor.trikot.viewmodels.ListViewModel viewModelGetHorizontalHighlightListList = null;
            if (viewModelGetHorizontalHighlightList != null) {
                viewModelGetHorizontalHighlightListList = viewModelGetHorizontalHighlightList.getList();
            }

            // Adapter-backed binding that inflates view_highlights_horizontal_list_item for each
            // highlight row.
            ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.mboundView13, viewModelGetHorizontalHighlightListList, R.layout.view_highlights_horizontal_list_item, lifecycleOwnerWrapperJavaLangObjectNull);

            // The player list is bound without a layout, unlike the highlight list.
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.playerList, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getPlayerList() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.pointsText, viewModelPlayerListHeader != null ? viewModelPlayerListHeader.getDataColumn2Label() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.positionText, viewModelPlayerListHeader != null ? viewModelPlayerListHeader.getPositionLabel() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.timeText, viewModelPlayerListHeader != null ? viewModelPlayerListHeader.getDataColumn1Label() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.topLeftDateText, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getDate() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.topLeftInfoText, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getTopLeftAdditionalInfo1() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.topLeftInfoText2, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getTopLeftAdditionalInfo2() : null, lifecycleOwnerWrapperJavaLangObjectNull);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.topRightInfoText, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getTopRightAdditionalInfo() : null, lifecycleOwnerWrapperJavaLangObjectNull);

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.watchLiveButton, viewModelJavaLangObjectNull != null ? viewModelJavaLangObjectNull.getWatchLiveButton() : null, lifecycleOwnerWrapperJavaLangObjectNull);
        }
    }
}
