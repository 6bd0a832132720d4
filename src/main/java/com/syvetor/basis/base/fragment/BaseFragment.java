package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/** The base of the app's fragments (what a tab holds). */
public abstract class BaseFragment extends Fragment {
}
