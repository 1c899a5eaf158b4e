/*
 * Base fragment that caches the host activity's application as AppContext in onCreate, so
 * subclasses can use appContext only from onCreate on.
 */
package com.galdador.ehealth.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galdador.ehealth.app.AppContext;

/**
 * 所有 Fragment 的基类
 */
public class BaseFragment extends Fragment {

    protected AppContext appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getActivity().getApplication();
    }
}
