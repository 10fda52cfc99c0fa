/*
 * Shows one of several server-backed lists in a single paged list screen, choosing which by an
 * integer "type" extra read from the hosting activity's intent when the fragment is created. On
 * every resume, onResume switches on that type to set the title bar text, build the matching
 * request from ApisFactory, give the list view a row data format and that request, then call
 * pullLoad. The three promotion modes share getGoods and the search mode uses getSearchResult.
 * Tapping a row acts only in address mode, where it sends an edit-address request whose reply in
 * setDefault reloads the list; getCreditInfo handles the points-mall explanation reply by opening
 * a web page.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.data.AddressData;
import com.daltetia.JiFen.data.CollectData;
import com.daltetia.JiFen.data.GoodsData;
import com.daltetia.JiFen.data.GoodsGridData;
import com.daltetia.JiFen.data.MDataFormat;
import com.daltetia.JiFen.data.MyMsgData;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.common.proto.apis.ApiMEditAddress;
import com.daltetia.common.proto.apis.ApiMMyAddressList;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.apis.ApiMCreditsGoodsList;
import com.daltetia.jffx.proto.apis.ApiMDrawCashList;
import com.daltetia.jffx.proto.apis.ApiMDrawCashQueueList;
import com.daltetia.jffx.proto.apis.ApiMGoodsList;
import com.daltetia.jffx.proto.apis.ApiMGoodsSearch;
import com.daltetia.jffx.proto.apis.ApiMPrizeGoodsList;
import com.daltetia.jffx.proto.apis.ApiMUserCollectList;
import com.daltetia.jffx.proto.apis.ApiMUserCreditsGoodsList;
import com.daltetia.jffx.proto.apis.ApiMUserNotifyList;
import com.daltetia.jffx.proto.apis.ApiMUserPrizeGoodsList;
import com.daltetia.jffx.proto.apis.ApiMUserTakePartInList;

import java.util.HashMap;

/**
 * 商品列表
 */
public class MListFragment extends BaseFragment {

    private TitleBar title;
    /**
     * Paged list whose row format and request are replaced on each resume according to type.
     */
    private MPageListView listview;

    /**
     * List modes passed in the intent's "type" extra; each value from 1 to 15 has its own case in
     * onResume, and any other value, including ALL, falls to the default category goods list.
     */
    static final int ALL = 0;// 全部
    public static final int TODAY_GROUPON = 1;// 今日团购
    public static final int TODAY_RECOMMENDATION = 2;// 今日推荐
    public static final int THEMATIC_PRODUCTS = 3;// 主题商品
    public static final int GOODS_EVALUATION = 4;  // 商品评价
    public static final int MY_MESSAGE = 5;  // 我的消息
    public static final int CASH_RECORDS = 6;  // 提现记录
    public static final int POINTS_MALL = 7;  // 积分商城
    public static final int MY_PRIZE = 8;  // 我的奖品
    public static final int ADDRESS = 9;  //  地址列表
    public static final int EXCHANGE_RECORD = 10;  //  兑换记录
    public static final int SEARCH_RESULT = 11;  //  搜索结果
    public static final int MY_FOCUS = 12;  //  我的关注
    public static final int SWEEPSTAKE = 13;  // 抽奖
    public static final int GOODS_EXCHANGE_RECORD = 14;// 积分兑换记录
    public static final int MY_SWEEPSTAKE = 15;  // 我的参与
    /**
     * Set once in create; when the intent has no "type" extra it stays ALL, so the screen shows
     * the category list.
     */
    private int type = ALL;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list);
        // Read from the activity's intent rather than fragment arguments; onResume and
        // itemClickListener both branch on this value.
        type = getActivity().getIntent().getIntExtra("type", ALL);
        init();
    }

    private void init() {
        title = (TitleBar) findView(R.id.title);
        title.showBack(getActivity());
        listview = (MPageListView) findView(R.id.listView);
        // One listener for every mode, but it only reacts in ADDRESS mode, so taps in other lists
        // do nothing here.
        listview.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen rebuilds the request and loads the
        // list again, for example showing an address list changed on another screen.
        switch (type) {
            case TODAY_GROUPON:
                title.setTitleContent("吉特惠");
                // The three promotion modes differ only in which flag getGoods sets; each passes
                // an empty sort string.
                getGoods(TODAY_GROUPON, "");
                break;
            case TODAY_RECOMMENDATION:
                title.setTitleContent("吉推荐");
                getGoods(TODAY_RECOMMENDATION, "");
                break;
            case THEMATIC_PRODUCTS:
                title.setTitleContent("吉专题");
                getGoods(THEMATIC_PRODUCTS, "");
                break;
            case GOODS_EVALUATION:
                title.setTitleContent("商品评价");
                // The goods id comes from the intent's "goods_id" extra and is passed as the
                // request's last argument.
                String id = getActivity().getIntent().getStringExtra("goods_id");
                ApiMCommentList apiMCommentList = ApisFactory.getApiMCommentList();
                apiMCommentList.get(getContext(), this, "", id);
                // Same order in every mode: set the row format, then the request, then call
                // pullLoad to start loading.
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMCommentList);
                listview.pullLoad();
                break;
            case MY_MESSAGE:
                title.setTitleContent("我的消息");
                ApiMUserNotifyList apiMUserNotifyList = ApisFactory.getApiMUserNotifyList();
                apiMUserNotifyList.get(getContext(), this, "");
                listview.setDataFormat(new MyMsgData());
                listview.setApiUpdate(apiMUserNotifyList);
                listview.pullLoad();
                break;
            case CASH_RECORDS:
                title.setTitleContent("提现记录");
                ApiMDrawCashList apiMDrawCashList = ApisFactory.getApiMDrawCashList();
                apiMDrawCashList.get(getContext(), this, "");
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMDrawCashList);
                listview.pullLoad();
                break;
            case POINTS_MALL:
                title.setTitleContent("积分商城");
                // The points mall adds a right title button; its request names getCreditInfo, the
                // method below that opens the returned page.
                title.showRightBtnOne(getActivity(), "积分说明", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApisFactory.getApiMSinglePage()
                                .load(getContext(), MListFragment.this, "getCreditInfo", "creditInfo");
                    }
                });
                ApiMCreditsGoodsList apiMCreditsGoodsList = ApisFactory.getApiMCreditsGoodsList();
                // Points goods are requested with F.cityCode, as are the sweepstake, category and
                // search lists.
                apiMCreditsGoodsList.get(getContext(), this, "", F.cityCode);
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMCreditsGoodsList);
                listview.pullLoad();
                break;
            case MY_PRIZE:
                title.setTitleContent("我的奖品");

                ApiMUserPrizeGoodsList apiMUserPrizeGoodsList = ApisFactory.getApiMUserPrizeGoodsList();
                apiMUserPrizeGoodsList.get(getContext(), this,"");
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMUserPrizeGoodsList);
                listview.pullLoad();
                break;
            case ADDRESS:
                title.setTitleContent("收货地址");
                ApiMMyAddressList apiMMyAddressList = ApisFactory.getApiMMyAddressList();
                apiMMyAddressList.get(getContext(), this,"");
                // AddressData receives the intent's "from" extra before it becomes the row format.
                AddressData itemData = new AddressData();
                itemData.setFrom(getActivity().getIntent().getStringExtra("from"));
                listview.setDataFormat(itemData);
                listview.setApiUpdate(apiMMyAddressList);
                listview.pullLoad();
                break;
            case EXCHANGE_RECORD:
                title.setTitleContent("积分兑换记录");
                ApiMDrawCashQueueList apiMDrawCashQueueList = ApisFactory.getApiMDrawCashQueueList();
                apiMDrawCashQueueList.get(getContext(),this,"");
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMDrawCashQueueList);
                listview.pullLoad();
                break;
            case SEARCH_RESULT:
                title.setTitleContent("搜索结果");
                // The keyword extra goes straight to getSearchResult with no trimming or empty
                // check here.
                String word = getActivity().getIntent().getStringExtra("keyword");
                getSearchResult(word);
                break;
            case MY_FOCUS:
                title.setTitleContent("我的关注");
                ApiMUserCollectList apiMUserCollectList = ApisFactory.getApiMUserCollectList();
                apiMUserCollectList.get(getContext(),this,"setFocus");
                listview.setDataFormat(new CollectData());
                listview.setApiUpdate(apiMUserCollectList);
                listview.pullLoad();
                break;
            case SWEEPSTAKE:
                title.setTitleContent("抽奖");
                // The right image button opens this same screen in MY_SWEEPSTAKE mode only when
                // F.isLogin() returns true; otherwise it shows a toast asking the user to log in.
                title.showRightBtnTwo(getActivity(), R.drawable.bt_wdcjm_n, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!F.isLogin()) {
                            Helper.toast("请先登录", getContext());
                        } else {
                            BaseGoto.goListFragment(getContext(), MY_SWEEPSTAKE);
                        }
                    }
                });
                ApiMPrizeGoodsList apiMPrizeGoodsList = ApisFactory.getApiMPrizeGoodsList();
                apiMPrizeGoodsList.get(getContext(), this, "", F.cityCode);
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMPrizeGoodsList);
                listview.pullLoad();
                break;
            case GOODS_EXCHANGE_RECORD:
                title.setTitleContent("兑换记录");
                ApiMUserCreditsGoodsList apiMUserCreditsGoodsList = ApisFactory.getApiMUserCreditsGoodsList();
                apiMUserCreditsGoodsList.get(getContext(), this,"",0.0);
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMUserCreditsGoodsList);
                listview.pullLoad();
                break;
            case MY_SWEEPSTAKE:
                title.setTitleContent("我的参与");
                ApiMUserTakePartInList apiMUserTakePartInList = ApisFactory.getApiMUserTakePartInList();
                apiMUserTakePartInList.get(getContext(),this,"");
                listview.setDataFormat(new MDataFormat());
                listview.setApiUpdate(apiMUserTakePartInList);
                listview.pullLoad();
                break;
            default:
                // Default mode: title and category code both come from the intent, so a caller
                // opening a category list must supply the "title" and "cate_code" extras.
                title.setTitleContent(getActivity().getIntent().getStringExtra("title"));
                String cateCode = getActivity().getIntent().getStringExtra("cate_code");
                ApiMGoodsList apiMGoodsList = ApisFactory.getApiMGoodsList();
                // The three positions that getGoods fills with its groupon, recommend and topic
                // flags are all 0.0 here, so no promotion flag is set.
                apiMGoodsList.get(getContext(), this, "setData", F.cityCode, cateCode, 0.0,0.0,0.0,0.0,0.0,"", "", "");
                // Category rows use GoodsGridData, like search results, unlike the GoodsData used
                // by getGoods.
                listview.setDataFormat(new GoodsGridData());
                listview.setApiUpdate(apiMGoodsList);
                listview.pullLoad();
                break;
        }
    }

    /**
     * 获取搜索结果
     */
    private void getSearchResult(String word) {
        // Builds a goods search request with an empty string before the keyword and loads it into
        // the list with grid rows.
        ApiMGoodsSearch mGoodsSearch = ApisFactory.getApiMGoodsSearch();
        mGoodsSearch.get(getContext(), this, "searchResult", F.cityCode, "", word);
        listview.setDataFormat(new GoodsGridData());
        listview.setApiUpdate(mGoodsSearch);
        listview.pullLoad();
    }

    /**
     * Maps a promotion mode to three 0/1 flags for the goods request, setting at most one of them;
     * for example THEMATIC_PRODUCTS gives isGroupon 0, isRecommend 0, isTopic 1, and any other
     * active value leaves all three at 0.
     */
    private void getGoods(int active, String sort) {
        ApiMGoodsList apiMGoodsList = ApisFactory.getApiMGoodsList();
        double isGroupon = 0;
        double isRecommend = 0;
        double isTopic = 0;
        switch (active) {
            case TODAY_GROUPON:
                isGroupon = 1;
                break;
            case TODAY_RECOMMENDATION:
                isRecommend = 1;
                break;
            case THEMATIC_PRODUCTS:
                isTopic = 1;
                break;
        }
        // sort is passed through unchanged; every call from onResume passes an empty string.
        apiMGoodsList.get(getContext(), this, "setData", F.cityCode, "", isGroupon, isRecommend, isTopic, 0.0, 0.0, sort, "", "");
        listview.setDataFormat(new GoodsData());
        listview.setApiUpdate(apiMGoodsList);
        listview.pullLoad();
    }

    /**
     * 设置默认地址回调
     */
    public void setDefault(Son son) {
        // Only a reply with error 0 and a built body reloads the list so the new default address
        // shows; a failed reply leaves the list as it was.
        if (son.getError() == 0 && son.getBuild() != null) {
            listview.pullLoad();
        }
    }

    /**
     * 获取积分说明回调
     */
    public void getCreditInfo(Son son) {
        // Opens a web page titled with the credit explanation, using the URL carried in the
        // reply's msg field; nothing happens on an error or an empty body.
        if (son.getError() == 0 && son.getBuild() != null) {
            final MRet ret = (MRet) son.getBuild();
            // ret is final so the anonymous map's initializer block can read it.
            Helper.startActivity(getContext(), WebViewFragment.class, NoTitleAct.class, new HashMap<String, Object>() {
                {
                    put("title", "积分说明");
                    put("url", ret.msg);
                }
            });
        }
    }

    /**
     * 设置默认地址
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
            // Only ADDRESS mode acts: the row's address id is sent with the other address fields
            // left null, and the "setDefault" name matches the callback method above that reloads
            // the list.
            switch (type) {
                case ADDRESS:
                    // The cast requires the row view's tag to be a String; any other tag type
                    // throws ClassCastException.
                    String addressId = (String) view.getTag();
                    ApiMEditAddress apiMEditAddress = ApisFactory.getApiMEditAddress();
                    apiMEditAddress.load(getContext(), MListFragment.this,"setDefault",null,null,null,null,null,addressId,1.0);
                    break;
            }
        }
    };




    @Override
    public void  disposeMsg(int eventcode, final Object obj) {
        switch (eventcode) {
            default:
                break;
        }
    }


}
