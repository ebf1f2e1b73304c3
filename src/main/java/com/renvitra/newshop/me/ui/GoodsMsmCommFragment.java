/*
 * Form for creating a store promotion of one of two kinds, chosen by the "tag" argument: 1 is a
 * discount factor after a spending threshold, and 2 is a fixed amount off after a threshold.
 * Views, argument values and the presenter are only set up in onLazyLoadOnce, so every handler
 * relies on that having run. Tapping the edit button runs addActivity, which validates the
 * audience checkboxes, the two amounts and the date range, then confirms in a dialog and sends
 * everything through the presenter. success and error re-enable the button and put placeholder
 * text back in the date fields, which judge rejects.
 */
package com.renvitra.newshop.me.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvitra.base.CancelLoadFragment;
import com.renvitra.newshop.me.persenter.ISETpersenbter;
import com.renvitra.newshop.me.persenter.SetPersenbter;
import com.renvitra.newshop.me.view.IActivityadd;
import com.renvitra.shop.R;
import com.renvitra.utils.DateChooseWheelViewDialog;
import com.renvitra.utils.TimeUtil;
import com.renvitra.view.CommomDialog;

import java.util.List;

public class GoodsMsmCommFragment extends CancelLoadFragment implements IActivityadd {
    private TextView mTvOther;
    private ISETpersenbter mIPersenbter;
    private CheckBox mCheckOne;
    private CheckBox mCheckTwo;
    private EditText mEtOne;
    private EditText mEtTwo;
    private TextView mEtThree;
    private TextView mEtFour;
    /**
     * Audience bitmask set by judge: 1 for the first checkbox, 2 for the second and 3 for both. 0
     * is never sent, since addActivity requires at least one box to be checked.
     */
    private int member_type = 0;
    /**
     * Promotion kind from the "tag" argument. Only 1 and 2 change the labels, the validation and
     * the kind that is sent.
     */
    private int type;
    private String mStore_id;
    private TextView mTv_shuom;
    private TextView mTv_breaks;
    private TextView mTv_edit;
    private ProgressBar mPb_jiazai;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        setLoadContentView(mActivity, container);
    }

    @Override
    protected void onLazyLoadOnce() {
        mTvOther = (TextView) mContentView.findViewById(R.id.tv_other);
        mCheckOne = (CheckBox) mContentView.findViewById(R.id.check_one);
        mCheckTwo = (CheckBox) mContentView.findViewById(R.id.check_two);
        mEtOne = (EditText) mContentView.findViewById(R.id.et_one);
        mEtTwo = (EditText) mContentView.findViewById(R.id.et_two);
        mEtThree = (TextView) mContentView.findViewById(R.id.et_three);
        mEtFour = (TextView) mContentView.findViewById(R.id.et_four);
        mTv_shuom = (TextView) mContentView.findViewById(R.id.tv_shuom);
        mTv_breaks = (TextView) mContentView.findViewById(R.id.tv_breaks);
        mTv_edit = (TextView) mContentView.findViewById(R.id.tv_edit);
        mPb_jiazai = (ProgressBar) mContentView.findViewById(R.id.pb_jiazai);
        // Both date fields start with the same value. If that value is in year-month-day form,
        // dateJudge sees an equal range and accepts it.
        String brginData = TimeUtil.getCurData();
        mEtThree.setText("" + brginData);
        mEtFour.setText("" + brginData);
        type = getArguments().getInt("tag");
        mStore_id = getArguments().getString("store_id");
        if (type == 1) {
            // Tag 1 labels the second field as a discount factor, where 0.9 means 90% of the
            // price. Tag 2 labels it as the amount taken off, which must stay below the threshold.
            mTv_shuom.setText("(满*元享*折；填写0表示无门槛，到店消费立享*折)");
            mTv_breaks.setText("折扣幅度：");
            mEtTwo.setHint("折扣范围0-1,0.9表示9折");

        } else if (type == 2) {

            mTv_shuom.setText("(满*元减*元；减免金额不能大于使用门槛)");
            mTv_breaks.setText("减免金额（元）：");
            mEtTwo.setHint("输入减免的金额");
        }
        mIPersenbter = new SetPersenbter(this);
        setListener();
    }

    private void setListener() {
        mTv_edit.setOnClickListener(this);
        mEtThree.setOnClickListener(this);
        mEtFour.setOnClickListener(this);

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_three:
                setDate("开始时间", mEtThree);
                break;
            case R.id.et_four:
                setDate("结束时间", mEtFour);
                break;
            case R.id.tv_edit:
                addActivity();
                break;
            case R.id.line_back:
                getActivity().onBackPressed();
                getActivity().finish();
                break;
        }
    }

    private void addActivity() {
        // Each failed check shows one toast and stops, in this order: audience, empty fields,
        // number format, kind-specific range, date order, store id. The dialog is shown only after
        // all of them pass.
        if (!mCheckOne.isChecked() && !mCheckTwo.isChecked()) {
            Toast.makeText(getContext(), "请选择活动对象", Toast.LENGTH_SHORT).show();
        } else {
            // judge also recomputes member_type from the checkboxes, so it must run before the
            // send below reads that field.
            if (judge()) {
                try {
                    Double.parseDouble(mEtOne.getText().toString());
                    Double.parseDouble(mEtTwo.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "请输入正确的数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type == 1) {
                    // For tag 1 the second field is a price factor in (0, 1]. 0.9 passes; 0 and
                    // 1.5 are rejected. judge() checks only that the fields are non-empty, so text
                    // that is not a number is rejected above before it is parsed here.
                    if (!(Double.parseDouble(mEtTwo.getText().toString()) > 0 && Double.parseDouble(mEtTwo.getText().toString()) <= 1.0f)) {
                        Toast.makeText(getContext(), "折扣范围0-1,0.9表示9折", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (type == 2) {
                    // For tag 2 the threshold must exceed the reduction. Amounts of 100 and 20
                    // leave 80 and pass, while 50 and 50 leave 0 and are rejected.
                    if ((Double.parseDouble(mEtOne.getText().toString()) - Double.parseDouble(mEtTwo.getText().toString())) <= 0) {
                        Toast.makeText(getContext(), "使用门槛的金额必须大于减免金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (dateJudge()) {
                    if (!TextUtils.isEmpty(mStore_id)) {
                        new CommomDialog(this.getContext(), R.style.dialog, "", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    // The button stays disabled until success or error re-enables
                                    // it, so one confirm sends one request.
                                    mTv_edit.setEnabled(false);
                                    mPb_jiazai.setVisibility(View.VISIBLE);
                                    // The kind that is sent is the reverse of the tag: tag 1
                                    // (discount factor) goes out as 2 and tag 2 (amount off) goes
                                    // out as 1. Any other tag passes through unchanged.
                                    int tapes = type;
                                    if (tapes == 2) {
                                        tapes = 1;
                                    } else if (tapes == 1) {
                                        tapes = 2;
                                    }
                                    // Arguments go in this order: store id, kind, audience
                                    // bitmask, threshold, second amount, start date text, end date
                                    // text. Both amounts were already checked to parse.
                                    mIPersenbter.onClick(mStore_id, tapes, member_type, Double.parseDouble(mEtOne.getText().toString()), Double.parseDouble(mEtTwo.getText().toString()), mEtThree.getText().toString(), mEtFour.getText().toString());
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("你确定要上架吗？").show();

                    } else {
                        Toast.makeText(getContext(), "店铺id为空", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), "日期输入有误", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(getContext(), "请输入完整", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setDate(final String time, final TextView etThree) {
        DateChooseWheelViewDialog endDateChooseDialog = new DateChooseWheelViewDialog(getActivity(),
                new DateChooseWheelViewDialog.DateChooseInterface() {

                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {

                        setTime(time, etThree);
                        // 回调设置内容到TextView上
                    }
                });
        endDateChooseDialog.setTimePickerGone(true);
        endDateChooseDialog.setDateDialogTitle(time);
        endDateChooseDialog.showDateChooseDialog();

    }

    private void setTime(String time, TextView etThree) {
        // Pads month and day to two digits, so a chosen yyyy-3-5 becomes yyyy-03-05. The year part
        // is copied as is, and the input needs at least three dash-separated parts.
        String times = "";
        String[] timelist = time.split("-");
        times += timelist[0];
        if (Integer.parseInt(timelist[1]) < 10) {
            times = times + "-0" + Integer.parseInt(timelist[1]);
        } else {
            times = times + "-" + Integer.parseInt(timelist[1]);
        }
        if (Integer.parseInt(timelist[2]) < 10) {
            times = times + "-0" + Integer.parseInt(timelist[2]);
        } else {
            times = times + "-" + Integer.parseInt(timelist[2]);
        }
        etThree.setText("" + times);
    }

    /**
     * Only checks presence. Both amounts and both dates must be non-blank, and the dates must not
     * still show the placeholder text that success and error put back.
     */
    private boolean judge() {
        boolean result = false;
        member_type = 0;
        if (mCheckOne.isChecked()) {
            member_type += 1;
        }
        if (mCheckTwo.isChecked()) {
            member_type += 2;
        }
        // member_type：选中第一项为1，选中第二项为2，两项都选为3
        if (!TextUtils.isEmpty(mEtOne.getText().toString().trim()) && !TextUtils.isEmpty(mEtTwo.getText().toString().trim())
                && !TextUtils.isEmpty(mEtThree.getText().toString().trim()) && !mEtThree.getText().toString().equals("活动开始的时间") && !TextUtils.isEmpty(mEtFour.getText().toString().trim())
                && !mEtFour.getText().toString().equals("活动结束的时间")
                ) {
            result = true;
        }
        return result;
    }

    private boolean dateJudge() {
        boolean result = false;

        // The three parts are joined into one number, so yyyy-03-05 becomes yyyy0305 and later
        // dates compare larger. This holds only while month and day are two digits, as setTime
        // writes them. An end date equal to the start date is accepted.
        String[] startsplit = mEtThree.getText().toString().split("-");
        String[] endsplit = mEtFour.getText().toString().split("-");
        long startTime = Long.parseLong(startsplit[0] + startsplit[1] + startsplit[2]);
        long endsTime = Long.parseLong(endsplit[0] + endsplit[1] + endsplit[2]);
        if (endsTime - startTime >= 0) {
            result = true;

        }
        return result;
    }

    @Override
    public void setData(List list) {

    }

    @Override
    public void success(String msm) {
        Toast.makeText(getContext(), msm, Toast.LENGTH_SHORT).show();
        mEtOne.setText("");
        mEtTwo.setText("");
        // The placeholder dates force new dates to be picked before another submission. The
        // amounts are cleared too, unlike in error.
        mEtThree.setText("活动开始的时间");
        mEtFour.setText("活动结束的时间");
        mPb_jiazai.setVisibility(View.GONE);
        mTv_edit.setEnabled(true);
    }

    @Override
    public void error(String msm) {
        Toast.makeText(getContext(), msm, Toast.LENGTH_SHORT).show();
        mPb_jiazai.setVisibility(View.GONE);
        // Only the dates are reset here. The entered amounts stay for a retry.
        mEtThree.setText("活动开始的时间");
        mEtFour.setText("活动结束的时间");
        mTv_edit.setEnabled(true);
    }
}
