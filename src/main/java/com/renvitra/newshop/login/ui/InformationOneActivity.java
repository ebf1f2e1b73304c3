/*
 * Collects the first, basic-information step of a merchant sign-up form and passes it on to the
 * settlement step. On start it builds the step header, the border colours that follow focus on
 * each field, and a capped character counter. It then restores a saved draft from
 * SharedPreferences, stored under the logged-in phone number followed by
 * "business_basic_information". Pickers for merchant type, sub-type, industry class, document type
 * and the province → city → area chain fill both the visible TextViews and hidden id fields.
 * Several of these picks clear the fields that depend on them. onViewClicked copies every field
 * into snapshot strings before it dispatches, and paymentNext builds the bean from those
 * snapshots, checks the fields in a fixed order, saves the draft under the same key and opens
 * SettlementOneActivity.
 */
package com.renvitra.newshop.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.CityListBean;
import com.renvitra.newshop.bean.NewInformationBean;
import com.renvitra.newshop.bean.ProvinceBean;
import com.renvitra.newshop.bean.businesstypeBean;
import com.renvitra.newshop.me.ui.TagActivity;
import com.renvitra.newshop.widgets.BuseCursorFocusChangeListener;
import com.renvitra.newshop.widgets.MyScrollView;
import com.renvitra.newshop.widgets.nicedialog.BaseNiceDialog;
import com.renvitra.newshop.widgets.nicedialog.NiceDialog;
import com.renvitra.newshop.widgets.nicedialog.ViewConvertListener;
import com.renvitra.newshop.widgets.nicedialog.ViewHolder;
import com.renvitra.shop.R;
import com.renvitra.utils.BtnToEditListenerUtils;
import com.renvitra.utils.GsonUtil;
import com.renvitra.utils.RecyclerViewDivider;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.StepView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements OnTouchListener so the multi-line merchant content box can scroll inside the outer
 * scroll view. Implements OnCheckedChangeListener for the certificate validity radio group, which
 * switches tiemtype between "1" and "2".
 */
public class InformationOneActivity extends SuperBaseActivity implements View.OnTouchListener,
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.image_back)
    ImageView imageBack;                    //返回
    @BindView(R.id.step_view)
    StepView stepView;                      //头部进度
    @BindView(R.id.ll_informat_Merchant_attribute)
    LinearLayout llInformatMerchantAttribute;
    @BindView(R.id.tv_Merchant_attribute)
    TextView tvMerchantAttribute;           //商户类型
    @BindView(R.id.ll_informat_Merchant_address)
    LinearLayout llInformatMerchantAddress;
    @BindView(R.id.tv_informat_Location)
    TextView tvInformatLocation;            //地址gps获取
    @BindView(R.id.tv_informat_number)
    TextView tvInformatNumber;              //输入字数个数
    @BindView(R.id.bt_informat_payment)
    Button btInformatPayment;               //下一步
    @BindView(R.id.tv_document_type)
    TextView tvDocumentType;               //证件类型
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_validity)
    RadioButton radioValidity;
    @BindView(R.id.radio_long_validity)
    RadioButton radioLongValidity;

    @BindView(R.id.cet_informat_Merchant_content)         //商家内容
            ClearEditText cetInformatMerchantContent;
    @BindView(R.id.ll_informat_Merchant_tel)
    LinearLayout llInformatMerchantTel;       //商家电话
    @BindView(R.id.ll_informat_Contacts_tel)
    LinearLayout llInformatContactsTel;     //商家联系人电话
    @BindView(R.id.ll_informat_facilitator_id)
    LinearLayout llInformatFacilitatorId;   //进件Id商家自己编的
    @BindView(R.id.ll_informat_facilitator_name)
    LinearLayout llInformatFacilitatorName;   //商家名字
    @BindView(R.id.ll_informat_Registr_number)
    LinearLayout llInformatRegistrNumber;   //营业执照号码
    @BindView(R.id.ll_certificates_tiem)
    LinearLayout llCertificatesTiem;        //营业执照日期
    @BindView(R.id.line_certificate)
    LinearLayout linecertificate;           //分割线以上营业执照控件
    @BindView(R.id.tv_industry_type)
    TextView tvindustryType;                //行业子类型
    @BindView(R.id.tv_merchant_label)
    TextView tvMerchantLabel;               //商家标签
    @BindView(R.id.ll_merchant_label)
    LinearLayout llMerchantLabel; //商家标签
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;                  //商户子类型
    @BindView(R.id.my_scrollview)
    MyScrollView myScrollview;                //滚动控件
    @BindView(R.id.ll_jibenmainll)
    LinearLayout lljibenMainll;               //scrollview 下面的控件
    @BindView(R.id.tv_informat_province)
    TextView tvInformatProvince;
    @BindView(R.id.tv_informat_city)
    TextView tvInformatCity;
    @BindView(R.id.tv_informat_area)
    TextView tvInformatArea;
    @BindView(R.id.ll_informat_Contacts)
    LinearLayout llInformatContacts;                    //商户联系人
    @BindView(R.id.cet_informat_Contacts_tel)
    ClearEditText cetInformatContactsTel;               //商户联系电话
    @BindView(R.id.cet_informat_Contacts)
    ClearEditText cetInformatContacts;                  //商户联系人
    @BindView(R.id.cet_informat_Merchant_tel)
    ClearEditText cetInformatMerchantTel;               //商家电话
    @BindView(R.id.cet_informat_facilitator_id)
    ClearEditText cetInformatFacilitatorId;             //商家Id
    @BindView(R.id.cet_informat_facilitator_name)
    ClearEditText cetInformatFacilitatorName;           //商家名字
    @BindView(R.id.cet_informat_Registr_number)
    ClearEditText cetInformatRegistrNumber;            //营业执照号码
    @BindView(R.id.tv_certificates_tiem)
    TextView tvCertificatesTiem;                         //证件日期
    @BindView(R.id.cet_ll_informat_Merchant_address)
    ClearEditText cetLlInformatMerchantAddress;          //商家详细地址
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;

    /**
     * Industry class id chosen in industrydate or restored from the draft; the merchant label
     * picker refuses to open until it is non-empty, because it is sent to TagActivity as
     * store_classify_id.
     */
    private String classiftyid; //行业大类id
    /**
     * Upper bound enforced in afterTextChanged by truncating the Editable, so the content box
     * never holds more than 300 characters.
     */
    private int MAX_NUM = 300;      //商家内容限制
    /**
     * Positions 0, 1 and 2 in this list map to licence type ids "1", "2" and "3" in attribute(),
     * so the order of the entries must not change.
     */
    private LinkedList<String> dataset;//证件类型集合
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Shared by attributeType, businesstype and industrydate, and reassigned each time one of
     * their dialogs builds its list, so it always refers to the most recently opened picker.
     */
    private BaseQuickAdapter<businesstypeBean.DataBean, BaseViewHolder> erhangyeAdapter;     //行业
    /**
     * Document type id: "1" and "2" keep the licence number and date rows, "3" hides them; stays
     * null until a type is picked or a draft supplies one.
     */
    private String licence_typeid;              //证件类型
    /**
     * Merchant type id from attributeType; businesstype sends it as the "type" parameter, so the
     * sub-type picker needs it first.
     */
    private String erhangtwoid;                 //商户类型id
    /**
     * Sub-type id picked in businesstype; picking a new merchant type clears the sub-type text but
     * leaves this id until a new sub-type is chosen.
     */
    private String woid;                        //二级行业id
    /**
     * Filled from the location screen's result or from the draft; paymentNext rejects the form
     * while either one is empty.
     */
    private String lnt, lat;                   //经纬度
    /**
     * Validity mode: "1" means a dated validity with a required date, "2" means long-term with no
     * date; kept in step with the radio group by onCheckedChanged.
     */
    private String tiemtype = "1";
    private BaseQuickAdapter<CityListBean, BaseViewHolder> CityListAdapter;         //省级列表
    private BaseQuickAdapter<ProvinceBean, BaseViewHolder> ProvinceAdapter;         //市级、区级列表
    /**
     * Region ids; choosing a higher level sets the lower ids to "" so a city or area from another
     * province cannot be submitted.
     */
    private String provinceid, cityAreaid, Areaid;
    private String province1, city, area;
    /**
     * Snapshot strings filled at the start of every onViewClicked call; paymentNext reads these
     * rather than the views.
     */
    private String informatRegisNumber, tvDocument, cotacts, contactsTel, merchantTel, merchantAddress, merchantContent, faciltatorId, facilitataorName;
    private String tvcertifivatesTiem, hanyeone, industry, tvindusetrytpe, tvmerchantLabel;        //证件有效期，商户类型，商户子类型，行业类型，商家标签
    /**
     * Working bean that the pickers write ids into at once; created empty when there is no draft,
     * and swapped for a freshly parsed copy in paymentNext when a draft exists.
     */
    private NewInformationBean informationBean;
    /**
     * Read from the launching Intent and forwarded unchanged to the next step's Bundle; may be
     * null when the extra is missing.
     */
    private String addstore;                         //上一页传入的Addstore标识

    @Override
    public int getLayoutResId() {
        return R.layout.activity_informationone;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // Sets up the step header, the document type list and the radio listener before the draft
        // restore, whose setChecked calls rely on that listener.
        initstepview();
        // Border colours track focus and emptiness for six of the inputs.
        ClearEditTextCursorFocus();
        MerChanAttribule();                           //计算商户字数
        // Lets the content box claim vertical drags while it still has text to scroll; see
        // onTouch.
        cetInformatMerchantContent.setOnTouchListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initializeOperation() {
        // The login phone is the prefix of the draft key, so each signed-in user keeps a separate
        // draft.
        String p = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        // Empty when no draft was ever saved; the else branch then starts from a blank bean.
        String information = SharedPreferenceUtil.getInstance(getApplicationContext()).getString(p + "business_basic_information", "");
        if (!StringUtil.isEmpty(information)) {
            informationBean = GsonUtil.getInstance().jsonToObject(information, NewInformationBean.class);
            if (informationBean != null) {
                if (!StringUtil.isEmpty(informationBean.getFaciltatorId())) {
                    cetInformatFacilitatorId.setText(informationBean.getFaciltatorId());
                    // Puts the cursor after the restored id instead of at the start.
                    cetInformatFacilitatorId.setSelection(informationBean.getFaciltatorId().length());
                }
                if (!StringUtil.isEmpty(informationBean.getFacilitataorName())) {
                    cetInformatFacilitatorName.setText(informationBean.getFacilitataorName());
                }
                if (!StringUtil.isEmpty(informationBean.getCotacts())) {
                    cetInformatContacts.setText(informationBean.getCotacts());
                }
                if (!StringUtil.isEmpty(informationBean.getContactsTel())) {
                    cetInformatContactsTel.setText(informationBean.getContactsTel());
                }
                if (!StringUtil.isEmpty(informationBean.getMerchantTel())) {
                    cetInformatMerchantTel.setText(informationBean.getMerchantTel());
                }
                if (!StringUtil.isEmpty(informationBean.getMerchantAddress())) {
                    cetLlInformatMerchantAddress.setText(informationBean.getMerchantAddress());
                }
                if (!StringUtil.isEmpty(informationBean.getMerchantContent())) {
                    cetInformatMerchantContent.setText(informationBean.getMerchantContent());
                }
                // Ids are copied even when null or empty, so the region and industry checks in
                // paymentNext still catch missing values.
                provinceid = informationBean.getProvince_id();
                cityAreaid = informationBean.getCity_id();
                Areaid = informationBean.getArea_id();
                erhangtwoid = informationBean.getFacilitataor_type();
                woid = informationBean.getFacilitataor_onetype();
                classiftyid = informationBean.getFacilitataor();
                String province = informationBean.getProvince();
                if (!StringUtil.isEmpty(province)) {
                    tvInformatProvince.setText(province);
                }
                String city = informationBean.getCity();
                if (!StringUtil.isEmpty(city)) {
                    tvInformatCity.setText(city);
                }
                String area = informationBean.getArea();
                if (!StringUtil.isEmpty(area)) {
                    tvInformatArea.setText(area);
                }
                // The "…typeid"/"…onetypeid"/"…id" getters hold display names (paymentNext stores
                // TextView text in them), while the names without the suffix hold the ids.
                String industryTwo = informationBean.getFacilitataor_typeid();
                if (!StringUtil.isEmpty(industryTwo)) {
                    tvMerchantAttribute.setText(industryTwo);
                }
                String hanyeone = informationBean.getFacilitataor_onetypeid();
                if (!StringUtil.isEmpty(hanyeone)) {
                    tvBusinessType.setText(hanyeone);
                }
                String hany = informationBean.getFacilitataorid();
                if (!StringUtil.isEmpty(hany)) {
                    tvindustryType.setText(hany);
                }
                // Coordinates are only taken when present, leaving lnt/lat null so paymentNext
                // asks for a location.
                if (!StringUtil.isEmpty(informationBean.getStore_lng())) {
                    lnt = informationBean.getStore_lng();
                }
                if (!StringUtil.isEmpty(informationBean.getStore_lat())) {
                    lat = informationBean.getStore_lat();
                }
                String facilitataor_merchantlabel = informationBean.getFacilitataor_Merchantlabel();
                if (!StringUtil.isEmpty(facilitataor_merchantlabel)) {
                    tvMerchantLabel.setText(facilitataor_merchantlabel);
                }
                String certificates_number = informationBean.getCertificates_number();
                if (!StringUtil.isEmpty(certificates_number)) {
                    cetInformatRegistrNumber.setText(certificates_number);
                }
                String certificates_type = informationBean.getCertificates_type();
                if (!StringUtil.isEmpty(certificates_type)) {
                    // Rebuilds the same visibility and button binding that picking the type by
                    // hand in attribute() would produce; any other value leaves the layout as
                    // inflated.
                    switch (certificates_type) {
                        case "1":
                            setCertificate(View.VISIBLE);
                            tvDocumentType.setText("三证合一");
                            EditViewBtn(true);
                            break;
                        case "2":
                            setCertificate(View.VISIBLE);
                            tvDocumentType.setText("营业执照");
                            EditViewBtn(true);
                            break;
                        case "3":
                            setCertificate(View.GONE);
                            tvCertificatesTiem.setText("");
                            tvDocumentType.setText("无营业执照");
                            EditViewBtn(false);
                            break;
                        default:
                            break;
                    }
                }
                // Assigned even when the draft has no type, so licence_typeid can be null or empty
                // after a restore.
                licence_typeid = certificates_type;
                String certificates_time = informationBean.getCertificates_time();
                if (!StringUtil.isEmpty(certificates_time)) {
                    tvCertificatesTiem.setText(certificates_time);
                }
                String certificates_tiemtype = informationBean.getCertificates_tiemtype();
                // Only an explicit "1" restores the dated mode. Anything else, including a missing
                // value, checks long validity. Through onCheckedChanged that sets tiemtype to "2",
                // hides the date row and clears the date text that was just restored.
                if (!StringUtil.isEmpty(certificates_tiemtype) && certificates_tiemtype.equals("1")) {
                    radioValidity.setChecked(true);
                    radioLongValidity.setChecked(false);
                } else {
                    radioLongValidity.setChecked(true);
                    radioValidity.setChecked(false);
                }
            }
        } else {
            // A fresh bean keeps the pickers' setFacilitataor… calls from hitting null when no
            // draft exists.
            informationBean = new NewInformationBean();
        }

    }

    /**
     * 头部stepview显示
     */
    private void initstepview() {
        // Fixed labels for the document type picker; their indexes become licence ids "1".."3" in
        // attribute().
        dataset = new LinkedList<>(Arrays.asList("三证合一", "营业执照", "无营业执照"));
        // Optional flag from the caller, passed through to SettlementOneActivity untouched.
        addstore = getIntent().getStringExtra("Addstore");
        List<String> steps = Arrays.asList("基本资料", "结算账号", "证件上传");
        stepView.setSteps(steps);
        // Marks the basic-information step as the current one in the three-step header.
        stepView.selectedStep(1);
        // Must be registered before the restore in initializeOperation calls setChecked, otherwise
        // tiemtype would keep its default "1" regardless of the draft.
        radioGroup.setOnCheckedChangeListener(this);
        String p = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        // Pre-fills the contact phone with the login phone; a non-empty phone stored in a draft
        // overwrites it later.
        cetInformatContactsTel.setText(p);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // White status bar with dark icons so they stay visible; the Flyme call targets that
        // system's own font colour setting.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)//更改状态栏颜色
                .statusBarDarkFont(true, 0.2f)//状态栏深色字体
                .flymeOSStatusBarFontColor(R.color.transparent)//魅族flyme状态栏字体颜色
                .init();
    }

    /**
     * @param requestCode 标识请求是从哪个Activity返回的
     * @param resultCode  标识请求返回的数据来自于哪个页面
     * @param data        请求返回的数据都封装在 data 这个 Intent 中
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry an Intent are handled; a cancelled screen that returns no data
        // changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request 100 is the location screen started from tv_informat_Location; it answers
            // with result code 5 and "lat"/"lng" extras, stored as strings.
            if (requestCode == 100 && resultCode == 5) {
                lat = data.getStringExtra("lat");
                lnt = data.getStringExtra("lng");
                // Shows a confirmation text in place of the coordinates themselves.
                tvInformatLocation.setText("已确定");
            } else if (requestCode == 200 && resultCode == 10) {
                String biaoqian = data.getStringExtra("biaoqian");
                // An empty label result keeps the label that was already shown.
                if (!StringUtil.isEmpty(biaoqian)) {
                    tvMerchantLabel.setText(biaoqian);
                }
            }
        }

    }

    /**
     * 计算商户字数
     */
    private void MerChanAttribule() {
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        cetInformatMerchantContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires the watcher again with 300 characters,
                // which passes this check, so the nesting stops after one level. Pasting 305
                // characters removes indexes 300–304.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }
                // num is the number of characters left, and 300 - num gives back the current
                // length. For 120 characters: num = 180, and the label reads "120/300".
                int num = MAX_NUM - s.length();
                tvInformatNumber.setText(String.valueOf(300 - num) + "" + "/300");
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the merchant content box is registered, but the id check keeps the handler narrow
        // if more views are added.
        if (view.getId() == R.id.cet_informat_Merchant_content) {
            if (canVerticalScroll(cetInformatMerchantContent)) {
                // Stops MyScrollView and the other ancestors from taking the drag, so the text box
                // scrolls its own content.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Gives touch handling back to the ancestors when the finger lifts, so the
                    // page can scroll again on the next gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText run its normal touch handling for cursor placement and
        // scrolling.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @return true：可以滚动  false：不可以滚动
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
        // Content exactly as tall as the visible area means there is nowhere to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // True when already scrolled down or not yet at the bottom. With content 500px and visible
        // 300px, the difference is 200: scrollY 0 gives 0 < 199, which is true. When content is
        // shorter (a difference of -100), scrollY 0 fails both tests and returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 获取焦点事件
     */
    private void ClearEditTextCursorFocus() {
        // Six inputs share one pattern: blue border while focused; on losing focus, red if the
        // text is empty and the other drawable if it is filled. The null checks guard the bound
        // row layouts.
        cetInformatFacilitatorId.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatFacilitatorId != null) {
                        llInformatFacilitatorId.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);

                    }
                } else {
                    // Checked only when focus leaves, so a field shows red only after the user has
                    // passed through it and left it empty.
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
                        if (llInformatFacilitatorName != null) {
                            llInformatFacilitatorName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        cetInformatRegistrNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llInformatRegistrNumber != null) {
                        llInformatRegistrNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);

                    }
                } else {
                    if (StringUtil.isEmpty(cetInformatRegistrNumber.getText().toString())) {
                        if (llInformatRegistrNumber != null) {
                            llInformatRegistrNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llInformatRegistrNumber != null) {
                            llInformatRegistrNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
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
    }

    /**
     * 将下一步按钮与输入框绑定，boo 为 true 时包含营业执照号码
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void EditViewBtn(boolean boo) {
        // Both chains bind btInformatPayment to the listed inputs. They differ only in
        // cetInformatRegistrNumber, which is left out when there is no licence because its row is
        // hidden.
        if (boo) {
            BtnToEditListenerUtils.getInstance().setBtn(btInformatPayment)
                    .addEditView(cetInformatFacilitatorId)
                    .addEditView(cetInformatFacilitatorName)
                    .addEditView(cetInformatContacts)
                    .addEditView(cetInformatContactsTel)
                    .addEditView(cetInformatMerchantTel)
                    .addEditView(cetInformatRegistrNumber)
                    .addEditView(cetLlInformatMerchantAddress)
                    .addEditView(cetInformatMerchantContent)
                    .build();
        } else {
            // Same inputs as the branch above minus the registration number, which
            // setCertificate(View.GONE) hides for document type "3".
            BtnToEditListenerUtils.getInstance().addEditView(cetInformatFacilitatorId)
                    .setBtn(btInformatPayment)
                    .addEditView(cetInformatFacilitatorName)
                    .addEditView(cetInformatContacts)
                    .addEditView(cetInformatContactsTel)
                    .addEditView(cetInformatMerchantTel)
                    .addEditView(cetLlInformatMerchantAddress)
                    .addEditView(cetInformatMerchantContent)
                    .build();
        }
    }

    @OnClick({R.id.image_back, R.id.tv_Merchant_attribute, R.id.tv_informat_Location, R.id.tv_informat_province, R.id.tv_informat_city, R.id.tv_informat_area,
            R.id.bt_informat_payment, R.id.tv_document_type, R.id.tv_certificates_tiem, R.id.tv_business_type, R.id.tv_industry_type, R.id.tv_merchant_label})
    public void onViewClicked(View view) {
        // Every click, even Back, first copies all field text, trimmed, into the snapshot strings.
        // paymentNext relies on this having just run.
        faciltatorId = cetInformatFacilitatorId.getText().toString().trim();
        facilitataorName = cetInformatFacilitatorName.getText().toString().trim();
        informatRegisNumber = cetInformatRegistrNumber.getText().toString().trim();
        cotacts = cetInformatContacts.getText().toString().trim();
        contactsTel = cetInformatContactsTel.getText().toString().trim();
        merchantTel = cetInformatMerchantTel.getText().toString().trim();
        merchantAddress = cetLlInformatMerchantAddress.getText().toString().trim();
        merchantContent = cetInformatMerchantContent.getText().toString().trim();
        // Trimming turns the single space that attributeType writes into the sub-type field into
        // "", so paymentNext still reports the sub-type as missing.
        tvDocument = tvDocumentType.getText().toString().trim();
        tvmerchantLabel = tvMerchantLabel.getText().toString().trim();
        tvcertifivatesTiem = tvCertificatesTiem.getText().toString().trim();
        hanyeone = tvMerchantAttribute.getText().toString().trim();
        industry = tvBusinessType.getText().toString().trim();
        province1 = tvInformatProvince.getText().toString().trim();
        city = tvInformatCity.getText().toString().trim();
        area = tvInformatArea.getText().toString().trim();
        tvindusetrytpe = tvindustryType.getText().toString().trim();
        switch (view.getId()) {
            case R.id.image_back:                   //返回按钮
                finish();
                break;
            case R.id.tv_Merchant_attribute:        //商户属性
                attributeType();
                break;
            case R.id.tv_informat_Location:         //gps定位
                // Request code 100 matches the branch in onActivityResult that reads the
                // coordinates.
                startActivityForResult(new Intent(this, LocationActivity.class), 100);
                break;
            case R.id.tv_informat_province:       //点击省级
                provinceDate();
                break;
            case R.id.tv_informat_city:           //点击城市
                cityDate();
                break;
            case R.id.tv_informat_area:          //点击区县
                areaDate();
                break;
            case R.id.bt_informat_payment:        //点击下一步按钮
                paymentNext();
                break;
            case R.id.tv_document_type:           //证件类型
                // The document type list is local, but the picker is still only opened when
                // EaseCommonUtils reports a network connection.
                if (EaseCommonUtils.isNetWorkConnected(this)) {
                    attribute();
                } else {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_certificates_tiem:    //证件有效期
                // Tag 17 comes back as the tag argument of onSaveSelectedDate and is not read
                // there. The picker starts one minute after the current time.
                DialogUIUtils.showDatePick(mActivity, 17, "证件有效期", System.currentTimeMillis() + 60 * 1000,
                        1, 0, new DialogUIDateTimeSaveListener() {
                            @Override
                            public void onSaveSelectedDate(int tag, String selectedDate) {
                                // A null date leaves the previous text in place.
                                if (selectedDate != null) {
                                    tvCertificatesTiem.setText(selectedDate);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_business_type:              //二级行业服务类型
                businesstype();
                break;
            case R.id.tv_industry_type:             //行业大类
                industrydate();
                break;
            case R.id.tv_merchant_label:           //商家标签
                // Labels belong to an industry class, so the class id must be chosen first. It
                // goes out as store_classify_id with isclassif "1", and the reply arrives as
                // request 200 with result code 10.
                if (!StringUtil.isEmpty(classiftyid)) {
                    Intent intent = new Intent(this, TagActivity.class);
                    intent.putExtra("store_classify_id", classiftyid);
                    intent.putExtra("isclassif", "1");
                    startActivityForResult(intent, 200);
                } else {
                    ToastUtils.showLong("请填写行业主类别!");
                }
                break;
        }
    }

    /**
     * 行业类别
     */
    private void industrydate() {
        // Fetches the industry class list with no parameters, then shows it in a bottom dialog on
        // success.
        OkGo.<String>get("http://mall-api.example/?r=store/get-classify")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final String body = response.body();
                            if (!StringUtil.isEmpty(body)) {
                                // Any exception while parsing or building the dialog falls through
                                // to the catch below, which only logs it, so the user sees neither
                                // a dialog nor a toast.
                                final businesstypeBean erhang = GsonUtil.getInstance().jsonToObject(body, businesstypeBean.class);
                                final List<businesstypeBean.DataBean> erhangyeOne = erhang.getData();
                                // An empty or missing list opens nothing and shows no message.
                                if (erhangyeOne != null && erhangyeOne.size() > 0) {
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                                                    tv_recytitle.setText("行业类别");
                                                    RecyclerViewUtil.getRecyclerListViewType(InformationOneActivity.this, holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                    // Rows show getClassify_name; an entry with a blank
                                                    // name keeps the row layout's own text.
                                                    holderView.setAdapter(erhangyeAdapter = new BaseQuickAdapter<businesstypeBean.DataBean, BaseViewHolder>(R.layout.item_recyview, erhangyeOne) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, businesstypeBean.DataBean item) {
                                                            if (item != null && !StringUtil.isEmpty(item.getClassify_name())) {
                                                                helper.setText(R.id.tv_name, item.getClassify_name());
                                                            }
                                                        }
                                                    });
                                                    erhangyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            List<businesstypeBean.DataBean> data = adapter.getData();
                                                            String tilet = data.get(position).getClassify_name();
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                tvindustryType.setText(tilet);
                                                                // The old label belongs to the previous class, so it
                                                                // is cleared and the label check in paymentNext asks
                                                                // for a new one.
                                                                tvMerchantLabel.setText("");
                                                            }
                                                            // The id is taken even when the name is empty, so
                                                            // the stored id can change while the visible text
                                                            // does not.
                                                            classiftyid = data.get(position).getClassify_id();/**一级行业id*/
                                                            // Written to the bean at once as well; paymentNext
                                                            // writes classiftyid again before saving.
                                                            informationBean.setFacilitataor(classiftyid);
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            })
                                            .setShowBottom(true)
                                            .setDimAmount(0.5f)
                                            .setHeight(200)
                                            .show(getSupportFragmentManager());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any transport or HTTP failure reported by OkGo shows the same generic
                        // network toast.
                        ToastUtils.showLong("网络异常,请稍后再试!");
                    }
                });
    }

    /**
     * 二级行业(服务类型)
     */
    private void businesstype() {
        // The sub-type list depends on the chosen merchant type, whose id is sent as the "type"
        // query parameter.
        if (!StringUtil.isEmpty(erhangtwoid)) {
            OkGo.<String>get("http://mall-api.example/?r=store/get-fyindustry")
                    .params("type", erhangtwoid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                final String body = response.body();
                                if (!StringUtil.isEmpty(body)) {
                                    final businesstypeBean erhang = GsonUtil.getInstance().jsonToObject(body, businesstypeBean.class);
                                    final List<businesstypeBean.DataBean> erhangyeOne = erhang.getData();
                                    if (erhangyeOne != null && erhangyeOne.size() > 0) {
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.friend_recyclew_layout)
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                        RecyclerView holderView = holder.getView(R.id.recycler);
                                                        TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                                                        tv_recytitle.setText("行业类别");
                                                        RecyclerViewUtil.getRecyclerListViewType(InformationOneActivity.this, holderView, 1);
                                                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                        holderView.setAdapter(erhangyeAdapter = new BaseQuickAdapter<businesstypeBean.DataBean, BaseViewHolder>(R.layout.item_recyview, erhangyeOne) {
                                                            @Override
                                                            protected void convert(BaseViewHolder helper, businesstypeBean.DataBean item) {
                                                                // Sub-type entries use getName/getId, not the
                                                                // classify fields used by industrydate.
                                                                if (item != null && !StringUtil.isEmpty(item.getName())) {
                                                                    helper.setText(R.id.tv_name, item.getName());
                                                                }
                                                            }
                                                        });
                                                        erhangyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                                List<businesstypeBean.DataBean> data = adapter.getData();
                                                                String tilet = data.get(position).getName();
                                                                if (!StringUtil.isEmpty(tilet)) {
                                                                    tvBusinessType.setText(tilet);
                                                                }
                                                                // The id is stored even when the name is blank; the
                                                                // bean gets it at once and again in paymentNext.
                                                                woid = data.get(position).getId();/**二级行业id*/
                                                                informationBean.setFacilitataor_onetype(woid);
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                    }
                                                })
                                                .setShowBottom(true)
                                                .setDimAmount(0.5f)
                                                .setHeight(200)
                                                .show(getSupportFragmentManager());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showLong("网络异常,请稍后再试!");
                        }
                    });
        } else {
            // Shown when no merchant type has been picked or restored yet.
            ToastUtils.showLong("请先选择商户类型");

        }
    }

    /**
     * 商户属性接口
     */
    private void attributeType() {
        // Same endpoint as businesstype, but with the literal "zero" as type instead of a chosen
        // id, giving the list of merchant types.
        OkGo.<String>get("http://mall-api.example/?r=store/get-fyindustry")
                .params("type", "zero")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final String body = response.body();
                            if (!StringUtil.isEmpty(body)) {
                                final businesstypeBean erhang = GsonUtil.getInstance().jsonToObject(body, businesstypeBean.class);
                                final List<businesstypeBean.DataBean> erhangyeOne = erhang.getData();
                                if (erhangyeOne != null && erhangyeOne.size() > 0) {
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                                                    tv_recytitle.setText("行业类别");
                                                    RecyclerViewUtil.getRecyclerListViewType(InformationOneActivity.this, holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                    holderView.setAdapter(erhangyeAdapter = new BaseQuickAdapter<businesstypeBean.DataBean, BaseViewHolder>(R.layout.item_recyview, erhangyeOne) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, businesstypeBean.DataBean item) {
                                                            if (item != null && !StringUtil.isEmpty(item.getName())) {
                                                                helper.setText(R.id.tv_name, item.getName());
                                                            }
                                                        }
                                                    });
                                                    erhangyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                            List<businesstypeBean.DataBean> data = adapter.getData();
                                                            String tilet = data.get(position).getName();
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                tvMerchantAttribute.setText(tilet);
                                                            }
                                                            // Becomes the "type" parameter of the next
                                                            // businesstype request.
                                                            erhangtwoid = data.get(position).getId();
                                                            informationBean.setFacilitataor_type(erhangtwoid);
                                                            // A new merchant type makes the old sub-type wrong.
                                                            // The text is set to a single space, which
                                                            // onViewClicked trims to "", but woid keeps its old
                                                            // value until a new sub-type is picked.
                                                            tvBusinessType.setText(" ");
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            })
                                            .setShowBottom(true)
                                            .setDimAmount(0.5f)
                                            .setHeight(200)
                                            .show(getSupportFragmentManager());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showLong("网络异常,请稍后再试!");
                    }
                });
    }

    /**
     * 点击下一步
     */
    private void paymentNext() {
        // When a draft exists, it is reloaded and replaces informationBean. The setters below then
        // overwrite every field they touch with the current snapshot and id values, so stored
        // values are kept only for fields this screen does not set.
        String p = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        String information = SharedPreferenceUtil.getInstance(getApplicationContext()).getString(p + "business_basic_information", "");
        if (!TextUtils.isEmpty(information)) {
            Gson gson = new Gson();
            NewInformationBean newInformationBean = gson.fromJson(information, NewInformationBean.class);
            informationBean = newInformationBean;
        }
        // All fields are written to the bean before checking, so a failed check still leaves the
        // in-memory bean updated, but nothing is saved.
        informationBean.setFaciltatorId(faciltatorId);
        informationBean.setFacilitataorName(facilitataorName);
        informationBean.setCertificates_type(licence_typeid);
        informationBean.setCertificates_number(informatRegisNumber);
        informationBean.setCertificates_time(tvcertifivatesTiem);
        informationBean.setCertificates_tiemtype(tiemtype);
        informationBean.setFacilitataor_type(erhangtwoid);
        informationBean.setFacilitataor_onetype(woid);
        informationBean.setFacilitataor(classiftyid);
        informationBean.setFacilitataor_Merchantlabel(tvmerchantLabel);
        // Display names go into the "…typeid"/"…id" setters, matching how initializeOperation
        // reads them back into the TextViews.
        informationBean.setFacilitataor_typeid(hanyeone);
        informationBean.setFacilitataor_onetypeid(industry);
        informationBean.setFacilitataorid(tvindusetrytpe);
        informationBean.setProvince(province1);
        informationBean.setCity(city);
        informationBean.setArea(area);
        // Joins the three names with single spaces, for example "P C A"; empty parts leave extra
        // spaces.
        informationBean.setAddress_info(province1 + " " + city + " " + area);
        informationBean.setProvince_id(provinceid);
        informationBean.setCity_id(cityAreaid);
        informationBean.setArea_id(Areaid);
        informationBean.setMerchantAddress(merchantAddress);
        informationBean.setStore_lng(lnt);
        informationBean.setStore_lat(lat);
        informationBean.setCotacts(cotacts);
        informationBean.setContactsTel(contactsTel);
        informationBean.setMerchantTel(merchantTel);
        informationBean.setMerchantContent(merchantContent);
        // Checks run in a fixed order, and only the first failure shows a toast. The registration
        // number and the contact name are not checked here.
        if (StringUtil.isEmpty(tvDocument)) {
            ToastUtils.showLong("请填证件类型");
        } else if (StringUtil.isEmpty(hanyeone)) {
            ToastUtils.showLong("请填商户类型");
        } else if (!licence_typeid.equals("3") && tiemtype.equals("1") && StringUtil.isEmpty(tvcertifivatesTiem)) {
            ToastUtils.showLong("请填证件有效期");
        } else if (StringUtil.isEmpty(industry)) {
            ToastUtils.showLong("请填商户子类型");
        } else if (StringUtil.isEmpty(tvmerchantLabel)) {
            ToastUtils.showLong("请填商户标签");
        } else if (StringUtil.isEmpty(provinceid)) {
            ToastUtils.showLong("请填写地址省份");
        } else if (StringUtil.isEmpty(cityAreaid)) {
            ToastUtils.showLong("请填写地址市份");
        } else if (StringUtil.isEmpty(Areaid)) {
            ToastUtils.showLong("请填写地址区份!");
        } else if (StringUtil.isEmpty(lnt) || StringUtil.isEmpty(lat)) {
            ToastUtils.showLong("请点击GPS辅助定位来获取经纬度");
        } else if (!StringUtil.isMobileNumber(contactsTel)) {
            ToastUtils.showLong("商户联系人手机格式错误,请检查!");
        } else if (StringUtil.isEmpty(merchantTel)) {
            ToastUtils.showLong("商户联系电话格式错误,请检查!");
        } else {
            // After all checks pass, the draft is saved under the same phone-prefixed key that
            // initializeOperation and the top of this method read.
            Gson gson = new Gson();
            String informatJson = gson.toJson(informationBean);
            String phone = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
            SharedPreferenceUtil.getInstance(getApplicationContext()).putString(phone + "business_basic_information", informatJson);
            Bundle mBundle = new Bundle();
            // The bean goes to the next screen as a Parcelable under the same composite key,
            // together with the Addstore flag.
            mBundle.putParcelable(phone + "business_basic_information", informationBean);
            mBundle.putString("Addstore", addstore);
            nextActivity(SettlementOneActivity.class, mBundle);
        }
    }


    /**
     * 证件类型
     */
    private void attribute() {
        // Builds the document type dialog from the local dataset; no request is made.
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                        tv_recytitle.setText("商户属性");
                        RecyclerViewUtil.getRecyclerListViewType(InformationOneActivity.this, holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        holderView.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyview, dataset) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                helper.setText(R.id.tv_name, item);
                            }
                        });
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Each position sets licence_typeid, the row visibility and the
                                // button binding together; a position outside 0–2 would change
                                // none of them.
                                switch (position) {
                                    case 0:
                                        setCertificate(View.VISIBLE);
                                        licence_typeid = "1";
                                        // Written to the bean at once; paymentNext writes
                                        // licence_typeid again before saving.
                                        informationBean.setCertificates_type(licence_typeid);
                                        EditViewBtn(true);
                                        break;
                                    case 1:
                                        setCertificate(View.VISIBLE);
                                        licence_typeid = "2";
                                        informationBean.setCertificates_type(licence_typeid);
                                        EditViewBtn(true);
                                        break;
                                    case 2:
                                        setCertificate(View.GONE);
                                        licence_typeid = "3";
                                        informationBean.setCertificates_type(licence_typeid);
                                        EditViewBtn(false);
                                        break;
                                }
                                List<String> data = adapter.getData();
                                // The visible label is taken from the same list position, so the
                                // label and licence_typeid cannot drift apart.
                                String tilet = data.get(position);
                                if (!StringUtil.isEmpty(tilet)) {
                                    tvDocumentType.setText(tilet);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setDimAmount(0.5f)
                .setHeight(200)
                .show(getSupportFragmentManager());
    }

    /**
     * 证件类型影响的控件
     */
    private void setCertificate(int gone_visible) {
        // The separator block, validity date row and registration number row appear and disappear
        // together. Showing them brings the date row back even when long validity is checked.
        linecertificate.setVisibility(gone_visible);
        llCertificatesTiem.setVisibility(gone_visible);
        llInformatRegistrNumber.setVisibility(gone_visible);

    }


    /**
     * 选择省级
     */
    private void provinceDate() {
        // The province list comes from the R.string.citylist JSON resource rather than the
        // network; each entry gives a name via getValue and an id via getId.
        final List<CityListBean> provincelist = GsonUtil.getInstance().jsonToList(getString(R.string.citylist), new TypeToken<List<CityListBean>>() {
        }.getType());
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                        tv_recytitle.setText("请选择省级");
                        RecyclerViewUtil.getRecyclerListViewType(InformationOneActivity.this, holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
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
                                // The id is taken before the name check, so a blank-named entry
                                // still changes provinceid.
                                provinceid = data.get(position).getId();
                                if (!StringUtil.isEmpty(tilet)) {
                                    tvInformatProvince.setText(tilet);
                                }
                                // City and area depend on the province, so their texts and ids are
                                // cleared; cityDate and areaDate then have to be picked again, and
                                // paymentNext blocks until they are.
                                tvInformatCity.setText("");
                                cityAreaid = "";
                                tvInformatArea.setText("");
                                Areaid = "";
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setDimAmount(0.5f)
                .setHeight(300)
                .show(getSupportFragmentManager());
    }

    /**
     * 请选择市级
     */
    private void cityDate() {
        // Cities are fetched by POST with the province id as "parent", so a province must be
        // chosen first.
        if (!StringUtil.isEmpty(provinceid)) {
            OkGo.<String>post("http://mall-api.example/?r=area/list")
                    .params("parent", provinceid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                if (!StringUtil.isEmpty(body)) {
                                    final List<ProvinceBean> Provincecity = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<ProvinceBean>>() {
                                    }.getType());
                                    // Unlike the industry pickers, this opens the dialog without
                                    // checking that the parsed list has entries.
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                                                    tv_recytitle.setText("请选择市级");
                                                    RecyclerViewUtil.getRecyclerListViewType(InformationOneActivity.this, holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                    holderView.setAdapter(ProvinceAdapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_recyview, Provincecity) {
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
                                                            // Sets the city id that areaDate uses as its
                                                            // "parent".
                                                            cityAreaid = data.get(position).getArea_id();
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                tvInformatCity.setText(tilet);
                                                            }
                                                            // A new city makes the old area wrong, so the area
                                                            // text and id are reset.
                                                            tvInformatArea.setText("");
                                                            Areaid = "";
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            })
                                            .setShowBottom(true)
                                            .setDimAmount(0.5f)
                                            .setHeight(300)
                                            .show(getSupportFragmentManager());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
     * 区县
     */
    private void areaDate() {
        // Same area list request as cityDate, but with the city id as "parent", so a city must be
        // chosen first.
        if (!StringUtil.isEmpty(cityAreaid)) {
            OkGo.<String>post("http://mall-api.example/?r=area/list")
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
                                            .setLayoutId(R.layout.friend_recyclew_layout)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                                                    tv_recytitle.setText("请选择区级");
                                                    RecyclerViewUtil.getRecyclerListViewType(InformationOneActivity.this, holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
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
                                                            // Picking an area clears nothing else; it is the
                                                            // last level of the chain.
                                                            Areaid = data.get(position).getArea_id();
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                tvInformatArea.setText(tilet);
                                                            }
                                                            dialog.dismiss();

                                                        }
                                                    });
                                                }
                                            })
                                            .setShowBottom(true)
                                            .setDimAmount(0.5f)
                                            .setHeight(300)
                                            .show(getSupportFragmentManager());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_validity:
                // Dated validity: the date row is shown and the field becomes clickable again so
                // the date picker can be opened.
                tiemtype = "1";
                tvCertificatesTiem.setClickable(true);
                tvCertificatesTiem.setEnabled(true);
                tvCertificatesTiem.setFocusableInTouchMode(true);
                llCertificatesTiem.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_long_validity:
                // Long-term validity: the date field is disabled and cleared and its row hidden,
                // so paymentNext saves an empty certificate time with tiemtype "2".
                tvCertificatesTiem.setClickable(false);
                tvCertificatesTiem.setEnabled(false);
                tvCertificatesTiem.setFocusableInTouchMode(false);
                tvCertificatesTiem.setText("");
                tiemtype = "2";
                llCertificatesTiem.setVisibility(View.GONE);
                break;
        }
    }
}
