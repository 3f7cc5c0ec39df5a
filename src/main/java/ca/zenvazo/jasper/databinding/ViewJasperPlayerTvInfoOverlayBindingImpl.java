package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel;

public class ViewJasperPlayerTvInfoOverlayBindingImpl extends ViewJasperPlayerTvInfoOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only this view is found by id. It takes slot 13, the last index of the 14-slot array.
        sViewsWithIds.put(R.id.content_characteristics_view, 13);
    }
    /**
     * These views have binding expressions but no id. They get private fields set here rather than
     * public fields in the base class.
     */
    @NonNull
    private final TextView qfrCodeView;
    @NonNull
    private final TextView agvotCodeView;
    @NonNull
    private final TextView contentDescriptionView;
    @NonNull
    private final ImageView thumbnailImageView;
    @NonNull
    private final TextView contentDurationView;

    public ViewJasperPlayerTvInfoOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 to 13. Slots 7 and 9 to 12 belong to the private views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewJasperPlayerTvInfoOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. Each index must
        // match its view's slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate bound views. contentCharacteristicsView is
        // left out because it was found by id.
        this.contentMainTitle.setTag(null);
        this.contentSchedule.setTag(null);
        this.contentSeriesSubtitle.setTag(null);
        this.firstAirDate.setTag(null);
        this.infoHeaderLiveChannelLogoImage.setTag(null);
        this.infoOverlayPanelView.setTag(null);
        this.infoOverlayRootView.setTag(null);
        this.liveChannelName.setTag(null);
        // Private views are assigned after super returns, since the base class has no fields for
        // them.
        this.qfrCodeView = (TextView) bindings[10];
        this.qfrCodeView.setTag(null);
        this.agvotCodeView = (TextView) bindings[11];
        this.agvotCodeView.setTag(null);
        this.contentDescriptionView = (TextView) bindings[12];
        this.contentDescriptionView.setTag(null);
        this.thumbnailImageView = (ImageView) bindings[7];
        this.thumbnailImageView.setTag(null);
        this.contentDurationView = (TextView) bindings[9];
        this.contentDurationView.setTag(null);
        setRootTag(root);
        // Marks all views dirty so the first pass binds every one, even with no variable set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, but any nonzero value passes the 0x7 mask, so every view
                // rebinds.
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
            setViewModel((JasperInfoOverlayViewModel) variable);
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
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        // Only schedules a pass. Both setters called before it runs can be handled by one
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JasperInfoOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass raises a
            // fresh flag and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        JasperInfoOverlayViewModel viewModel = mViewModel;
        ImageViewModel viewModelLiveChannelLogo = null;
        LabelViewModel viewModelContentDuration = null;
        LabelViewModel viewModelAgvotCode = null;
        LabelViewModel viewModelSchedule = null;
        LabelViewModel viewModelFirstAirDate = null;
        LabelViewModel viewModelContentMainTitle = null;
        LabelViewModel viewModelContentDescription = null;
        LabelViewModel viewModelLiveChannelName = null;
        MutableImageViewModel viewModelThumbnailImage = null;
        LabelViewModel viewModelContentSeriesSubtitle = null;
        LabelViewModel viewModelQfrCode = null;

        // Any of the three flags rereads all eleven properties; there are no per-property flags.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null viewModel every local stays null, and each binder below receives
                // null.
                if (viewModel != null) {
                    // read viewModel.liveChannelName
                    viewModelLiveChannelName = viewModel.getLiveChannelName();
                    // read viewModel.agvotCode
                    viewModelAgvotCode = viewModel.getAgvotCode();
                    // read viewModel.contentDuration
                    viewModelContentDuration = viewModel.getContentDuration();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.thumbnailImage
                    viewModelThumbnailImage = viewModel.getThumbnailImage();
                    // read viewModel.contentMainTitle
                    viewModelContentMainTitle = viewModel.getContentMainTitle();
                    // read viewModel.schedule
                    viewModelSchedule = viewModel.getSchedule();
                    // read viewModel.qfrCode
                    viewModelQfrCode = viewModel.getQfrCode();
                    // read viewModel.contentSeriesSubtitle
                    viewModelContentSeriesSubtitle = viewModel.getContentSeriesSubtitle();
                    // read viewModel.firstAirDate
                    viewModelFirstAirDate = viewModel.getFirstAirDate();
                    // read viewModel.liveChannelLogo
                    viewModelLiveChannelLogo = viewModel.getLiveChannelLogo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.contentMainTitle, viewModelContentMainTitle, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.contentSchedule, viewModelSchedule, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.contentSeriesSubtitle, viewModelContentSeriesSubtitle, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.firstAirDate, viewModelFirstAirDate, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.infoHeaderLiveChannelLogoImage, viewModelLiveChannelLogo, lifecycleOwnerWrapper, null, null);
            // The panel is bound to the whole viewModel rather than to one of its properties.
            ViewModelBinderKt.bindViewModel(this.infoOverlayPanelView, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.liveChannelName, viewModelLiveChannelName, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.qfrCodeView, viewModelQfrCode, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.agvotCodeView, viewModelAgvotCode, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.contentDescriptionView, viewModelContentDescription, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.thumbnailImageView, viewModelThumbnailImage, lifecycleOwnerWrapper, null, null);
            LabelViewModelBinder.bind(this.contentDurationView, viewModelContentDuration, lifecycleOwnerWrapper);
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
