package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel;
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel;
import com.evtara.media.sdk.viewmodel.home.HomeFeedEventViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds the home event layout and drives the included league event binding from the event's game
 * status.
 */
public class ViewHomeEventBindingImpl extends ViewHomeEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root; the include lands at index 2 of the three-slot bindings array,
        // matching the cast in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"view_league_event"},
            new int[] {2},
            new int[] {R.layout.view_league_event});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: included league event, bit 1: lifecycle owner wrapper, bit 2: view model, bit 3: initial binding
    private long mDirtyFlags = -1L;

    public ViewHomeEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHomeEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included binding, reported to onFieldChange as field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ViewLeagueEventBinding) bindings[2]
            );
        this.backgroundImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include so it is re-executed and observed along with this binding.
        setContainedBinding(this.viewLeagueEvent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so the whole tree rebinds and not just this layer.
        viewLeagueEvent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding as well.
        if (viewLeagueEvent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((HomeFeedEventViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeFeedEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes live data on the same lifecycle.
        viewLeagueEvent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewLeagueEvent((ViewLeagueEventBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewLeagueEvent(ViewLeagueEventBinding ViewLeagueEvent, int fieldId) {
        // Only field id 0, a whole-binding change, marks bit 0; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper mLifecycleOwnerWrapper = this.mLifecycleOwnerWrapper;
        HomeFeedEventViewModel mViewModel = this.mViewModel;

        GameStatusViewModel viewModelFeedGameStatusGameStatus = null;
        FeedGameStatusViewModel viewModelFeedGameStatus = null;
        ImageViewModel viewModelFeedGameStatusBackgroundImage = null;

        // Mask 0xe means wrapper, view model or initial binding; a bare change in the include (bit
        // 0) skips reading the view model.
        if ((dirtyFlags & 0xeL) != 0) {



                if (mViewModel != null) {
                    // read viewModel.feedGameStatus
                    viewModelFeedGameStatus = mViewModel.getFeedGameStatus();
                }


                // The game status is only handed to the include when the view model or initial bit
                // changed, so a wrapper-only change leaves it alone.
                if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModelFeedGameStatus != null) {
                            // read viewModel.feedGameStatus.gameStatus
                            viewModelFeedGameStatusGameStatus = viewModelFeedGameStatus.getGameStatus();
                        }
                }
                if (viewModelFeedGameStatus != null) {
                    // read viewModel.feedGameStatus.backgroundImage
                    viewModelFeedGameStatusBackgroundImage = viewModelFeedGameStatus.getBackgroundImage();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewModelBinder.bind(this.backgroundImage, viewModelFeedGameStatusBackgroundImage, mLifecycleOwnerWrapper, true);
            ViewModelBinderKt.bindViewModel(this.mboundView0, mViewModel, mLifecycleOwnerWrapper);
        }
        // Mask 0xa sends the wrapper to the include only on a wrapper change or the initial
        // binding.
        if ((dirtyFlags & 0xaL) != 0) {

            this.viewLeagueEvent.setLifecycleOwnerWrapper(mLifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.viewLeagueEvent.setViewModel(viewModelFeedGameStatusGameStatus);
        }
        // Runs the include's pending bindings after it has received its new variables in this
        // pass.
        executeBindingsOn(viewLeagueEvent);
    }
}
