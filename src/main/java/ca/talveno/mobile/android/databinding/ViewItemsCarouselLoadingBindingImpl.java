package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewItemsCarouselLoadingBindingImpl extends ViewItemsCarouselLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bound slots: 0 shimmer root, 1 content container, 2 to 4 the included game
        // placeholders.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Includes live inside slot 1; the other game layout is used twice, at slots 2 and 4,
        // around the main game at slot 3.
        sIncludes.setIncludes(1,
                        new String[] {"view_widget_schedule_loading_other_game", "view_widget_schedule_loading_main_game", "view_widget_schedule_loading_other_game"},
                        new int[] {2, 3, 4},
                        new int[] {R.layout.view_widget_schedule_loading_other_game,
                                R.layout.view_widget_schedule_loading_main_game,
                                R.layout.view_widget_schedule_loading_other_game});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    @NonNull
    private final ViewWidgetScheduleLoadingOtherGameBinding mboundView2;
    @NonNull
    private final ViewWidgetScheduleLoadingOtherGameBinding mboundView4;

    /**
     * Starts with every bit set, so everything is dirty until invalidateAll runs from the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public ViewItemsCarouselLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemsCarouselLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the main game binding, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (ViewWidgetScheduleLoadingMainGameBinding) bindings[3]
            );
        // Clearing the tags stops later bind calls from mistaking these views for unbound layout
        // roots.
        this.loadingContent.setTag(null);
        setContainedBinding(this.mainGame);
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ViewWidgetScheduleLoadingOtherGameBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView4 = (ViewWidgetScheduleLoadingOtherGameBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) means a full rebind; it overlaps the 0xe mask, so the view model
                // gets bound again.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state, so each one must be invalidated as well.
        mboundView2.invalidateAll();
        mainGame.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any included binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mainGame.hasPendingBindings()) {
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
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; other ids are
        // refused so a parent can try elsewhere.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((LoadingViewModel) variable);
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
            // Bit 1 marks the wrapper dirty; executeBindings checks it through the 0xe mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each include so that their LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mainGame.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainGame((ViewWidgetScheduleLoadingMainGameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainGame(ViewWidgetScheduleLoadingMainGameBinding MainGame, int fieldId) {
        // Only field id 0, a change of the whole binding, sets the dirty bit; other ids are
        // ignored.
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
            // Reading and clearing under the lock ensures a flag set at the same time is kept for
            // the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;
        // 0xe covers the wrapper, the view model and the full rebind bits; a change to mainGame
        // alone (0x1) does not rebind the shimmer.
        if ((dirtyFlags & 0xeL) != 0) {
            // Either value may be null here, so null view models and wrappers reach the binder
            // unchanged.
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // The includes are run after the parent has bound, in layout order.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mainGame);
        executeBindingsOn(mboundView4);
    }
    /* flag mapping
        flag 0 (0x1L): mainGame
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
