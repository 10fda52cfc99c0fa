/*
 * Collects an optional price range and at most one activity type, and returns them to the calling
 * activity as its result. The confirm button runs checkInput, puts h_price, l_price and
 * active_type into the result intent, and finishes. The three checkboxes behave like radio buttons
 * through onCheckedChanged, and unchecking the selected one goes back to ALL.
 */
package com.daltetia.JiFen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;

public class FilterFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private TitleBar title;
    private EditText et_low_price, et_high_price;
    /**
     * null means that side of the range has no bound; checkInput sets both fields.
     */
    private String hPrice, lPrice;
    private CheckBox groupon, recommend, thematic;
    /**
     * ALL is sent when no checkbox is selected.
     */
    private int active_type = GoodsFragment.ALL;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_filter);
        init();
    }

    private void init() {
        title = (TitleBar) findView(R.id.title);
        title.showBack(getActivity());
        title.setTitleContent("筛选");
        title.showRightBtnTwo(getActivity(), R.drawable.bt_queding_selector, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    Intent intent = new Intent();
                    intent.putExtra("h_price", hPrice);
                    intent.putExtra("l_price", lPrice);
                    intent.putExtra("active_type", active_type);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        et_low_price = (EditText) findView(R.id.et_low_price);
        et_high_price = (EditText) findView(R.id.et_high_price);
        groupon = (CheckBox) findView(R.id.groupon);
        recommend = (CheckBox) findView(R.id.recommend);
        thematic = (CheckBox) findView(R.id.thematic);
        groupon.setOnCheckedChangeListener(this);
        recommend.setOnCheckedChangeListener(this);
        thematic.setOnCheckedChangeListener(this);
    }

    /**
     * 检测输入的准确性
     */
    private boolean checkInput() {
        String h = et_high_price.getText().toString();
        String l = et_low_price.getText().toString();
        boolean flag = true;
        // Prices are compared only when both are filled: low "50" and high "20" shows a toast and
        // returns false, leaving the previous values in place.
        if (!TextUtils.isEmpty(l) && !TextUtils.isEmpty(h)) {
            if (Float.valueOf(l) > Float.valueOf(h)) {
                Toast.makeText(getContext(), "最低价格不能高于最高价格", Toast.LENGTH_LONG).show();
                flag = false;
            } else {
                hPrice = h;
                lPrice = l;
            }
        } else {
            // With one side empty, no comparison is made; an empty side becomes null and the other
            // is passed through as typed.
            hPrice = TextUtils.isEmpty(h) ? null : h;
            lPrice = TextUtils.isEmpty(l) ? null : l;
        }
        return flag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the others can call this listener again with isChecked false, which sets ALL,
        // so the switch below runs last and leaves the type of the tapped box; e.g. groupon
        // checked, tap recommend, result RECOMMEND.
        if (isChecked) {
            groupon.setChecked(false);
            recommend.setChecked(false);
            thematic.setChecked(false);
            buttonView.setChecked(isChecked);

            switch (buttonView.getId()) {
                case R.id.groupon:
                    active_type = GoodsFragment.GROUPON;
                    break;
                case R.id.recommend:
                    active_type = GoodsFragment.RECOMMEND;
                    break;
                case R.id.thematic:
                    active_type = GoodsFragment.TOPIC;
                    break;
            }
        } else {
            // Reached when the only checked box is unchecked, leaving none selected.
            active_type = GoodsFragment.ALL;
        }

    }
}
