/*
 * Base fragment with an empty click handler, so subclasses override only what they use.
 */
package com.pj.myregistermain.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
