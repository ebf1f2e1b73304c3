/*
 * Collects a merchant's basic registration details on an Android screen, stores them as a draft
 * and either moves on to the settlement step or submits a store to the server. Text fields are
 * read into snapshot fields on every click, and `NextStep` or `UpComplete` validate and use that
 * snapshot. Industry and region are picked through cascading bottom dialogs: each level stores an
 * id that the next level needs before it can load. Picking a higher level clears the lower ones.
 * The draft is saved as JSON in shared preferences under a key built from the logged-in phone, and
 * `cacheDate` restores it when the screen opens.
 */
package com.renvitra.newshop.login.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.CityListBean;
import com.renvitra.newshop.bean.InformationBean;
import com.renvitra.newshop.bean.ProvinceBean;
import com.renvitra.newshop.bean.SecondBean;
import com.renvitra.newshop.widgets.BuseCursorFocusChangeListener;
import com.renvitra.newshop.widgets.MyScrollView;
import com.renvitra.newshop.widgets.nicedialog.BaseNiceDialog;
import com.renvitra.newshop.widgets.nicedialog.NiceDialog;
import com.renvitra.newshop.widgets.nicedialog.ViewConvertListener;
import com.renvitra.newshop.widgets.nicedialog.ViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.BtnToEditListenerUtils;
import com.renvitra.utils.GsonUtil;
import com.renvitra.utils.RecyclerViewDivider;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.StepView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements `View.OnTouchListener` only so the description field can scroll its own text inside
 * the page's scroll view; `onTouch` is attached to that one field in `setComponentListener`.
 */
public class InformationActivty extends SuperBaseActivity implements View.OnTouchListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    /**
     * Each `ClearEditText` below is paired with the `LinearLayout` that wraps it.
     * `ClearEditTextCursorFocus` recolours that layout's background when the field's focus
     * changes, so renaming a field means updating its layout pair too.
     */
    @BindView(R.id.cet_informat_facilitator_id)
    ClearEditText cetInformatFacilitatorId;
    @BindView(R.id.ll_informat_facilitator_id)
    LinearLayout llInformatFacilitatorId;
    @BindView(R.id.cet_informat_facilitator_name)
    ClearEditText cetInformatFacilitatorName;
    @BindView(R.id.ll_informat_facilitator_name)
    LinearLayout llInformatFacilitatorName;
    @BindView(R.id.cet_ll_informat_facilitator_short)
    ClearEditText cetLlInformatFacilitatorShort;
    @BindView(R.id.ll_informat_facilitator_short)
    LinearLayout llInformatFacilitatorShort;
    @BindView(R.id.cet_informat_Registr_name)
    ClearEditText cetInformatRegistrName;
    @BindView(R.id.ll_informat_Registr_name)
    LinearLayout llInformatRegistrName;
    @BindView(R.id.cet_informat_Contacts)
    ClearEditText cetInformatContacts;
    @BindView(R.id.ll_informat_Contacts)
    LinearLayout llInformatContacts;
    @BindView(R.id.cet_informat_Contacts_tel)
    ClearEditText cetInformatContactsTel;
    @BindView(R.id.ll_informat_Contacts_tel)
    LinearLayout llInformatContactsTel;
    @BindView(R.id.cet_informat_Contacts_mail)
    ClearEditText cetInformatContactsMail;
    @BindView(R.id.ll_informat_Contacts_mail)
    LinearLayout llInformatContactsMail;
    @BindView(R.id.cet_informat_Merchant_tel)
    ClearEditText cetInformatMerchantTel;
    @BindView(R.id.ll_informat_Merchant_tel)
    LinearLayout llInformatMerchantTel;
    @BindView(R.id.cet_informat_integral_rule)
    ClearEditText cetInformatIntegralRule;
    @BindView(R.id.ll_informat_integral_rule)
    LinearLayout llInformatIntegralRule;
    @BindView(R.id.cet_informat_exchange_rule)
    ClearEditText cetInformatExchangeRule;
    @BindView(R.id.ll_informat_exchange_rule)
    LinearLayout llInformatExchangeRule;
    @BindView(R.id.cet_ll_informat_Merchant_address)
    ClearEditText cetLlInformatMerchantAddress;
    @BindView(R.id.ll_informat_Merchant_address)
    LinearLayout llInformatMerchantAddress;
    @BindView(R.id.cet_informat_Merchant_content)
    ClearEditText cetInformatMerchantContent;
    @BindView(R.id.ll_informat_Merchant_attribute)
    LinearLayout llInformatMerchantAttribute;
    @BindView(R.id.bt_informat_payment)
    Button btInformatPayment;
    @BindView(R.id.bt_informat_complete)
    Button btInformatComplete;
    @BindView(R.id.tv_informat_number)
    TextView tvInformatNumber;
    @BindView(R.id.ll_informat_Industry_category)
    LinearLayout llInformatIndustryCategory;
    /**
     * These text views are not typed into. They show the values picked in the dialogs, and
     * `onViewClicked` reads their text back as the chosen attribute, industry names and region
     * names.
     */
    @BindView(R.id.tv_Merchant_attribute)
    TextView Tvattribute;
    @BindView(R.id.tv_Merchant_hangye)
    TextView TvMerchantHanye;
    @BindView(R.id.tv_Merchant_erhangye)
    TextView TvMerchantErhanye;
    @BindView(R.id.tv_Merchant_sanhangye)
    TextView TvMerchantSanhangye;
    @BindView(R.id.tv_informat_Location)
    TextView tvInformatLocation;
    @BindView(R.id.tv_informat_province)
    TextView Tvinformatprovince;
    @BindView(R.id.tv_informat_city)
    TextView TvinformatCity;
    @BindView(R.id.tv_informat_area)
    TextView TvinformatArea;
    /**
     * Snapshot of the form, refilled from the views at the start of every `onViewClicked`.
     * `NextStep` and `UpComplete` read these fields, not the views, so they always see the text as
     * it was at the moment of the click.
     */
    private String faciltatorId;
    private String facilitataorName;
    private String facilitatorshort;
    private String registrName;
    private String cotacts;
    private String contactsTel;
    private String contactsMail;
    private String merchantTel;
    private String integralRule;
    private String exchangeRule;
    private String merchantAddress;
    private String merchantContent;
    /**
     * Upper bound on the description length; the text watcher in `MerChanAttribule` trims anything
     * past it. The counter text there uses the literal 300, so both must be changed together.
     */
    private static final int MAX_NUM = 300;
    /**
     * The merchant-attribute options shown by `attribute()`. It is filled once in
     * `initializeComponent` and is never changed afterwards.
     */
    private LinkedList<String> dataset;
    private String merchantAttribute;
    /**
     * Adapter for the attribute dialog. It is replaced each time that dialog is built.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private String hanyeone;
    private String industry;
    private String industryTwo;
    private String province1;
    private String city;
    private String area;
    /**
     * Shared by the province dialog and the level-one industry dialog. It holds whichever of the
     * two was built last, and each dialog sets its click listener right after assigning it.
     */
    private BaseQuickAdapter<CityListBean, BaseViewHolder> CityListAdapter;
    /**
     * Id of the chosen province. `cityDate` needs it to load cities, and `NextStep` and
     * `UpComplete` refuse to proceed while it is empty. A new province clears the city and area
     * ids.
     */
    private String provinceid;
    /**
     * Shared by the city and area dialogs, in the same way that `CityListAdapter` is shared by two
     * dialogs.
     */
    private BaseQuickAdapter<ProvinceBean, BaseViewHolder> ProvinceAdapter;
    /**
     * Id of the chosen area, the lowest region level. It is emptied whenever a new province or
     * city is picked.
     */
    private String Areaid;
    /**
     * Id of the chosen level-one industry, set by `hangyeOne`. `erhangyeTwo` sends it as its query
     * parameter and shows a prompt instead of loading while it is empty.
     */
    private String iypaysi;
    /**
     * Reused by both the level-two and level-three industry dialogs, whichever opened last.
     */
    private BaseQuickAdapter<SecondBean, BaseViewHolder> erhangyeAdapter;
    /**
     * Id of the chosen city. `areaDate` sends it as the parent when loading areas. It is cleared
     * when a new province is picked.
     */
    private String cityAreaid;
    /**
     * Extra read from the launching intent. It is passed on unchanged to the settlement screen in
     * `NextStep`.
     */
    private String addstore;
    /**
     * Draft model. `cacheDate` fills it from preferences, and `NextStep` reloads it from
     * preferences again before overwriting its fields, so it does not carry in-memory edits
     * between clicks.
     */
    private InformationBean informationBean;
    /**
     * Coordinates returned by the location screen through `onActivityResult`. `lnt` holds the
     * value of the "lng" extra. Both must be non-empty before `NextStep` saves or `UpComplete`
     * submits.
     */
    private String lnt;
    private String lat;
    @BindView(R.id.step_view)
    StepView mStepView;
    @BindView(R.id.my_scrollview)
    MyScrollView myScrollView;
    /**
     * Mirrors whether the detailed-address field has focus, as set by its focus listener. The
     * scroll listeners use it to decide whether to hide or show the keyboard.
     */
    private boolean hasFoc;
    /**
     * Mirrors whether the description field has focus. It works together with `hasFoc` in the
     * scroll listeners.
     */
    private boolean hasFocusvie;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_information;
    }

    /**
     * Sets up the screen in a fixed order: the attribute options, the extra, the step bar, the
     * focus colours, the button binding, the description counter, and last the saved draft.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // The three attribute labels are enterprise, individual business, and small or micro
        // merchant. The selected label is stored and also passed as "enterprise" to the next
        // screen.
        dataset = new LinkedList<>(Arrays.asList("企业", "个体工商户", "小微商户"));
        addstore = getIntent().getStringExtra("Addstore");
        List<String> steps = Arrays.asList("基本资料", "结算账号", "证件上传");
        mStepView.setSteps(steps);
        // Marks this screen's position in the three-step bar: basic details, settlement account,
        // then document upload.
        mStepView.selectedStep(1);
        ClearEditTextCursorFocus();
        EditViewBtn();
        MerChanAttribule();
        // Runs after `MerChanAttribule` so that restoring the description goes through its
        // watcher. This caps the restored text at 300 characters and sets the counter; for
        // example, a saved 120-character text shows "120/300".
        cacheDate();
    }

    /**
     * Restores a previously saved draft into the form. Nothing happens when no draft exists or it
     * fails to parse to a bean. Each text is set only when non-empty, so blank saved values leave
     * the layout's defaults in place.
     */
    private void cacheDate() {
        // The draft key is the stored login phone followed by "business_basic_information".
        // `NextStep` writes under the same key, so each account that signs in on the device keeps
        // its own draft.
        String p = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        String information = SharedPreferenceUtil.getInstance(getApplicationContext()).getString(p + "business_basic_information", "");
        if (!StringUtil.isEmpty(information)) {
            informationBean = GsonUtil.getInstance().jsonToObject(information, InformationBean.class);
            if (informationBean != null) {
                if (!StringUtil.isEmpty(informationBean.getFaciltatorId())) {
                    cetInformatFacilitatorId.setText(informationBean.getFaciltatorId());
                    // Moves the cursor to the end of the restored id, so typing continues after
                    // the existing text.
                    cetInformatFacilitatorId.setSelection(informationBean.getFaciltatorId().length());
                }
                if (!StringUtil.isEmpty(informationBean.getFacilitataorName())) {
                    cetInformatFacilitatorName.setText(informationBean.getFacilitataorName());
                }
                if (!StringUtil.isEmpty(informationBean.getFacilitatorshort())) {
                    cetLlInformatFacilitatorShort.setText(informationBean.getFacilitatorshort());
                }
                if (!StringUtil.isEmpty(informationBean.getRegistrName())) {
                    cetInformatRegistrName.setText(informationBean.getRegistrName());
                }
                if (!StringUtil.isEmpty(informationBean.getCotacts())) {
                    cetInformatContacts.setText(informationBean.getCotacts());
                }
                if (!StringUtil.isEmpty(informationBean.getContactsTel())) {
                    cetInformatContactsTel.setText(informationBean.getContactsTel());
                }
                if (!StringUtil.isEmpty(informationBean.getContactsMail())) {
                    cetInformatContactsMail.setText(informationBean.getContactsMail());
                }
                if (!StringUtil.isEmpty(informationBean.getMerchantTel())) {
                    cetInformatMerchantTel.setText(informationBean.getMerchantTel());
                }
                if (!StringUtil.isEmpty(informationBean.getIntegralRule())) {
                    cetInformatIntegralRule.setText(informationBean.getIntegralRule());
                }
                if (!StringUtil.isEmpty(informationBean.getExchangeRule())) {
                    cetInformatExchangeRule.setText(informationBean.getExchangeRule());
                }
                if (!StringUtil.isEmpty(informationBean.getMerchantAddress())) {
                    cetLlInformatMerchantAddress.setText(informationBean.getMerchantAddress());
                }
                if (!StringUtil.isEmpty(informationBean.getMerchantContent())) {
                    cetInformatMerchantContent.setText(informationBean.getMerchantContent());
                }
                // The selection ids are restored without checking for empty values. A draft saved
                // before the area was chosen therefore leaves `Areaid` empty, and both submit
                // paths will ask for it again.
                provinceid = informationBean.getProvince_id();
                cityAreaid = informationBean.getCity_id();
                Areaid = informationBean.getArea_id();
                iypaysi = informationBean.getIndustryidOne();
                erhangtwoid = informationBean.getIndustryidtwo();
                erhangthewid = informationBean.getIndustryidthree();
                // These locals shadow the fields of the same names, so only the text views change
                // here. The fields pick up these values from the views on the next click.
                String province = informationBean.getProvince();
                if (!StringUtil.isEmpty(province)) {
                    Tvinformatprovince.setText(province);
                }
                String city = informationBean.getCity();
                if (!StringUtil.isEmpty(city)) {
                    TvinformatCity.setText(city);
                }
                String area = informationBean.getArea();
                if (!StringUtil.isEmpty(area)) {
                    TvinformatArea.setText(area);
                }
                String industryTwo = informationBean.getIndustryTwo();
                if (!StringUtil.isEmpty(industryTwo)) {
                    TvMerchantSanhangye.setText(industryTwo);
                }
                String hanyeone = informationBean.getHanyeone();
                if (!StringUtil.isEmpty(hanyeone)) {
                    TvMerchantHanye.setText(hanyeone);
                }
                String industry = informationBean.getIndustry();
                if (!StringUtil.isEmpty(industry)) {
                    TvMerchantErhanye.setText(industry);
                }
                // Coordinates are restored only when present. Without them, the user must open the
                // location screen again before `NextStep` will save.
                if (!StringUtil.isEmpty(informationBean.getStore_lng())) {
                    lnt = informationBean.getStore_lng();
                }
                if (!StringUtil.isEmpty(informationBean.getStore_lat())) {
                    lat = informationBean.getStore_lat();
                }
                String merchantAttribute = informationBean.getMerchantAttribute();
                if (!StringUtil.isEmpty(merchantAttribute)) {
                    Tvattribute.setText(merchantAttribute);
                }
            }
        }
    }

    /**
     * Wires the keyboard behaviour between the page scroll view and the two multi-line fields,
     * address and description. The focus listeners only record state; the scroll listeners act on
     * it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setComponentListener() {
        cetInformatMerchantContent.setOnTouchListener(this);
        // On a finger drag of the page, the keyboard is hidden, unless the address or description
        // field has focus. This lets those two fields keep the keyboard while the page scrolls
        // under them.
        myScrollView.setOnScrollChangedListener2(new MyScrollView.OnScrollChangedListener2() {
            @Override
            public void onScrollChanged(Boolean isTouchMove, ScrollView who, int l, int t, int oldl, int oldt) {
                if (isTouchMove) {//拖动的瞬间
                    if (!hasFocusvie && !hasFoc) {
                        // The hide is posted with a 10 ms delay rather than run inside the scroll
                        // callback. It uses the decor view's window token, so it hides the
                        // keyboard whichever view owns it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                            }
                        }, 10);
                    }
                }
            }
        });

        // When the page reaches the bottom while the address or description field is focused, the
        // keyboard is forced open. It opens for the description field even if the address field is
        // the focused one.
        myScrollView.setOnScrollToBottomLintener(new MyScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom) {
                    if (hasFoc || hasFocusvie) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(cetInformatMerchantContent, InputMethodManager.SHOW_FORCED);
                    }
                }
            }
        });

        // Both branches store `hasFocus` unchanged, so `hasFocusvie` simply tracks the field's
        // current focus.
        cetInformatMerchantContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hasFocusvie = hasFocus;
                } else {
                    hasFocusvie = hasFocus;
                }
            }
        });

        // Same pattern for the detailed-address field, feeding `hasFoc`.
        cetLlInformatMerchantAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hasFoc = hasFocus;
                } else {
                    hasFoc = hasFocus;
                }
            }
        });

    }

    /**
     * Adds the length cap and the live counter to the description field. `cacheDate` relies on
     * this watcher being registered before it restores text.
     */
    private void MerChanAttribule() {
        cetInformatMerchantContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside `afterTextChanged` edits the same `Editable`, which fires the
                // watcher once more. That second pass finds the length at or below 300 and only
                // updates the counter. Pasting 350 characters, for example, leaves 300.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }
                // `num` is the remaining room, so `300 - num` is back to the current length. For
                // 120 characters, `num` is 180 and the label reads "120/300".
                int num = 300 - s.length();
                tvInformatNumber.setText(String.valueOf(300 - num) + "/300");
            }
        });
    }

    /**
     * Registers eleven fields with `BtnToEditListenerUtils` for the next-step button; what it does
     * with them is decided in that helper. The facilitator-id field is not in the list.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void EditViewBtn() {
        BtnToEditListenerUtils.getInstance().setBtn(btInformatPayment)
                .addEditView(cetInformatFacilitatorName)
                .addEditView(cetInformatContactsMail)
                .addEditView(cetLlInformatFacilitatorShort)
                .addEditView(cetInformatRegistrName)
                .addEditView(cetInformatContacts)
                .addEditView(cetInformatContactsTel)
                .addEditView(cetInformatMerchantTel)
                .addEditView(cetInformatIntegralRule)
                .addEditView(cetInformatExchangeRule)
                .addEditView(cetLlInformatMerchantAddress)
                .addEditView(cetInformatMerchantContent)
                .build();
    }

    /**
     * Status bar for this screen is white with dark icons, applied through the immersion bar set
     * up by the base activity.
     */
    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.transparent)  //修改flyme OS状态栏字体颜色
                .init();
    }

    /**
     * One ButterKnife handler for every clickable view on the screen. It always refreshes the
     * snapshot fields first, even for back or a dialog opener, and then dispatches by view id.
     */
    @OnClick({R.id.image_back, R.id.tv_Merchant_attribute, R.id.tv_Merchant_hangye, R.id.tv_Merchant_erhangye, R.id.tv_Merchant_sanhangye,
            R.id.tv_informat_Location, R.id.tv_informat_province, R.id.tv_informat_city, R.id.tv_informat_area, R.id.bt_informat_complete, R.id.bt_informat_payment})
    public void onViewClicked(View view) {
        // The snapshot must come before the switch, because `NextStep` and `UpComplete` read only
        // these fields for several values, for example `merchantAttribute`, `contactsTel` and the
        // region names.
        faciltatorId = cetInformatFacilitatorId.getText().toString().trim();//服务商编号
        facilitataorName = cetInformatFacilitatorName.getText().toString().trim();//商家/门店名称
        facilitatorshort = cetLlInformatFacilitatorShort.getText().toString().trim();//商家简称
        registrName = cetInformatRegistrName.getText().toString().trim();//注册名称
        cotacts = cetInformatContacts.getText().toString().trim();//商家联系人姓名
        contactsTel = cetInformatContactsTel.getText().toString().trim();//商家联系电话
        contactsMail = cetInformatContactsMail.getText().toString().trim();//商家联系邮箱
        merchantTel = cetInformatMerchantTel.getText().toString().trim();//商户预留手机号
        integralRule = cetInformatIntegralRule.getText().toString().trim();//积分交易规则
        exchangeRule = cetInformatExchangeRule.getText().toString().trim();//积分兑换规则
        merchantAddress = cetLlInformatMerchantAddress.getText().toString().trim();//详细地址
        merchantContent = cetInformatMerchantContent.getText().toString().trim();//商家/门店描述
        merchantAttribute = Tvattribute.getText().toString().trim();
        hanyeone = TvMerchantHanye.getText().toString().trim();
        industry = TvMerchantErhanye.getText().toString().trim();
        industryTwo = TvMerchantSanhangye.getText().toString().trim();
        province1 = Tvinformatprovince.getText().toString().trim();
        city = TvinformatCity.getText().toString().trim();
        area = TvinformatArea.getText().toString().trim();
        // No default branch, so any other id bound here would only refresh the snapshot.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_Merchant_attribute:
                attribute();
                break;
            case R.id.tv_Merchant_hangye:
                hangyeOne();
                break;
            case R.id.tv_Merchant_erhangye:
                erhangyeTwo();
                break;
            case R.id.tv_Merchant_sanhangye:
                HangyeThree();
                break;
            case R.id.tv_informat_Location:
                // Request code 100 is the only one that `onActivityResult` reacts to. Changing it
                // here means changing it there.
                startActivityForResult(new Intent(this, LocationActivity.class), 100);
                break;
            case R.id.tv_informat_province:
                provinceDate();
                break;
            case R.id.tv_informat_city:
                cityDate();
                break;
            case R.id.tv_informat_area:
                areaDate();
                break;
            case R.id.bt_informat_complete:
                UpComplete();
                break;

            case R.id.bt_informat_payment:
                NextStep();
                break;
        }
    }

    /**
     * Id of the chosen level-three industry. It is set by `HangyeThree`, cleared when a new level
     * one or level two is picked, and required by `UpComplete`.
     */
    private String erhangthewid;

    /**
     * Loads the level-three industries under the chosen level two and shows them in a bottom
     * dialog. A pick writes the name to `TvMerchantSanhangye` and the id to `erhangthewid`.
     * Without a level-two id, only a prompt is shown.
     */
    private void HangyeThree() {
        if (!StringUtil.isEmpty(erhangtwoid)) {
            // An asynchronous OkGo GET whose callbacks run after this method returns. The
            // level-two id is sent as "mccwx2id", and the response is expected to be a JSON array
            // of `SecondBean`.
            OkGo.<String>get("http://website.pay.example/lcsw/mccwx/getmccwx2")
                    .params("mccwx2id", erhangtwoid)
                    .headers("Accept", "application/json, text/javascript, */*; q=0.01")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                if (!StringUtil.isEmpty(body)) {
                                    // Parsing happens inside the try, so malformed JSON is caught
                                    // below and shows the same network-error toast as a failed
                                    // request.
                                    List<SecondBean> sanhangyeList = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<SecondBean>>() {
                                    }.getType());
                                    // An empty or null list opens no dialog and shows no message,
                                    // so the tap appears to do nothing.
                                    if (sanhangyeList != null && sanhangyeList.size() > 0) {
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.friend_recyclew_layout)     //布局ID
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                        RecyclerView holderView = holder.getView(R.id.recycler);
                                                        TextView textView = holder.getView(R.id.tv_recytitle);
                                                        textView.setText("行业类别");
                                                        RecyclerViewUtil.getRecyclerListViewType(InformationActivty.this, holderView, 1);
                                                        holderView.addItemDecoration(new RecyclerViewDivider(
                                                                mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                        // Level-three rows are labelled with `getThirdname`.
                                                        // A row whose name is empty keeps whatever text the
                                                        // recycled item layout already had.
                                                        holderView.setAdapter(erhangyeAdapter = new BaseQuickAdapter<SecondBean, BaseViewHolder>(R.layout.item_recyview, sanhangyeList) {
                                                            @Override
                                                            protected void convert(BaseViewHolder helper, SecondBean item) {
                                                                if (item != null && !StringUtil.isEmpty(item.getThirdname())) {
                                                                    helper.setText(R.id.tv_name, item.getThirdname());
                                                                }
                                                            }
                                                        });
                                                        erhangyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                                List<SecondBean> data = adapter.getData();
                                                                String tilet = data.get(position).getThirdname();
                                                                if (!StringUtil.isEmpty(tilet)) {
                                                                    TvMerchantSanhangye.setText(tilet);
                                                                }
                                                                // The id is stored even when the name was empty and
                                                                // the label was left unchanged.
                                                                erhangthewid = data.get(position).getId();
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                    }
                                                })
                                                .setShowBottom(true)
                                                .setDimAmount(0.5f)  //调暗背景
                                                .setHeight(200)     //dialog高度
                                                .show(getSupportFragmentManager());
                                    }
                                }
                            } catch (Exception e) {
                                // Catches failures both from parsing and from building the dialog,
                                // and reports both as a network problem.
                                e.printStackTrace();
                                ToastUtils.showLong("网络异常,请稍后再试!");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showLong("网络异常,请稍后再试!");
                        }
                    });
        } else {
            // Shown when no level-two industry is chosen yet, including right after a new level
            // one has cleared it.
            ToastUtils.showLong("请选择行业类别!");
        }
    }

    /**
     * Id of the chosen level-two industry. It is set by `erhangyeTwo`, cleared by `hangyeOne`, and
     * is the query parameter of `HangyeThree`.
     */
    private String erhangtwoid;

    /**
     * Loads the level-two industries under `iypaysi` and lets the user pick one. Same request,
     * parse and dialog flow as `HangyeThree`, with the id sent as "mccwx1id".
     */
    private void erhangyeTwo() {
        if (!StringUtil.isEmpty(iypaysi)) {
            OkGo.<String>get("http://website.pay.example/lcsw/mccwx/getmccwx1")
                    .params("mccwx1id", iypaysi)
                    .headers("Accept", "application/json, text/javascript, */*; q=0.01")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                if (!StringUtil.isEmpty(body)) {
                                    final List<SecondBean> erhangyeOne = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<SecondBean>>() {
                                    }.getType());
                                    if (erhangyeOne != null && erhangyeOne.size() > 0) {
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.friend_recyclew_layout)     //布局ID
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                        RecyclerView holderView = holder.getView(R.id.recycler);
                                                        TextView textView = holder.getView(R.id.tv_recytitle);
                                                        textView.setText("行业类别");
                                                        RecyclerViewUtil.getRecyclerListViewType(InformationActivty.this, holderView, 1);
                                                        holderView.addItemDecoration(new RecyclerViewDivider(
                                                                mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                        // Level-two rows are labelled with `getSecondname`,
                                                        // whereas level three uses `getThirdname` from the
                                                        // same bean type.
                                                        holderView.setAdapter(erhangyeAdapter = new BaseQuickAdapter<SecondBean, BaseViewHolder>(R.layout.item_recyview, erhangyeOne) {
                                                            @Override
                                                            protected void convert(BaseViewHolder helper, SecondBean item) {
                                                                if (item != null && !StringUtil.isEmpty(item.getSecondname())) {
                                                                    helper.setText(R.id.tv_name, item.getSecondname());
                                                                }
                                                            }
                                                        });
                                                        erhangyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                                List<SecondBean> data = adapter.getData();
                                                                String tilet = data.get(position).getSecondname();
                                                                if (!StringUtil.isEmpty(tilet)) {
                                                                    TvMerchantErhanye.setText(tilet);
                                                                }
                                                                // Picking a level two invalidates any level three
                                                                // chosen under the old one, so its label and id are
                                                                // both cleared before the dialog closes.
                                                                erhangtwoid = data.get(position).getId();
                                                                TvMerchantSanhangye.setText("");
                                                                erhangthewid = "";
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                    }
                                                })
                                                .setShowBottom(true)
                                                .setDimAmount(0.5f)  //调暗背景
                                                .setHeight(200)     //dialog高度
                                                .show(getSupportFragmentManager());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showLong("网络异常,请稍后再试!");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showLong("网络异常,请稍后再试!");
                        }
                    });
        } else {
            ToastUtils.showLong("请选择行业类");
        }
    }

    /**
     * Shows the provinces from the `citylist` string resource, parsed locally with no network
     * call. It uses a taller dialog than the industry pickers.
     */
    private void provinceDate() {
        // Parsed outside any try block, so a malformed resource would throw out of the click
        // handler.
        final List<CityListBean> provincelist = GsonUtil.getInstance().jsonToList(getString(R.string.citylist), new TypeToken<List<CityListBean>>() {
        }.getType());
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)     //布局ID
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView textView = holder.getView(R.id.tv_recytitle);
                        textView.setText("请选择省级");
                        RecyclerViewUtil.getRecyclerListViewType(InformationActivty.this, holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(
                                mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        holderView.setAdapter(CityListAdapter = new BaseQuickAdapter<CityListBean, BaseViewHolder>(R.layout.item_recyview, provincelist) {
                            @Override
                            protected void convert(BaseViewHolder helper, CityListBean item) {
                                if (item != null && !StringUtil.isEmpty(item.getValue())) {
                                    helper.setText(R.id.tv_name, item.getValue());
                                }
                            }
                        });
                        CityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<CityListBean> data = adapter.getData();
                                String tilet = data.get(position).getValue();
                                // The id is taken from `CityListBean.getId`, while cities and
                                // areas use `ProvinceBean.getArea_id`. Both are stored as plain
                                // strings.
                                provinceid = data.get(position).getId();
                                if (!StringUtil.isEmpty(tilet)) {
                                    Tvinformatprovince.setText(tilet);
                                }
                                // A new province invalidates the city and area, so their labels
                                // and ids are cleared. `cityDate` and `areaDate` then have to be
                                // used again before either submit path succeeds.
                                TvinformatCity.setText("");
                                cityAreaid = "";
                                TvinformatArea.setText("");
                                Areaid = "";
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setDimAmount(0.5f)  //调暗背景
                .setHeight(300)     //dialog高度
                .show(getSupportFragmentManager());
    }

    /**
     * Loads the cities whose parent is the chosen province and lets the user pick one. The same
     * endpoint also serves areas; only the parent id differs.
     */
    private void cityDate() {
        if (!StringUtil.isEmpty(provinceid)) {
            // An asynchronous POST with a single "parent" form field. The response body is
            // expected to be a JSON array of `ProvinceBean`.
            OkGo.<String>post("http://pd.shop.example/?r=area/list")
                    .params("parent", provinceid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                if (!StringUtil.isEmpty(body)) {
                                    // Unlike the industry loaders, the dialog is opened even if
                                    // the parsed list is empty.
                                    final List<ProvinceBean> Provincecity = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<ProvinceBean>>() {
                                    }.getType());
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)     //布局ID
                                            .setConvertListener(new ViewConvertListener() {
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView textView = holder.getView(R.id.tv_recytitle);
                                                    textView.setText("请选择市级");
                                                    RecyclerViewUtil.getRecyclerListViewType(InformationActivty.this, holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(
                                                            mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                    holderView.setAdapter(ProvinceAdapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_recyview, Provincecity) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, ProvinceBean item) {
                                                            if (item != null && !StringUtil.isEmpty(item.getArea_name())) {
                                                                helper.setText(R.id.tv_name, item.getArea_name());
                                                            }
                                                        }
                                                    });
                                                    ProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @SuppressLint("SetTextI18n")
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            List<ProvinceBean> data = adapter.getData();
                                                            String tilet = data.get(position).getArea_name();
                                                            // Records the city id that `areaDate` sends as the
                                                            // next parent.
                                                            cityAreaid = data.get(position).getArea_id();
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                TvinformatCity.setText(tilet);
                                                            }
                                                            // A new city clears the area label and `Areaid`, so
                                                            // an area from another city cannot be submitted.
                                                            TvinformatArea.setText("");
                                                            Areaid = "";
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            })
                                            .setShowBottom(true)
                                            .setDimAmount(0.5f)  //调暗背景
                                            .setHeight(300)     //dialog高度
                                            .show(getSupportFragmentManager());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showLong("网络异常,请稍后再试!");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showLong("网络异常,请稍后再试!");
                        }
                    });
        } else {
            ToastUtils.showLong("请先选择省级");
        }
    }

    /**
     * Loads the areas whose parent is `cityAreaid`, the last region level. It reuses the city
     * request and the `ProvinceBean` shape.
     */
    private void areaDate() {
        if (!StringUtil.isEmpty(cityAreaid)) {
            OkGo.<String>post("http://pd.shop.example/?r=area/list")
                    .params("parent", cityAreaid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                if (!StringUtil.isEmpty(body)) {
                                    final List<ProvinceBean> Provincearea = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<ProvinceBean>>() {
                                    }.getType());
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)     //布局ID
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView textView = holder.getView(R.id.tv_recytitle);
                                                    textView.setText("请选择区级");
                                                    RecyclerViewUtil.getRecyclerListViewType(InformationActivty.this, holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(
                                                            mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                    holderView.setAdapter(ProvinceAdapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_recyview, Provincearea) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, ProvinceBean item) {
                                                            if (item != null && !StringUtil.isEmpty(item.getArea_name())) {
                                                                helper.setText(R.id.tv_name, item.getArea_name());
                                                            }
                                                        }
                                                    });
                                                    ProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            List<ProvinceBean> data = adapter.getData();
                                                            String tilet = data.get(position).getArea_name();
                                                            // Only `Areaid` changes here; there is no lower
                                                            // level to clear.
                                                            Areaid = data.get(position).getArea_id();
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                TvinformatArea.setText(tilet);
                                                            }
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            })
                                            .setShowBottom(true)
                                            .setDimAmount(0.5f)  //调暗背景
                                            .setHeight(300)     //dialog高度
                                            .show(getSupportFragmentManager());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showLong("网络异常,请稍后再试!");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showLong("网络异常,请稍后再试!");
                        }
                    });
        } else {
            ToastUtils.showLong("请选择市级");
        }
    }

    /**
     * Shows the level-one industries parsed from the `iypaysite` string resource. It reuses
     * `CityListBean`, so each option's label comes from `getValue` and its id from `getId`.
     */
    private void hangyeOne() {
        List<CityListBean> iypaysiteList = GsonUtil.getInstance().jsonToList(getString(R.string.iypaysite), new TypeToken<List<CityListBean>>() {
        }.getType());
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)     //布局ID
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView textView = holder.getView(R.id.tv_recytitle);
                        textView.setText("行业类别");
                        RecyclerViewUtil.getRecyclerListViewType(InformationActivty.this, holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(
                                mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        holderView.setAdapter(CityListAdapter = new BaseQuickAdapter<CityListBean, BaseViewHolder>(R.layout.item_recyview, iypaysiteList) {
                            @Override
                            protected void convert(BaseViewHolder helper, CityListBean item) {
                                if (item != null && !StringUtil.isEmpty(item.getValue())) {
                                    helper.setText(R.id.tv_name, item.getValue());
                                }
                            }
                        });
                        CityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<CityListBean> data = adapter.getData();
                                String tilet = data.get(position).getValue();
                                if (!StringUtil.isEmpty(tilet)) {
                                    TvMerchantHanye.setText(tilet);
                                }
                                // A new level one invalidates both lower levels, so their labels
                                // and ids are cleared. `erhangyeTwo` and `HangyeThree` must then
                                // be used again in that order.
                                iypaysi = data.get(position).getId();
                                TvMerchantErhanye.setText("");
                                erhangtwoid = "";
                                TvMerchantSanhangye.setText("");
                                erhangthewid = "";
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setDimAmount(0.5f)  //调暗背景
                .setHeight(200)     //dialog高度
                .show(getSupportFragmentManager());
    }

    //商户属性
    private void attribute() {
        // Bottom dialog listing the three fixed attribute options from `dataset`. A pick sets only
        // the label; the attribute is later read back from that text view.
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)     //布局ID
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView textView = holder.getView(R.id.tv_recytitle);
                        textView.setText("商户属性");
                        RecyclerViewUtil.getRecyclerListViewType(InformationActivty.this, holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(
                                mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        // `dataset` is passed directly as the adapter's data list.
                        holderView.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyview, dataset) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                helper.setText(R.id.tv_name, item);
                            }
                        });
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<String> data = adapter.getData();
                                String tilet = data.get(position);
                                if (!StringUtil.isEmpty(tilet)) {
                                    Tvattribute.setText(tilet);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setDimAmount(0.5f)  //调暗背景
                .setHeight(200)     //dialog高度
                .show(getSupportFragmentManager());
    }

    //下一步
    private void NextStep() {
        // Saves the form as the draft and opens the settlement screen. Checks run in order, and
        // the first failure shows a toast and stops. It checks fewer fields than `UpComplete`; for
        // example, names and rules may be empty here.
        String p = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        String information = SharedPreferenceUtil.getInstance(getApplicationContext()).getString(p + "business_basic_information", "");
        // The stored draft is reloaded so fields this screen does not set, such as values saved by
        // later steps, survive the rewrite.
        if (StringUtil.isEmpty(information)) {
            informationBean = new InformationBean();
        } else {
            informationBean = GsonUtil.getInstance().jsonToObject(information, InformationBean.class);
        }
        // The attribute comes from the snapshot of `Tvattribute`, so it must have been picked in
        // the dialog or restored from the draft.
        if (StringUtil.isEmpty(merchantAttribute)) {
            ToastUtils.showLong("请填写商户属性!");
        } else {
            informationBean.setFaciltatorId(faciltatorId);//获取服务商编号
            informationBean.setFacilitataorName(facilitataorName);//获取商家/门店名称
            informationBean.setFacilitatorshort(facilitatorshort);//获取商家简称
            informationBean.setRegistrName(registrName);//获取注册名称
            informationBean.setCotacts(cotacts);//获取商家联系人姓名
            // The contact phone must pass the mobile-number check; an empty value is handled
            // entirely by `isMobileNumber`.
            if (!StringUtil.isMobileNumber(contactsTel)) {
                ToastUtils.showLong("商户联系人手机格式错误,请检查!");
            } else {
                informationBean.setContactsTel(contactsTel);//获取商家联系电话
                informationBean.setContactsMail(contactsMail);//获取商家联系邮箱
                // The merchant phone is accepted if either the mobile or the landline check
                // passes. For example, a value that only `isPhone` accepts still gets through.
                if (!StringUtil.isMobileNumber(merchantTel) && !StringUtil.isPhone(merchantTel)) {
                    ToastUtils.showLong("商户联系电话格式错误,请检查!");
                } else {
                    // The email is read from the view again, although at this point it is
                    // identical to the snapshot in `contactsMail`.
                    if (!StringUtil.checkEmaile(cetInformatContactsMail.getText().toString().trim())) {//  获取邮箱
                        ToastUtils.showLong("商户联系邮箱错误,请检查!");
                    } else {
                        // Region checks test the ids, not the labels, so a label restored without
                        // its id still fails here.
                        if (StringUtil.isEmpty(provinceid)) {
                            ToastUtils.showLong("请填写地址省份");
                        } else if (StringUtil.isEmpty(cityAreaid)) {
                            ToastUtils.showLong("请填写地址市份");
                        } else if (StringUtil.isEmpty(Areaid)) {
                            ToastUtils.showLong("请填写地址区份!");
                        } else {
                            // The bean is updated field by field, but it is written to preferences
                            // only after the coordinate check below passes. A failure leaves the
                            // stored draft as it was.
                            informationBean.setMerchantTel(merchantTel);//获取商户预留手机号
                            informationBean.setIntegralRule(integralRule);//获取积分交易规则
                            informationBean.setExchangeRule(exchangeRule);//获取积分兑换规则
                            informationBean.setMerchantAddress(merchantAddress);//获取商家详细地址
                            informationBean.setMerchantContent(merchantContent);//获取商家简介
                            informationBean.setMerchantAttribute(merchantAttribute);
                            informationBean.setHanyeone(hanyeone);//获取行业
                            informationBean.setIndustryidOne(iypaysi);
                            informationBean.setIndustry(industry);//获取二级行业
                            informationBean.setIndustryidtwo(erhangtwoid);
                            informationBean.setIndustryidthree(erhangthewid);
                            informationBean.setIndustryTwo(industryTwo);//获取三级行业
                            informationBean.setProvince(province1);//获取商户省份
                            informationBean.setCity(city);//获取商家市级
                            informationBean.setArea_id(Areaid);
                            informationBean.setProvince_id(provinceid);
                            informationBean.setCity_id(cityAreaid);
                            informationBean.setStore_lng(lnt);
                            informationBean.setStore_lat(lat);
                            // The coordinates are required only at this last step, so every
                            // earlier check has already passed when this toast appears.
                            if (!StringUtil.isEmpty(lnt) && !StringUtil.isEmpty(lat)) {
                                // Region names are joined with single spaces, for example province
                                // "A", city "B" and area "C" give "A B C". `UpComplete` sends the
                                // same format as "address_info".
                                informationBean.setAddress_info(province1 + " " + city + " " + area);
                                informationBean.setArea(area);//获取商家区
                                Gson gson = new Gson();
                                String informatJson = gson.toJson(informationBean);
                                String phone = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
                                // The phone is read again to build the same key that `cacheDate`
                                // reads, so the saved draft is what the screen restores next time.
                                SharedPreferenceUtil.getInstance(getApplicationContext()).putString(phone + "business_basic_information", informatJson);
                                Bundle mBundle = new Bundle();
                                mBundle.putString("enterprise", Tvattribute.getText().toString().trim());
                                // The bean is also passed as a Parcelable under the same key
                                // string as the preference entry, so the settlement screen can
                                // look it up by that key.
                                mBundle.putParcelable(phone + "business_basic_information", informationBean);
                                mBundle.putString("addstore", addstore);
                                nextActivity(SettlementActivity.class, mBundle);
                            } else {
                                ToastUtils.showLong("请点击GPS辅助定位来获取经纬度");
                            }
                        }
                    }
                }
            }
        }
    }

    // 提交
    private void UpComplete() {
        // Validates every required field in a fixed order and, if all pass, posts the store to the
        // server. Each failure shows one toast and stops, so the user sees only the first problem.
        // Some checks read the views and others read the snapshot; both hold the same text at the
        // moment of the click.
        if (StringUtil.isEmpty(cetInformatFacilitatorName.getText().toString().trim())) {
            ToastUtils.showLong("请填写商户名称,请检查!");
        } else if (StringUtil.isEmpty(cetLlInformatFacilitatorShort.getText().toString().trim())) {
            ToastUtils.showLong("请填写商户简称,请检查!");
        } else if (StringUtil.isEmpty(cetInformatRegistrName.getText().toString().trim())) {
            ToastUtils.showLong("请填写注册名称,请检查!");
        } else if (StringUtil.isEmpty(cetInformatContacts.getText().toString().trim())) {
            ToastUtils.showLong("请填写商户联系人姓名,请检查!");
        } else if (StringUtil.isEmpty(contactsTel)) {
            ToastUtils.showLong("商户联系人手机不能为空,请检查!");
        } else {
            if (!StringUtil.isMobileNumber(contactsTel)) {
                ToastUtils.showLong("商户联系人手机格式错误,请检查!");
            } else {
                if (StringUtil.isEmpty(cetInformatContactsMail.getText().toString().trim())) {
                    ToastUtils.showLong("商户联系邮箱不能为空,请检查!");
                } else {
                    if (!StringUtil.checkEmaile(cetInformatContactsMail.getText().toString().trim())) {
                        ToastUtils.showLong("商户联系邮箱错误,请检查!");
                    } else {
                        if (StringUtil.isEmpty(merchantTel)) {
                            ToastUtils.showLong("商户联系电话不能为空,请检查!");
                        } else {
                            if (!StringUtil.isMobileNumber(merchantTel) && !StringUtil.isPhone(merchantTel)) {
                                ToastUtils.showLong("商户联系电话格式错误,请检查!");
                            } else {
                                if (StringUtil.isEmpty(cetInformatIntegralRule.getText().toString().trim())) {
                                    ToastUtils.showLong("请填写商户积分规则,请检查!");
                                } else {
                                    if (StringUtil.isEmpty(cetInformatExchangeRule.getText().toString().trim())) {
                                        ToastUtils.showLong("请填写商户兑换规则,请检查!");
                                    } else if (StringUtil.isEmpty(merchantAttribute)) {
                                        ToastUtils.showLong("请填写商户属性!");
                                    } else if (StringUtil.isEmpty(iypaysi)) {
                                        ToastUtils.showLong("请填写行业类别,请检查!");
                                    } else if (StringUtil.isEmpty(erhangtwoid)) {
                                        ToastUtils.showLong("请填写行业类别,请检查!");
                                    } else if (StringUtil.isEmpty(erhangthewid)) {
                                        ToastUtils.showLong("请填写行业类别,请检查!");
                                    } else if (StringUtil.isEmpty(lnt) || StringUtil.isEmpty(lat)) {
                                        ToastUtils.showLong("请点击GPS辅助定位来获取经纬度");
                                    } else {
                                        if (StringUtil.isEmpty(provinceid)) {
                                            ToastUtils.showLong("请填写地址省份");
                                        } else if (StringUtil.isEmpty(cityAreaid)) {
                                            ToastUtils.showLong("请填写地址市份");
                                        } else if (StringUtil.isEmpty(Areaid)) {
                                            ToastUtils.showLong("请填写地址区份!");
                                        } else {
                                            if (StringUtil.isEmpty(cetLlInformatMerchantAddress.getText().toString().trim())) {
                                                ToastUtils.showLong("请填写详细地址,请检查!");
                                            } else {
                                                if (StringUtil.isEmpty(cetInformatMerchantContent.getText().toString().trim())) {
                                                    ToastUtils.showLong("请填写商户描述,请检查!");
                                                } else {

                                                    // Request fields are named for the server.
                                                    // `faciltatorId` is sent as "inviter_manage_id" even
                                                    // though no check above requires it.
                                                    Map<String, String> hashMap = new HashMap<>();
                                                    String userid = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_uid", "");
                                                    hashMap.put("userid", userid);
                                                    hashMap.put("inviter_manage_id", faciltatorId);
                                                    hashMap.put("store_name", facilitataorName);
                                                    hashMap.put("store_nickname", facilitatorshort);
                                                    hashMap.put("store_resiger_name", registrName);
                                                    hashMap.put("contacts_name", cotacts);
                                                    hashMap.put("contacts_phone", contactsTel);
                                                    hashMap.put("contacts_phones", merchantTel);
                                                    hashMap.put("store_email", contactsMail);
                                                    // The store type is always sent as "1", whatever
                                                    // attribute was picked. The attribute itself is not
                                                    // part of this request.
                                                    hashMap.put("store_type", "1");
                                                    hashMap.put("store_industry_one", iypaysi);
                                                    hashMap.put("store_industry_two", erhangtwoid);
                                                    hashMap.put("store_industry_three", erhangthewid);
                                                    hashMap.put("province_id", provinceid);
                                                    hashMap.put("city_id", cityAreaid);
                                                    hashMap.put("area_id", Areaid);
                                                    // Same space-joined region text as in `NextStep`,
                                                    // built from the snapshot of the three labels.
                                                    hashMap.put("address_info", province1 + " " + city + " " + area);
                                                    hashMap.put("store_address", merchantAddress);
                                                    hashMap.put("store_description", merchantContent);
                                                    hashMap.put("jf_role", integralRule);
                                                    hashMap.put("jf_dh_role", exchangeRule);
                                                    hashMap.put("store_lng", lnt);
                                                    hashMap.put("store_lat", lat);
                                                    // The full address is built from the
                                                    // `joint_string_and_string` format resource with two
                                                    // parts, the base prefix and the route
                                                    // "store/add-business-store".
                                                    String requestUrl = String.format(getString(R.string.joint_string_and_string), "https://pd.shop.example/?r=", "store/add-business-store");
                                                    OkHttpGoUtil.getInstance()
                                                            .postRequestAndLoadDialog(requestUrl, hashMap, this, R.mipmap.icon_load, getString(R.string.load_login_message), StateBean.class, new OkHttpCallBack<StateBean>() {

                                                                @Override
                                                                public void onResponse(StateBean stateBean) {
                                                                    // Success, as reported by the server's status flag,
                                                                    // shows its message and moves to the login screen.
                                                                    // Failure only shows the message, and the form keeps
                                                                    // its values.
                                                                    if (stateBean.isStatus()) {
                                                                        ToastUtils.showLong(stateBean.getMsg());
                                                                        nextActivity(NewLoginActivity.class);
                                                                    } else {
                                                                        ToastUtils.showLong(stateBean.getMsg());
                                                                    }
                                                                }

                                                                // Error and null responses are left empty here.
                                                                // Whatever the user sees in those cases comes from
                                                                // `OkHttpGoUtil` and its loading dialog.
                                                                @Override
                                                                public void onErrorResponse(String msg) {

                                                                }

                                                                @Override
                                                                public void onResponseNull(String error) {

                                                                }
                                                            });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the coordinates from `LocationActivity`. Only request code 100 together with result
     * code 5 is accepted; any other result leaves the previous coordinates in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 5) {
                // The extras are stored as returned. A missing extra sets the field to null, which
                // the later empty checks then reject.
                lat = data.getStringExtra("lat");
                lnt = data.getStringExtra("lng");
            }
        }
    }

    /**
     * Gives ten of the text fields the same three-state border: one drawable while focused, a red
     * one when left empty, and `btn_nor_edit_text1sp_bacak` when left filled. The description and
     * address fields are not included.
     */
    private void ClearEditTextCursorFocus() {
        cetInformatFacilitatorId.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                // The layout is null-checked in every branch. The colour change simply does
                // nothing if the view is not bound.
                if (hasFocus) {
                    if (llInformatFacilitatorId != null) {
                        llInformatFacilitatorId.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    // Emptiness is judged on the raw text without trimming, so a field holding
                    // only spaces gets the filled border.
                    if (StringUtil.isEmpty(cetInformatFacilitatorId.getText().toString())) {
                        if (llInformatFacilitatorId != null) {
                            llInformatFacilitatorId.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatFacilitatorId != null) {
                            llInformatFacilitatorId.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatFacilitatorName.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatFacilitatorName != null) {
                        llInformatFacilitatorName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatFacilitatorName.getText().toString())) {
                        if (llInformatFacilitatorName != null) {
                            llInformatFacilitatorName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        // Leaving a non-empty store name copies it into the registration-name
                        // field, replacing whatever was there. This runs each time the name field
                        // loses focus.
                        cetInformatRegistrName.setText(cetInformatFacilitatorName.getText().toString());
                        if (llInformatFacilitatorName != null) {
                            llInformatFacilitatorName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetLlInformatFacilitatorShort.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatFacilitatorShort != null) {
                        llInformatFacilitatorShort.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetLlInformatFacilitatorShort.getText().toString())) {
                        if (llInformatFacilitatorShort != null) {
                            llInformatFacilitatorShort.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatFacilitatorShort != null) {
                            llInformatFacilitatorShort.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatRegistrName.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatRegistrName != null) {
                        llInformatRegistrName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatRegistrName.getText().toString())) {
                        if (llInformatRegistrName != null) {
                            llInformatRegistrName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatRegistrName != null) {
                            llInformatRegistrName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatContacts.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatContacts != null) {
                        llInformatContacts.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatContacts.getText().toString())) {
                        if (llInformatContacts != null) {
                            llInformatContacts.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatContacts != null) {
                            llInformatContacts.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatContactsTel.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatContactsTel != null) {
                        llInformatContactsTel.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatContactsTel.getText().toString())) {
                        if (llInformatContactsTel != null) {
                            llInformatContactsTel.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatContactsTel != null) {
                            llInformatContactsTel.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatContactsMail.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatContactsMail != null) {
                        llInformatContactsMail.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatContactsMail.getText().toString())) {
                        if (llInformatContactsMail != null) {
                            llInformatContactsMail.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatContactsMail != null) {
                            llInformatContactsMail.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatMerchantTel.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatMerchantTel != null) {
                        llInformatMerchantTel.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatMerchantTel.getText().toString())) {
                        if (llInformatMerchantTel != null) {
                            llInformatMerchantTel.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatMerchantTel != null) {
                            llInformatMerchantTel.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatIntegralRule.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatIntegralRule != null) {
                        llInformatIntegralRule.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatIntegralRule.getText().toString())) {
                        if (llInformatIntegralRule != null) {
                            llInformatIntegralRule.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatIntegralRule != null) {
                            llInformatIntegralRule.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetInformatExchangeRule.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatExchangeRule != null) {
                        llInformatExchangeRule.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatExchangeRule.getText().toString())) {
                        if (llInformatExchangeRule != null) {
                            llInformatExchangeRule.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatExchangeRule != null) {
                            llInformatExchangeRule.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
    }


    /**
     * Lets the description field scroll its own text while the page scroll view would otherwise
     * take the vertical gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.cet_informat_Merchant_content) {
            //触摸的是EditTex且竖直方向可以滚动
            if (canVerticalScroll(cetInformatMerchantContent)) {
                // When the text can scroll, the parent is told not to intercept this gesture. On
                // `ACTION_UP` that request is lifted again, so later drags elsewhere still scroll
                // the page.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the field still handles it for cursor
        // placement and its own scrolling.
        return false;
    }

    /**
     * 输入框竖直方向是否可以滚动
     *
     * @param editText 输入框
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A zero difference means the text exactly fills the visible area. A negative difference,
        // for text shorter than the field, is handled below: with a difference of -100 and
        // `scrollY` 0, both tests are false.
        if (scrollDifference == 0) {
            return false;
        }

        // True if the text is scrolled down at all, or can still move further down. For example,
        // with 600 px of content and 400 visible, the difference is 200, and `scrollY` 0 gives
        // true because 0 is less than 199.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
