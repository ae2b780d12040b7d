/*
 * Supplies paged trade records to the list base class and sets the empty-list text in the
 * constructor. queryPage fetches one page from the API by offset and limit. toItems turns each
 * response into bindable TradeItem rows.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;

import com.ethanhua.androidbase.BaseFragment;
import com.lorravo.yuki.adapter.TradeAdapter;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.TradeRecord;
import com.lorravo.yuki.model.TradesResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TradeListViewModel extends PagedListViewModel<TradeItem, TradesResult> {
    public TradeListViewModel(BaseFragment target) {
        super(target, new TradeAdapter(target.getContext()), false, true);
        stateFlags.emptyText.set("还没有交易记录");
    }

    @Override
    protected Observable<TradesResult> queryPage(int offset, int limit) {
        return YukiApi.getInstance().getTrades(offset, limit);
    }

    @Override
    protected List<TradeItem> toItems(TradesResult result) {
        List<TradeItem> items = null;
        // Returns null rather than an empty list when the result or its records are missing or
        // empty.
        if (result != null && result.getBalancerecords() != null && result.getBalancerecords().size() != 0) {
            items = new ArrayList<>();
            TradeItem item;
            for (TradeRecord record : result.getBalancerecords()) {
                item = new TradeItem();
                item.balance.set(11);
                // A record whose subject is the recharge literal keeps a positive amount, and
                // every other record is negated; for example, totalfee 5.0 becomes -5.0.
                item.amount.set("账户充值".equals(record.getSubject()) ? record.getTotalfee() : -record.getTotalfee());
                // Drops the last three characters of paytime, so "12:30:45" becomes "12:30"; an
                // empty or null paytime gives an empty string.
                item.time.set(TextUtils.isEmpty(record.getPaytime()) ? "" : record.getPaytime().substring(0, record.getPaytime().length() - 3));
                item.subject.set(record.getSubject());
                items.add(item);
            }
        }
        return items;
    }
}
