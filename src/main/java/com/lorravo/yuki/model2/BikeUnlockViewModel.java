/*
 * Shows a loading dialog and asks the server for the bike matching a code. A result with a bike
 * profile finishes the hosting activity, first posting that profile on RxBus if this view model
 * was built with the rent request code. A result without a profile is dropped, so nothing is
 * posted and the activity stays open.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.BikeResult;

public class BikeUnlockViewModel extends FragmentDelegate {
    private final String bikeCode;

    public BikeUnlockViewModel(BaseFragment fragment, String code) {
        super(fragment);
        bikeCode = code;
    }

    public void unlock(String code) {
        hud.ProgressHud.showLoading(context, "开锁中...", true);
        requestUnlock(code);
    }

    /**
     * Results without a bike profile are filtered out; the progress dialog closes when the request
     * ends, whatever its result.
     */
    private void requestUnlock(String code) {
        YukiApi.getInstance().fetchBike(code)
                .compose(bindToLifecycle())
                .filter(BikeUnlockViewModel::hasProfile)
                .doOnTerminate(hud.ProgressHud::dismiss)
                .subscribe(this::onUnlockResult, new ErrorHandler());
    }

    static Boolean hasProfile(BikeResult result) {
        return result != null && result.getBikeprofile() != null;
    }

    private void onUnlockResult(BikeResult result) {
        hud.ProgressHud.dismiss();
        // bikeCode is the constructor's code, not the one being unlocked; only the rent request
        // value triggers the post.
        if ("action_request_bikecode_for_rent".equals(bikeCode)) {
            RxBus.getInstance().post(result.getBikeprofile());
        }
        fragment.getActivity().finish();
    }
}
