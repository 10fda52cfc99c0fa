package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.mdx.framework.utility.commons.AddressChoose;

import java.util.List;

/**
 * Framework replacement: a three-level pick (province, city, district); 确定 hands the three names to
 * the OnSelected listener.
 */
public class DataSelectDialog extends Dialog {
    public interface OnSelected {
        void onSelected(Dialog dia, String first, String second, String third);
    }

    private final AddressChoose data;
    private final Spinner first, second, third;
    private OnSelected onSelected;

    public DataSelectDialog(Context context, AddressChoose data) {
        super(context);
        this.data = data;
        setTitle("选择区域");
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        first = spinner(content);
        second = spinner(content);
        third = spinner(content);
        Button ok = new Button(context);
        ok.setText("确定");
        content.addView(ok);
        setContentView(content);
        fill(first, data.getFirst());
        fill(second, data.getSecond(name(first)));
        fill(third, data.getThird(name(first), name(second)));
        first.setOnItemSelectedListener(new Chosen() {
            @Override
            void chosen() {
                fill(second, DataSelectDialog.this.data.getSecond(name(first)));
            }
        });
        second.setOnItemSelectedListener(new Chosen() {
            @Override
            void chosen() {
                fill(third, DataSelectDialog.this.data.getThird(name(first), name(second)));
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelected != null) {
                    onSelected.onSelected(DataSelectDialog.this, name(first), name(second), name(third));
                }
                dismiss();
            }
        });
    }

    public void setOnSelected(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    private Spinner spinner(LinearLayout content) {
        Spinner spinner = new Spinner(getContext());
        content.addView(spinner);
        return spinner;
    }

    private void fill(Spinner spinner, List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
    }

    private static String name(Spinner spinner) {
        return (String) spinner.getSelectedItem();
    }

    /** Refills the next level when a level's choice changes. */
    private abstract static class Chosen implements AdapterView.OnItemSelectedListener {
        abstract void chosen();

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            chosen();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
