/*
 * Extends the library base fragment with setupToolbar, which gives a toolbar a white back arrow
 * whose click calls goBack.
 */
package com.lorravo.yuki.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorravo.yuki.R;

public class BaseFragment extends com.ethanhua.androidbase.BaseFragment
{
	private void onBackClick(View v) {
		goBack();
	}

	protected void setupToolbar(Toolbar toolbar) {
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(v -> onBackClick(v));
	}
}
