/*
 * Resolves a layout resource id to the binding for an inflated view, a root tag string to its
 * layout id, and a binding property id to its name, all through fixed switch tables and one array.
 * The layout id that getLayoutId returns is the key getDataBinder switches on, so a layout needs a
 * matching case in both methods before it can be bound from a tagged view. No state is kept
 * between calls, so one instance can serve every lookup.
 */
package android.databinding;

import android.view.View;

import com.lorravo.yuki.R;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;

    /**
     * Holds nothing; every method reads only its arguments and the static tables in this class.
     */
    public DataBinderMapper() {
    }

    /**
     * Calls the static bind of the binding class for layoutId, passes bindingComponent through
     * unchanged, and returns that binding. R.layout values can be case labels only because they
     * are compile-time constants in the app's R class. An id with no case, including the 0 that
     * getLayoutId returns for an unknown tag, falls out of the switch and yields null, so callers
     * must treat null as an unbound layout.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Each bind takes the view that is already inflated plus the component; the layout id
            // only picks which binding class does the work.
            case R.layout.dialog_no_point:
                return com.lorravo.yuki.databinding.DialogNoPointBinding.bind(view, bindingComponent);
            case R.layout.fragment_balancerecharge:
                return com.lorravo.yuki.databinding.BalanceRechargeBinding.bind(view, bindingComponent);
            case R.layout.fragment_coupon:
                return com.lorravo.yuki.databinding.CouponBinding.bind(view, bindingComponent);
            case R.layout.fragment_depositrecharge:
                return com.lorravo.yuki.databinding.DepositRechargeFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_depositrecords:
                return com.lorravo.yuki.databinding.DepositRecordsBinding.bind(view, bindingComponent);
            case R.layout.fragment_depositwithdraw:
                return com.lorravo.yuki.databinding.DepositWithdrawBinding.bind(view, bindingComponent);
            case R.layout.fragment_expired_coupon:
                return com.lorravo.yuki.databinding.ExpiredCouponBinding.bind(view, bindingComponent);
            case R.layout.fragment_inputbikecode:
                return com.lorravo.yuki.databinding.InputBikeCodeBinding.bind(view, bindingComponent);
            case R.layout.fragment_issuereport:
                return com.lorravo.yuki.databinding.IssueReportBinding.bind(view, bindingComponent);
            case R.layout.fragment_journey:
                return com.lorravo.yuki.databinding.JourneyBinding.bind(view, bindingComponent);
            case R.layout.fragment_journeydetails:
                return com.lorravo.yuki.databinding.JourneyDetailsFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return com.lorravo.yuki.databinding.LoginFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_main:
                return com.lorravo.yuki.databinding.FragmentMainBinding.bind(view, bindingComponent);
            case R.layout.fragment_pay:
                return com.lorravo.yuki.databinding.FragmentPayBinding.bind(view, bindingComponent);
            case R.layout.fragment_search:
                return com.lorravo.yuki.databinding.SearchFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_set:
                return com.lorravo.yuki.databinding.SetFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_studentauth:
                return com.lorravo.yuki.databinding.StudentAuthFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_traderecords:
                return com.lorravo.yuki.databinding.TradeRecordsFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_usercenter:
                return com.lorravo.yuki.databinding.UserCenterBinding.bind(view, bindingComponent);
            case R.layout.fragment_userinitflow:
                return com.lorravo.yuki.databinding.FragmentUserInitFlowBinding.bind(view, bindingComponent);
            case R.layout.fragment_wallet:
                return com.lorravo.yuki.databinding.FragmentWalletBinding.bind(view, bindingComponent);
            case R.layout.issue_item_checkbox:
                return com.lorravo.yuki.databinding.IssueItemCheckboxBinding.bind(view, bindingComponent);
            case R.layout.item_bike:
                return com.lorravo.yuki.databinding.ItemBikeBinding.bind(view, bindingComponent);
            case R.layout.item_coupon:
                return com.lorravo.yuki.databinding.ItemCouponBinding.bind(view, bindingComponent);
            case R.layout.item_coupon_footer:
                return com.lorravo.yuki.databinding.ItemCouponFooterBinding.bind(view, bindingComponent);
            case R.layout.item_depositrecord:
                return com.lorravo.yuki.databinding.ItemDepositrecordBinding.bind(view, bindingComponent);
            case R.layout.item_expired_coupon:
                return com.lorravo.yuki.databinding.ItemExpiredCouponBinding.bind(view, bindingComponent);
            case R.layout.item_journey:
                return com.lorravo.yuki.databinding.ItemJourneyBinding.bind(view, bindingComponent);
            case R.layout.item_searchsug:
                return com.lorravo.yuki.databinding.ItemSearchSugBinding.bind(view, bindingComponent);
            case R.layout.item_searchsug_footer:
                return com.lorravo.yuki.databinding.SearchSugFooterBinding.bind(view, bindingComponent);
            case R.layout.item_trade:
                return com.lorravo.yuki.databinding.TradeItemBinding.bind(view, bindingComponent);
            case R.layout.layout_completed_journey:
                return com.lorravo.yuki.databinding.CompletedJourneyBinding.bind(view, bindingComponent);
            case R.layout.layout_depositrecharge:
                return com.lorravo.yuki.databinding.DepositRechargeBinding.bind(view, bindingComponent);
            case R.layout.layout_identityauth:
                return com.lorravo.yuki.databinding.IdentityAuthBinding.bind(view, bindingComponent);
            case R.layout.layout_lock_tip:
                return com.lorravo.yuki.databinding.LockTipBinding.bind(view, bindingComponent);
            case R.layout.layout_maptop_bikeinfo:
                return com.lorravo.yuki.databinding.MaptopBikeinfoBinding.bind(view, bindingComponent);
            case R.layout.layout_maptop_order_riding:
                return com.lorravo.yuki.databinding.MaptopOrderRidingBinding.bind(view, bindingComponent);
            case R.layout.layout_maptop_pointinfo:
                return com.lorravo.yuki.databinding.MaptopPointinfoBinding.bind(view, bindingComponent);
            case R.layout.layout_paid:
                return com.lorravo.yuki.databinding.PaidBinding.bind(view, bindingComponent);
            case R.layout.layout_pointinfo_bikelist:
                return com.lorravo.yuki.databinding.PointInfoBikeListBinding.bind(view, bindingComponent);
            case R.layout.layout_riding_journey:
                return com.lorravo.yuki.databinding.RidingJourneyBinding.bind(view, bindingComponent);
            case R.layout.layout_unpaid:
                return com.lorravo.yuki.databinding.UnpaidBinding.bind(view, bindingComponent);
            // These three bind to classes in com.ethanhua.androidbase.binding rather than the
            // app's databinding package, but their ids still come from the same com.lorravo.yuki.R
            // as every other case.
            case R.layout.load_empty:
                return com.ethanhua.androidbase.binding.LoadEmptyBinding.bind(view, bindingComponent);
            case R.layout.load_error:
                return com.ethanhua.androidbase.binding.LoadErrorBinding.bind(view, bindingComponent);
            case R.layout.loadless_footer:
                return com.ethanhua.androidbase.binding.LoadlessFooterBinding.bind(view, bindingComponent);
            case R.layout.nav_header_main:
                return com.lorravo.yuki.databinding.NavHeaderMainBinding.bind(view, bindingComponent);
            case R.layout.order_info_window:
                return com.lorravo.yuki.databinding.OrderInfoWindowBinding.bind(view, bindingComponent);
            // Adding a layout takes a case here, a tag case in getLayoutId and the binding class
            // itself; without all three, tagged views of that layout get null.
            case R.layout.toolbar:
                return com.lorravo.yuki.databinding.ToolbarBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched; the result is null rather than an exception, so an
        // unknown layout reaches the caller as no binding.
        return null;
    }

    /**
     * This overload would bind a layout from several root views, but it returns null for every
     * layoutId, so none of these layouts is bound from a view array.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root view tag to its layout id. Tags have the form "layout/<resource name>_0", so
     * "layout/fragment_login_0" gives R.layout.fragment_login. A null tag, or one that is not
     * listed, such as "layout/fragment_login_1" or "fragment_login", gives 0, which matches no
     * case in getDataBinder.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is turned into 0 before
        // the switch.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so the tag must match exactly, with the same case and
        // no surrounding spaces.
        switch (tag) {
            // The cases run in the same order as those in getDataBinder, one tag for each layout
            // there.
            case "layout/dialog_no_point_0":
                return R.layout.dialog_no_point;
            case "layout/fragment_balancerecharge_0":
                return R.layout.fragment_balancerecharge;
            case "layout/fragment_coupon_0":
                return R.layout.fragment_coupon;
            case "layout/fragment_depositrecharge_0":
                return R.layout.fragment_depositrecharge;
            case "layout/fragment_depositrecords_0":
                return R.layout.fragment_depositrecords;
            case "layout/fragment_depositwithdraw_0":
                return R.layout.fragment_depositwithdraw;
            case "layout/fragment_expired_coupon_0":
                return R.layout.fragment_expired_coupon;
            case "layout/fragment_inputbikecode_0":
                return R.layout.fragment_inputbikecode;
            case "layout/fragment_issuereport_0":
                return R.layout.fragment_issuereport;
            case "layout/fragment_journey_0":
                return R.layout.fragment_journey;
            case "layout/fragment_journeydetails_0":
                return R.layout.fragment_journeydetails;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_main_0":
                return R.layout.fragment_main;
            case "layout/fragment_pay_0":
                return R.layout.fragment_pay;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/fragment_set_0":
                return R.layout.fragment_set;
            case "layout/fragment_studentauth_0":
                return R.layout.fragment_studentauth;
            case "layout/fragment_traderecords_0":
                return R.layout.fragment_traderecords;
            case "layout/fragment_usercenter_0":
                return R.layout.fragment_usercenter;
            case "layout/fragment_userinitflow_0":
                return R.layout.fragment_userinitflow;
            case "layout/fragment_wallet_0":
                return R.layout.fragment_wallet;
            case "layout/issue_item_checkbox_0":
                return R.layout.issue_item_checkbox;
            case "layout/item_bike_0":
                return R.layout.item_bike;
            case "layout/item_coupon_0":
                return R.layout.item_coupon;
            case "layout/item_coupon_footer_0":
                return R.layout.item_coupon_footer;
            case "layout/item_depositrecord_0":
                return R.layout.item_depositrecord;
            case "layout/item_expired_coupon_0":
                return R.layout.item_expired_coupon;
            case "layout/item_journey_0":
                return R.layout.item_journey;
            case "layout/item_searchsug_0":
                return R.layout.item_searchsug;
            case "layout/item_searchsug_footer_0":
                return R.layout.item_searchsug_footer;
            case "layout/item_trade_0":
                return R.layout.item_trade;
            case "layout/layout_completed_journey_0":
                return R.layout.layout_completed_journey;
            case "layout/layout_depositrecharge_0":
                return R.layout.layout_depositrecharge;
            case "layout/layout_identityauth_0":
                return R.layout.layout_identityauth;
            case "layout/layout_lock_tip_0":
                return R.layout.layout_lock_tip;
            case "layout/layout_maptop_bikeinfo_0":
                return R.layout.layout_maptop_bikeinfo;
            case "layout/layout_maptop_order_riding_0":
                return R.layout.layout_maptop_order_riding;
            case "layout/layout_maptop_pointinfo_0":
                return R.layout.layout_maptop_pointinfo;
            case "layout/layout_paid_0":
                return R.layout.layout_paid;
            case "layout/layout_pointinfo_bikelist_0":
                return R.layout.layout_pointinfo_bikelist;
            case "layout/layout_riding_journey_0":
                return R.layout.layout_riding_journey;
            case "layout/layout_unpaid_0":
                return R.layout.layout_unpaid;
            case "layout/load_empty_0":
                return R.layout.load_empty;
            case "layout/load_error_0":
                return R.layout.load_error;
            case "layout/loadless_footer_0":
                return R.layout.loadless_footer;
            case "layout/nav_header_main_0":
                return R.layout.nav_header_main;
            case "layout/order_info_window_0":
                return R.layout.order_info_window;
            case "layout/toolbar_0":
                return R.layout.toolbar;
        }
        // 0 is the no-match value, since no resource id is ever 0.
        return 0;
    }

    /**
     * Gives the property name for a BR id, or null when the id lies outside the array. With 15
     * names, ids 0 to 14 resolve and 14 gives "viewModel", while 15 or -1 give null instead of
     * throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The check above keeps id in range, so this direct index cannot fail.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested so the array is built only when convertBrIdToString first touches it, because a
     * static nested class is initialized on first use.
     */
    private static class InnerBrLookup {
        /**
         * The position is the BR id: BR._all is 0 and "_all", BR.bikeInfo is 3 and "bikeInfo",
         * BR.viewModel is 14 and "viewModel". Every slot, the unused4 and unused13 entries
         * included, has to stay where it is, because removing or inserting one entry would shift
         * every later name onto the wrong id.
         */
        static String[] sKeys = new String[] {
            "_all",
            "formState",
            "identityModel",
            "bikeInfo",
            "unused4",
            "model",
            "loadMoreModel",
            "visible",
            "loadStateModel",
            "bikeViewModel",
            "searchModel",
            "rentModel",
            "mapViewModel",
            "unused13",
            "viewModel" };
    }
}
