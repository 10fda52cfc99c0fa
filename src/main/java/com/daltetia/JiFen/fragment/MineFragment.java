/*
 * Hosts either the login screen or the user info screen in the mine container, swapping them as
 * child fragments. On each resume it picks one by F.isLogin(), and both children get this fragment
 * as their FragmentChanger so they can request a swap through changeView.
 */
package com.daltetia.JiFen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.interfaces.FragmentChanger;

public class MineFragment extends BaseFragment implements FragmentChanger {

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mine);
    }

    public void onResume() {
        super.onResume();
        // Checked on every resume, so the shown child follows F.isLogin() after returning from
        // other screens.
        if (!F.isLogin()) {
            FragmentLogin fragmentLogin = new FragmentLogin();
            fragmentLogin.setFragmentChanger(this);
            getChildFragmentManager().beginTransaction().replace(R.id.mine, fragmentLogin).commit();
        } else {
            MyInfoFragment infoFragment = new MyInfoFragment();
            infoFragment.setFragmentChanger(this);
            getChildFragmentManager().beginTransaction().replace(R.id.mine, infoFragment).commit();
        }

    }

    @Override
    public void changeView(int id) {
        switch (id) {
            case 0:
                FragmentLogin fragmentLogin = new FragmentLogin();
                fragmentLogin.setFragmentChanger(this);
                getChildFragmentManager().beginTransaction().replace(R.id.mine, fragmentLogin).commit();
                break;
            case 1:
                // Hides the soft keyboard, using the decor view's window token, before the info
                // screen replaces the login form.
                InputMethodManager imeManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imeManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                MyInfoFragment infoFragment = new MyInfoFragment();
                infoFragment.setFragmentChanger(this);
                getChildFragmentManager().beginTransaction().replace(R.id.mine, infoFragment).commit();
                break;
        }
    }
}
