/*
 * Builds bottom radio-button tabs over a content frame and shows one added fragment per tab,
 * hiding rather than removing the previous page. Tab ids equal page indexes, so checking a tab, by
 * the user or through goWhere, runs show and then notifies a host that implements OnCheckChange or
 * OnPageSelset. Pages must be added before the view is created.
 */
package com.framewidget.newMenu;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Framework replacement: tabs along the bottom, one content fragment each, in the order they are
 * added. Switching tabs hides the others, so each keeps its state.
 */
public class SlidingFragment extends Fragment {
    private static final int CONTENT = 0x0f0f0002;
    private final List<Fragment> pages = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
    private final List<Integer> icons = new ArrayList<Integer>();
    private Object host;
    private RadioGroup tabs;
    private int current = -1;

    public SlidingFragment() {
    }

    public SlidingFragment(Object host) {
        this.host = host;
    }

    public void addContentView(Fragment fragment, String title, int icon) {
        pages.add(fragment);
        titles.add(title);
        icons.add(icon);
    }

    /** Only mode 0, bottom tabs over content that does not swipe, is offered. */
    public void setMode(int mode) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(getActivity());
        content.setId(CONTENT);
        page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new RadioGroup(getActivity());
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        Resources res = getResources();
        for (int i = 0; i < pages.size(); i++) {
            RadioButton tab = new RadioButton(getActivity());
            tab.setId(i);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setButtonDrawable(new android.graphics.drawable.ColorDrawable(0));
            tab.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(icons.get(i)), null, null);
            tabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        page.addView(tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                show(checkedId);
                if (host instanceof OnCheckChange) {
                    ((OnCheckChange) host).onCheckedChanged(group.getId(), checkedId);
                }
            }
        });
        return page;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (current < 0 && !pages.isEmpty()) {
            goWhere(0);
        }
    }

    /** Switches to the tab at index. */
    public void goWhere(int index) {
        if (tabs != null && tabs.getCheckedRadioButtonId() != index) {
            tabs.check(index);
        }
    }

    private void show(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        if (current >= 0) {
            t.hide(pages.get(current));
        }
        Fragment page = pages.get(index);
        if (page.isAdded()) {
            t.show(page);
        } else {
            t.add(CONTENT, page);
        }
        t.commit();
        current = index;
        if (host instanceof OnPageSelset) {
            ((OnPageSelset) host).OnPageSelseTed(index);
        }
    }
}
