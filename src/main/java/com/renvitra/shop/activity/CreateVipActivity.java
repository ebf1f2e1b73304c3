/*
 * Form for creating a membership card: the user picks a level from a bottom popup and enters a
 * spending amount, and confirming posts both to the server. The popup's layout is inflated once in
 * initViews. Its three option views share onClick with the page's own buttons, and newPopupWindow
 * wraps that same view in a new MyPopupWindow on each open. levelType starts at 1, the same value
 * the first popup option sets, so confirming works without opening the popup. On success, the
 * server's message is shown and the activity finishes.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.shop.R;
import com.renvitra.shop.base.BaseActivity;
import com.renvitra.shop.bean.CreateVipBean;
import com.renvitra.shop.config.PDConfig;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.view.MyPopupWindow;

/**
 * 创建会员卡
 */

public class CreateVipActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvLevel;
    private EditText etConsumeTotal;
    private Button btnConfirm;
    /**
     * Level sent as "level": 1 or 2, set by the two popup options.
     */
    private int levelType=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_vip);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews() {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        tvLevel = findView(R.id.create_vip_tv_level);
        etConsumeTotal = findView(R.id.create_vip_et_consume_total);
        btnConfirm = findView(R.id.create_vip_btn_confirm);

        // Inflated once and reused as the content of every popup opened by newPopupWindow.
        rootView = View.inflate(mActivity, R.layout.dialog_level, null);
        tvCancel = (TextView) rootView.findViewById(R.id.level_tv_cancel);
        tvHj = (TextView) rootView.findViewById(R.id.level_tv_hj);
        tvZs = (TextView) rootView.findViewById(R.id.level_tv_zs);
    }

    @Override
    public void initTop() {
        tvTitle.setText("创建会员卡");
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvLevel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvHj.setOnClickListener(this);
        tvZs.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.create_vip_tv_level:
                newPopupWindow();
                break;
            case R.id.create_vip_btn_confirm:
                int iConsumeTotal;
                try {
                    // For example, "150" gives 150 and passes the check below, while "0" or "-5"
                    // parse but are rejected as not greater than zero.
                    iConsumeTotal = Integer.parseInt(etConsumeTotal.getText().toString());
                } catch (NumberFormatException e) {
                    // empty or non-numeric input is treated as an invalid amount
                    iConsumeTotal = 0;
                }
                if (iConsumeTotal > 0) {
                    if (levelType > 0) {
                        loadData(iConsumeTotal);
                    } else {
                        ToastUtils.showShort("请设置会员等级");
                    }
                } else {
                    ToastUtils.showShort("请输入正确的消费金额！");
                }
                break;
            case R.id.level_tv_hj:
                // Each option stores its level, shows its label on the page, and closes the popup
                // held in the MyPopupWindow field (the name refers to the field here, not the
                // class).
                levelType = 1;
                tvLevel.setText("黄金");
                MyPopupWindow.dismiss();
                break;
            case R.id.level_tv_zs:
                levelType = 2;
                tvLevel.setText("钻石");
                MyPopupWindow.dismiss();
                break;
            case R.id.level_tv_cancel:
                MyPopupWindow.dismiss();
                break;
        }
    }

    private void loadData(int iConsumeTotal) {
        // Amount and level come from the form, while store_id comes from PDConfig. title and
        // discount are fixed values. Tagging the request with this activity ties it to the
        // activity for OkGo's tag-based cancellation.
        OkGo.<CreateVipBean>post("http://pd.shop.example/index.php?r=pd-store/store-card-add")
                .params("store_id", PDConfig.STORE_ID)
                .params("money", iConsumeTotal)
                .params("level", ""+levelType)
                .params("title", "mmp")
                .params("discount", "1")
                .tag(this)
                .execute(new DialogCallback<CreateVipBean>(mActivity, CreateVipBean.class) {
                    @Override
                    public void onSuccess(Response<CreateVipBean> response) {
                        CreateVipBean data = response.body();
                        // A status of false shows the server's message and keeps the form open for
                        // another try.
                        if (data.isStatus()) {
                            ToastUtils.showShort(data.getData().getMsg());
                            finish();
                        }else {
                            ToastUtils.showShort(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Holds the most recently opened popup; the option handlers dismiss through this field.
     */
    MyPopupWindow MyPopupWindow;

    private TextView tvCancel, tvHj, tvZs;
    private void newPopupWindow() {
        // Opening the level picker again creates a fresh window around the same rootView.
        MyPopupWindow = new MyPopupWindow(mActivity);

        MyPopupWindow.setContentView(rootView);

        MyPopupWindow.showAtLocation(tvLevel, Gravity.BOTTOM, 0, 0);
    }
    private View rootView;

}
