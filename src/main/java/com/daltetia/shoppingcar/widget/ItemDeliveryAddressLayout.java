/*
 * Shows one delivery address as a swipeable row whose moreView holds the delete button. setValues
 * binds the row for picking an address: the checkbox marks the default address through an edit
 * request, the edit button opens AddAddressAct, and tapping the row broadcasts the card to
 * DeliveryAddressAct. setMyAddressValues binds it for the address list: it hides the checkbox and
 * the edit button and opens the editor on a tap. The edit and delete requests pass this view along
 * with name strings that match MEditAddress and MDelMyAddress. Those methods check the Son result
 * and broadcast refresh messages.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.apis.ApiMDelMyAddress;
import com.daltetia.common.proto.apis.ApiMEditAddress;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.AddAddressAct;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;

public class ItemDeliveryAddressLayout extends SwipMoreView {
    public ItemDeliveryAddressLayout(Context context) {
        super(context);
        initView();
    }

    private View moveView, moreView;
    private CheckBox mCheckbox;
    private Button btn_delete, btn_edit;
    private TextView tv_address, tv_name, tv_phone;
    private MUserAddress addressInfo;
    private DeliveryAddressCard addressCard;
    private ApiMEditAddress apiedtaddress;
    private ApiMDelMyAddress apidel;
    private RelativeLayout relayout_all;

    public ItemDeliveryAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_deliveryaddresslayout, this);
        moveView = view.findViewById(R.id.itemdeliveryaddress_moveview);
        moreView = view.findViewById(R.id.itemdeliveryaddress_more);
        btn_delete = (Button) view.findViewById(R.id.itemdeliveryaddress_delete);
        tv_address = (TextView) view.findViewById(R.id.itemdeliveryaddress_tvdetail);
        tv_name = (TextView) view.findViewById(R.id.itemdeliveryaddress_tvname);
        tv_phone = (TextView) view.findViewById(R.id.itemdeliveryaddress_tvphone);
        mCheckbox = (CheckBox) view.findViewById(R.id.itemdeliveryaddress_chckbox);
        btn_edit = (Button) view.findViewById(R.id.itemdeliveryaddress_btnedit);
        relayout_all = (RelativeLayout) view.findViewById(R.id.itemdeliveryaddress_relayoutall);
        // One delete API object is created per view and reused for every delete tap, while the
        // edit API is fetched anew on each toggle.
        apidel = ApisFactory.getApiMDelMyAddress();
    }

    // 收货地址
    public void setValues(final MUserAddress info, final DeliveryAddressCard card) {
        addressInfo = info;
        addressCard = card;
        // The listener is removed before setChecked, so binding a reused row does not fire the old
        // listener and send a stray edit request. An isDefault of 0 means unchecked, and any other
        // value means checked.
        if (card.isDefault() == 0) {
            mCheckbox.setOnCheckedChangeListener(null);
            mCheckbox.setChecked(false);
        } else {
            mCheckbox.setOnCheckedChangeListener(null);
            mCheckbox.setChecked(true);
        }
        tv_address.setText(info.address);
        tv_name.setText(info.name);
        tv_phone.setText(info.phone);
        //设置默认地址
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This first notifies ConfirmOrderAct, then sends the full address with the new
                // default flag as 1.0 or 0.0. The fields are read from addressInfo, so they
                // reflect the latest bind.
                Frame.HANDLES.sentAll("ConfirmOrderAct", 3001, "");
                apiedtaddress = ApisFactory.getApiMEditAddress();
                apiedtaddress.load(getContext(), ItemDeliveryAddressLayout.this,
                        "MEditAddress", addressInfo.area, addressInfo.address, addressInfo.phone,
                        addressInfo.name, addressInfo.zipCode, addressInfo.id, isChecked ? 1.0 : 0.0);
            }
        });
        //编辑
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(getContext(), AddAddressAct.class);
                // The editor gets the address through the shared F.USERADDRESSBUILD, while only
                // the default flag and the id travel as intent extras.
                it.putExtra("ischeck", addressCard.getData().isDefault);
                it.putExtra("addressid", addressInfo.id);
                F.USERADDRESSBUILD = addressInfo;
                getContext().startActivity(it);
            }
        });
        reset();
        //删除地址
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apidel.load(getContext(), ItemDeliveryAddressLayout.this,
                        "MDelMyAddress", addressInfo.id);
            }
        });
        // 更新数据
        moveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this mode, tapping the row hands the card back to DeliveryAddressAct with
                // code 100, the same message a successful edit sends.
                Frame.HANDLES.sentAll("DeliveryAddressAct", 100, addressCard);
            }
        });
    }

    //我的收货地址
    public void setMyAddressValues(final MUserAddress info,
                                   final DeliveryAddressCard card) {
        // In address-list mode, INVISIBLE hides the checkbox and the edit button but keeps their
        // space, and tapping the row opens the editor instead of broadcasting.
        addressInfo = info;
        addressCard = card;
        mCheckbox.setVisibility(View.INVISIBLE);
        btn_edit.setVisibility(View.INVISIBLE);
        tv_address.setText(info.address);
        tv_name.setText(info.name);
        tv_phone.setText(info.phone);
        // 更新数据
        moveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(getContext(), AddAddressAct.class);
                it.putExtra("ischeck", addressCard.getData().isDefault);
                it.putExtra("addressid", addressInfo.id);
                F.USERADDRESSBUILD = addressInfo;
                getContext().startActivity(it);
            }
        });
        reset();
        //删除地址
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apidel.load(getContext(), ItemDeliveryAddressLayout.this,
                        "MDelMyAddress", addressInfo.id);
            }
        });
    }

    /**
     * Success means error 0 and a non-null build, and then both address screens are told to
     * refresh. On failure nothing happens.
     */
    public void MDelMyAddress(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            Frame.HANDLES.sentAll("DeliveryAddressAct", 101, "");
            Frame.HANDLES.sentAll("MyAddressListAct", 100, "");
        }
    }


    /**
     * After a successful edit, the card is broadcast to DeliveryAddressAct with code 100. Failures
     * send nothing.
     */
    public void MEditAddress(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            Frame.HANDLES.sentAll("DeliveryAddressAct", 100, addressCard);
        }
    }

    /**
     * Left swipes are enabled and right swipes are disabled. swipView and moreView give the base
     * class the two views found in the inflated layout.
     */
    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    @Override
    public View swipView() {
        return moveView;
    }

    @Override
    public View moreView() {
        return moreView;
    }

}
