/*
 * Screen for adding or editing a shipping address. initView reads the intent extras, picks add or
 * edit mode, wires the region dialog and the default checkbox, and prefills fields when editing.
 * The region text is set either by the picker dialog through onSelected or by a type 100 message
 * through disposeMsg. The confirm button runs doSubmit, which validates the fields and then calls
 * apiedtaddress.load. That call hands its result back to MEditAddress, which closes the screen and
 * notifies two other screens.
 */
package com.daltetia.shoppingcar.act;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.dialog.DataSelectDialog;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.commons.AddressChoose;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.apis.ApiMEditAddress;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.popWin.AddressChoicePop;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class AddAddressAct extends MActivity implements View.OnClickListener,
		DataSelectDialog.OnSelected {
	private ApiMEditAddress apiedtaddress;
	private EditText edt_addressinfo;
	private EditText edt_name;
	private EditText edt_phone;
	private EditText edt_youbian;
	private RelativeLayout relayout_choicearea;
	private CheckBox mCheckbox_default;
	private Button btn_confrim;
	private TextView tv_addresschoice;
	private AddressChoicePop pop;
	private String str_addresschoice;

	private DataSelectDialog addressdialog;

	private ItemCartHeadLayout head;

	private int fromisCheck;
	private String addressId = "";
	private int isDefault = 0; // 0表示不是 1表示用户选中做为默认地址

	@Override
	protected void create(Bundle savedInstanceState) {
		// Registers this screen under the same kind of id that MEditAddress passes to
		// Frame.HANDLES.sentAll to reach other screens.
		setId("AddAddressAct");
		setContentView(R.layout.act_addaddress);
		initView();
	}

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);

		// The default is 0 when the extra is absent, and any nonzero value starts with the default
		// box checked.
		fromisCheck = getActivity().getIntent().getIntExtra("ischeck", 0);
		// This is null when the extra is absent, and both null and empty mean a new address.
		addressId = getActivity().getIntent().getStringExtra("addressid");

		if (TextUtils.isEmpty(addressId)) {
			head.setTitle("新增地址");
		} else {
			head.setTitle("编辑地址");
		}
		
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		relayout_choicearea = (RelativeLayout) findViewById(R.id.addaddress_relayoutquyu);

		edt_addressinfo = (EditText) findViewById(R.id.addaddress_edtaddress);
		edt_name = (EditText) findViewById(R.id.addaddress_edtname);
		edt_phone = (EditText) findViewById(R.id.addaddress_edtphone);
		edt_youbian = (EditText) findViewById(R.id.addaddress_edtyoubian);
		mCheckbox_default = (CheckBox) findViewById(R.id.addaddress_checkboxdefault);
		btn_confrim = (Button) findViewById(R.id.addaddress_btnconfrim);

		tv_addresschoice = (TextView) findViewById(R.id.addaddress_tvaddresschoice);
		LoadingShow = true;

		apiedtaddress = ApisFactory.getApiMEditAddress();

		AddressChoose data = new AddressChoose();
		addressdialog = new DataSelectDialog(getActivity(), data);
		addressdialog.setOnSelected(this);

		btn_confrim.setOnClickListener(this);
		relayout_choicearea.setOnClickListener(this);

		// No listener is attached yet, so isDefault is assigned directly here rather than through
		// the callback that is added below.
		if (fromisCheck == 0) {
			mCheckbox_default.setOnCheckedChangeListener(null);
			mCheckbox_default.setChecked(false);
			isDefault = 0;
		} else {
			mCheckbox_default.setOnCheckedChangeListener(null);
			mCheckbox_default.setChecked(true);
			isDefault = 1;
		}
		mCheckbox_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					isDefault = 1; // 表示选中 作为默认地址使用
				} else {
					isDefault = 0; // 表示未选中 不作为默认地址使用
				}
				
			}
		});

		// Edit mode relies on F.USERADDRESSBUILD already holding the address being edited.
		if (addressId != null && !addressId.equals("")) {
			tv_addresschoice.setText(F.USERADDRESSBUILD.area);
			edt_addressinfo.setText(F.USERADDRESSBUILD.address);
			edt_name.setText(F.USERADDRESSBUILD.name);
			edt_phone.setText(F.USERADDRESSBUILD.phone);
			edt_youbian.setText(F.USERADDRESSBUILD.zipCode);
		}

	}

	/**
	 * Checks run in a fixed order: region, detail, name, phone, phone length, zip, zip length.
	 * Only the first failure shows a toast and nothing is sent. For example, a 10-digit phone
	 * gives the phone format error even when the zip is also empty.
	 */
	public void doSubmit() {
		// The region counts as unchosen while the label still shows the placeholder string
		// R.string.xuanzequyu.
		if (tv_addresschoice.getText().toString().trim() == null
				|| tv_addresschoice.getText().toString().trim()
						.equals(getResources().getString(R.string.xuanzequyu))) {
			Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_LONG).show();
		} else {
			if (edt_addressinfo.getText().toString().trim().equals("")) {
				Toast.makeText(getActivity(), "请填写详细地址", Toast.LENGTH_LONG)
						.show();
			} else {
				if (edt_name.getText().toString().trim().equals("")) {
					Toast.makeText(getActivity(), "请填写姓名", Toast.LENGTH_LONG)
							.show();
				} else {
					if (edt_phone.getText().toString().trim().equals("")) {
						Toast.makeText(getActivity(), "请填写联系电话",
								Toast.LENGTH_LONG).show();
					} else {
						// Only a minimum length is enforced, so 11 or more characters of any kind
						// pass.
						if (edt_phone.getText().toString().trim().length() < 11) {
							Toast.makeText(getActivity(), "联系电话格式错误",
									Toast.LENGTH_LONG).show();
						} else {
							if (edt_youbian.getText().toString().trim()
									.equals("")) {
								Toast.makeText(getActivity(), "邮编不能为空",
										Toast.LENGTH_LONG).show();
							} else {
								if (edt_youbian.getText().toString().trim()
										.length() < 6) {
									Toast.makeText(getActivity(), "邮编格式错误",
											Toast.LENGTH_LONG).show();
								} else {
									// A new address is sent with an empty id. MEditAddress later
									// tests the same field to choose between the add and edit
									// toasts.
									if (addressId == null) {
										addressId = "";
									}
									// The result is delivered to the method named "MEditAddress";
									// isDefault goes as 0.0 or 1.0.
									apiedtaddress.load(getActivity(), this,
											"MEditAddress", tv_addresschoice
													.getText().toString()
													.trim(), edt_addressinfo
													.getText().toString()
													.trim(), edt_phone.getText()
													.toString().trim(),
											edt_name.getText().toString()
													.trim(), edt_youbian
													.getText().toString()
													.trim(), addressId,
											(double) isDefault);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * On success only, the screen closes and both address lists are told to reload; errors and an
	 * empty build leave the screen open with no message.
	 */
	public void MEditAddress(Son son) {
		if (son.getError() == 0) {
			if (son.getBuild() != null) {
				LoadingShow = false;
				if (TextUtils.isEmpty(addressId)) {
					Toast.makeText(getActivity(), "新增地址成功", Toast.LENGTH_LONG)
							.show();
				}else{
					Toast.makeText(getActivity(), "修改地址成功", Toast.LENGTH_LONG)
					.show();
				}
				getActivity().finish();
				Frame.HANDLES.sentAll("DeliveryAddressAct", 101, "");
				Frame.HANDLES.sentAll("MyAddressListAct", 100, "");
			}
		}
	}

	@Override
	public void disposeMsg(int type, Object obj) {
		// Other code can set the region label by sending type 100 with the area text to this
		// screen's id; other types are ignored.
		switch (type) {
		case 100:
			str_addresschoice = obj.toString();
			tv_addresschoice.setText(obj.toString());
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// One listener serves both the confirm button and the region row, told apart by view id.
		if (v.getId() == R.id.addaddress_btnconfrim) {
			doSubmit();
		} else {
			if (v.getId() == R.id.addaddress_relayoutquyu) {
				addressdialog.show();
			}
		}
	}

	@Override
	public void onSelected(Dialog dia, String first, String second, String third) {
		// The three levels are joined with no separator, so "A", "B", "C" becomes "ABC", and that
		// text is sent as the area.
		str_addresschoice = first + second + third;
		tv_addresschoice.setText(first + second + third);
	}
}
