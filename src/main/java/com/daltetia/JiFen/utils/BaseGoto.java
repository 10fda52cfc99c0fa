/*
 * Maps a focus item's select type to the screen it opens. gotoActivity switches on the type
 * constants below and starts a fragment host with arguments taken from MFocus. goListFragment
 * opens the list screen with only a type. NONE and unknown types do nothing.
 */
package com.daltetia.JiFen.utils;

import android.content.Context;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.fragment.GoodsDetailFragment;
import com.daltetia.JiFen.fragment.MListFragment;
import com.daltetia.JiFen.fragment.WebViewFragment;
import com.daltetia.jffx.proto.MFocus;

import java.util.HashMap;

/**
 * 获得item类型依据此类
 */
public class BaseGoto {
    public static final int NONE = 0;//都不执行
    public static final int URL = 1;//执行url
    public static final int WEB = 2;//执行web
    public static final int GOODS_CATEGORY = 3;//执行go分类
    public static final int GOODS_DETAIL = 4;//详情

    /**
     * focus must not be null for any case but NONE, since the argument maps read its fields as
     * they are built.
     */
    public static void gotoActivity(Context context, int selectType, final MFocus focus) {
        switch (selectType) {
            case NONE:
                break;
            case URL:
                // URL and WEB both open the web view without a title bar; WEB also passes a title
                // and a topBtn flag.
                Helper.startActivity(context, WebViewFragment.class, NoTitleAct.class, new HashMap<String, Object>() {
                    {
                        put("url", focus.content);
                    }
                });
                break;
            case WEB:
                Helper.startActivity(context, WebViewFragment.class, NoTitleAct.class, new HashMap<String, Object>() {
                    {
                        put("url", focus.content);
                        put("title", "详情");
                        put("topBtn", true);
                    }
                });
                break;
            case GOODS_CATEGORY:
                // The category case passes type 0, the focus content as the title and fid as
                // cate_code.
                Helper.startActivity(context, MListFragment.class, NoTitleAct.class, new HashMap<String, Object>() {
                    {
                        put("type", 0);
                        put("title", focus.content);
                        put("cate_code", focus.fid);
                    }
                });

                break;
            case GOODS_DETAIL:
                // Goods detail is the only case hosted in a TitleAct.
                Helper.startActivity(context, GoodsDetailFragment.class, TitleAct.class, new HashMap<String, Object>() {
                    {
                        put("id", focus.fid);
                    }
                });
                break;
        }
    }

    public static void goListFragment(Context context, final int type) {
        Helper.startActivity(context, MListFragment.class, NoTitleAct.class, new HashMap<String, Object>() {
                    {
                        put("type", type);
                    }
                }
        );
    }
}
