/*
 * Keeps deposit and balance histories as two TradeRecord lists, and a record carries no marker of
 * which list it came from. The getters return the stored lists themselves, or null until they are
 * assigned.
 */
package com.lorravo.yuki.model;

import java.util.List;

public class TradesResult  {
    private List<TradeRecord> depositrecords;
    private List<TradeRecord> balancerecords;

    public List<TradeRecord> getBalancerecords() {
        return balancerecords;
    }

    public List<TradeRecord> getDepositrecords() {
        return depositrecords;
    }

    public void setBalancerecords(List<TradeRecord> balancerecords) {
        this.balancerecords = balancerecords;
    }

    public void setDepositrecords(List<TradeRecord> depositrecords) {
        this.depositrecords = depositrecords;
    }
}
