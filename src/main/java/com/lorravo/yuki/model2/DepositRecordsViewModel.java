/*
 * Fetches deposit trades page by page and turns each TradeRecord into a signed amount, its subject
 * text and a shortened pay time for DepositRecordAdapter; the empty-list message is set in the
 * constructor.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;

import com.ethanhua.androidbase.BaseFragment;
import com.lorravo.yuki.adapter.DepositRecordAdapter;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.TradeRecord;
import com.lorravo.yuki.model.TradesResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Paged list of deposit trades, each mapped to a DepositRecordItem row.
 */
public class DepositRecordsViewModel extends PagedListViewModel<DepositRecordItem, TradesResult> {
    public DepositRecordsViewModel(BaseFragment fragment) {
        super(fragment, new DepositRecordAdapter(fragment.getContext()), false, true);
        stateFlags.emptyText.set("还没有押金交易记录");
    }

    @Override
    protected Observable<TradesResult> queryPage(int pageNo, int pageSize) {
        return YukiApi.getInstance().getDepositTrades(pageNo, pageSize);
    }

    @Override
    protected List<DepositRecordItem> toItems(TradesResult result) {
        // As with the coupon list, a missing or empty record list yields null rather than an empty
        // list.
        if (result != null && result.getDepositrecords() != null && result.getDepositrecords().size() != 0) {
            List<DepositRecordItem> items = new ArrayList<>();
            for (TradeRecord fromServer : result.getDepositrecords()) {
                DepositRecordItem clientItem = new DepositRecordItem();
                // Only the subject "押金充值" counts as money in; every other subject is negated, so a
                // total fee of 99 shows as -99.
                clientItem.amount.set("押金充值".equals(fromServer.getSubject()) ? fromServer.getTotalfee() : -fromServer.getTotalfee());
                clientItem.statusText.set(fromServer.getSubject());
                // Drops the last three characters of the pay time, so "12:30:45" becomes "12:30";
                // a non-empty pay time needs at least three characters.
                clientItem.timeText.set(TextUtils.isEmpty(fromServer.getPaytime()) ? "" : fromServer.getPaytime().substring(0, fromServer.getPaytime().length() - 3));
                items.add(clientItem);
            }
            return items;
        } else {
            return null;
        }
    }
}
