/*
 * Lets a user choose up to three tags for a store category. Once listeners are wired, the activity
 * asks TagPersenter for the tag list using store_classify_id and store_id from the intent. The
 * presenter answers through the ITagstate callbacks, which hide the progress bar, and successTAG
 * fills the grid with a TagListAdapter. Submitting takes the adapter's comma-joined selection and
 * trims its trailing comma. When isclassif is "1", the result is returned to the caller; otherwise
 * it is sent through the presenter after a confirmation dialog.
 */
package com.renvitra.newshop.me.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.me.model.bean.TagBean;
import com.renvitra.newshop.me.persenter.TagPersenter;
import com.renvitra.newshop.me.ui.adapter.TagListAdapter;
import com.renvitra.newshop.me.view.ITagstate;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.CommomDialog;

/**
 * The presenter reports back through the ITagstate callbacks implemented here: successTAG, error,
 * submitTag and errorTag.
 */
public class TagActivity extends RequestBaseActivity<ITagstate, TagPersenter> implements ITagstate<TagBean> {
    private ProgressBar     mPb_jiazai;
    private GridView            mFlowTagLayout;
    /**
     * Set only by createPresenter. Both http() and the dialog callback send nothing while this is
     * still null.
     */
    private TagPersenter mTagpersenter;
    private TextView mTv_submit;
    private LinearLayout mLine_back;
    private String mStore_id;
    private TextView mTv_quxiao;
    private String store_classify_id;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tag;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        store_classify_id = getIntent().getStringExtra("store_classify_id");
        mStore_id = getIntent().getStringExtra("store_id");
        mLine_back = findView(R.id.line_back);
        mFlowTagLayout = findView(R.id.color_flow_layout);
        mTv_submit = findView(R.id.tv_submit);
        mPb_jiazai = findView(R.id.pb_jiazai);
        TextView iv_back = findView(R.id.tv_ack);
        iv_back.setText("标签设置");
        iv_back.setTextColor(Color.parseColor("#000000"));
        TextView tv_tag_s = findView(R.id.tv_tag_s);
        tv_tag_s.setText("最多可选择三个标签");
        mTv_quxiao = findView(R.id.tv_quxiao);

    }

    @Override
    public void setComponentListener() {
        mLine_back.setOnClickListener(this);
        mTv_submit.setOnClickListener(this);
        mTv_quxiao.setOnClickListener(this);
        // The tag list load starts here, after the click listeners are attached.
        http();
    }

    private void http() {
        // Without a network connection only a toast is shown; no request is made and the progress
        // bar stays hidden.
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            if (mTagpersenter != null) {
                // The progress bar stays visible until successTAG or error hides it.
                mPb_jiazai.setVisibility(View.VISIBLE);
                mTagpersenter.getTagList(store_classify_id, mStore_id);
            }
        }
    }

    @Override
    protected TagPersenter createPresenter() {
        // Lazy creation keeps a single presenter, shared by the load and submit paths.
        if (mTagpersenter == null) {
            mTagpersenter = new TagPersenter();
        }
        return mTagpersenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_quxiao:
                finish();
                break;
        }
    }

    private void submit() {
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            // The adapter exists only after successTAG, so Submit does nothing until the tag list
            // has loaded.
            if (mTagListAdapter != null) {
                StringBuffer selectedSrc = mTagListAdapter.getSelectedSrc();
                String s1 = selectedSrc.toString();
                if (!TextUtils.isEmpty(s1)){
                    // getSelectedSrc ends every name with a comma, so the last character is
                    // dropped. For example, "A,B," becomes "A,B".
                    final String string = s1.substring(0, s1.length()-1);

                    Log.i("520it","string:"+string);

                    String isclassif = getIntent().getStringExtra("isclassif");
                    //标签是否在分类管理中点击过来的   如果是，只需要设置，无需提交
                    if (!StringUtil.isEmpty(isclassif)&&isclassif.equals("1")){
                        Intent data = new Intent();
                        data.putExtra("biaoqian",string);
                        // The caller receives result code 10, with the selected names under
                        // "biaoqian", and must check for that code.
                        setResult(10,data);
                        finish();
                    }else {
                        // The string is declared final so the dialog callback can capture it. The
                        // request is sent only when the user confirms.
                        new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    if (mTagpersenter != null) {
                                        String store_id = getIntent().getStringExtra("store_id");
                                        mPb_jiazai.setVisibility(View.VISIBLE);
                                        Log.i("520it","store_id:"+store_id);
                                        Log.i("520it","string:"+string);
                                        mTagpersenter.submitTag(store_id,string);
                                    }
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("你确定要提交吗？").show();
                    }
                }else {
                    // Reached when no tag is selected, because getSelectedSrc then returns an
                    // empty buffer.
                    Toast.makeText(this, "至少选择一个", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Assigned only in successTAG. A later success replaces the adapter along with any selections
     * made in the old one.
     */
    private TagListAdapter mTagListAdapter;

    @Override
    public void successTAG(TagBean tagBean) {
        mPb_jiazai.setVisibility(View.GONE);
        // The new adapter takes its initial highlighted tags from each item's is_tags flag in the
        // returned bean.
        mTagListAdapter = new TagListAdapter(this, tagBean);
        mFlowTagLayout.setAdapter(mTagListAdapter);
    }

    @Override
    public void error(String msm) {
        // A failed load only hides the progress bar; the grid stays empty and nothing retries.
        mPb_jiazai.setVisibility(View.GONE);
    }

    @Override
    public void submitTag(String msm) {
        mPb_jiazai.setVisibility(View.GONE);
        Toast.makeText(this, msm, Toast.LENGTH_SHORT).show();
        // The screen closes only after the server confirms the submit; errorTag leaves it open so
        // the user can try again.
        finish();
    }

    @Override
    public void errorTag(String msm) {
        mPb_jiazai.setVisibility(View.GONE);
        Toast.makeText(this, msm, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void setCurrentStatusBarColor() {
        // A white status bar needs dark icons, which is why statusBarDarkFont is enabled.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)//白色
                .statusBarDarkFont(true, 0.2f)//白色所以一定要字体调整为深色
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

}
