/*
 * Shows a store's header row in the cart: the store name and a checkbox bound to an
 * ItemStoreListTitleCard. Toggling the checkbox calls card.checkChange and sends code 1 to
 * "ShoppingCarAct".
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.ItemStoreListTitleCard;

public class ItemStoreTitleLayout extends LinearLayout {
    private CheckBox mCheckbox;

    private TextView tv_name;

    /**
     * The store bound most recently; it is public and replaced by each setValues call.
     */
    public MShoppingCart info;

    private ItemStoreListTitleCard card;
    private OnChecked oncheckListener;

    public ItemStoreTitleLayout(Context context) {
        super(context);
        initView();
    }

    public ItemStoreTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_storelisttitlelayout, this);
        mCheckbox = (CheckBox) view.findViewById(R.id.itemstoretitle_checkbox);
        tv_name = (TextView) view.findViewById(R.id.itemstoretitle_tvname);
    }

    /**
     * Called on each bind. The listener is detached while the card's saved state is restored, so
     * rebinding doesn't trigger checkChange or a broadcast.
     */
    public void setValues(MShoppingCart info, ItemStoreListTitleCard card) {
        this.card = card;
        this.oncheckListener = new OnChecked();
        this.info = info;
        mCheckbox.setOnCheckedChangeListener(null);
        mCheckbox.setChecked(card.isChecked);
        mCheckbox.setOnCheckedChangeListener(this.oncheckListener);
        tv_name.setText(info.storeName);
    }

    /**
     * Reads card when it fires, so it always acts on the card bound most recently.
     */
    class OnChecked implements CompoundButton.OnCheckedChangeListener {
        public OnChecked() {

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            card.checkChange(isChecked);
            Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
        }
    }
}
