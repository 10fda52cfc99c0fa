/*
 * Provides static getters that each construct and return a new instance of one API type. The types
 * come from two packages: the common proto apis package and this project's own apis package. No
 * getter takes arguments, caches or reuses an object, or reads or writes shared state. Calls can
 * therefore come in any order, and each caller owns the object it receives. The getters sit in
 * runs grouped by the names of their types, but nothing in the code depends on that order.
 */
package com.daltetia.jffx.proto;

import com.daltetia.common.proto.apis.ApiMAddComment;
import com.daltetia.common.proto.apis.ApiMAddOrder;
import com.daltetia.common.proto.apis.ApiMAddShopCart;
import com.daltetia.common.proto.apis.ApiMAddSingleOrder;
import com.daltetia.common.proto.apis.ApiMCatchGoodsCoupon;
import com.daltetia.common.proto.apis.ApiMCatchStoreCoupon;
import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.common.proto.apis.ApiMDelMyAddress;
import com.daltetia.common.proto.apis.ApiMDelShopCart;
import com.daltetia.common.proto.apis.ApiMEditAddress;
import com.daltetia.common.proto.apis.ApiMEditShopCart;
import com.daltetia.common.proto.apis.ApiMFeedback;
import com.daltetia.common.proto.apis.ApiMFinishPay;
import com.daltetia.common.proto.apis.ApiMGetGoodsCodeList;
import com.daltetia.common.proto.apis.ApiMGetTwoPrice;
import com.daltetia.common.proto.apis.ApiMMyAddressList;
import com.daltetia.common.proto.apis.ApiMMyCashList;
import com.daltetia.common.proto.apis.ApiMMyCouponList;
import com.daltetia.common.proto.apis.ApiMMyMoney;
import com.daltetia.common.proto.apis.ApiMMyOrderList;
import com.daltetia.common.proto.apis.ApiMOrderInfo;
import com.daltetia.common.proto.apis.ApiMShopCartList;
import com.daltetia.common.proto.apis.ApiMShopCartNum;
import com.daltetia.common.proto.apis.ApiMStoreOrderList;
import com.daltetia.common.proto.apis.ApiMSysParams;
import com.daltetia.common.proto.apis.ApiMToPay;
import com.daltetia.common.proto.apis.ApiMUpdateOrder;
import com.daltetia.common.proto.apis.ApiMUpdateStoreOrder;
import com.daltetia.common.proto.apis.ApiMUploadFile;
import com.daltetia.common.proto.apis.ApiSGetUserInfo;
import com.daltetia.jffx.proto.apis.ApiMAddDrawCashQueue;
import com.daltetia.jffx.proto.apis.ApiMAorCUserCollect;
import com.daltetia.jffx.proto.apis.ApiMBalanceLogList;
import com.daltetia.jffx.proto.apis.ApiMBindPhone;
import com.daltetia.jffx.proto.apis.ApiMCategoryList;
import com.daltetia.jffx.proto.apis.ApiMChangePassword;
import com.daltetia.jffx.proto.apis.ApiMChangeStorePassword;
import com.daltetia.jffx.proto.apis.ApiMCheckMobileMsg;
import com.daltetia.jffx.proto.apis.ApiMCityList;
import com.daltetia.jffx.proto.apis.ApiMCityMatch;
import com.daltetia.jffx.proto.apis.ApiMCodeOfPrizeList;
import com.daltetia.jffx.proto.apis.ApiMCountStoreNotify;
import com.daltetia.jffx.proto.apis.ApiMCountUserNotify;
import com.daltetia.jffx.proto.apis.ApiMCreditLogList;
import com.daltetia.jffx.proto.apis.ApiMCreditsCashGoodsExchange;
import com.daltetia.jffx.proto.apis.ApiMCreditsGoods;
import com.daltetia.jffx.proto.apis.ApiMCreditsGoodsExchange;
import com.daltetia.jffx.proto.apis.ApiMCreditsGoodsList;
import com.daltetia.jffx.proto.apis.ApiMDelNotify;
import com.daltetia.jffx.proto.apis.ApiMDelStoreNotify;
import com.daltetia.jffx.proto.apis.ApiMDelUserNotify;
import com.daltetia.jffx.proto.apis.ApiMDrawCashList;
import com.daltetia.jffx.proto.apis.ApiMDrawCashQueueList;
import com.daltetia.jffx.proto.apis.ApiMFocusList;
import com.daltetia.jffx.proto.apis.ApiMForgetPassword;
import com.daltetia.jffx.proto.apis.ApiMForgetStorePassword;
import com.daltetia.jffx.proto.apis.ApiMGetBaseUserInfo;
import com.daltetia.jffx.proto.apis.ApiMGetMobileMsg;
import com.daltetia.jffx.proto.apis.ApiMGetStoreInfo;
import com.daltetia.jffx.proto.apis.ApiMGetUserInfo;
import com.daltetia.jffx.proto.apis.ApiMGiveUserCredit;
import com.daltetia.jffx.proto.apis.ApiMGoods;
import com.daltetia.jffx.proto.apis.ApiMGoodsList;
import com.daltetia.jffx.proto.apis.ApiMGoodsListOfStore;
import com.daltetia.jffx.proto.apis.ApiMGoodsSearch;
import com.daltetia.jffx.proto.apis.ApiMIndexGoodsList;
import com.daltetia.jffx.proto.apis.ApiMIsUserCollect;
import com.daltetia.jffx.proto.apis.ApiMJbcoinLogList;
import com.daltetia.jffx.proto.apis.ApiMLogin;
import com.daltetia.jffx.proto.apis.ApiMLogout;
import com.daltetia.jffx.proto.apis.ApiMNotify;
import com.daltetia.jffx.proto.apis.ApiMNotifyList;
import com.daltetia.jffx.proto.apis.ApiMOauthLogin;
import com.daltetia.jffx.proto.apis.ApiMPlatNotifyList;
import com.daltetia.jffx.proto.apis.ApiMPrizeGoods;
import com.daltetia.jffx.proto.apis.ApiMPrizeGoodsList;
import com.daltetia.jffx.proto.apis.ApiMReadNotify;
import com.daltetia.jffx.proto.apis.ApiMRecStoreList;
import com.daltetia.jffx.proto.apis.ApiMRegist;
import com.daltetia.jffx.proto.apis.ApiMResetQueueCity;
import com.daltetia.jffx.proto.apis.ApiMSetQueueCity;
import com.daltetia.jffx.proto.apis.ApiMSimilarGoodsList;
import com.daltetia.jffx.proto.apis.ApiMSinglePage;
import com.daltetia.jffx.proto.apis.ApiMStoreBaseInfo;
import com.daltetia.jffx.proto.apis.ApiMStoreBindPhone;
import com.daltetia.jffx.proto.apis.ApiMStoreList;
import com.daltetia.jffx.proto.apis.ApiMStoreLogin;
import com.daltetia.jffx.proto.apis.ApiMStoreLogout;
import com.daltetia.jffx.proto.apis.ApiMStoreNotifyList;
import com.daltetia.jffx.proto.apis.ApiMStoreReadNotify;
import com.daltetia.jffx.proto.apis.ApiMUpdateBaseInfo;
import com.daltetia.jffx.proto.apis.ApiMUpdateStoreInfo;
import com.daltetia.jffx.proto.apis.ApiMUpdateUser;
import com.daltetia.jffx.proto.apis.ApiMUserCollectList;
import com.daltetia.jffx.proto.apis.ApiMUserCreditsGoods;
import com.daltetia.jffx.proto.apis.ApiMUserCreditsGoodsList;
import com.daltetia.jffx.proto.apis.ApiMUserDrawCash;
import com.daltetia.jffx.proto.apis.ApiMUserDrawCashSituation;
import com.daltetia.jffx.proto.apis.ApiMUserNotifyList;
import com.daltetia.jffx.proto.apis.ApiMUserPrizeExchange;
import com.daltetia.jffx.proto.apis.ApiMUserPrizeGoods;
import com.daltetia.jffx.proto.apis.ApiMUserPrizeGoodsList;
import com.daltetia.jffx.proto.apis.ApiMUserReadNotify;
import com.daltetia.jffx.proto.apis.ApiMUserTakePartInList;

/**
 * Every member is static and the class declares no fields, so the factory keeps no state between
 * calls. Two threads calling getters at once get unrelated objects, as far as the factory itself
 * is concerned. The implicit public constructor exists, but an instance adds nothing, since all
 * getters are reached through the class name.
 */
public class ApisFactory {
    /**
     * Calling this twice gives two distinct ApiMLogin objects, so comparing results with == is
     * always false. Anything set on one object is not seen through the other. Callers that want to
     * reuse a request object must hold on to it themselves.
     */
    public static ApiMLogin getApiMLogin() {
        return new ApiMLogin();
    }

    public static ApiMOauthLogin getApiMOauthLogin() {
        return new ApiMOauthLogin();
    }

    public static ApiMGetMobileMsg getApiMGetMobileMsg() {
        return new ApiMGetMobileMsg();
    }

    public static ApiMCheckMobileMsg getApiMCheckMobileMsg() {
        return new ApiMCheckMobileMsg();
    }

    public static ApiMRegist getApiMRegist() {
        return new ApiMRegist();
    }

    public static ApiMUpdateUser getApiMUpdateUser() {
        return new ApiMUpdateUser();
    }

    public static ApiMForgetPassword getApiMForgetPassword() {
        return new ApiMForgetPassword();
    }

    public static ApiMChangePassword getApiMChangePassword() {
        return new ApiMChangePassword();
    }

    /**
     * ApiMGetUserInfo comes from this project's apis package. Do not confuse it with the type
     * returned by getApiSGetUserInfo, whose name differs by one letter and which comes from the
     * common package.
     */
    public static ApiMGetUserInfo getApiMGetUserInfo() {
        return new ApiMGetUserInfo();
    }

    public static ApiMGetBaseUserInfo getApiMGetBaseUserInfo() {
        return new ApiMGetBaseUserInfo();
    }

    public static ApiMLogout getApiMLogout() {
        return new ApiMLogout();
    }

    /**
     * Both ApiMBindPhone and ApiMUpdateBaseInfo are separate types from ApiMUpdateUser. Choosing a
     * different getter yields a different class, not a differently configured object of one class.
     */
    public static ApiMBindPhone getApiMBindPhone() {
        return new ApiMBindPhone();
    }

    public static ApiMUpdateBaseInfo getApiMUpdateBaseInfo() {
        return new ApiMUpdateBaseInfo();
    }

    /**
     * ApiMUploadFile, ApiMFeedback and ApiMSysParams are imported from the common package even
     * though they sit beside the account getters. Moving one of them to another package means
     * changing only its import, because the getter bodies name the simple type.
     */
    public static ApiMUploadFile getApiMUploadFile() {
        return new ApiMUploadFile();
    }

    public static ApiMFeedback getApiMFeedback() {
        return new ApiMFeedback();
    }

    public static ApiMSysParams getApiMSysParams() {
        return new ApiMSysParams();
    }

    /**
     * The credits goods getters return six distinct types. ApiMCreditsGoodsExchange and
     * ApiMCreditsCashGoodsExchange are separate classes, and so are the list and single-item
     * types. The caller must pick the getter whose type matches the request it intends to build.
     */
    public static ApiMCreditsGoodsList getApiMCreditsGoodsList() {
        return new ApiMCreditsGoodsList();
    }

    public static ApiMCreditsGoods getApiMCreditsGoods() {
        return new ApiMCreditsGoods();
    }

    public static ApiMCreditsGoodsExchange getApiMCreditsGoodsExchange() {
        return new ApiMCreditsGoodsExchange();
    }

    public static ApiMCreditsCashGoodsExchange getApiMCreditsCashGoodsExchange() {
        return new ApiMCreditsCashGoodsExchange();
    }

    public static ApiMUserCreditsGoodsList getApiMUserCreditsGoodsList() {
        return new ApiMUserCreditsGoodsList();
    }

    public static ApiMUserCreditsGoods getApiMUserCreditsGoods() {
        return new ApiMUserCreditsGoods();
    }

    /**
     * These cash-drawing types all come from this project's package. ApiMMyCashList, returned
     * further down, comes from the common package. It is not interchangeable with ApiMDrawCashList
     * or ApiMDrawCashQueueList here, despite the similar names.
     */
    public static ApiMDrawCashQueueList getApiMDrawCashQueueList() {
        return new ApiMDrawCashQueueList();
    }

    public static ApiMUserDrawCashSituation getApiMUserDrawCashSituation() {
        return new ApiMUserDrawCashSituation();
    }

    public static ApiMAddDrawCashQueue getApiMAddDrawCashQueue() {
        return new ApiMAddDrawCashQueue();
    }

    public static ApiMUserDrawCash getApiMUserDrawCash() {
        return new ApiMUserDrawCash();
    }

    public static ApiMDrawCashList getApiMDrawCashList() {
        return new ApiMDrawCashList();
    }

    /**
     * ApiMSetQueueCity and ApiMResetQueueCity are two separate types, each built with its
     * no-argument constructor. Nothing in the factory links or orders calls to them.
     */
    public static ApiMSetQueueCity getApiMSetQueueCity() {
        return new ApiMSetQueueCity();
    }

    public static ApiMResetQueueCity getApiMResetQueueCity() {
        return new ApiMResetQueueCity();
    }

    public static ApiMGiveUserCredit getApiMGiveUserCredit() {
        return new ApiMGiveUserCredit();
    }

    /**
     * Goods listing is spread over several unrelated types. These are ApiMGoodsList,
     * ApiMIndexGoodsList, ApiMGoodsSearch and ApiMSimilarGoodsList here, and ApiMGoodsListOfStore
     * further down. Each has its own getter and class.
     */
    public static ApiMGoodsList getApiMGoodsList() {
        return new ApiMGoodsList();
    }

    public static ApiMIndexGoodsList getApiMIndexGoodsList() {
        return new ApiMIndexGoodsList();
    }

    public static ApiMGoodsSearch getApiMGoodsSearch() {
        return new ApiMGoodsSearch();
    }

    public static ApiMSimilarGoodsList getApiMSimilarGoodsList() {
        return new ApiMSimilarGoodsList();
    }

    public static ApiMGoods getApiMGoods() {
        return new ApiMGoods();
    }

    /**
     * ApiMAorCUserCollect, ApiMIsUserCollect and ApiMUserCollectList each get a fresh instance per
     * call. None of them is shared with the goods getters above.
     */
    public static ApiMAorCUserCollect getApiMAorCUserCollect() {
        return new ApiMAorCUserCollect();
    }

    public static ApiMIsUserCollect getApiMIsUserCollect() {
        return new ApiMIsUserCollect();
    }

    public static ApiMUserCollectList getApiMUserCollectList() {
        return new ApiMUserCollectList();
    }

    /**
     * Notification getters are split three ways: platform notices have a list type, user and
     * store notices each have their own list, count, delete and read types, and a fourth general
     * set appears near the end of this class.
     */
    public static ApiMPlatNotifyList getApiMPlatNotifyList() {
        return new ApiMPlatNotifyList();
    }

    public static ApiMUserNotifyList getApiMUserNotifyList() {
        return new ApiMUserNotifyList();
    }

    public static ApiMCountUserNotify getApiMCountUserNotify() {
        return new ApiMCountUserNotify();
    }

    public static ApiMDelUserNotify getApiMDelUserNotify() {
        return new ApiMDelUserNotify();
    }

    public static ApiMUserReadNotify getApiMUserReadNotify() {
        return new ApiMUserReadNotify();
    }

    public static ApiMStoreNotifyList getApiMStoreNotifyList() {
        return new ApiMStoreNotifyList();
    }

    public static ApiMCountStoreNotify getApiMCountStoreNotify() {
        return new ApiMCountStoreNotify();
    }

    public static ApiMDelStoreNotify getApiMDelStoreNotify() {
        return new ApiMDelStoreNotify();
    }

    public static ApiMStoreReadNotify getApiMStoreReadNotify() {
        return new ApiMStoreReadNotify();
    }

    /**
     * The prize getters mirror the credits goods pattern with list, single and user variants.
     * Every type here comes from this project's apis package.
     */
    public static ApiMPrizeGoodsList getApiMPrizeGoodsList() {
        return new ApiMPrizeGoodsList();
    }

    public static ApiMPrizeGoods getApiMPrizeGoods() {
        return new ApiMPrizeGoods();
    }

    public static ApiMUserPrizeExchange getApiMUserPrizeExchange() {
        return new ApiMUserPrizeExchange();
    }

    public static ApiMUserTakePartInList getApiMUserTakePartInList() {
        return new ApiMUserTakePartInList();
    }

    public static ApiMUserPrizeGoodsList getApiMUserPrizeGoodsList() {
        return new ApiMUserPrizeGoodsList();
    }

    public static ApiMUserPrizeGoods getApiMUserPrizeGoods() {
        return new ApiMUserPrizeGoods();
    }

    public static ApiMCodeOfPrizeList getApiMCodeOfPrizeList() {
        return new ApiMCodeOfPrizeList();
    }

    /**
     * All cart, coupon, money, address and order getters from here to getApiMUpdateStoreOrder
     * return types imported from the common package. A change to those classes affects this
     * factory without any edit in this package.
     */
    public static ApiMAddShopCart getApiMAddShopCart() {
        return new ApiMAddShopCart();
    }

    public static ApiMEditShopCart getApiMEditShopCart() {
        return new ApiMEditShopCart();
    }

    public static ApiMShopCartNum getApiMShopCartNum() {
        return new ApiMShopCartNum();
    }

    public static ApiMDelShopCart getApiMDelShopCart() {
        return new ApiMDelShopCart();
    }

    public static ApiMShopCartList getApiMShopCartList() {
        return new ApiMShopCartList();
    }

    public static ApiMMyCouponList getApiMMyCouponList() {
        return new ApiMMyCouponList();
    }

    public static ApiMCatchStoreCoupon getApiMCatchStoreCoupon() {
        return new ApiMCatchStoreCoupon();
    }

    public static ApiMCatchGoodsCoupon getApiMCatchGoodsCoupon() {
        return new ApiMCatchGoodsCoupon();
    }

    public static ApiMMyCashList getApiMMyCashList() {
        return new ApiMMyCashList();
    }

    public static ApiMMyMoney getApiMMyMoney() {
        return new ApiMMyMoney();
    }

    public static ApiMMyAddressList getApiMMyAddressList() {
        return new ApiMMyAddressList();
    }

    public static ApiMDelMyAddress getApiMDelMyAddress() {
        return new ApiMDelMyAddress();
    }

    public static ApiMEditAddress getApiMEditAddress() {
        return new ApiMEditAddress();
    }

    public static ApiMMyOrderList getApiMMyOrderList() {
        return new ApiMMyOrderList();
    }

    /**
     * ApiMAddOrder and ApiMAddSingleOrder are separate classes. ApiMToPay and ApiMFinishPay are
     * also separate. The factory does nothing to enforce any order between calls to them.
     */
    public static ApiMAddOrder getApiMAddOrder() {
        return new ApiMAddOrder();
    }

    public static ApiMAddSingleOrder getApiMAddSingleOrder() {
        return new ApiMAddSingleOrder();
    }

    public static ApiMToPay getApiMToPay() {
        return new ApiMToPay();
    }

    public static ApiMAddComment getApiMAddComment() {
        return new ApiMAddComment();
    }

    public static ApiMUpdateOrder getApiMUpdateOrder() {
        return new ApiMUpdateOrder();
    }

    public static ApiMOrderInfo getApiMOrderInfo() {
        return new ApiMOrderInfo();
    }

    public static ApiMCommentList getApiMCommentList() {
        return new ApiMCommentList();
    }

    public static ApiMGetGoodsCodeList getApiMGetGoodsCodeList() {
        return new ApiMGetGoodsCodeList();
    }

    public static ApiMFinishPay getApiMFinishPay() {
        return new ApiMFinishPay();
    }

    public static ApiMGetTwoPrice getApiMGetTwoPrice() {
        return new ApiMGetTwoPrice();
    }

    public static ApiMStoreOrderList getApiMStoreOrderList() {
        return new ApiMStoreOrderList();
    }

    public static ApiMUpdateStoreOrder getApiMUpdateStoreOrder() {
        return new ApiMUpdateStoreOrder();
    }

    /**
     * This is the only getter whose type starts with ApiS rather than ApiM. It is imported from
     * the common package and is a different class from the ApiMGetUserInfo returned by
     * getApiMGetUserInfo.
     */
    public static ApiSGetUserInfo getApiSGetUserInfo() {
        return new ApiSGetUserInfo();
    }

    /**
     * The store account getters parallel the user ones but return their own types. Examples are
     * ApiMStoreLogin beside ApiMLogin, ApiMForgetStorePassword beside ApiMForgetPassword, and
     * ApiMStoreBindPhone beside ApiMBindPhone.
     */
    public static ApiMGetStoreInfo getApiMGetStoreInfo() {
        return new ApiMGetStoreInfo();
    }

    public static ApiMStoreLogin getApiMStoreLogin() {
        return new ApiMStoreLogin();
    }

    public static ApiMUpdateStoreInfo getApiMUpdateStoreInfo() {
        return new ApiMUpdateStoreInfo();
    }

    public static ApiMForgetStorePassword getApiMForgetStorePassword() {
        return new ApiMForgetStorePassword();
    }

    public static ApiMChangeStorePassword getApiMChangeStorePassword() {
        return new ApiMChangeStorePassword();
    }

    public static ApiMStoreLogout getApiMStoreLogout() {
        return new ApiMStoreLogout();
    }

    public static ApiMStoreBindPhone getApiMStoreBindPhone() {
        return new ApiMStoreBindPhone();
    }

    /**
     * ApiMRecStoreList and ApiMStoreList are distinct list types. ApiMStoreBaseInfo is separate
     * from ApiMGetStoreInfo above.
     */
    public static ApiMRecStoreList getApiMRecStoreList() {
        return new ApiMRecStoreList();
    }

    public static ApiMStoreList getApiMStoreList() {
        return new ApiMStoreList();
    }

    public static ApiMGoodsListOfStore getApiMGoodsListOfStore() {
        return new ApiMGoodsListOfStore();
    }

    public static ApiMStoreBaseInfo getApiMStoreBaseInfo() {
        return new ApiMStoreBaseInfo();
    }

    public static ApiMCategoryList getApiMCategoryList() {
        return new ApiMCategoryList();
    }

    /**
     * ApiMCityList and ApiMCityMatch are separate types. Neither is tied to ApiMSetQueueCity or
     * ApiMResetQueueCity, which are built by their own getters.
     */
    public static ApiMCityList getApiMCityList() {
        return new ApiMCityList();
    }

    public static ApiMCityMatch getApiMCityMatch() {
        return new ApiMCityMatch();
    }

    public static ApiMFocusList getApiMFocusList() {
        return new ApiMFocusList();
    }

    public static ApiMNotifyList getApiMNotifyList() {
        return new ApiMNotifyList();
    }

    /**
     * ApiMNotify is a single-item type next to the list type ApiMNotifyList. ApiMReadNotify and
     * ApiMDelNotify here are different classes from the user and store read and delete types
     * earlier in the class.
     */
    public static ApiMNotify getApiMNotify() {
        return new ApiMNotify();
    }

    public static ApiMDelNotify getApiMDelNotify() {
        return new ApiMDelNotify();
    }

    public static ApiMReadNotify getApiMReadNotify() {
        return new ApiMReadNotify();
    }

    /**
     * ApiMCreditLogList, ApiMBalanceLogList and ApiMJbcoinLogList are three independent log list
     * types. Each has its own getter.
     */
    public static ApiMCreditLogList getApiMCreditLogList() {
        return new ApiMCreditLogList();
    }

    public static ApiMBalanceLogList getApiMBalanceLogList() {
        return new ApiMBalanceLogList();
    }

    public static ApiMJbcoinLogList getApiMJbcoinLogList() {
        return new ApiMJbcoinLogList();
    }

    /**
     * To add an API type, import it from whichever package holds it. Then add a static getter of
     * the same shape: no arguments, returning a new instance.
     */
    public static ApiMSinglePage getApiMSinglePage() {
        return new ApiMSinglePage();
    }
}
