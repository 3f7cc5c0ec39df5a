package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.properties.Color;

public class ViewWidgetStartingGridListItemBindingImpl extends ViewWidgetStartingGridListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root, six bound views at 1 to 6, the accent include at 7, and three
        // id-only views at 8 to 10 that get no bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_container_accent"},
            new int[] {7},
            new int[] {ca.talveno.mobile.android.R.layout.view_container_accent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.container, 10);
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.horizontal_line, 9);
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.vertical_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewWidgetStartingGridListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewWidgetStartingGridListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the marker binding, watched through onFieldChange at local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[9]
            , (ViewContainerAccentBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.headshot.setTag(null);
        setContainedBinding(this.marker);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.position.setTag(null);
        this.teamLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough to satisfy both the 0xe and 0xc masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        marker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (marker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridListItemViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMarker((ViewContainerAccentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarker(ViewContainerAccentBinding Marker, int fieldId) {
        // Field id 0 is the all-properties change; it only sets the marker bit 0x1, which no
        // branch in executeBindings reacts to beyond the unconditional executeBindingsOn(marker).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included marker keeps its own lifecycle owner, so it is forwarded explicitly.
        marker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float callbackBinderLifecycleOwnerWrapperDpToPxViewModelColorAccentExt = 0;
        float callbackBinderLifecycleOwnerWrapperDpToPxViewModelColorAccentExt1 = 0;
        int viewModelIndex = 0;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridListItemViewModel viewModel = mViewModel;
        boolean viewModelIndexEven = false;
        LabelViewModel viewModelNumber = null;
        ImageViewModel viewModelTeamLogo = null;
        LabelViewModel viewModelBestTime = null;
        LabelViewModel viewModelStartingPosition = null;
        LabelViewModel viewModelName = null;
        ImageViewModel viewModelHeadshot = null;
        Color viewModelColorAccent = null;

        // 0xe covers wrapper, view model or full rebind; text and image binders need the wrapper,
        // so a wrapper change rebinds them.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelNumber = viewModel.getNumber();
                viewModelTeamLogo = viewModel.getTeamLogo();
                viewModelBestTime = viewModel.getBestTime();
                viewModelStartingPosition = viewModel.getStartingPosition();
                viewModelName = viewModel.getName();
                viewModelHeadshot = viewModel.getHeadshot();
            }
            // Color and padding depend only on the view model (0x4) or full rebind (0x8), so a
            // wrapper-only change leaves them as they are.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelColorAccent = viewModel.getColorAccent();
                    // read viewModel.index
                    viewModelIndex = viewModel.getIndex();
                }
                // read viewModel.index.even
                viewModelIndexEven = (viewModelIndex % 2) == 0;
                if((dirtyFlags & 0xcL) != 0) {
                    // These extra bits only record which branch was taken; nothing after this
                    // tests them, and they are local so they never reach mDirtyFlags.
                    if(viewModelIndexEven) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // bottom padding: viewModel.index.even ? 20.dp : 0.dp
                callbackBinderLifecycleOwnerWrapperDpToPxViewModelColorAccentExt1 = com.dralanor.coffeeshop.extensions.FloatExtensionsKt.getDpToPx((viewModelIndexEven) ? (20) : (0));
                // top padding: viewModel.index.even ? 0.dp : 20.dp
                callbackBinderLifecycleOwnerWrapperDpToPxViewModelColorAccentExt = com.dralanor.coffeeshop.extensions.FloatExtensionsKt.getDpToPx((viewModelIndexEven) ? (0) : (20));
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
                ImageViewModelBinder.bind(this.headshot, viewModelHeadshot, lifecycleOwnerWrapper, true);
                LabelViewModelBinder.bind(this.mboundView2, viewModelNumber, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.mboundView3, viewModelName, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.mboundView4, viewModelBestTime, lifecycleOwnerWrapper);
                LabelViewModelBinder.bind(this.position, viewModelStartingPosition, lifecycleOwnerWrapper);
                ImageViewModelBinder.bind(this.teamLogo, viewModelTeamLogo, lifecycleOwnerWrapper, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null view model passes a null color to the marker.
                this.marker.setColor(viewModelColorAccent);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, callbackBinderLifecycleOwnerWrapperDpToPxViewModelColorAccentExt);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, callbackBinderLifecycleOwnerWrapperDpToPxViewModelColorAccentExt1);
        }
        // The marker binds in this same pass so its color applies in the same frame as the row.
        androidx.databinding.ViewDataBinding.executeBindingsOn(marker);
    }
    // dirty flags: 0x1 marker, 0x2 lifecycleOwnerWrapper, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
