/*
 * Loads one station's point data and shows its idle port count as bound text. The constructor
 * starts the load. PointFilter drops results without a profile, so bindPoint, reached through
 * PointConsumer, can read the profile without a null check.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.PointResult;

public class PointViewModel extends FragmentDelegate {

    /**
     * Shows "0" until a point with a profile arrives; a filtered-out result leaves it unchanged.
     */
    public final android.databinding.ObservableField<String> idleports = new android.databinding.ObservableField<>("0");

    public PointViewModel(BaseFragment fragmentController,String pointId) {
        super(fragmentController);
        loadPoint(pointId);
    }

    public void loadPoint(String pointId) {
        YukiApi.getInstance()
                .getPoint(pointId)
                .filter(PointFilter.getInstance())
                .compose(bindToLifecycle())
                .subscribe(PointConsumer.create(this), new ErrorHandler());
    }

    final void bindPoint(PointResult result) {
        idleports.set(result.getPointprofile().getIdleports()+"");
    }

    static Boolean hasPointProfile(PointResult result) {
        return result!=null && result.getPointprofile() != null;
    }
}
