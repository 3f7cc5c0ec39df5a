package com.evtara.media.player.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.evtara.media.player.android.R;

public final class FragmentMiniControllerViewBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private FragmentMiniControllerViewBinding(FragmentContainerView rootView,
            FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniControllerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view separately, so the layout
        // params come from parent while attachment stays optional.
        View root = inflater.inflate(R.layout.fragment_mini_controller_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniControllerViewBinding bind(@NonNull View rootView) {
        // Explicit check despite @NonNull, since Java callers can still pass null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is itself the container view, so root and field are the same object.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new FragmentMiniControllerViewBinding((FragmentContainerView) rootView,
                fragmentContainerView);
    }
}
