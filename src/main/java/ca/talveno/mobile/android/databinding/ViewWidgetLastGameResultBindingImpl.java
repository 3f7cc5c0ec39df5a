package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * The data binding class for the view_widget_last_game_result layout.
 *
 * @see ViewWidgetLastGameResultBinding
 */
@SuppressWarnings("unused")
public class ViewWidgetLastGameResultBindingImpl extends ViewWidgetLastGameResultBinding  {

    // include view binding local variables
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static
    {
        // The layout has no includes and no views that need an id lookup, so both are null.
        includedLayouts = null;
        viewIds = null;
    }

    // class views
    /**
    * The corresponding root container view.
    */
    @NonNull
    private final ConstraintLayout rootLayout;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    // class initialization methods
    public ViewWidgetLastGameResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root, 1 and 2 the logos, 3 score, 4 over/under, 5 and 6 the betting
        // labels.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    // class constructor
    private ViewWidgetLastGameResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the constructor parameters, not the slot numbers; for example
        // firstTeamBetting takes slot 5 and firstTeamLogo takes slot 1.
        super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        );
        this.firstTeamBetting.setTag(null);
        this.firstTeamLogo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags used by mapBindings are cleared after lookup.
        this.rootLayout.setTag(null);
        this.overUnder.setTag(null);
        this.score.setTag(null);
        this.secondTeamBetting.setTag(null);
        this.secondTeamLogo.setTag(null);

        setRootTag(root);

        // Sets the full-refresh bit so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Binds a new {@code LifecycleOwnerWrapper} property value to the binding class.
     *
     * @param lifecycleOwnerWrapper the new lifecycle to use
     */
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            // Written under the lock because executeBindings reads and clears it under the same
            // lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Binds a new {@code LastGameWidgetResultViewModel} property value to the binding class.
     *
     * @param viewModel the new view model to use
     */
    @Override
    public void setViewModel(@Nullable LastGameWidgetResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit included in the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Executes all pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copied and cleared atomically so a setter that runs during binding schedules another
            // pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LastGameWidgetResultViewModel viewModel = mViewModel;
        LabelViewModel viewModelResult = null;
        ImageViewModel viewModelFirstTeam = null;
        LabelViewModel viewModelSecondTeamBetting = null;
        LabelViewModel viewModelOverUnder = null;
        LabelViewModel viewModelFirstTeamBetting = null;
        ImageViewModel viewModelSecondTeam = null;

        if ((dirtyFlagsLocal & 0x7L) != 0) {

            // Every child value depends only on the view model, so any dirty bit refetches all of
            // them.
            if( ((dirtyFlagsLocal & 0x7L) != 0) ) {
                // With a null view model every child stays null and each view is bound to null.
                if (viewModel != null) {
                    viewModelResult = viewModel.getResult();
                    viewModelFirstTeam = viewModel.getFirstTeam();
                    viewModelSecondTeamBetting = viewModel.getSecondTeamBetting();
                    viewModelOverUnder = viewModel.getOverUnder();
                    viewModelFirstTeamBetting = viewModel.getFirstTeamBetting();
                    viewModelSecondTeam = viewModel.getSecondTeam();
                }
            }
        }
        // update component binding
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            // All views use one mask because each binder needs the wrapper as well as its own
            // value.
            LabelViewModelBinder.bind(this.firstTeamBetting, viewModelFirstTeamBetting, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.firstTeamLogo, viewModelFirstTeam, lifecycleOwnerWrapper, true);
            // The root is bound to the whole view model, separate from the labels and images
            // inside it.
            ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.overUnder, viewModelOverUnder, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.score, viewModelResult, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.secondTeamBetting, viewModelSecondTeamBetting, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.secondTeamLogo, viewModelSecondTeam, lifecycleOwnerWrapper, true);
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     *
     * @param localFieldId The local field id.
     * @param object The object whose field changed.
     * @param fieldId The id of the changed field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets a layout variable by id: 17 is the lifecycle owner wrapper, 30 the view model.
     *
     * @param variableId The id of the variable to set.
     * @param variable The new value of the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean result = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((LastGameWidgetResultViewModel) variable);
        }
        else {
            // Returns false for ids this layout does not declare.
            result = false;
        }
        return result;
    }

}
