/*
 * Pages through rental orders through PagedListViewModel. It asks the API for each page by number
 * and size and wraps every RentOrder in a RentOrderItemViewModel row. The constructor sets the
 * empty-list text.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.lorravo.yuki.adapter.JourneyAdapter;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.OrdersResult;
import com.lorravo.yuki.model.RentOrder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RentOrdersViewModel extends PagedListViewModel<RentOrderItemViewModel, OrdersResult> {

    public RentOrdersViewModel(BaseFragment fragment) {
        super(fragment, new JourneyAdapter(fragment.getContext()), true, true);
        stateFlags.emptyText.set("没有行程记录");
    }

    @Override
    protected Observable<OrdersResult> queryPage(int page, int pageSize) {
        return YukiApi.getInstance().getOrders(page, pageSize);
    }

    @Override
    protected List<RentOrderItemViewModel> toItems(OrdersResult data) {
        // Null data, or a null or empty order list, returns null rather than an empty list.
        List<RentOrderItemViewModel> items = null;
        if (data != null && data.getRentorders() != null && data.getRentorders().size() != 0) {
            items = new ArrayList<>();
            for (RentOrder item : data.getRentorders()) {
                items.add(new RentOrderItemViewModel(fragment, item));
            }
        }
        return items;
    }
}
