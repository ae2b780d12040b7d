package com.ethanhua.androidbase.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ethanhua.androidbase.BaseFragment;

/**
 * a Fragment Delegate help Fragment
 */
public class FragmentDelegate {

    protected final Context context;
    protected final BaseFragment fragment;

    /**
     * Context is read once here, so a fragment not yet attached gives a null context for the
     * delegate's lifetime.
     */
    public FragmentDelegate(BaseFragment fragment) {
        this.context = fragment.getContext();
        this.fragment= fragment;
    }


    /**
     * Forwards to the fragment, so emissions follow that fragment's lifecycle.
     */
    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindToLifecycle() {
        return fragment.bindToLifecycle();
    }

    /**
     * handle the onActivityResult
     *
     * @param requestCode request code
     * @param data        result data
     */
    public void onActivityResult(int requestCode, Intent data) {
    }

    /**
     * handle result data from fragments
     *
     * @param requestCode request code when start activity or fragment
     * @param data        result data
     */
    public void onFragmentResult(int requestCode, Bundle data) {
    }

}
