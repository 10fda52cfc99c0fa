/*
 * Shows the signed-in user's nickname and avatar from the shared F.me and lets the user change the
 * nickname or avatar, or open the password screen. Each server call goes through ApisFactory with
 * a callback method name, and the reply arrives in the public method of that name. A new avatar
 * passes through several steps: pick a photo, compress it to JPEG, upload it in UpLoading, send
 * the returned id as the head value, confirm in changeHead, then reload the profile. Both the
 * nickname and avatar paths end in setData, which replaces F.me and redraws the view.
 */
package com.daltetia.JiFen.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MMe;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okio.ByteString;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_name;
    private MImageView iv_head;
    private TitleBar title;
    /**
     * JPEG bytes of the last picked photo, or null when the file could not be decoded.
     */
    private byte[] photoBytes;
    /**
     * Id that the upload returns in MRet.msg; it is sent as the head argument of the base-info
     * update.
     */
    private String photoId = "";


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user_info);
        init();
    }

    private void init() {
        title = (TitleBar) findView(R.id.title);
        title.setTitleContent("个人资料");
        title.showBack(getActivity());
        iv_head = (MImageView) findView(R.id.iv_head);
        iv_head.setCircle(true);
        tv_name = (TextView) findView(R.id.tv_name);
        setOnClick(R.id.change_head);
        setOnClick(R.id.change_name);
        setOnClick(R.id.change_password);
        // Needs tv_name and iv_head assigned above, because updateView writes to both.
        updateView();
    }

    private void setOnClick(int id) {
        findView(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password:
                Helper.startActivity(getContext(), ChangePasswordFragment.class, NoTitleAct.class);
                break;
            case R.id.change_name:
                final EditText editText = new EditText(getContext());
                new AlertDialog.Builder(getContext())
                        .setTitle("请输入昵称")
                        .setIcon(null)
                        .setView(editText)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the typed nickname as the name and an empty head value, so
                                // the avatar is left as it is; the reply goes to changeName by
                                // that exact name.
                                ApisFactory.getApiMUpdateBaseInfo().load(getContext(), UserInfoFragment.this, "changeName", editText.getText().toString(), "");
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.change_head:
                UpDatePic();
                break;
            default:
                break;
        }
    }

    private void updateView() {
        tv_name.setText(F.me.name);
        iv_head.setObj(F.me.headImg);
    }

    /**
     * Runs only on success (error 0 and a body). It then refetches the profile into setData so the
     * screen shows what the server stored; a failure does nothing and shows no message.
     */
    public void changeName(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            Toast.makeText(getContext(), "昵称修改成功", Toast.LENGTH_LONG).show();
            ApisFactory.getApiMGetUserInfo().load(
                    getContext(), this, "setData");
        }
    }

    public void changeHead(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            Toast.makeText(getContext(), "头像修改成功", Toast.LENGTH_LONG).show();
            ApisFactory.getApiMGetUserInfo().load(
                    getContext(), this, "setData");
        }
    }

    /**
     * Replaces the global F.me, so any other screen that reads F.me also sees the new profile.
     */
    public void setData(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            F.me = (MMe) son.getBuild();
            updateView();
        }
    }

    private void UpDatePic() {
        Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {

            @Override
            public void onReceiverPhoto(String photoPath, int width, int height) {
                if (photoPath != null) {
                    Bitmap bitmaps = BitmapFactory.decodeFile(photoPath);
                    // BitmapFactory.decodeFile returns null for an unreadable file; in that case
                    // nothing is uploaded and no progress is shown.
                    photoBytes = bitmaps == null ? null : Bitmap2Bytes(bitmaps);
                    if (photoBytes != null) {
                        // The indicator shown here is dismissed in UpLoading, whatever the upload
                        // result.
                        pshow();
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        // Wraps the JPEG bytes as the only file in the upload list.
                        MFile image =new MFile(ByteString.of(photoBytes), "");
                        images.file.add(image);
                        ApisFactory.getApiMUploadFile().load(getActivity(), UserInfoFragment.this, "UpLoading", images);
                    }
                }
            }
        }, 1, 1, null, null);
    }


    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 30 on JPEG's 0 to 100 scale keeps the upload small at the cost of image detail.
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    public void UpLoading(Son s) {
        // Dismisses first, so the indicator also closes when the upload fails.
        pdismiss();
        if (s.getBuild() != null && s.getError() == 0) {
            photoId = ((MRet) s.getBuild()).msg;
            Toast.makeText(getContext(), "上传照片成功", Toast.LENGTH_LONG).show();
            // The mirror of the nickname call: an empty name and the uploaded photo id, with the
            // reply routed to changeHead.
            ApisFactory.getApiMUpdateBaseInfo().load(getContext(), this, "changeHead", "", photoId);
        }
    }
}
