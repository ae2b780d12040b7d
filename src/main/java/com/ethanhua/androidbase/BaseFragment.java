package com.ethanhua.androidbase;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment that navigates within its BaseActivity's container. A fragment started for a result
 * hands its result to the starter when it is popped.
 */
public class BaseFragment extends RxFragment {

    private int resultCode = 0;
    private Bundle resultData;

    public void startFragment(Fragment fragment) {
        ((BaseActivity) getActivity()).showFragment(fragment);
    }

    /**
     * With keepCurrent false this fragment is popped first, so back returns past it.
     */
    public void startFragment(Fragment fragment, boolean keepCurrent) {
        // Read before popping. Once this fragment is popped, getActivity may return null.
        BaseActivity activity = (BaseActivity) getActivity();
        if (!keepCurrent) {
            popFragment();
        }
        activity.showFragment(fragment);
    }

    public void startFragmentForResult(Fragment fragment, int requestCode) {
        // The target lets popFragment hand this fragment the started fragment's result.
        fragment.setTargetFragment(this, requestCode);
        startFragment(fragment);
    }

    /**
     * Kept until this fragment is popped. The code stays 0 (canceled) when it is never set.
     */
    public void setResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void finish() {
        popFragment();
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Pops the top back stack entry, or finishes the activity when only the root is left.
     */
    public void popFragment() {
        FragmentManager fm = getFragmentManager();
        // One entry means only the root added by addFragment is left. Popping it would leave the
        // container empty, so the activity finishes instead.
        if (fm.getBackStackEntryCount() <= 1) {
            getActivity().finish();
            return;
        }
        fm.popBackStackImmediate();
        // Delivered after the pop, so the target has been shown again when onFragmentResult runs.
        // Without setResult, the values are 0 and null.
        Fragment target = getTargetFragment();
        if (target instanceof BaseFragment) {
            ((BaseFragment) target).onFragmentResult(getTargetRequestCode(), resultCode, resultData);
        }
    }

    /**
     * Toolbar back.
     */
    public void goBack() {
        popFragment();
    }

    /**
     * Pops every back stack entry above the root fragment's.
     */
    public void goHome() {
        FragmentManager fm = getFragmentManager();
        // With one or no entries there is nothing above the root to pop.
        if (fm.getBackStackEntryCount() > 1) {
            // Flag 0 pops down to the root's entry without removing it. Adding the inclusive flag
            // would pop the root as well.
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), 0);
        }
    }

    /**
     * @return true when the back key was handled here, so the activity does not pop
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Hides the soft keyboard this fragment's view may have opened.
     */
    protected void releaseResources() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token ties the request to the window holding this fragment's view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
