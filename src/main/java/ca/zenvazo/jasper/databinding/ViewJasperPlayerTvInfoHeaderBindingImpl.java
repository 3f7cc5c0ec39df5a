package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperPlayerTvInfoHeaderBindingImpl extends ViewJasperPlayerTvInfoHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id. The value is the view's slot
        // in the bindings array, and the constructor casts that slot by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_header, 7);
        sViewsWithIds.put(R.id.info_header_tooltip, 8);
    }

    public ViewJasperPlayerTvInfoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indexes 0 to 8. Putting a slot above 8 in sViewsWithIds needs
        // this size raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerTvInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered. The casts must follow the base
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (CardView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            );
        // Clears the tag mapBindings used to find each bound view. The two views found by id are
        // not in this list.
        this.infoHeaderContainer.setTag(null);
        this.infoHeaderContentMainTitle.setTag(null);
        this.infoHeaderContentSchedule.setTag(null);
        this.infoHeaderContentSeriesSubtitle.setTag(null);
        this.infoHeaderLiveChannelLogoImage.setTag(null);
        this.infoHeaderLiveChannelLogoImageContainer.setTag(null);
        this.infoHeaderLiveChannelName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, but any nonzero value passes the 0x7 mask in
                // executeBindings, so every view rebinds.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperTvHeaderViewModel) variable);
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
            // The field is written before the flag is raised under the lock, so a pass that reads
            // the flag under the same lock also sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        // Only schedules a pass. Several setter calls before it runs can collapse into one
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JasperTvHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is nothing observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass raises a
            // fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperTvHeaderViewModel viewModel = mViewModel;
        ImageViewModel viewModelLiveChannelLogo = null;
        LabelViewModel viewModelSchedule = null;
        LabelViewModel viewModelContentMainTitle = null;
        LabelViewModel viewModelLiveChannelName = null;
        LabelViewModel viewModelContentSeriesSubtitle = null;

        // Any of the three flags rereads every property; there are no per-property flags.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null viewModel every local stays null, and each binder below receives
                // null.
                if (viewModel != null) {
                    // read viewModel.liveChannelName
                    viewModelLiveChannelName = viewModel.getLiveChannelName();
                    // read viewModel.contentMainTitle
                    viewModelContentMainTitle = viewModel.getContentMainTitle();
                    // read viewModel.schedule
                    viewModelSchedule = viewModel.getSchedule();
                    // read viewModel.contentSeriesSubtitle
                    viewModelContentSeriesSubtitle = viewModel.getContentSeriesSubtitle();
                    // read viewModel.liveChannelLogo
                    viewModelLiveChannelLogo = viewModel.getLiveChannelLogo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.infoHeaderContentMainTitle, viewModelContentMainTitle, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.infoHeaderContentSchedule, viewModelSchedule, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.infoHeaderContentSeriesSubtitle, viewModelContentSeriesSubtitle, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.infoHeaderLiveChannelLogoImage, viewModelLiveChannelLogo, lifecycleOwnerWrapper, null, null);
            // The container gets the same logo view model as the image, bound through the generic
            // binder.
            ViewModelBinderKt.bindViewModel(this.infoHeaderLiveChannelLogoImageContainer, viewModelLiveChannelLogo, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.infoHeaderLiveChannelName, viewModelLiveChannelName, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
