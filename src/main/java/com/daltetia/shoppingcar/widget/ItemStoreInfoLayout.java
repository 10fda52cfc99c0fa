/*
 * Shows one shopping-cart item as a row that can be swiped: its image, name, prices, quantity and
 * a selection checkbox. setValues binds an MCart and its ItemStoreInfoCard, sets the quantity
 * limits and builds the runnable that sends the quantity edit. The plus and minus buttons and the
 * quantity field update the card first, then repost that runnable on a shared handler with a 500
 * ms delay, so quick changes become one server edit. Server replies come back through
 * MEditShopCart and MDelShopCart, which notify "ShoppingCarAct" via Frame.HANDLES.sentAll.
 * setValues must run before any input arrives, because the listeners use infoCard and runnable.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.apis.ApiMDelShopCart;
import com.daltetia.common.proto.apis.ApiMEditShopCart;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.ItemStoreInfoCard;

/**
 * Only a left swipe is enabled (swipLeftAble is true, swipRightAble is false).
 */
public class ItemStoreInfoLayout extends SwipMoreView implements View.OnClickListener {

    private View moveView;

    private View moreView;

    private ItemStoreInfoCard infoCard;

    private RelativeLayout relayout_goodsinfo;

    private TextView tv_name;

    private TextView tv_num;

    private TextView tv_other;

    private TextView tv_xianjia;

    private TextView tv_yuanjia;

    private MImageView mimg;

    private CheckBox mCheckbox;

    private Button btn_delete;

    private Button btn_jia;

    private Button btn_jian;

    private EditText edt_num;

    /**
     * The quantity last set on this row; MEditShopCart compares it with sentNum.
     */
    private int                       goodsNum;

    /**
     * The per-item purchase cap; a server value of 0 is stored as Integer.MAX_VALUE, meaning no
     * cap.
     */
    private int                       goodsMax;

    /**
     * The stock limit; a server value of -1 is stored as Integer.MAX_VALUE, meaning unlimited.
     */
    private int                       goodsTotal;

    // the count of the last edit sent to the server
    private double                    sentNum;

    // delay before the edited quantity is sent to the server
    private static int                time    = 500;

    /**
     * Shared by every row. removeCallbacks(runnable) removes only this row's pending edit, because
     * each row holds its own Runnable instance.
     */
    static Handler                    handler = new Handler();

    /**
     * Replaced on every setValues call, so it always belongs to the item bound most recently.
     */
    private Runnable                  runnable;

    private ApiMEditShopCart          apiedtcart;

    private ApiMDelShopCart           apidel;

    public ItemStoreInfoLayout(Context context) {
        super(context);
        initView();
    }

    public ItemStoreInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view and looks up the child views. The two API objects are
     * created once per view and reused across binds.
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_storeinfolayout, this);
        moveView = view.findViewById(R.id.itemstoreinfo_moveview);
        moreView = view.findViewById(R.id.itemstoreinfo_more);
        btn_delete = (Button) view.findViewById(R.id.itemstoreinfo_delete);
        mCheckbox = (CheckBox) view.findViewById(R.id.itemstoreinfo_checkbox);
        mimg = (MImageView) view.findViewById(R.id.itemstoreinfo_mimg);
        tv_name = (TextView) view.findViewById(R.id.itemstoreinfo_tvname);
        tv_num = (TextView) view.findViewById(R.id.itemstoreinfo_tvnum);
        tv_other = (TextView) view.findViewById(R.id.itemstoreinfo_tvother);
        tv_xianjia = (TextView) view.findViewById(R.id.itemstoreinfo_tvxianjia);
        tv_yuanjia = (TextView) view.findViewById(R.id.itemstoreinfo_tvyuanjia);
        btn_jia = (Button) view.findViewById(R.id.itemstoreinfo_btnjia);
        btn_jian = (Button) view.findViewById(R.id.itemstoreinfo_btnjian);
        edt_num = (EditText) view.findViewById(R.id.itemstoreinfo_edtnum);
        relayout_goodsinfo = (RelativeLayout) view.findViewById(R.id.itemstoreinfo_relayoutgoods);
        apiedtcart = ApisFactory.getApiMEditShopCart();
        apidel = ApisFactory.getApiMDelShopCart();
        // The original price is drawn with a strike-through.
        tv_yuanjia.getPaint().setAntiAlias(true);
        tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        btn_jia.setOnClickListener(this);
        btn_jian.setOnClickListener(this);
        // A typed quantity is committed only when the field loses focus, not on each keystroke.
        edt_num.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String goodNum = edt_num.getText().toString().trim();
                    // An empty field or zero (also "00") is not a valid quantity, so the field goes
                    // back to the card's current count.
                    if (TextUtils.isEmpty(goodNum) || Integer.parseInt(goodNum) == 0) {
                        edt_num.setText("" + infoCard.getGoodsNum());
                    } else {
                        int goodNumInt = Integer.parseInt(goodNum);
                        // An unchanged quantity sends nothing.
                        if (goodNumInt == infoCard.getGoodsNum()) {
                            return;
                        }
                        // Example: with goodsMax 5, typing 7 puts the card's count back in the
                        // field and shows a toast.
                        if (goodNumInt > goodsMax || goodNumInt > goodsTotal) {
                            edt_num.setText("" + infoCard.getGoodsNum());
                            Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG).show();
                        } else {
                            infoCard.setGoodsNum(goodNumInt);
                            goodsNum = Integer.valueOf(edt_num.getText().toString().trim());
                            // Debounce: three changes within 500 ms cancel the earlier posts, so
                            // only one edit goes to the server.
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, time);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called each time the row is bound, possibly to a different item, so every listener and limit
     * is set again here.
     */
    public void setValues(final MCart info, final ItemStoreInfoCard infocard) {
        infoCard = infocard;
        F.goodsid = info.goodsId;
        mimg.setObj(info.img);
        tv_name.setText(info.title);
        edt_num.setText(String.valueOf(infocard.getGoodsNum()));
        tv_xianjia.setText("￥" + info.nowPrice);
        tv_yuanjia.setText("￥" + info.oldPrice);

        // Example: max 0 and total -1 lift both limits, so only the lower bound of 1 in delCart
        // still applies.
        if (info.max == 0) {
            goodsMax = Integer.MAX_VALUE;
        } else {
            goodsMax = info.max;
        }

        if (info.total == -1) {
            goodsTotal = Integer.MAX_VALUE;
        } else {
            goodsTotal = info.total;
        }
        infocard.setStrPrice(info.nowPrice);
        // The listener is detached while the saved state is restored. Otherwise setChecked would
        // fire click, write back to the card and broadcast a refresh on every bind.
        mCheckbox.setOnCheckedChangeListener(null);
        mCheckbox.setChecked(infocard.ischecked);
        mCheckbox.setOnCheckedChangeListener(click);
        // Rebuilt on each bind; it sends this bind's item and that card's count when it runs, so an
        // edit still pending when the row is bound to another item goes to its own item.
        runnable = new Runnable() {

            @Override
            public void run() {
                editShoppingCartNum(info.id, infocard.getGoodsNum());
            }
        };
        // Tapping the goods area opens the detail screen only when F.cartDetailName is set. Any
        // exception from the launch is printed and not thrown.
        relayout_goodsinfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (null != F.cartDetailName) {
                        // The fragment path passes info.goodsId as "id", while the activity path
                        // passes it as "mid".
                        if (F.isFragment) {
                            Intent i = new Intent(getContext(), F.notitleName);
                            i.putExtra("className", F.cartDetailName.getName());
                            i.putExtra("id", info.goodsId);
                            i.putExtra("name", info.title);
                            getContext().startActivity(i);
                        } else {
                            Intent it = new Intent();
                            it.setClass(getContext(), F.cartDetailName);
                            it.putExtra("mid", info.goodsId);
                            it.putExtra("name", info.title);
                            getContext().startActivity(it);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        reset();
        btn_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The item id is read from infoCard when the button is tapped. The reply goes to
                // the method named by the string, MDelShopCart.
                apidel.load(getContext(), ItemStoreInfoLayout.this, "MDelShopCart", infoCard.getData().id);
            }
        });
    }

    /**
     * Only a reply with error 0 and a non-null build sends code 2 to "ShoppingCarAct"; failures
     * are ignored.
     */
    public void MDelShopCart(Son son) {
        if (son.getError() == 0 && null != son.getBuild()) {
            Frame.HANDLES.sentAll("ShoppingCarAct", 2, "");
        }
    }

    /**
     * These hooks hand the framework the layout's more panel and the view that moves.
     */
    @Override
    public View moreView() {
        return moreView;
    }

    @Override
    public View swipView() {
        return moveView;
    }

    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    /**
     * Stores the new checked state on the card, then sends code 1 so the cart screen refreshes.
     */
    CompoundButton.OnCheckedChangeListener click = new CompoundButton.OnCheckedChangeListener() {
                                                     @Override
                                                     public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                         infoCard.setChecked(isChecked);
                                                         Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
                                                     }
                                                 };

    /**
     * Only the plus and minus buttons use this listener; every other view gets its own.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.itemstoreinfo_btnjia) {
            addCart();
        } else if (v.getId() == R.id.itemstoreinfo_btnjian) {
            delCart();
        }
    }

    /**
     * sentNum is recorded before the request, so the reply can be matched with the quantity that
     * was sent.
     */
    public void editShoppingCartNum(String mid, double num) {
        sentNum = num;
        apiedtcart.load(getContext(), this, "MEditShopCart", mid, num);
    }

    /**
     * Example: the user goes to 3, so 3 is sent, then taps to 4 before the reply. sentNum 3
     * differs from goodsNum 4, so the queued edit for 4 is kept.
     */
    public void MEditShopCart(Son son) {
        if (son.getError() == 0 && null != son.getBuild()) {
            // On success, an edit still queued for this row is dropped only if it carries the count
            // just saved; the card's footer totals are recomputed and the screen is told to refresh.
            if (sentNum == goodsNum)
                handler.removeCallbacks(runnable);
            infoCard.setFootCardAllValues();
            Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
        }
    }

    /**
     * The count never drops below 1, because a field reading "1" or "0" is ignored. Example: "3"
     * becomes 2 and is queued. If a count already sits above a limit, for example 8 with goodsMax
     * 5, 7 is still too high and only a toast is shown.
     */
    private void delCart() {
        String goodNum = edt_num.getText().toString().trim();
        if (!TextUtils.isEmpty(goodNum) && !goodNum.equals("1") && !goodNum.equals("0")) {
            int goodNumInt = Integer.parseInt(goodNum);
            goodNumInt--;
            if (goodNumInt > goodsMax || goodNumInt > goodsTotal) {
                Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG).show();
            } else {
                infoCard.setGoodsNum(goodNumInt);
                // The card, the field and goodsNum are updated before posting, because the runnable
                // sends the card's count when it runs.
                edt_num.setText(String.valueOf(goodNumInt));
                goodsNum = Integer.valueOf(edt_num.getText().toString().trim());
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, time);
            }
        }
    }

    /**
     * An empty field does nothing. Example: with goodsTotal 4 and the field at 4, the new value 5
     * exceeds the stock, so only a toast is shown.
     */
    private void addCart() {
        String goodNum = edt_num.getText().toString().trim();
        if (!TextUtils.isEmpty(goodNum)) {
            int goodNumInt = Integer.parseInt(goodNum);
            goodNumInt++;
            if (goodNumInt > goodsMax || goodNumInt > goodsTotal) {
                Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG).show();
            } else {
                infoCard.setGoodsNum(goodNumInt);
                edt_num.setText(String.valueOf(goodNumInt));
                goodsNum = Integer.valueOf(edt_num.getText().toString().trim());
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, time);
            }
        }
    }

}
