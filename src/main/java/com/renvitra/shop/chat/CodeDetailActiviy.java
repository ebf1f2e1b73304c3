/*
 * Shows a group's QR card: member avatars in a nine-image grid, the group name, and a QR code made
 * from a CodeBean written as JSON with Gson. All inputs come from the intent extras "name", "id",
 * "images" and "type", so initData has nothing to load.
 */
package com.renvitra.shop.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageView;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageViewAdapter;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.CodeBean;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;

/**
 * 群二维码：群成员头像、群名，二维码里是群的CodeBean（userName为群id，type为1）
 */
public class CodeDetailActiviy extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_detail;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("群二维码");
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_name)).setText(name);

        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        LQRNineGridImageView nineImageView = findView(R.id.nine_imageview);
        nineImageView.setAdapter(new LQRNineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s, int position) {
                if (!TextUtils.isEmpty(s)) {
                    Glide.with(context).load(s.contains("http") ? s : "http://img.shop.example/" + s)
                            .error(R.mipmap.icon_user_defaut).into(imageView);
                } else {
                    Glide.with(context).load(R.mipmap.icon_user_defaut).into(imageView);
                }
            }
        });
        // A missing "images" extra gives an empty grid, so null is never passed to the view.
        nineImageView.setImagesData(images != null ? images : new ArrayList<String>());

        CodeBean codeBean = new CodeBean();
        codeBean.setUserName(id);
        codeBean.setNickName(name);
        // Without a "type" extra the code is typed 1, the group case.
        codeBean.setType(getIntent().getIntExtra("type", 1));
        // The QR payload is the JSON text of codeBean, drawn as a 600 by 600 bitmap. Whatever
        // scans it must parse the same CodeBean fields.
        Bitmap bitmap = CodeUtils.createImage(new Gson().toJson(codeBean), 600, 600, null);
        ((ImageView) findViewById(R.id.iv_code)).setImageBitmap(bitmap);
    }

    @Override
    public void initListener() {
        setOnClick(findViewById(R.id.iv_back));
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
