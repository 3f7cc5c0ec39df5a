package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvLiveChannelSwitcherItemContainer;
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperTvLiveChannelSwitcherListItemBindingImpl extends ViewJasperTvLiveChannelSwitcherListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views with no binding expression appear here; slots 1 to 11 hold the bound views and
     * are filled from their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_channel_switcher_thumbnail_card, 12);
        sViewsWithIds.put(R.id.live_channel_switcher_thumbnail_container, 13);
        sViewsWithIds.put(R.id.live_channel_switcher_locked_channel_container, 14);
        sViewsWithIds.put(R.id.live_channel_switcher_thumbnail_custom_border, 15);
    }
    @NonNull
    private final JasperTvLiveChannelSwitcherItemContainer mboundView0;

    public ViewJasperTvLiveChannelSwitcherListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: root at 0, bound views at 1 to 11, id-only views at 12 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvLiveChannelSwitcherListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageView) bindings[9]
            , (CardView) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (CardView) bindings[14]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
            , (CardView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[10]
            );
        // Each bound view carries a tag used to find it during mapping; the tag is cleared once it
        // has been collected.
        this.liveChannelSchedule.setTag(null);
        this.liveChannelSwitcherChannelLogoImage.setTag(null);
        this.liveChannelSwitcherChannelLogoImageContainer.setTag(null);
        this.liveChannelSwitcherChannelName.setTag(null);
        this.liveChannelSwitcherLockedChannelBackground.setTag(null);
        this.liveChannelSwitcherLockedChannelIcon.setTag(null);
        this.liveChannelSwitcherLockedChannelLabel.setTag(null);
        this.liveChannelSwitcherNowPlaying.setTag(null);
        this.liveChannelSwitcherNowPlayingContainer.setTag(null);
        this.liveChannelSwitcherThumbnail.setTag(null);
        this.liveChannelSwitcherTitle.setTag(null);
        this.mboundView0 = (JasperTvLiveChannelSwitcherItemContainer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for invalidateAll; executeBindings tests the mask 0x7, so this
                // alone forces a full rebind.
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
        // Unknown ids return false so the caller knows this layout does not declare that variable.
        if (BR.item == variableId) {
            setItem((JasperLiveChannelSwitcherListItemViewModel) variable);
        }
        else if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable JasperLiveChannelSwitcherListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit; executeBindings treats any of the three bits alike, so one
            // change rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Rebind is deferred to the next frame, so several setter calls in a row merge into one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock so a setter racing with this method
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelViewModel scheduleLabelGet = null;
        ImageViewModel channelLogoImageGet = null;
        LabelViewModel channelLabelGet = null;
        LabelViewModel lockedChannelLabelGet = null;
        JasperLiveChannelSwitcherListItemViewModel item = mItem;
        ImageViewModel thumbnailImageGet = null;
        LabelViewModel nowPlayingLabelGet = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ImageViewModel lockedChannelIconGet = null;
        LabelViewModel titleLabelGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null item every view model stays null and the binders below get null, which
            // is how the views are reset on reuse.
            if (item != null) {
                scheduleLabelGet = item.getScheduleLabel();
                channelLogoImageGet = item.getChannelLogoImage();
                channelLabelGet = item.getChannelLabel();
                lockedChannelLabelGet = item.getLockedChannelLabel();
                thumbnailImageGet = item.getThumbnailImage();
                nowPlayingLabelGet = item.getNowPlayingLabel();
                lockedChannelIconGet = item.getLockedChannelIcon();
                titleLabelGet = item.getTitleLabel();
            }
        }
        // Same mask as above: every bit change leads to every view being rebound.
        if ((dirtyFlags & 0x7L) != 0) {

            LabelViewModelBinder.bind(this.liveChannelSchedule, scheduleLabelGet, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.liveChannelSwitcherChannelLogoImage, channelLogoImageGet, lifecycleOwnerWrapper, null, null);
            // The logo container shares the logo image's view model, so both follow the same
            // state.
            ViewModelBinderKt.bindViewModel(this.liveChannelSwitcherChannelLogoImageContainer, channelLogoImageGet, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.liveChannelSwitcherChannelName, channelLabelGet, lifecycleOwnerWrapper);
            // The locked background is driven by the locked label's view model, not by the icon.
            ViewModelBinderKt.bindViewModel(this.liveChannelSwitcherLockedChannelBackground, lockedChannelLabelGet, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.liveChannelSwitcherLockedChannelIcon, lockedChannelIconGet, lifecycleOwnerWrapper, null, null);
            LabelViewModelBinder.bind(this.liveChannelSwitcherLockedChannelLabel, lockedChannelLabelGet, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.liveChannelSwitcherNowPlaying, nowPlayingLabelGet, lifecycleOwnerWrapper);
            // The now playing container reuses the now playing label's view model.
            ViewModelBinderKt.bindViewModel(this.liveChannelSwitcherNowPlayingContainer, nowPlayingLabelGet, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.liveChannelSwitcherThumbnail, thumbnailImageGet, lifecycleOwnerWrapper, null, null);
            LabelViewModelBinder.bind(this.liveChannelSwitcherTitle, titleLabelGet, lifecycleOwnerWrapper);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
