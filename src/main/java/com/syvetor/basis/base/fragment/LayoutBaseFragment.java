/*
 * Supplies the fragment's view by inflating whatever layout the subclass returns from
 * layoutResID().
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A fragment whose view is the layout it names. */
public abstract class LayoutBaseFragment extends BaseFragment {

    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here too would add it twice.
        return inflater.inflate(layoutResID(), container, false);
    }
}
