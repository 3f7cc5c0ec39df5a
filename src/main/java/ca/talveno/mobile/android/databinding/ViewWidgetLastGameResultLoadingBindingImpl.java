package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * The data binding class for the view_widget_last_game_result_loading layout.
 *
 * @see ViewWidgetLastGameResultLoadingBinding
 */
@SuppressWarnings("unused")
public class ViewWidgetLastGameResultLoadingBindingImpl extends ViewWidgetLastGameResultLoadingBinding  {

    // include view binding local variables
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static
    {
        includedLayouts = null;
        // These ids are looked up by id because the views have no binding tags; the numbers are
        // their slots in the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.first_team_logo, 1);
        viewIds.put(R.id.second_team_logo, 2);
        viewIds.put(R.id.score, 3);
        viewIds.put(R.id.over_under, 4);
        viewIds.put(R.id.first_team_betting, 5);
        viewIds.put(R.id.second_team_betting, 6);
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
    public ViewWidgetLastGameResultLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root, then the six placeholders at 1 to 6 as mapped in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    // class constructor
    private ViewWidgetLastGameResultLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the constructor parameters, so for example firstTeamBetting
        // takes slot 5.
        super(bindingComponent, root, 0
        , (View) bindings[5]
        , (View) bindings[1]
        , (View) bindings[4]
        , (View) bindings[3]
        , (View) bindings[6]
        , (View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets the single dirty bit so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    /**
     * The layout has no bindings; this only clears the pending flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flag so hasPendingBindings turns false.
            dirtyFlags = 0;
        }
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
            // 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
     * This binding has no variables.
     *
     * @param variableId The id of the variable to set.
     * @param variable The new value of the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Does not manage any variables
        return true;
    }

}
