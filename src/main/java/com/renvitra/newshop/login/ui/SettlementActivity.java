/*
 * Collects the settlement-account part of a three-step merchant data flow whose step titles the
 * StepView shows: business hours, licence data, legal-person and settler ID numbers, bank account,
 * and the account's bank, province, city and branch. On start it reads the merchant type from the
 * "enterprise" extra and fills three spinners. It then shows or hides field groups for that type
 * and the chosen settlement and booking options, and refills the fields from a draft kept in
 * SharedPreferences under the logged-in phone plus "business_basic_information". Bank, province,
 * city and branch are picked in that order through bottom dialogs; each pick stores an id in a
 * field and clears the picks that depend on it, and the city and branch lists are fetched by POST.
 * The next-step button validates the form, copies it into the InformationBean that came in the
 * extras, saves it back to the same preference key as JSON and opens IicenceUploadActvity.
 */
package com.renvitra.newshop.login.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.BankZhiBean;
import com.renvitra.newshop.bean.CityListBean;
import com.renvitra.newshop.bean.InformationBean;
import com.renvitra.newshop.bean.ProvinceBean;
import com.renvitra.newshop.bean.banknoBean;
import com.renvitra.newshop.shops.ui.pop.SelectedTimePop;
import com.renvitra.newshop.widgets.BuseCursorFocusChangeListener;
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
import com.renvitra.view.NiceSpinner;
import com.renvitra.view.StepView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * The overrides getLayoutResId, initializeComponent, setComponentListener and
 * setCurrentStatusBarColor are hooks of SuperBaseActivity, and findView, mActivity, mImmersionBar
 * and nextActivity used below also come from that base class. All mutable state lives in the bound
 * views plus the option lists, the merchant type string and the four picked ids declared after the
 * bindings.
 */
public class SettlementActivity extends SuperBaseActivity {
    /**
     * Options come from datstep. Its displayed text is copied into the bean's certificate type and
     * is also passed on by itself as the "businessdocuments" extra.
     */
    @BindView(R.id.ns_Certificates_type)
    NiceSpinner nsCertificatesType; //证书类型
    /**
     * Options come from dataset. Its current text decides which field groups SetLement shows at
     * start and which ID checks NextStep runs, so the compared strings must match the option
     * strings exactly.
     */
    @BindView(R.id.ns_Settlement_type)
    NiceSpinner nsSettlementType; //结算类型
    /**
     * Options come from typexin. Combined with the settlement type, its text chooses between the
     * legal-person-booking and non-legal-person-booking layouts and checks.
     */
    @BindView(R.id.ns_Admission_form)
    NiceSpinner nsAdmissionForm; //入账形式
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    /**
     * Holds the whole business-hours range as one "start-end" string from SelectedTimePop.
     * NextStep stops with a toast while it is empty, and the draft restores the range into this
     * view only.
     */
    @BindView(R.id.tv_settlement_start_time)
    TextView tvSettlementStartTime; //营业时间
    @BindView(R.id.tv_settlement_end_time)
    TextView tvSettlementEndTime;
    /**
     * In every next-button field list except the small-merchant one, because SetLement hides its
     * row for small merchants.
     */
    @BindView(R.id.cet_Certificates_number)
    ClearEditText cetSettlementCertificatesNumber; //证件号码
    /**
     * Filled through a date picker opened on click; NextStep saves its trimmed text without any
     * check.
     */
    @BindView(R.id.cet_settlement_Certificates_time)
    ClearEditText cetSettlementCertificatesTime;//证件到期时间
    @BindView(R.id.ll_Certificates_type)
    LinearLayout llCertificatesType;  //证书类型
    @BindView(R.id.ll_Settlement_Certif_number)
    LinearLayout llCertificatesNumber; //结算人证件号码
    @BindView(R.id.ll_Settlement_type)
    LinearLayout llSettlementType;  //结算类型
    @BindView(R.id.ll_Admission_form)
    LinearLayout llAdmissionForm;  //入账形式
    @BindView(R.id.ll_settlement_Certificates_time)
    LinearLayout llSettlementCertificatesTime;  //证件过期时间
    @BindView(R.id.ll_settlement_Certificates_number)
    LinearLayout llSettlementCertificatesNumber; //证件号码
    @BindView(R.id.cet_legal_person_name)
    ClearEditText cetLegalPersonName; //法人姓名
    /**
     * NextStep runs StringUtil.isLegalId on this value for enterprise public settlement,
     * enterprise private non-legal-person booking, individual-business public settlement and
     * individual-business private non-legal-person booking.
     */
    @BindView(R.id.cet_legal_person_number)
    ClearEditText cetLegalPersonNumber;//法人证件号码
    @BindView(R.id.cet_ll_identity_crd_time)
    ClearEditText cetLlIdentityCrdTime; //法人身份证有效期
    /**
     * Settler ID number. NextStep checks it with StringUtil.isLegalId in every private-settlement
     * path of both merchant types and for small merchants.
     */
    @BindView(R.id.cet_Settlement_Certificates_number)
    ClearEditText CertificatesPsesenNumber; //结算人身份证证件号码
    /**
     * Filled through a date picker opened on click, like the legal-person expiry field.
     */
    @BindView(R.id.cet_cet_identity_time)
    ClearEditText cetCetIdentityTime;//结算人身份证过期时间
    @BindView(R.id.cet_account_name)
    ClearEditText cetAccountName;  //账号户名
    /**
     * NextStep requires this value, trimmed, to pass StringUtil.isCheckBankCard for every merchant
     * type before any bank selection is checked.
     */
    @BindView(R.id.cet_account_nubmer)
    ClearEditText cetAccountNubmer; //银行卡号
    /**
     * May be left empty; when it holds text, NextStep requires StringUtil.isMobileNumber to accept
     * it.
     */
    @BindView(R.id.cet_Reserve_phone_number)
    ClearEditText cetReservePhoneNumber;  //预留手机号
    /**
     * Shows the bank name chosen in accountbank; the matching id is kept in Bankhangid, and only
     * the id is checked by NextStep.
     */
    @BindView(R.id.tv_account_bank)
    TextView TvaccountBank;  //账户开户行
    /**
     * Shows the province picked in addressprovince; its id is kept in Provincelistid.
     */
    @BindView(R.id.tv_address_province)
    TextView TvaddressProvince;  //银行省地址
    /**
     * Shows the city picked in addressCity; it is cleared whenever a new province is picked.
     */
    @BindView(R.id.tv_address_city)
    TextView TvaddressCity;   //银行市地址
    @BindView(R.id.ll_identity_crd_time)
    LinearLayout llIdentityCrdTime;    //法人证件有效日期
    @BindView(R.id.ll_legal_person_number)
    LinearLayout llLegalPersonNumber;  //法人证件
    @BindView(R.id.ll_legal_person_name)
    LinearLayout llLegalPersonName;     //法人姓名
    @BindView(R.id.ll_identity_time)
    LinearLayout llIdentityTime;       //结算人证件有效日期
    /**
     * Container for the settler's own ID rows; SetLement shows it only in the private-settlement
     * layouts.
     */
    @BindView(R.id.ll_settlement_Settlement)
    LinearLayout llSettlementSettlement;   //对私结算
    @BindView(R.id.ll_settlement_Account_opening)
    LinearLayout llSettlementAccountOpening;
    @BindView(R.id.ll_account_name)
    LinearLayout llAccountName; //账户的名字
    @BindView(R.id.ll_account_nubmer)
    LinearLayout llAccountNubmer;  //账户的号码
    @BindView(R.id.ll_Reserve_phone_number)
    LinearLayout llReservePhoneNumber;   //预留手机号
    @BindView(R.id.ll_account_bank)
    LinearLayout llAccountBank;     //账户的开户行
    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;     //银行的地址
    @BindView(R.id.button_Next_step)
    Button buttonNextStep;          //下一步
    @BindView(R.id.button_last_step)
    Button buttonLastStep;        //上一步
    /**
     * Container toggled with the legal-person data: SetLement and its listeners hide it only for
     * legal-person booking and show it for the other choices they handle.
     */
    @BindView(R.id.ll_settlement_information)
    LinearLayout llSettlementInformation;
    @BindView(R.id.ll_account_Branch)
    LinearLayout llAccountBranch;
    /**
     * Shows the branch picked in accountBranchZhi; it is cleared when a new bank or a new city is
     * picked, since the branch list depends on both.
     */
    @BindView(R.id.tv_account_Branch)
    TextView TvAccountBranch;
    /**
     * Option lists for the settlement-type, certificate-type and booking-form spinners. The
     * spinner listeners look up dataset and typexin by the clicked position, so each list must
     * stay in the order it was attached in.
     */
    private List<String> dataset, datstep, typexin;
    /**
     * Parent view the business-hours popup is shown centred on.
     */
    private LinearLayout mLltMain;
    /**
     * Merchant type from the "enterprise" extra. SetLement and NextStep compare it with 企业, 个体工商户
     * and 小微商户; null or any other value matches no case.
     */
    private String testBundleString; //商户类型
    /**
     * Adapters for the four pick dialogs; each is created anew every time its dialog builds its
     * view, and its item listener is set right after.
     */
    private BaseQuickAdapter<CityListBean, BaseViewHolder> ProvinceAdapter;
    private BaseQuickAdapter<ProvinceBean, BaseViewHolder> ProvinceCityAdapter; //省市的数据
    //开户行的替换
    private BaseQuickAdapter<banknoBean, BaseViewHolder> BankhangAdapter;
    private BaseQuickAdapter<BankZhiBean, BaseViewHolder> BankZhiAdapter; //开户支行
    /**
     * Ids of the picked city, province, bank and branch. CacheInformation restores them from the
     * draft, the pick handlers set them and clear the ids that depend on them, and NextStep
     * requires all four to be non-empty and copies them into the bean.
     */
    private String Citylistid, Provincelistid, Bankhangid, BankZhiid;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settlement;
    }

    /**
     * The order matters: DivineOperation attaches the spinner lists before SetLement reads the
     * spinners' text, and the focus outlines are wired only after the layout is set.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mLltMain = (LinearLayout) findView(R.id.mainll); //SelectedTimePop 的父layout
        // The step header gets three titles, and step 2 is marked selected.
        StepView stepView = (StepView) findView(R.id.step_setview);
        //设置每一步的信息
        List<String> steps = Arrays.asList("基本资料", "结算账号", "证件上传");
        // 设置每一步的标题
        stepView.setSteps(steps);
        // 设置选中的progress
        stepView.selectedStep(2);
        // Must run before anything else reads nsSettlementType or nsAdmissionForm, because their
        // option lists are attached here.
        DivineOperation();
        //执行焦点的颜色选择
        ClearEditTextCursorFocus();
    }

    /**
     * Refills the form from the draft JSON that NextStep saves under the logged-in phone plus
     * "business_basic_information"; for a stored phone P the key is P followed by that suffix.
     * Each field is overwritten only when its cached value is non-empty, so a field with no cached
     * value keeps what the user typed. Every layout change in SetLement calls this again, so
     * switching options re-applies the draft over fields that have cached values.
     */
    private void CacheInformation() {
        String p = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        String information = SharedPreferenceUtil.getInstance(getApplicationContext()).getString(p + "business_basic_information", "");
        // No draft stored yet: the form keeps its current contents and the picked ids stay
        // unchanged.
        if (StringUtil.isEmpty(information)) return;
        InformationBean informationBean = GsonUtil.getInstance().jsonToObject(information, InformationBean.class);
        // The whole saved range goes back into the start-time view, which is where NextStep reads
        // it from.
        if (!StringUtil.isEmpty(informationBean.getBusinessHours())) {
            tvSettlementStartTime.setText(informationBean.getBusinessHours());
        }
        if (!StringUtil.isEmpty(informationBean.getCertificates_number())) {
            cetSettlementCertificatesNumber.setText(informationBean.getCertificates_number());
        }
        if (!StringUtil.isEmpty(informationBean.getCertificates_time())) {
            cetSettlementCertificatesTime.setText(informationBean.getCertificates_time());
        }
        if (!StringUtil.isEmpty(informationBean.getLegal_personName())) {
            cetLegalPersonName.setText(informationBean.getLegal_personName());
        }
        if (!StringUtil.isEmpty(informationBean.getLegal_personNumber())) {
            cetLegalPersonNumber.setText(informationBean.getLegal_personNumber());
        }
        if (!StringUtil.isEmpty(informationBean.getIdentity_crd_time())) {
            cetLlIdentityCrdTime.setText(informationBean.getIdentity_crd_time());
        }
        if (!StringUtil.isEmpty(informationBean.getLegal_personName())) {
            cetLegalPersonName.setText(informationBean.getLegal_personName());
        }
        if (!StringUtil.isEmpty(informationBean.getAccount_nubmer())) {
            cetAccountNubmer.setText(informationBean.getAccount_nubmer());
        }
        if (!StringUtil.isEmpty(informationBean.getReserve_phone_number())) {
            cetReservePhoneNumber.setText(informationBean.getReserve_phone_number());
        }
        if (!StringUtil.isEmpty(informationBean.getSettlement_Certificates_number())) {
            CertificatesPsesenNumber.setText(informationBean.getSettlement_Certificates_number());
        }
        if (!StringUtil.isEmpty(informationBean.getCet_identity_time())) {
            cetCetIdentityTime.setText(informationBean.getCet_identity_time());
        }
        if (!StringUtil.isEmpty(informationBean.getAccount_name())) {
            cetAccountName.setText(informationBean.getAccount_name());
        }
        // Bank, province, city and branch names return to their text views here; their ids are
        // restored separately below, so a name and its id come back together only if both were
        // saved.
        String account_bank = informationBean.getAccount_bank();
        if (!StringUtil.isEmpty(account_bank)) {
            TvaccountBank.setText(account_bank);
        }
        String address_province = informationBean.getAddress_province();
        if (!StringUtil.isEmpty(address_province)) {
            TvaddressProvince.setText(address_province);
        }
        String address_city = informationBean.getAddress_city();
        if (!StringUtil.isEmpty(address_city)) {
            TvaddressCity.setText(address_city);
        }
        String account_branch = informationBean.getAccount_Branch();
        if (!StringUtil.isEmpty(account_branch)) {
            TvAccountBranch.setText(account_branch);
        }
        // Like the text fields above, each of the four ids is overwritten only when its cached
        // value is non-empty.
        if (!StringUtil.isEmpty(informationBean.getBank_area_city_id())) Citylistid = informationBean.getBank_area_city_id();
        if (!StringUtil.isEmpty(informationBean.getSettlement_name_id())) Bankhangid = informationBean.getSettlement_name_id();
        if (!StringUtil.isEmpty(informationBean.getBank_area_province_id())) Provincelistid = informationBean.getBank_area_province_id();
        if (!StringUtil.isEmpty(informationBean.getSettlement_bank_name_id())) BankZhiid = informationBean.getSettlement_bank_name_id();
    }

    @Override
    public void setComponentListener() {

    }

    /**
     * One ButterKnife click handler for all listed views. Back and previous-step both just finish
     * this screen, the three expiry fields open date pickers, and the bank, province, city and
     * branch views open their pick dialogs.
     */
    @OnClick({R.id.image_back, R.id.button_last_step, R.id.tv_settlement_start_time, R.id.tv_settlement_end_time, R.id.cet_settlement_Certificates_time
            , R.id.cet_ll_identity_crd_time, R.id.cet_cet_identity_time, R.id.tv_account_bank, R.id.tv_address_province
            , R.id.tv_address_city, R.id.button_Next_step, R.id.tv_account_Branch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.button_last_step:
                finish();
                break;
            case R.id.tv_settlement_start_time:  //设置营业时间
                // A new popup is built on every click. Its confirm callback joins start and end
                // with a hyphen, so 09:00 and 18:00 become "09:00-18:00"; cancel leaves the text
                // as it was.
                SelectedTimePop mSelectPop = new SelectedTimePop(this);
                mSelectPop.setOnConfirmListener(new SelectedTimePop.OnConfirmListener() {
                    @Override
                    public void onConfimr(String start, String end) {
                        // Guards against the bound view being null when the callback runs.
                        if (tvSettlementStartTime != null)
                            tvSettlementStartTime.setText(start + "-" + end);
                    }

                    @Override
                    public void cancle() {
                    }
                });
                mSelectPop.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
                break;
            case R.id.cet_settlement_Certificates_time: //证件到期时间
                // The picker starts one minute (60000 ms) after the current time. The chosen date
                // string replaces the field text, and a null result leaves it unchanged.
                DialogUIUtils.showDatePick(mActivity, Gravity.CENTER, "证件到期时间", System.currentTimeMillis() + 60000, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        if (selectedDate != null) {
                            cetSettlementCertificatesTime.setText(selectedDate);
                        }
                    }
                }).show();
                break;
            case R.id.cet_ll_identity_crd_time: //身份证有效期
                // Same picker setup as the certificate expiry, writing into the legal-person ID
                // expiry field.
                DialogUIUtils.showDatePick(mActivity, Gravity.CENTER, "身份证有效期", System.currentTimeMillis() + 60000, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        if (selectedDate != null) {
                            cetLlIdentityCrdTime.setText(selectedDate);
                        }
                    }
                }).show();
                break;
            case R.id.cet_cet_identity_time:  //身份证证件过期时间
                // Same picker setup again, writing into the settler ID expiry field.
                DialogUIUtils.showDatePick(mActivity, Gravity.CENTER, "身份证有效期", System.currentTimeMillis() + 60000, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        if (selectedDate != null) {
                            cetCetIdentityTime.setText(selectedDate);
                        }
                    }
                }).show();
                break;
            // The four bank-address pickers must be used in the order bank, province, city,
            // branch: the city and branch lookups refuse to run without the earlier ids.
            case R.id.tv_account_bank: //开户行
                accountbank();
                break;
            case R.id.tv_address_province: //支行省地址
                addressprovince();
                break;
            case R.id.tv_address_city: //支行市级城市
                addressCity();
                break;
            case R.id.tv_account_Branch: //开户支行
                accountBranchZhi();
                break;
            // All validation and hand-off to the next screen happens in NextStep.
            case R.id.button_Next_step: //下一步
                NextStep();
                break;
        }
    }

    /**
     * Builds the data for the next screen. It reads the InformationBean that came in the extras
     * under phone plus "business_basic_information", copies each field into it, and stops with a
     * toast at the first failed check. Checks run in this order: business hours, bank card,
     * optional phone, bank id, province id, city id, branch id, then the ID numbers the merchant
     * type and options require. Only when all of them pass is the bean saved as the draft and sent
     * on.
     */
    private void NextStep() {
        // This same extras bundle gets the marker keys and results below and is then passed to
        // IicenceUploadActvity.
        Bundle mBundle = getIntent().getExtras();
        String phone = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        // The bean must have been put under this exact phone-based key by the screen that opened
        // this one; if it is absent the method does nothing at all, with no message.
        InformationBean informationBean = mBundle.getParcelable(phone + "business_basic_information");
        String addstore = mBundle.getString("addstore");
        if (informationBean != null) {
            // Business hours are checked before everything else and are the only plain text field
            // that must not be empty; the other text fields may be empty here.
            String Time = tvSettlementStartTime.getText().toString();
            if (StringUtil.isEmpty(Time)) {
                ToastUtils.showLong("请填写营业时间");
                return;
            }
            informationBean.setBusinessHours(Time);
            // All remaining values are trimmed before being stored, while the business-hours text
            // is stored untrimmed.
            String Certificate = cetSettlementCertificatesNumber.getText().toString().trim();
            informationBean.setCertificates_number(Certificate);
            String CertificatesTime = cetSettlementCertificatesTime.getText().toString().trim();
            informationBean.setCertificates_time(CertificatesTime);
            String CertificatesType = nsCertificatesType.getText().toString().trim();
            informationBean.setCertificates_type(CertificatesType);
            String SettlementType = nsSettlementType.getText().toString().trim();
            informationBean.setSettlement_type(SettlementType);
            String AdmissionForm = nsAdmissionForm.getText().toString().trim();
            informationBean.setAdmission_form(AdmissionForm);
            String LegalPersonName = cetLegalPersonName.getText().toString().trim();
            informationBean.setLegal_personName(LegalPersonName);
            String LegalPersonNumber = cetLegalPersonNumber.getText().toString().trim();
            informationBean.setLegal_personNumber(LegalPersonNumber);
            String IdentityCrdTime = cetLlIdentityCrdTime.getText().toString().trim();
            informationBean.setIdentity_crd_time(IdentityCrdTime);
            String SettlementCertificatesNumber = CertificatesPsesenNumber.getText().toString().trim();
            informationBean.setSettlement_Certificates_number(SettlementCertificatesNumber);
            String CetIdentityTime = cetCetIdentityTime.getText().toString().trim();
            informationBean.setCet_identity_time(CetIdentityTime);
            String AccountName = cetAccountName.getText().toString().trim();
            informationBean.setAccount_name(AccountName);
            String AccountNubmer = cetAccountNubmer.getText().toString().trim();
            // Every merchant type must enter a bank card number that StringUtil.isCheckBankCard
            // accepts; the number is stored only after it passes.
            if (!StringUtil.isCheckBankCard(AccountNubmer)) {
                ToastUtils.showLong("请填写正确的银行卡号");
                return;
            }
            informationBean.setAccount_nubmer(AccountNubmer);
            String ReservePhoneNumber = cetReservePhoneNumber.getText().toString().trim();
            // An empty phone passes because of the isEmpty test; for example "" passes, while
            // non-empty text that is not a mobile number stops here.
            if (!(StringUtil.isEmpty(ReservePhoneNumber) || StringUtil.isMobileNumber(ReservePhoneNumber))) {
                ToastUtils.showLong("请填写正确的手机号");
                return;
            }
            informationBean.setReserve_phone_number(ReservePhoneNumber);
            String AccountBank = TvaccountBank.getText().toString().trim();
            informationBean.setAccount_bank(AccountBank);
            String BankAddressProvince = TvaddressProvince.getText().toString().trim();
            informationBean.setAddress_province(BankAddressProvince);
            String BankAddressCity = TvaddressCity.getText().toString().trim();
            informationBean.setAddress_city(BankAddressCity);
            // Both bank ids are copied into the bean before their emptiness checks, so a failed
            // check returns after the bean has already been changed.
            informationBean.setSettlement_bank_name_id(BankZhiid); //开户支行id
            informationBean.setSettlement_name_id(Bankhangid);  //开户行id
            //开户行判断
            if (StringUtil.isEmpty(Bankhangid)) {
                ToastUtils.showLong("请选择账户开户支行");
                return;
            }
            //开户省行地址
            informationBean.setBank_area_province_id(Provincelistid);
            // The province id is stored first and then required; the city id below follows the
            // same store-then-check order.
            if (StringUtil.isEmpty(Provincelistid)) {
                ToastUtils.showLong("请选择账户支行省地址");
                return;
            }
            informationBean.setBank_area_city_id(Citylistid);
            if (StringUtil.isEmpty(Citylistid)) {
                ToastUtils.showLong("请选择账户支行市地址");
                return;
            }
            //开户支行判断
            String Bankhang = TvAccountBranch.getText().toString().trim();
            // The branch name text is saved as shown, and the branch id picked with it is required
            // next.
            informationBean.setAccount_Branch(Bankhang);
            if (StringUtil.isEmpty(BankZhiid)) {
                ToastUtils.showLong("请选择账户开户行");
                return;
            }
            /*****************************根据相关的信息采取相应的证件措施********************************************/
            if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("企业")
                    && nsSettlementType.getText().toString().equals("对公结算")) {  //企业对公通道
                // Each merchant case first puts its own marker key, with the key itself as value,
                // into the bundle and then runs its ID checks. If a check fails the method
                // returns, but the marker stays in the bundle. The cases are separate ifs whose
                // conditions exclude each other, so at most one of them matches.
                mBundle.putString("oneprise", "oneprise");
                //先去判断法人身份证号码是否准确
                if (!StringUtil.isLegalId(LegalPersonNumber)) {
                    ToastUtils.showLong("请填写正确的法人身份证号码");
                    return;
                }
            }
            // Enterprise with private settlement and legal-person booking: only the settler ID is
            // checked.
            if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("企业") &&
                    nsSettlementType.getText().toString().equals("对私结算") && nsAdmissionForm.getText().toString().equals("法人入账")) { //企业对私法人入账
                mBundle.putString("Business", "Business");
                if (!StringUtil.isLegalId(SettlementCertificatesNumber)) {
                    ToastUtils.showLong("请填写正确的结算人身份证号码");
                    return;
                }
            }
            // Enterprise with private settlement and non-legal-person booking: the settler ID is
            // checked first, then the legal-person ID.
            if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("企业") &&
                    nsSettlementType.getText().toString().equals("对私结算") && nsAdmissionForm.getText().toString().equals("非法人入账")) { //企业对私非法人入账
                mBundle.putString("unincorporated", "unincorporated");
                if (!StringUtil.isLegalId(SettlementCertificatesNumber)) {
                    ToastUtils.showLong("请填写正确的结算人身份证号码");
                    return;
                }
                if (!StringUtil.isLegalId(LegalPersonNumber)) {
                    ToastUtils.showLong("请填写正确的法人身份证号码");
                    return;
                }
            }
            // Individual business with public settlement: only the legal-person ID is checked, as
            // for an enterprise.
            if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("个体工商户") &&
                    nsSettlementType.getText().toString().equals("对公结算")) { //个体商户对公结算
                mBundle.putString("settlement", "settlement");
                if (!StringUtil.isLegalId(LegalPersonNumber)) {
                    ToastUtils.showLong("请填写正确的法人身份证号码");
                    return;
                }
            }
            // Individual business with private settlement and legal-person booking: only the
            // settler ID is checked.
            if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("个体工商户") &&
                    nsSettlementType.getText().toString().equals("对私结算") && nsAdmissionForm.getText().toString().equals("法人入账")) { //个体商户对私法人入账
                mBundle.putString("settlementsettlementr", "settlementsettlementr");
                if (!StringUtil.isLegalId(SettlementCertificatesNumber)) {
                    ToastUtils.showLong("请填写正确的结算人身份证号码");
                    return;
                }
            }
            // Individual business with private settlement and non-legal-person booking: both IDs,
            // settler first.
            if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("个体工商户") &&
                    nsSettlementType.getText().toString().equals("对私结算") && nsAdmissionForm.getText().toString().equals("非法人入账")) {//个体商户对私非法人入账
                mBundle.putString("settlemelement", "settlemelement");
                if (!StringUtil.isLegalId(SettlementCertificatesNumber)) {
                    ToastUtils.showLong("请填写正确的结算人身份证号码");
                    return;
                }
                if (!StringUtil.isLegalId(LegalPersonNumber)) {
                    ToastUtils.showLong("请填写正确的法人身份证号码");
                    return;
                }
            }
            // Small merchants skip the spinner tests, since their spinner rows are hidden; only
            // the settler ID is checked. A merchant type outside the three names adds no marker
            // and checks no ID.
            if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("小微商户")) { //小微商户
                mBundle.putString("settlementuni", "settlementuni");
                if (!StringUtil.isLegalId(SettlementCertificatesNumber)) {
                    ToastUtils.showLong("请填写正确的结算人身份证号码");
                    return;
                }
            }
            // Saves the completed bean as the draft that CacheInformation reads back, under the
            // same phone-based key that was used to look it up in the extras.
            Gson gson = new Gson();
            String informatJson = gson.toJson(informationBean);
            String p = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
            SharedPreferenceUtil.getInstance(getApplicationContext()).putString(p + "business_basic_information", informatJson);
            // The next screen receives the certificate type text on its own, the filled bean under
            // "settlement_center", and the "addstore" value passed through unchanged.
            mBundle.putString("businessdocuments", nsCertificatesType.getText().toString().trim());
            mBundle.putParcelable("settlement_center", informationBean); //对象传递进下一步了解后情况进行相关的修改的数值
            mBundle.putString("addstore", addstore);
            nextActivity(IicenceUploadActvity.class, mBundle);
        }
    }

    /**
     * 账户开户支行
     */
    private void accountBranchZhi() {
        // The branch lookup needs both the bank id and the city id, so bank and city must be
        // picked first; each missing id gives its own toast and no request is sent.
        if (StringUtil.isEmpty(Bankhangid)) {
            ToastUtils.showLong("请选择账户开户行");
            return;
        }
        if (StringUtil.isEmpty(Citylistid)) {
            ToastUtils.showLong("请选择开户行市级城市");
            return;
        }
        // Posts the picked bank id as bankparentid and the city id as cityid; the response body is
        // expected to be a JSON array of BankZhiBean.
        OkGo.<String>post("http://payment.example/lcsw/bank/getbank").params("bankparentid", Bankhangid).params("cityid", Citylistid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            List<BankZhiBean> bankzhiList = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<BankZhiBean>>() {
                            }.getType());
                            // A null or empty list means no branches were found for that bank and
                            // city, which is reported by toast instead of showing an empty dialog.
                            if (bankzhiList != null && bankzhiList.size() > 0) {
                                // Like the other three pickers, this is a bottom dialog with a
                                // titled list, 0.5 dim and height 300, built from
                                // friend_recyclew_layout and shown through the support fragment
                                // manager.
                                NiceDialog.init().setLayoutId(R.layout.friend_recyclew_layout).setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        RecyclerView holderView = holder.getView(R.id.recycler);
                                        TextView textTitile = holder.getView(R.id.tv_recytitle);
                                        textTitile.setText("账户开户支行");
                                        // Sets a list layout through RecyclerViewUtil, then adds a
                                        // divider 2 wide in the selected-item colour.
                                        RecyclerViewUtil.getRecyclerListViewType(SettlementActivity.this, holderView, 1);
                                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2
                                                , ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                        holderView.setAdapter(BankZhiAdapter = new BaseQuickAdapter<BankZhiBean, BaseViewHolder>(R.layout.item_recyview, bankzhiList) {
                                            @Override
                                            protected void convert(BaseViewHolder helper, BankZhiBean item) {
                                                // Only items with a non-empty name get their text
                                                // set.
                                                if (item != null && !StringUtil.isEmpty(item.getBankName())) {
                                                    helper.setText(R.id.tv_name, item.getBankName());
                                                }
                                            }
                                        });
                                        BankZhiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Reads the item from the adapter's own data at the
                                                // clicked position, so the name shown and the id
                                                // stored come from the same entry.
                                                List<BankZhiBean> data = adapter.getData();
                                                String tilet = data.get(position).getBankName();
                                                if (!StringUtil.isEmpty(tilet)) {
                                                    TvAccountBranch.setText(tilet);
                                                }
                                                // The stored branch id is the item's union bank
                                                // number, which NextStep later puts into the bean as
                                                // the settlement bank name id. Its name is shown
                                                // only when non-empty, but the id is taken in every
                                                // case.
                                                BankZhiid = data.get(position).getUnionBankNo();
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }).setShowBottom(true).setDimAmount(0.5f).setHeight(300).show(getSupportFragmentManager());
                            } else {
                                ToastUtils.showLong("抱歉,没有查到地区的支行!");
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
    }

    /**
     * 账号开户行
     */
    private void accountbank() {
        // The bank list is a JSON array kept in the string resource R.string.bankno and parsed
        // again each time the dialog opens, so picking a bank sends no request.
        List<banknoBean> bankhangList = GsonUtil.getInstance().jsonToList(getString(R.string.bankno), new TypeToken<List<banknoBean>>() {
        }.getType());
        NiceDialog.init().setLayoutId(R.layout.friend_recyclew_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                RecyclerView holderView = holder.getView(R.id.recycler);
                TextView textTitile = holder.getView(R.id.tv_recytitle);
                textTitile.setText("账户开户行");
                RecyclerViewUtil.getRecyclerListViewType(SettlementActivity.this, holderView, 1);
                holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2
                        , ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                // The adapter is created inside the dialog's view setup, so the listener must be
                // attached right after, to this new instance.
                holderView.setAdapter(BankhangAdapter = new BaseQuickAdapter<banknoBean, BaseViewHolder>(R.layout.item_recyview, bankhangList) {
                    @Override
                    protected void convert(BaseViewHolder helper, banknoBean item) {
                        if (item != null && !StringUtil.isEmpty(item.getBankname())) {
                            helper.setText(R.id.tv_name, item.getBankname());
                        }
                    }
                });
                BankhangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<banknoBean> data = adapter.getData();
                        String tilet = data.get(position).getBankname();
                        if (!StringUtil.isEmpty(tilet)) {
                            TvaccountBank.setText(tilet);
                        }
                        // The item's value becomes Bankhangid. A new bank invalidates any branch
                        // chosen before, so the branch name and BankZhiid are cleared and the
                        // branch has to be picked again.
                        Bankhangid = data.get(position).getValue();
                        TvAccountBranch.setText("");
                        BankZhiid = "";
                        dialog.dismiss();
                    }
                });
            }
        }).setShowBottom(true).setDimAmount(0.5f).setHeight(300).show(getSupportFragmentManager());
    }

    /**
     * 获取银行开户地址省级信息
     */
    private void addressprovince() {
        // The province list is parsed from the string resource R.string.citylist on every open,
        // like the bank list.
        List<CityListBean> Provincelist = GsonUtil.getInstance().jsonToList(getString(R.string.citylist)
                , new TypeToken<List<CityListBean>>() {
                }.getType());
        NiceDialog.init().setLayoutId(R.layout.friend_recyclew_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                RecyclerView holderView = holder.getView(R.id.recycler);
                TextView textTitile = holder.getView(R.id.tv_recytitle);
                textTitile.setText("支行地址省级");
                RecyclerViewUtil.getRecyclerListViewType(SettlementActivity.this, holderView, 1);
                holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2
                        , ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                holderView.setAdapter(ProvinceAdapter = new BaseQuickAdapter<CityListBean, BaseViewHolder>(R.layout.item_recyview, Provincelist) {
                    @Override
                    protected void convert(BaseViewHolder helper, CityListBean item) {
                        // Provinces are labelled with their value text; their id is what goes into
                        // Provincelistid.
                        if (item != null && !StringUtil.isEmpty(item.getValue())) {
                            helper.setText(R.id.tv_name, item.getValue());
                        }
                    }
                });
                //选择器
                ProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<CityListBean> data = adapter.getData();
                        String tilet = data.get(position).getValue();
                        if (!StringUtil.isEmpty(tilet)) {
                            TvaddressProvince.setText(tilet);
                        }
                        // A new province clears the city name and Citylistid, which forces a new
                        // city pick before the branch lookup can run again; the branch selection
                        // itself is not touched here.
                        Provincelistid = data.get(position).getId();
                        TvaddressCity.setText("");
                        Citylistid = "";
                        dialog.dismiss();
                    }
                });
            }
        }).setShowBottom(true).setDimAmount(0.5f).setHeight(300).show(getSupportFragmentManager());
    }

    /**
     * 获取银行开户地址特定的市级地址
     */
    private void addressCity() {
        // The city list is fetched per province, so without a picked province only a toast asking
        // for one is shown.
        if (!StringUtil.isEmpty(Provincelistid)) {
            // Posts the province id as provinceid; the body is expected to be a JSON array of
            // ProvinceBean.
            OkGo.<String>post("http://payment.example/lcsw/provincecitystd/getcity").params("provinceid", Provincelistid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                // An empty body shows no dialog and gives no message.
                                if (!StringUtil.isEmpty(body)) {
                                    List<ProvinceBean> Provincecity = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<ProvinceBean>>() {
                                    }.getType());
                                    NiceDialog.init().setLayoutId(R.layout.friend_recyclew_layout).setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                            RecyclerView holderView = holder.getView(R.id.recycler);
                                            TextView textTitile = holder.getView(R.id.tv_recytitle);
                                            textTitile.setText("支行地址市级");
                                            RecyclerViewUtil.getRecyclerListViewType(SettlementActivity.this, holderView, 1);
                                            holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2
                                                    , ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                            holderView.setAdapter(ProvinceCityAdapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_recyview, Provincecity) {
                                                @Override
                                                protected void convert(BaseViewHolder helper, ProvinceBean item) {
                                                    if (item != null && !StringUtil.isEmpty(item.getName())) {
                                                        helper.setText(R.id.tv_name, item.getName());
                                                    }
                                                }
                                            });
                                            ProvinceCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    List<ProvinceBean> data = adapter.getData();
                                                    String tilet = data.get(position).getName();
                                                    if (!StringUtil.isEmpty(tilet)) {
                                                        TvaddressCity.setText(tilet);
                                                    }
                                                    // The city id comes from the picked item. A new city
                                                    // clears the branch name and BankZhiid, because
                                                    // branches are looked up by bank and city together.
                                                    Citylistid = data.get(position).getId();
                                                    TvAccountBranch.setText("");
                                                    BankZhiid = "";
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    }).setShowBottom(true).setDimAmount(0.5f).setHeight(300).show(getSupportFragmentManager());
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
            ToastUtils.showLong("请选择省级城市!");
        }
    }

    /**
     * 输入框焦点颜色的强调显示
     */
    private void ClearEditTextCursorFocus() {
        // Each edit field below gets the same three-state outline on its container row: blue while
        // focused, red when focus leaves with the field empty, and the btn_nor_edit_text1sp_bacak
        // drawable when focus leaves with text. Each row is null-checked before its background is
        // set.
        cetSettlementCertificatesNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llSettlementCertificatesNumber != null)
                        llSettlementCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    // Emptiness is tested on the raw text, so a field holding only spaces counts
                    // as filled here, while NextStep reads trimmed values.
                    if (StringUtil.isEmpty(cetSettlementCertificatesNumber.getText().toString())) {
                        if (llSettlementCertificatesNumber != null)
                            llSettlementCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llSettlementCertificatesNumber != null)
                            llSettlementCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        cetSettlementCertificatesTime.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) { //证件到期时间
                if (hasFocus) {
                    if (llSettlementCertificatesTime != null)
                        llSettlementCertificatesTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetSettlementCertificatesTime.getText().toString())) {
                        if (llSettlementCertificatesTime != null)
                            llSettlementCertificatesTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llSettlementCertificatesTime != null)
                            llSettlementCertificatesTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        cetLegalPersonName.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) { //法人姓名
                if (hasFocus) {
                    if (llLegalPersonName != null)
                        llLegalPersonName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetLegalPersonName.getText().toString())) {
                        if (llLegalPersonName != null)
                            llLegalPersonName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llLegalPersonName != null)
                            llLegalPersonName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        cetLegalPersonNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) { //法人证件号码
                if (hasFocus) {
                    if (llLegalPersonNumber != null)
                        llLegalPersonNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetLegalPersonNumber.getText().toString())) {
                        if (llLegalPersonNumber != null)
                            llLegalPersonNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llLegalPersonNumber != null)
                            llLegalPersonNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        cetLlIdentityCrdTime.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) { //法人身份证有效期
                if (hasFocus) {
                    if (llIdentityCrdTime != null)
                        llIdentityCrdTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetLlIdentityCrdTime.getText().toString())) {
                        if (llIdentityCrdTime != null)
                            llIdentityCrdTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llIdentityCrdTime != null)
                            llIdentityCrdTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        // The settler ID field outlines llCertificatesNumber, the row bound to
        // ll_Settlement_Certif_number, not the certificate number row.
        CertificatesPsesenNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) { //结算人身份证证件号码
                    if (llCertificatesNumber != null)
                        llCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(CertificatesPsesenNumber.getText().toString())) {
                        if (llCertificatesNumber != null)
                            llCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llCertificatesNumber != null)
                            llCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        cetCetIdentityTime.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {  //结算人证件有效日期
                    if (llIdentityTime != null)
                        llIdentityTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetCetIdentityTime.getText().toString())) {
                        if (llIdentityTime != null)
                            llIdentityTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llIdentityTime != null)
                            llIdentityTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        cetAccountName.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {//结算人账户名称
                    if (llAccountName != null)
                        llAccountName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetAccountName.getText().toString())) {
                        if (llAccountName != null)
                            llAccountName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llAccountName != null)
                            llAccountName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        cetAccountNubmer.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) { //账户号码
                if (hasFocus) {
                    if (llAccountNubmer != null)
                        llAccountNubmer.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetAccountNubmer.getText().toString())) {
                        if (llAccountNubmer != null)
                            llAccountNubmer.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llAccountNubmer != null)
                            llAccountNubmer.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
        // The reserved-phone row turns red when left empty, while NextStep accepts an empty phone.
        cetReservePhoneNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {  //预留手机号
                if (hasFocus) {
                    if (llReservePhoneNumber != null)
                        llReservePhoneNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                } else {
                    if (StringUtil.isEmpty(cetReservePhoneNumber.getText().toString())) {
                        if (llReservePhoneNumber != null)
                            llReservePhoneNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                    } else {
                        if (llReservePhoneNumber != null)
                            llReservePhoneNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                    }
                }
            }
        });
    }

    /**
     * The option lists are LinkedList copies of fixed arrays. The merchant type is read before
     * SetLement runs, because every layout case depends on it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void DivineOperation() {  //初始化下拉选项并读取商户类型
        dataset = new LinkedList<>(Arrays.asList("对公结算", "对私结算"));
        datstep = new LinkedList<>(Arrays.asList("三证合一营业执照", "营业执照"));
        typexin = new LinkedList<>(Arrays.asList("法人入账", "非法人入账"));
        nsCertificatesType.attachDataSource(datstep);
        nsSettlementType.attachDataSource(dataset);
        nsAdmissionForm.attachDataSource(typexin);
        // Missing extras leave testBundleString null, and then SetLement matches no case: no
        // visibility changes, no draft refill and no spinner listeners.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            testBundleString = bundle.getString("enterprise");
        }
        SetLement();
    }

    /**
     * Lays out the form for the merchant type and the spinners' current text, then registers
     * spinner listeners that redo the layout when the user picks another option. Every case
     * follows the same pattern: set the visibility of the booking-form, settler and legal-person
     * groups, refill from the draft, then pass to BtnToEditListenerUtils the edit fields the
     * next-step button depends on. Public settlement uses certificate number, the three
     * legal-person fields and the account name and number. Private legal-person booking swaps the
     * legal-person fields for the settler ID and expiry, and non-legal-person booking uses all
     * eight fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void SetLement() {
        // Enterprise: public settlement hides the booking form and settler group and shows the
        // legal-person group. Private settlement shows the booking form and settler group, and
        // also the legal-person group only for non-legal-person booking.
        if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("企业")) { //企业
            if (nsSettlementType.getText().toString().equals("对公结算")) {
                llAdmissionForm.setVisibility(View.GONE);
                llSettlementSettlement.setVisibility(View.GONE);
                llSettlementInformation.setVisibility(View.VISIBLE);
                CacheInformation();
                //下一步按钮的设置
                BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                        addEditView(cetSettlementCertificatesNumber)
                        .addEditView(cetLegalPersonName)
                        .addEditView(cetLegalPersonNumber)
                        .addEditView(cetLlIdentityCrdTime)
                        .addEditView(cetAccountName)
                        .addEditView(cetAccountNubmer)
                        .build();
            } else if (nsSettlementType.getText().toString().equals("对私结算")) {
                // The booking spinner is read only inside the private-settlement case, because its
                // row is hidden for public settlement.
                if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    llSettlementInformation.setVisibility(View.GONE);
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    CacheInformation();
                    //下一步的按钮采取点亮操作
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                            addEditView(cetSettlementCertificatesNumber)
                            .addEditView(CertificatesPsesenNumber)
                            .addEditView(cetCetIdentityTime)
                            .addEditView(cetAccountName)
                            .addEditView(cetAccountNubmer)
                            .build();
                } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    //增加信息
                    llSettlementInformation.setVisibility(View.VISIBLE);
                    CacheInformation();
                    //下一步的按钮激活操作
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                            addEditView(cetSettlementCertificatesNumber)
                            .addEditView(cetLegalPersonName)
                            .addEditView(cetLegalPersonNumber)
                            .addEditView(cetLlIdentityCrdTime)
                            .addEditView(CertificatesPsesenNumber)
                            .addEditView(cetCetIdentityTime)
                            .addEditView(cetAccountName)
                            .addEditView(cetAccountNubmer)
                            .build();
                }
            }
            // The clicked position indexes dataset, so 0 gives 对公结算 and 1 gives 对私结算. The private
            // case still reads the booking spinner's current text to pick between its two layouts.
            nsSettlementType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String da = dataset.get(position).toString();
                    if ((da.equals("对公结算"))) {  //取消入账形式
                        llAdmissionForm.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.GONE);
                        llSettlementInformation.setVisibility(View.VISIBLE);
                        CacheInformation();
                        //下一步按钮的设置
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                addEditView(cetSettlementCertificatesNumber)
                                .addEditView(cetLegalPersonName)
                                .addEditView(cetLegalPersonNumber)
                                .addEditView(cetLlIdentityCrdTime)
                                .addEditView(cetAccountName)
                                .addEditView(cetAccountNubmer)
                                .build();
                    } else if (da.equals("对私结算")) { // 增加入账形式
                        if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                            llAdmissionForm.setVisibility(View.VISIBLE);
                            llSettlementInformation.setVisibility(View.GONE);
                            llSettlementSettlement.setVisibility(View.VISIBLE);
                            CacheInformation();
                            //下一步的按钮采取点亮操作
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                    addEditView(cetSettlementCertificatesNumber)
                                    .addEditView(CertificatesPsesenNumber)
                                    .addEditView(cetCetIdentityTime)
                                    .addEditView(cetAccountName)
                                    .addEditView(cetAccountNubmer)
                                    .build();
                        } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                            llAdmissionForm.setVisibility(View.VISIBLE);
                            llSettlementSettlement.setVisibility(View.VISIBLE);
                            //增加信息
                            llSettlementInformation.setVisibility(View.VISIBLE);
                            CacheInformation();
                            //下一步的按钮激活操作
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                    addEditView(cetSettlementCertificatesNumber)
                                    .addEditView(cetLegalPersonName)
                                    .addEditView(cetLegalPersonNumber)
                                    .addEditView(cetLlIdentityCrdTime)
                                    .addEditView(CertificatesPsesenNumber)
                                    .addEditView(cetCetIdentityTime)
                                    .addEditView(cetAccountName)
                                    .addEditView(cetAccountNubmer)
                                    .build();
                        }
                    }
                }
            });
            // A booking-form change applies only the private-settlement layouts and does not
            // re-read the settlement type; the booking row this spinner sits in is visible only in
            // those layouts.
            nsAdmissionForm.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String da = typexin.get(position).toString();
                    if (da.equals("法人入账")) {
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementInformation.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        CacheInformation();
                        //下一步的按钮的点亮操作
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                addEditView(cetSettlementCertificatesNumber)
                                .addEditView(CertificatesPsesenNumber)
                                .addEditView(cetCetIdentityTime)
                                .addEditView(cetAccountName)
                                .addEditView(cetAccountNubmer)
                                .build();
                    } else if (da.equals("非法人入账")) {
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        //增加信息
                        llSettlementInformation.setVisibility(View.VISIBLE);
                        CacheInformation();
                        //下一步的按钮激活操作
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                addEditView(cetSettlementCertificatesNumber)
                                .addEditView(cetLegalPersonName)
                                .addEditView(cetLegalPersonNumber)
                                .addEditView(cetLlIdentityCrdTime)
                                .addEditView(CertificatesPsesenNumber)
                                .addEditView(cetCetIdentityTime)
                                .addEditView(cetAccountName)
                                .addEditView(cetAccountNubmer)
                                .build();
                    }
                }
            });
        } else if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("个体工商户")) { //个体工商户
            // Individual business follows the enterprise layouts, except that the initial
            // public-settlement case sets no visibility for llSettlementInformation.
            if (nsSettlementType.getText().toString().equals("对公结算")) {
                llAdmissionForm.setVisibility(View.GONE);
                llSettlementSettlement.setVisibility(View.GONE);
                CacheInformation();
                //下一步按钮的设置
                BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                        addEditView(cetSettlementCertificatesNumber)
                        .addEditView(cetLegalPersonName)
                        .addEditView(cetLegalPersonNumber)
                        .addEditView(cetLlIdentityCrdTime)
                        .addEditView(cetAccountName)
                        .addEditView(cetAccountNubmer)
                        .build();
            } else if (nsSettlementType.getText().toString().equals("对私结算")) {
                if (nsAdmissionForm.getText().toString().equals("法人入账")) { //选择法人入账
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    llSettlementInformation.setVisibility(View.GONE);
                    CacheInformation();
                    //下一步的按钮采取点亮操作
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                            addEditView(cetSettlementCertificatesNumber)
                            .addEditView(CertificatesPsesenNumber)
                            .addEditView(cetCetIdentityTime)
                            .addEditView(cetAccountName)
                            .addEditView(cetAccountNubmer)
                            .build();
                } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    //增加信息
                    llSettlementInformation.setVisibility(View.VISIBLE);
                    CacheInformation();
                    //下一步的按钮激活操作
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                            addEditView(cetSettlementCertificatesNumber)
                            .addEditView(cetLegalPersonName)
                            .addEditView(cetLegalPersonNumber)
                            .addEditView(cetLlIdentityCrdTime)
                            .addEditView(CertificatesPsesenNumber)
                            .addEditView(cetCetIdentityTime)
                            .addEditView(cetAccountName)
                            .addEditView(cetAccountNubmer)
                            .build();
                }
            }
            nsSettlementType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The option text is trimmed before comparing here, while the enterprise
                    // listeners compare it untrimmed; the option strings hold no spaces, so both
                    // give the same result.
                    String da = dataset.get(position).toString().trim();
                    if ((da.equals("对公结算"))) {
                        llAdmissionForm.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.GONE);
                        llSettlementInformation.setVisibility(View.VISIBLE);
                        CacheInformation();
                        //下一步按钮的设置
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                addEditView(cetSettlementCertificatesNumber)
                                .addEditView(cetLegalPersonName)
                                .addEditView(cetLegalPersonNumber)
                                .addEditView(cetLlIdentityCrdTime)
                                .addEditView(cetAccountName)
                                .addEditView(cetAccountNubmer)
                                .build();
                    } else if (da.equals("对私结算")) {
                        // Same legal-person-booking layout as for an enterprise: booking row and
                        // settler group visible, legal-person group hidden.
                        if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                            llAdmissionForm.setVisibility(View.VISIBLE); //入账形式
                            llSettlementSettlement.setVisibility(View.VISIBLE); //结算人身份证证件号码
                            llSettlementInformation.setVisibility(View.GONE);   //法人身份证证件号码
                            CacheInformation();
                            //下一步的按钮采取点亮操作
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                    addEditView(cetSettlementCertificatesNumber)
                                    .addEditView(CertificatesPsesenNumber)
                                    .addEditView(cetCetIdentityTime)
                                    .addEditView(cetAccountName)
                                    .addEditView(cetAccountNubmer)
                                    .build();
                        } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                            llAdmissionForm.setVisibility(View.VISIBLE);
                            llSettlementSettlement.setVisibility(View.VISIBLE);
                            //增加信息
                            llSettlementInformation.setVisibility(View.VISIBLE);
                            CacheInformation();
                            //下一步的按钮激活操作
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                    addEditView(cetSettlementCertificatesNumber)
                                    .addEditView(cetLegalPersonName)
                                    .addEditView(cetLegalPersonNumber)
                                    .addEditView(cetLlIdentityCrdTime)
                                    .addEditView(CertificatesPsesenNumber)
                                    .addEditView(cetCetIdentityTime)
                                    .addEditView(cetAccountName)
                                    .addEditView(cetAccountNubmer)
                                    .build();
                        }
                    }
                }
            });
            nsAdmissionForm.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes typexin, so 0 gives 法人入账 and 1 gives 非法人入账.
                    String da = typexin.get(position).toString().trim();
                    if (da.equals("法人入账")) {
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementInformation.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        CacheInformation();
                        //下一步的按钮的点亮操作
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                addEditView(cetSettlementCertificatesNumber)
                                .addEditView(CertificatesPsesenNumber)
                                .addEditView(cetCetIdentityTime)
                                .addEditView(cetAccountName)
                                .addEditView(cetAccountNubmer)
                                .build();
                    } else if (da.equals("非法人入账")) {
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        //增加信息
                        llSettlementInformation.setVisibility(View.VISIBLE);
                        CacheInformation();
                        //下一步的按钮激活操作
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                                addEditView(cetSettlementCertificatesNumber)
                                .addEditView(cetLegalPersonName)
                                .addEditView(cetLegalPersonNumber)
                                .addEditView(cetLlIdentityCrdTime)
                                .addEditView(CertificatesPsesenNumber)
                                .addEditView(cetCetIdentityTime)
                                .addEditView(cetAccountName)
                                .addEditView(cetAccountNubmer)
                                .build();
                    }
                }
            });
        } else if (!StringUtil.isEmpty(testBundleString) && testBundleString.equals("小微商户")) { //小微商户
            // Small merchants never see the legal-person rows, settlement type, booking form,
            // certificate type, or certificate number and expiry, and no spinner listeners are
            // attached. The button depends only on the settler ID, its expiry and the account name
            // and number.
            llIdentityCrdTime.setVisibility(View.GONE);
            llLegalPersonNumber.setVisibility(View.GONE);
            llLegalPersonName.setVisibility(View.GONE);
            llAdmissionForm.setVisibility(View.GONE);
            llSettlementType.setVisibility(View.GONE);
            llCertificatesType.setVisibility(View.GONE);
            llSettlementCertificatesTime.setVisibility(View.GONE);
            llSettlementCertificatesNumber.setVisibility(View.GONE);
            // The draft refill still writes into the hidden fields, and NextStep reads them and
            // the spinner texts into the bean as usual.
            CacheInformation();
            //下一步按钮的设置
            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep).
                    addEditView(CertificatesPsesenNumber)
                    .addEditView(cetCetIdentityTime)
                    .addEditView(cetAccountName)
                    .addEditView(cetAccountNubmer)
                    .build();
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Configures the base class's ImmersionBar instance: fits system windows, white status
        // bar, dark status-bar font with 0.2 darkening, and a transparent Flyme font colour.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent).init();
    }
}
