package ca.zenvazo.optinlibrary.common.utils;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.zenvazo.optinlibrary.R;

public final class ViewUtils
{

    private final static String logTag = LogUtils.makeLogTag(ViewUtils.class);

    /**
     * Used to setup properly the {@code view} pressed state
     *
     * @param view           which will receive the pressed state
     * @param backgroundColor used as the view background color
     */
    public static void applyPressedState(@NonNull View view, @ColorInt int backgroundColor)
    {
        // Resources.getColor(int) ignores the theme; the ripple color is always
        // R.color.colorRipple.
        int pressedStateColor = view.getResources().getColor(R.color.colorRipple);
        ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);
        // A null mask makes the ripple spread to the view's bounds over the solid background.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(pressedStateColor), backgroundDrawable, null));
    }

    @TargetApi(11)
    public static boolean showDialogFragment(@NonNull FragmentManager fragmentManager, @NonNull String tag,
                                             @NonNull DialogFragment dialogFragment)
    {
        try
        {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(dialogFragment, tag);
            // commitAllowingStateLoss lets the dialog be added after state is saved, at the risk
            // of it being lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
            return true;
        }
        catch (IllegalStateException ex)
        {
            LogUtils.LOGE(logTag, "Error occurred while trying to show fragment", ex);
            return false;
        }
    }
}
