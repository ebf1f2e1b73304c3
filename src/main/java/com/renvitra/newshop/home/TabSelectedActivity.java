/*
 * Shows tags as a three-column grid of checkboxes and caps the selection at three. On start it
 * reads a stored classify id and hands it to the presenter, which answers through getChoiceTagList
 * or getChoiceTagFailed. The tags live in mData, a list shared with the adapter. Each tag's
 * selected flag is both the model and the source of the count in getAllSelected, which the check
 * listener and the binding code both consult.
 */
package com.renvitra.newshop.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.TagListBean;
import com.renvitra.newshop.home.persenter.ChoiceTagPersenrer;
import com.renvitra.newshop.home.view.IChoiceTagView;
import com.renvitra.shop.R;
import com.renvitra.utils.ScreenUtil;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class TabSelectedActivity extends RequestBaseActivity<IChoiceTagView, ChoiceTagPersenrer> implements IChoiceTagView {
    private TextView mTvTitle;
    private BaseQuickAdapter<TagListBean.DataBean.ClassifyTagsBean, BaseViewHolder> mAdapter;
    private RecyclerView mRecylceView;
    private List<TagListBean.DataBean.ClassifyTagsBean> mData;
    /**
     * Bottom gap per grid row in dp, converted to pixels once, when the decoration is added.
     */
    private int heightOffset = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tab_selected;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        // Falls back to an empty string when no id was stored; that value still goes to the
        // presenter below.
        String storeClassID = SharedPreferenceUtil.getInstance(BaseApplication.getApplication()).getString("store_classify_id", "");
        mRecylceView = (RecyclerView) findView(R.id.recycleview);
        findView(R.id.iv_back).setOnClickListener(this);
        findView(R.id.tv_submit).setOnClickListener(this);
        findView(R.id.tv_cancle).setOnClickListener(this);
        mRecylceView.setLayoutManager(new GridLayoutManager(this, 3));
        mTvTitle = (TextView) findView(R.id.tv_title);
        mTvTitle.setText("选择标签");
        final int distance = ScreenUtil.dp2px(heightOffset, this);
        mRecylceView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set; super leaves the other sides at zero, so cells
                // gain vertical spacing but no horizontal gap.
                outRect.bottom = distance;
            }
        });
        mPresenter.choiceTagList(storeClassID);
    }

    // true while fewer than three tags are selected
    public boolean getAllSelected() {
        // Counts the selected flags across mData. With two selected, k is 2 and the method returns
        // true; with three, it returns false. An empty list gives true.
        int k = 0;
        boolean limit;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                k++;
            }
        }
        limit = k < 3;
        return limit;

    }

    @Override
    protected ChoiceTagPersenrer createPresenter() {
        return new ChoiceTagPersenrer();
    }

    @Override
    protected void setCurrentStatusBarColor() {

    }

    @Override
    public void onClick(View v) {
        // Base handling runs first. This switch only finishes the screen for cancel and back;
        // other ids get no extra handling here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getChoiceTagList(final List<TagListBean.DataBean.ClassifyTagsBean> classifyTagsBeans) {
        // A null list leaves the current tags and adapter untouched.
        if (classifyTagsBeans != null) {
            // The list is refilled in place rather than replaced, because the adapter holds this
            // same list instance; notifyDataSetChanged then picks up the new contents.
            mData.clear();
            mData.addAll(classifyTagsBeans);
            if (mAdapter == null) {
                mAdapter = new BaseQuickAdapter<TagListBean.DataBean.ClassifyTagsBean, BaseViewHolder>(R.layout.item_tab_selseted, mData) {
                    @Override
                    protected void convert(BaseViewHolder helper, final TagListBean.DataBean.ClassifyTagsBean item) {
                        CheckBox cbx = helper.getView(R.id.tv_tab);
                        cbx.setText("" + item.getTag_name());
                        // The listener is replaced before setChecked on every bind. Otherwise a
                        // recycled CheckBox would fire its previous row's listener and change that
                        // row's flag.
                        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Refuses a new check when three are already selected. With A, B
                                // and C selected, checking D finds D unselected and a count of
                                // three, so it unchecks D. That re-enters this listener with
                                // false, which leaves D unselected.
                                if (isChecked && !item.isSelected() && !getAllSelected()) {
                                    buttonView.setChecked(false);
                                    ToastUtils.showShort("最多只能选择三个标签");
                                    return;
                                }
                                item.setSelected(isChecked);
                            }
                        });
                        // Restores the row's stored state. When this changes the box, it fires the
                        // new listener, which writes the same value back.
                        cbx.setChecked(item.isSelected());
                        // Already-checked boxes stay clickable so they can be unchecked. Unchecked
                        // ones lock once three are selected. The lock is refreshed when a row is
                        // bound, and the listener also refuses a check beyond three.
                        boolean limit = getAllSelected();
                        if (cbx.isChecked() || limit) {
                            cbx.setClickable(true);
                        } else {
                            cbx.setClickable(false);
                            // Shown each time an unchecked row is bound while three tags are
                            // selected, so scrolling can raise it repeatedly.
                            ToastUtils.showShort("最多只能选择三个标签");
                        }

                    }
                };
                mRecylceView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void getChoiceTagFailed(String msg) {
        // Only shows the failure message; the list and adapter stay as they were.
        ToastUtils.showShort(msg);
    }
}
