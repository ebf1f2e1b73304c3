/*
 * Second step of a three-step store sign-up wizard. It collects business hours, the legal person's
 * name, ID number and ID validity, the settlement account type, a commission rate, and corporate
 * and/or personal bank details (bank, branch province, city, branch, account name and number). On
 * start it reloads a JSON snapshot from SharedPreferences, keyed by the login phone, into the
 * views and into the informati bean. Each tappable field opens a picker that writes both the
 * visible text and a matching ID field, and picking a parent value clears its dependent child.
 * onViewClicked copies every view's text into fields first, then Nextstep validates them, saves
 * the merged bean and forwards it.
 */
package com.renvitra.newshop.login.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.AdmissionBean;
import com.renvitra.newshop.bean.BankZhiBean;
import com.renvitra.newshop.bean.CityListBean;
import com.renvitra.newshop.bean.NewInformationBean;
import com.renvitra.newshop.bean.ProvinceBean;
import com.renvitra.newshop.bean.banknoBean;
import com.renvitra.newshop.login.adapter.AdmissionAdapter;
import com.renvitra.newshop.shops.ui.pop.SelectedTimePop;
import com.renvitra.newshop.widgets.nicedialog.BaseNiceDialog;
import com.renvitra.newshop.widgets.nicedialog.NiceDialog;
import com.renvitra.newshop.widgets.nicedialog.ViewConvertListener;
import com.renvitra.newshop.widgets.nicedialog.ViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.GsonUtil;
import com.renvitra.utils.RecyclerViewDivider;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.StepView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the radio-group listener itself so that switching between a dated ID and a long-term
 * ID can enable or hide the validity-date row and set tiemtype.
 */
public class SettlementOneActivity extends SuperBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.mainll)
    LinearLayout mainll;
    @BindView(R.id.tv_settlement_start_time)
    TextView tvSettlementStartTime;
    @BindView(R.id.tv_settlement_end_time)
    TextView tvSettlementEndTime;
    @BindView(R.id.cet_legal_person_name)
    ClearEditText cetLegalPersonName;
    @BindView(R.id.cet_legal_person_number)
    ClearEditText cetLegalPersonNumber;
    @BindView(R.id.radiobut_validity)
    RadioButton radiobutValidity;
    @BindView(R.id.radiobut_loogvalidity)
    RadioButton radiobutLoogvalidity;
    @BindView(R.id.radio_settlement)
    RadioGroup radioSettlement;
    @BindView(R.id.tv_certificates_tiem)
    TextView tvCertificatesTiem;
    @BindView(R.id.ns_Settlement_type)
    TextView nsSettlementType;
    @BindView(R.id.ns_Admission_form)
    TextView nsAdmissionForm;
    @BindView(R.id.tv_account_bank)
    TextView tvAccountBank;
    @BindView(R.id.tv_address_province)
    TextView tvAddressProvince;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.tv_account_Branch)
    TextView tvAccountBranch;
    @BindView(R.id.cet_Settlement_name)
    ClearEditText cetSettlementName;
    @BindView(R.id.cet_account_bank_account)
    ClearEditText cetAccountBankAccount;
    @BindView(R.id.tv_personal_account_bank)
    TextView tvPersonalAccountBank;
    @BindView(R.id.tv_personal_address_province)
    TextView tvPersonalAddressProvince;
    @BindView(R.id.tv_personal_address_city)
    TextView tvPersonalAddressCity;
    @BindView(R.id.tv_personal_account_Branch)
    TextView tvPersonalAccountBranch;
    @BindView(R.id.cet_personal_Settlement_name)
    ClearEditText cetPersonalSettlementName;
    @BindView(R.id.ll_Settlement_type)
    LinearLayout llSettlementType;
    @BindView(R.id.button_last_step)
    Button buttonLastStep;
    @BindView(R.id.button_Next_step)
    Button buttonNextStep;
    @BindView(R.id.step_setview)
    StepView stepSetview;
    @BindView(R.id.ll_open_account)
    LinearLayout llOpenaccount;
    @BindView(R.id.ll_account_bank)
    LinearLayout llAccountBank;
    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;
    @BindView(R.id.ll_account_Branch)
    LinearLayout llAccountBranch;
    @BindView(R.id.ll_account_bank_account)
    LinearLayout llAccountBankAccount;
    @BindView(R.id.ll_Admission_form)
    LinearLayout llAdmissionForm;
    @BindView(R.id.ll_personal_account_bank)
    LinearLayout llPersonalAccountBank;
    @BindView(R.id.ll_personal_address_province)
    LinearLayout llPersonalAddressProvince;
    @BindView(R.id.ll_personal_account_Branch)
    LinearLayout llPersonalAccountBranch;
    @BindView(R.id.ll_personal_bank_number)
    LinearLayout llPersonalBankNumber;
    @BindView(R.id.crt_personal_bank_number)
    ClearEditText crtPersonalBankNumber;
    @BindView(R.id.ll_legal_person_name)
    LinearLayout llLegalPersonName;
    @BindView(R.id.ll_legal_person_number)
    LinearLayout llLegalPersonNumber;
    @BindView(R.id.ll_personal_bank_account)
    LinearLayout llPersonalBankAccount;
    @BindView(R.id.ll_identity_crd_time)
    LinearLayout llIdentityCrdTime;
    @BindView(R.id.ll_personal_Settlement_name)
    LinearLayout llPersonalSettlementName;
    @BindView(R.id.cet_personal_bank_account)
    ClearEditText cetPersonalBankAccount;
    @BindView(R.id.ll_personal_account)
    LinearLayout llPersonalacount;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    /**
     * Labels for the settlement-type dialog. A row's position is mapped to a type ID in
     * attribute(): 0 to "1", 1 to "2" and 2 to "3".
     */
    private LinkedList<String> dataset;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Read from the "Addstore" extra and passed on unchanged to the next activity in Nextstep.
     */
    private String addstore;
    /**
     * Working copy of the saved form. Picker handlers write IDs and the rate into it, and Nextstep
     * reads its poundage_id to decide whether a rate was chosen. It is never left null after
     * CacheInformation runs, because an empty bean is created when nothing is stored.
     */
    private NewInformationBean informati;
    /**
     * "1" corporate, "2" personal, "3" both. It decides which bank sections are visible and is
     * copied into the saved bean.
     */
    private String SettlementtypeId; //结算账号类型
    private String starttime;//营业时间
    private String personName; //法人姓名
    private String personNumber;//法人证件号码
    private String personalnumber;//个人结算证件号码
    private String certificatesTime; //证件有效期
    private String tvddresscity;//个人银行支行城市
    /**
     * Scratch value set in addressCity from either the corporate or the personal province ID
     * before the city request.
     */
    private String Provinceid;//省级地区ID
    private String Citylistid;//城市地区ID
    /**
     * Scratch value set in accountBranchZhi from either the corporate or the personal city ID,
     * depending on which branch field was tapped.
     */
    private String Cityid;
    private String addresscity;//对公银行支行城市
    private String accountbranch; //公账开户支行
    private String accountbank; //公账开户银行账号
    private String accountbankaccoun; //私户银行账号
    private String personssettlement;//个人结算姓名
    private String settlemenname; //公账结算账户名称
    private String addressprovince;//对公银行支行省级地址
    private String addressprovince2;//个人银行支行省级地址
    private String personalBranch;//对私开户支行
    /**
     * Union bank number of the chosen corporate branch. It is cleared whenever the corporate bank
     * or city changes, because a branch only makes sense for that pair.
     */
    private String BankZhiid;//支行Id
    private String tvpersonalbank; //银行账户开户银行
    private String accountbankname; //公账银行开户银行
    private String Bankid;//银行Id
    /**
     * Value of the chosen corporate bank from the bank list. The branch query needs it as its
     * parent-bank parameter.
     */
    private String Bankhangid;//银行总行Id
    private PopupWindow mPopupWindow;
    private AdmissionAdapter mAdmissionAdapter;
    private List<AdmissionBean.DataBean> mList;//入驻扣点
    private BaseQuickAdapter<BankZhiBean, BaseViewHolder> BankZhiAdapter;//银行支行
    private BaseQuickAdapter<CityListBean, BaseViewHolder> ProvinceAdapter; //地区
    private BaseQuickAdapter<ProvinceBean, BaseViewHolder> ProvinceCityAdapter;//城市
    private BaseQuickAdapter<banknoBean, BaseViewHolder> BankhangAdapter;//银行
    private String poundage;//扣点
    private String poundage_id;//扣点ID
    /**
     * Extras of the starting intent. Nextstep takes the step-one bean from here under the
     * phone-based key and fills it in.
     */
    private Bundle mBundle;
    /**
     * "1" means the ID has an end date, and the date is then required. "2" means long-term, and
     * the date is skipped and cleared. When nothing is stored it defaults to "1".
     */
    private String tiemtype;
    /**
     * Snapshot of the settlement-type text. Nextstep treats an empty value as "type not chosen".
     */
    private String setlememtType;

    /**
     * Province ID for the corporate branch address. addressCity needs it before it can request
     * cities.
     */
    private String Provincelistid;
    private String PersonBankZhiid;
    private String PersonBankhangid;
    /**
     * The personal-account counterparts of the corporate province, city, bank and branch IDs, with
     * the same clearing rules applied to the personal fields.
     */
    private String PersonalProvincelistid;
    private String PersonalCitylistid;
    /**
     * One result list reused by compare. It is cleared and refilled on each search, so every
     * search hands the adapter the same instance.
     */
    private List<BankZhiBean> list;
    private String admission;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settlement_one;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // Order matters: the first call reads the intent extras and registers the radio listener,
        // and the second one prefills the views from storage, so views and listeners are ready
        // before any user input.
        initstepview();
        CacheInformation();
    }


    private void initstepview() {
        // A LinkedList copy, so the adapter in attribute() gets a list it can hold on to rather
        // than the fixed-size view returned by Arrays.asList.
        dataset = new LinkedList<>(Arrays.asList("对公结算", "对私结算", "双账户结算"));
        List<String> steps = Arrays.asList("基本资料", "结算账号", "证件上传");
        addstore = getIntent().getStringExtra("Addstore");
        stepSetview.setSteps(steps);
        stepSetview.selectedStep(2);
        radioSettlement.setOnCheckedChangeListener(this);
        // Kept so that Nextstep can read the bean passed in by the previous step.
        mBundle = getIntent().getExtras();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Restores the draft saved by Nextstep, keyed by the login phone plus
     * "business_basic_information". When nothing is stored, no field is prefilled and informati
     * starts as an empty bean.
     */
    private void CacheInformation() {
        // The phone number namespaces the stored form, so each logged-in account has its own saved
        // snapshot. An empty phone still produces a usable key.
        String phone = SharedPreferenceUtil.getInstance(getApplicationContext())
                .getString("login_user_phone", "");
        String information = SharedPreferenceUtil.getInstance(getApplicationContext()).
                getString(phone + "business_basic_information", "");
        if (!StringUtil.isEmpty(information)) {
            informati = GsonUtil.getInstance().jsonToObject(information, NewInformationBean.class);
            if (!StringUtil.isEmpty(informati.getBusinessHours())) {
                tvSettlementStartTime.setText(informati.getBusinessHours());
            }
            if (!StringUtil.isEmpty(informati.getLegal_personName())) {
                cetLegalPersonName.setText(informati.getLegal_personName());
            }
            if (!StringUtil.isEmpty(informati.getLegal_personNumber())) {
                cetLegalPersonNumber.setText(informati.getLegal_personNumber());
            }
            String identity_crd_time = informati.getIdentity_crd_time();
            if (!StringUtil.isEmpty(identity_crd_time)) {
                tvCertificatesTiem.setText(identity_crd_time);
            }
            String identity_crd_type = informati.getIdentity_crd_type();
            if (!StringUtil.isEmpty(identity_crd_type)) {
                // Only a non-empty stored value is restored. Otherwise the dated-ID mode "1" is
                // assumed, which makes the validity date required in Nextstep.
                tiemtype = identity_crd_type;
            } else {
                tiemtype = "1";
            }
            String settlement_type = informati.getSettlement_type();
            // Certificate type "3" always forces personal settlement, whatever type was stored,
            // and writes "2" back into the bean. Tapping the type field applies the same rule, so
            // this kind of applicant can never get the corporate section.
            if (informati.getCertificates_type().equals("3")) {
                SettlementtypeId = "2";
                llOpenaccount.setVisibility(View.GONE);
                informati.setSettlement_type(SettlementtypeId);
                llPersonalacount.setVisibility(View.VISIBLE);
                nsSettlementType.setText("对私结算");
            } else {
                // For other certificate types the stored settlement type chooses the visible
                // sections. "1" shows corporate only, "2" personal only and "3" both. Any other
                // value, including empty, falls back to corporate and writes "1" into the bean, so
                // Nextstep never sees an unset type.
                if (!StringUtil.isEmpty(settlement_type) && settlement_type.equals("1")) {
                    nsSettlementType.setText("对公结算");
                    llOpenaccount.setVisibility(View.VISIBLE);
                    llPersonalacount.setVisibility(View.GONE);
                    SettlementtypeId = settlement_type;
                } else if (!StringUtil.isEmpty(settlement_type) && settlement_type.equals("2")) {
                    nsSettlementType.setText("对私结算");
                    llOpenaccount.setVisibility(View.GONE);
                    llPersonalacount.setVisibility(View.VISIBLE);
                    SettlementtypeId = settlement_type;
                } else if (!StringUtil.isEmpty(settlement_type) && settlement_type.equals("3")) {
                    nsSettlementType.setText("双账户结算");
                    llOpenaccount.setVisibility(View.VISIBLE);
                    llPersonalacount.setVisibility(View.VISIBLE);
                    SettlementtypeId = settlement_type;
                } else {
                    nsSettlementType.setText("对公结算");
                    llOpenaccount.setVisibility(View.VISIBLE);
                    llPersonalacount.setVisibility(View.GONE);
                    informati.setSettlement_type("1");
                    SettlementtypeId = "1";
                }
            }
            // The bean's name holds the combined "name/value" rate label that setData2ItemClick
            // writes, so it can be shown as is.
            String settlement_rate = informati.getName();
            if (!StringUtil.isEmpty(settlement_rate)) {
                nsAdmissionForm.setText(settlement_rate);
            }
            String account_bank = informati.getAccount_bank();
            if (!StringUtil.isEmpty(account_bank)) {
                tvAccountBank.setText(account_bank);
            }
            String address_province = informati.getAddress_province();
            if (!StringUtil.isEmpty(address_province)) {
                tvAddressProvince.setText(address_province);
            }
            String address_city = informati.getAddress_city();
            if (!StringUtil.isEmpty(address_city)) {
                tvAddressCity.setText(address_city);
            }
            String account_branch = informati.getAccount_Branch();
            if (!StringUtil.isEmpty(account_branch)) {
                tvAccountBranch.setText(account_branch);
            }
            // Corporate account number and account name are restored into the two corporate edit
            // fields. Empty stored values leave the fields as inflated.
            String account_nubmer = informati.getAccount_nubmer();
            String account_name = informati.getAccount_name();
            if (!StringUtil.isEmpty(account_name)) {
                cetSettlementName.setText(account_name);
            }
            if (!StringUtil.isEmpty(account_nubmer)) {
                cetAccountBankAccount.setText(account_nubmer);
            }
            String account_bank1 = informati.getAccount_bank1();
            if (!StringUtil.isEmpty(account_bank1)) {
                tvPersonalAccountBank.setText(account_bank1);
            }
            String address_province1 = informati.getAddress_province1();
            if (!StringUtil.isEmpty(address_province1)) {
                tvPersonalAddressProvince.setText(address_province1);
            }
            String address_city1 = informati.getAddress_city1();
            if (!StringUtil.isEmpty(address_city1)) {
                tvPersonalAddressCity.setText(address_city1);
            }
            String account_branch1 = informati.getAccount_Branch1();
            if (!StringUtil.isEmpty(account_branch1)) {
                tvPersonalAccountBranch.setText(account_branch1);
            }
            String settlement_name = informati.getSettlement_name();
            if (!StringUtil.isEmpty(settlement_name)) {
                cetPersonalSettlementName.setText(settlement_name);
            }
            String settlement_number = informati.getSettlement_number();
            if (!StringUtil.isEmpty(settlement_number)) {
                crtPersonalBankNumber.setText(settlement_number);
            }
            String settlement_banck_number = informati.getSettlement_banck_number();
            if (!StringUtil.isEmpty(settlement_banck_number)) {
                cetPersonalBankAccount.setText(settlement_banck_number);
            }

            // The IDs behind the restored text are restored too. A later city or branch query can
            // then run without re-picking the parents, and Nextstep writes them back unchanged if
            // the user edits nothing.
            Citylistid = informati.getBank_area_city_id();
            Bankhangid = informati.getSettlement_name_id();
            Provincelistid = informati.getBank_area_province_id();
            BankZhiid = informati.getSettlement_bank_name_id();
            PersonalCitylistid = informati.getBank_area_city_id1();
            PersonBankhangid = informati.getSettlement_name_id1();
            PersonalProvincelistid = informati.getBank_area_province_id1();
            PersonBankZhiid = informati.getSettlement_bank_name_id1();


        } else {
            // Nothing stored: an empty bean lets the picker handlers call setters safely. Section
            // visibility and type text are left as the layout defines them.
            informati = new NewInformationBean();
            tiemtype = "1";
        }
    }


    @Override
    protected void setCurrentStatusBarColor() {
        // Sets up the status bar through the base class's ImmersionBar instance: fit system
        // windows, a white bar and dark icons.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).flymeOSStatusBarFontColor(R.color.transparent).init();
    }

    @OnClick({R.id.image_back, R.id.tv_certificates_tiem, R.id.button_last_step,
            R.id.tv_settlement_start_time, R.id.ns_Settlement_type,
            R.id.ns_Admission_form, R.id.tv_account_bank, R.id.tv_address_province,
            R.id.tv_address_city, R.id.tv_account_Branch, R.id.button_Next_step, R.id.tv_personal_account_bank, R.id.tv_personal_address_province, R.id.tv_personal_address_city, R.id.tv_personal_account_Branch

    })
    public void onViewClicked(View view) {
        // Every click, including back, first copies all view texts into fields. Nextstep validates
        // and saves these copies, so they always reflect the form at the moment Next was pressed.
        starttime = tvSettlementStartTime.getText().toString().trim();
        personName = cetLegalPersonName.getText().toString().trim();
        personNumber = cetLegalPersonNumber.getText().toString().trim();
        certificatesTime = tvCertificatesTiem.getText().toString().trim();
        settlemenname = cetSettlementName.getText().toString().trim();
        accountbank = cetAccountBankAccount.getText().toString().trim();
        personssettlement = cetPersonalSettlementName.getText().toString().trim();
        accountbankaccoun = cetPersonalBankAccount.getText().toString().trim();
        personalnumber = crtPersonalBankNumber.getText().toString().trim();
        accountbankname = tvAccountBank.getText().toString().trim();
        addressprovince = tvAddressProvince.getText().toString().trim();
        addresscity = tvAddressCity.getText().toString().trim();
        accountbranch = tvAccountBranch.getText().toString().trim();
        tvpersonalbank = tvPersonalAccountBank.getText().toString().trim();
        addressprovince2 = tvPersonalAddressProvince.getText().toString().trim();
        tvddresscity = tvPersonalAddressCity.getText().toString().trim();
        personalBranch = tvPersonalAccountBranch.getText().toString().trim();
        admission = nsAdmissionForm.getText().toString().trim();
        // The rate ID and value are read back from the bean. The rate picker writes the bean and
        // these fields together, and a restored snapshot supplies them before any pick.
        if (informati != null) {
            poundage = informati.getPoundage();
            poundage_id = informati.getPoundage_id();
        }

        setlememtType = nsSettlementType.getText().toString().trim();

        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_certificates_tiem: //身份证有效期
                // The picker starts at the current time plus 60000 ms, which is one minute ahead.
                // A null selection leaves the existing date text untouched.
                DialogUIUtils.showDatePick(mActivity, Gravity.CENTER, "身份证有效期", System.currentTimeMillis() + 60000L, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        if (selectedDate != null) {
                            tvCertificatesTiem.setText(selectedDate);
                        }
                    }
                }).show();
                break;
            case R.id.button_last_step:
                finish();
                break;
            case R.id.tv_settlement_start_time: //营业时间
                // The business-hours pop returns a start and an end, which are shown joined with a
                // hyphen. The null check guards against the view no longer being bound when the
                // callback arrives.
                SelectedTimePop mSelectPop = new SelectedTimePop(this);
                mSelectPop.setOnConfirmListener(new SelectedTimePop.OnConfirmListener() {
                    @Override
                    public void onConfimr(String start, String end) {
                        if (tvSettlementStartTime != null) {
                            tvSettlementStartTime.setText(start + "-" + end);
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                });
                mSelectPop.showAtLocation(mainll, Gravity.CENTER, 0, 0);
                break;
            case R.id.ns_Settlement_type://结算账户类型
                // Comparing with "3".equals(...) means a null certificate type goes to the normal
                // picker instead of failing. Type "3" skips the picker and forces personal
                // settlement with a toast.
                if ("3".equals(informati.getCertificates_type())) {
                    Toast.makeText(SettlementOneActivity.this, "无营业执照默认对私结算", Toast.LENGTH_SHORT).show();
                    SettlementtypeId = "2";
                    llOpenaccount.setVisibility(View.GONE);
                    informati.setSettlement_type(SettlementtypeId);
                    llPersonalacount.setVisibility(View.VISIBLE);
                    nsSettlementType.setText("对私结算");
                } else {
                    attribute();
                }
                break;
            case R.id.ns_Admission_form://入驻扣点
                pop();
                break;
            case R.id.tv_account_bank://银行
                accountbank(1);
                break;
            case R.id.tv_address_province://对公省
                addressprovince(1);

                break;
            case R.id.tv_address_city://对公市级
                addressCity(1);
                break;
            case R.id.tv_account_Branch://对公支行
                accountBranchZhi(1);
                break;
            case R.id.button_Next_step:
                Nextstep();
                break;
            case R.id.tv_personal_account_bank://对私银行账户开户行
                accountbank(2);
                break;
            case R.id.tv_personal_address_province://对私省
                addressprovince(2);

                break;
            case R.id.tv_personal_address_city://对私市级
                addressCity(2);
                break;
            case R.id.tv_personal_account_Branch://对私支行
                accountBranchZhi(2);
                break;
        }
    }

    /*入驻费率*/
    public void pop() {
        //PopupWindow浮动下拉框布局
        View mContentView = View.inflate(this, R.layout.pop_ns_admission_form, null);
        // A new window and a new adapter are built on every open. Only the rate list itself,
        // mList, carries over between opens.
        mPopupWindow = new PopupWindow(mContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(mContentView);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置PopupWindow可获得焦点
        mPopupWindow.setFocusable(true);
        //设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow外部可触摸
        mPopupWindow.setOutsideTouchable(true);
        // 设置PopupWindow可触摸
        mPopupWindow.setTouchable(true);
        // 显示PopupWindow
        mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);

    }

    private void initView(View view) {
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // A fresh adapter is made each time. Its item-click listener is attached only in
        // setData2ItemClick, so the rows do nothing until data is bound.
        mAdmissionAdapter = new AdmissionAdapter(R.layout.admission_item);
        recycler.setAdapter(mAdmissionAdapter);
        // The rate list is fetched when mList is null or empty. Once filled, later opens reuse
        // it. An empty or failed fetch leaves it empty, so the next open requests it again.
        if (mList == null || mList.isEmpty()) {
            mList = new ArrayList<>();
            initHttpDate();
        } else {
            setData2ItemClick(mList);
        }
    }

    private void initHttpDate() {

        // GET of the commission-rate list parsed into AdmissionBean. Only a non-null body whose
        // status is true and whose data list is non-empty reaches setData. Every other outcome
        // shows the server message or a generic failure toast, and mList stays empty.
        OkGo.<AdmissionBean>get("https://api.store.example/?r=store/get-tg")
                .execute(new DialogCallback<AdmissionBean>(this, AdmissionBean.class) {
                    @Override
                    public void onSuccess(Response<AdmissionBean> response) {
                        if (response != null) {
                            AdmissionBean bankInfo = response.body();
                            if (bankInfo != null) {
                                if (bankInfo.isStatus()) {
                                    if (bankInfo.getData() != null) {
                                        if (bankInfo.getData().size() > 0) {
                                            setData(bankInfo.getData());
                                        } else
                                            Toast.makeText(SettlementOneActivity.this, bankInfo.getMsg(), Toast.LENGTH_SHORT).show();

                                    } else
                                        Toast.makeText(SettlementOneActivity.this, bankInfo.getMsg(), Toast.LENGTH_SHORT).show();
                                } else
                                    Toast.makeText(SettlementOneActivity.this, bankInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(SettlementOneActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(SettlementOneActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<AdmissionBean> response) {
                        super.onError(response);
                        Toast.makeText(SettlementOneActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*填充数据*/
    public void setData(final List<AdmissionBean.DataBean> datas) {
        // Caching the server list in mList is what lets initView skip the request on later opens.
        mList = datas;
        setData2ItemClick(datas);
    }

    private void setData2ItemClick(final List<AdmissionBean.DataBean> data) {
        mAdmissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label joins name and value with "/". For example, a rate named "标准" with
                // value 0.6 shows as "标准/0.6". The same text goes into the bean's name, so
                // CacheInformation can show it again later.
                nsAdmissionForm.setText(data.get(position).getName() + "/" + data.get(position).getValue());
                // The rate ID and value are stored as strings both in the fields and in the bean.
                // Nextstep's rate check looks at the bean, so it passes once any row has been
                // tapped.
                poundage_id = String.valueOf(data.get(position).getId());
                poundage = String.valueOf(data.get(position).getValue());
                informati.setPoundage_id(String.valueOf(data.get(position).getId()));
                informati.setPoundage(String.valueOf(data.get(position).getValue()));
                informati.setName(String.valueOf(data.get(position).getName() + "/" + data.get(position).getValue()));
                Log.i("520it", "data.get(position).getId()：" + data.get(position).getId());
                Log.i("520it", "String.valueOf(data.get(position).getValue())" + String.valueOf(data.get(position).getValue()));
                // Closes the window from the most recent pop() call, which is the one that owns
                // this adapter.
                mPopupWindow.dismiss();
            }
        });
        mAdmissionAdapter.setNewData(data);
    }

    /*下一步*/
    private void Nextstep() {

        if (StringUtil.isEmpty(starttime)) {
            ToastUtils.showLong("请填写营业时间");
        } else if (StringUtil.isEmpty(personName)) {
            ToastUtils.showLong("请填写法人姓名");
        } else if (!StringUtil.isLegalId(personNumber)) {
            ToastUtils.showLong("请填写正确的法人身份证号码");
        } else if (tiemtype.equals("1") && StringUtil.isEmpty(certificatesTime)) {
            ToastUtils.showLong("请填写身份有效期");
        } else if (StringUtil.isEmpty(setlememtType)) {
            ToastUtils.showLong("请填写结算账户类型");
        } else {
            // The corporate checks run only while its section is visible, which means types "1"
            // and "3". The personal checks below run for types "2" and "3". With type "3" both
            // sets must pass.
            if (llOpenaccount.getVisibility() == View.VISIBLE) {
                // The rate is checked through the bean's ID, set by the rate picker or restored
                // from storage, not through the rate text.
                if (StringUtil.isEmpty(informati.getPoundage_id())) {
                    ToastUtils.showLong("请填写结算费率");
                    return;
                }
                if (nsAdmissionForm.getVisibility() == View.VISIBLE && StringUtil.isEmpty(accountbankname)) {
                    ToastUtils.showLong("请填写账户开户行");
                    return;
                }
                if (StringUtil.isEmpty(addressprovince)) {
                    ToastUtils.showLong("请填写支行地址省级");
                    return;
                }
                if (StringUtil.isEmpty(addresscity)) {
                    ToastUtils.showLong("请填写支行地址市级");
                    return;
                }
                if (StringUtil.isEmpty(accountbranch)) {
                    ToastUtils.showLong("请填写账户开户支行");
                    return;
                }
                if (StringUtil.isEmpty(settlemenname)) {
                    ToastUtils.showLong("请填写结算账户名");
                    return;
                }
                if (StringUtil.isEmpty(accountbank)) {
                    ToastUtils.showLong("请填写正确的结算银行账号");
                    return;
                }
            }
            // Personal-section checks. The account holder's name and ID number are validated
            // before the account number, and the ID must pass the same isLegalId rule as the legal
            // person's.
            if (llPersonalacount.getVisibility() == View.VISIBLE) {
                if (StringUtil.isEmpty(tvpersonalbank)) {
                    ToastUtils.showLong("请填写账户开户行");
                    return;
                }
                if (StringUtil.isEmpty(addressprovince2)) {
                    ToastUtils.showLong("请填写支行地址省级");
                    return;
                }
                if (StringUtil.isEmpty(tvddresscity)) {
                    ToastUtils.showLong("请填写支行地址市级");
                    return;
                }
                if (StringUtil.isEmpty(personalBranch)) {
                    ToastUtils.showLong("请填写账户开户支行");
                    return;
                }
                if (StringUtil.isEmpty(personssettlement)) {
                    ToastUtils.showLong("请填写正确的结算人姓名");
                    return;
                }
                if (!StringUtil.isLegalId(personalnumber)) {
                    ToastUtils.showLong("请填写正确的结算人证件号");
                    return;
                }
                if (StringUtil.isEmpty(accountbankaccoun)) {
                    ToastUtils.showLong("请填写正确的结算银行账号");
                    return;
                }
            }
            String phone = SharedPreferenceUtil.getInstance(getApplicationContext())
                    .getString("login_user_phone", "");
            // Starts from the bean handed over by the previous step, under the same phone-based
            // key used for storage. It overwrites only this page's fields, so step-one values set
            // elsewhere on the bean are carried forward.
            NewInformationBean informationBean = mBundle.getParcelable(phone + "business_basic_information");
            informationBean.setBusinessHours(starttime);
            informationBean.setLegal_personName(personName);
            informationBean.setLegal_personNumber(personNumber);
            informationBean.setIdentity_crd_type(tiemtype);
            informationBean.setSettlement_type(SettlementtypeId);
            informationBean.setIdentity_crd_time(certificatesTime);
            informationBean.setAccount_nubmer(accountbank);
            informationBean.setAccount_name(settlemenname);//结算账户名称
            informationBean.setSettlement_name(personssettlement);
            informationBean.setSettlement_number(personalnumber);
            informationBean.setSettlement_banck_number(accountbankaccoun);
            informationBean.setSettlement_type(SettlementtypeId);
            informationBean.setSettlement_name_id(Bankhangid);
            informationBean.setBank_area_province_id(Provincelistid);//省级ID
            informationBean.setBank_area_city_id(Citylistid);//市级ID
            informationBean.setSettlement_bank_name_id(BankZhiid);
            informationBean.setSettlement_name_id1(PersonBankhangid);
            informationBean.setBank_area_province_id1(PersonalProvincelistid);//省级ID
            informationBean.setBank_area_city_id1(PersonalCitylistid);//市级ID
            informationBean.setSettlement_bank_name_id1(PersonBankZhiid);
            informationBean.setAccount_bank(accountbankname);//银行开户行
            informationBean.setAddress_province(addressprovince);//省级地址
            informationBean.setAddress_city(addresscity);//市级地址
            informationBean.setAccount_Branch(accountbranch);//银行支行
            informationBean.setAccount_bank1(tvpersonalbank);
            informationBean.setAddress_province1(addressprovince2);
            informationBean.setAddress_city1(tvddresscity);
            informationBean.setAccount_Branch1(personalBranch);
            // Rate value and ID come from the fields read back from the bean at click time, and
            // the label from the rate text view.
            informationBean.setPoundage(poundage);
            informationBean.setPoundage_id(poundage_id);
            informationBean.setName(nsAdmissionForm.getText().toString());
            Gson gson = new Gson();
            String informatJson = gson.toJson(informationBean);
            // Saved under the same key CacheInformation reads, so reopening this page restores
            // what was just entered.
            SharedPreferenceUtil.getInstance(getApplicationContext()).putString(phone + "business_basic_information", informatJson);
            // This local bundle hides the mBundle field and carries only the updated bean and the
            // Addstore value to the upload step.
            Bundle mBundle = new Bundle();
            mBundle.putParcelable(phone + "business_basic_information", informationBean);
            mBundle.putString("Addstore", addstore);
            nextActivity(NewIicenceUploadActvity.class, mBundle);
        }
    }

    /*结算账户类型*/
    private void attribute() {

        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView titleView = holder.getView(R.id.tv_recytitle);
                        titleView.setText("结算账户类型");
                        // Passing 1 to this helper sets up the recycler's list layout, and the
                        // divider below separates the rows.
                        RecyclerViewUtil.getRecyclerListViewType(SettlementOneActivity.this,
                                holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
                                ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyview, dataset) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                helper.setText(R.id.tv_name, item);
                            }
                        };
                        holderView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                Log.i("520it", "dataset：" + dataset.get(position) + "  " + position);
                                // Positions follow the order of dataset. For example, tapping row
                                // 2 ("双账户结算") selects "3" and shows both bank sections. A position
                                // outside 0–2 would leave the type and visibility unchanged.
                                switch (position) {
                                    case 0://对公
                                        SettlementtypeId = "1";
                                        llOpenaccount.setVisibility(View.VISIBLE);
                                        llPersonalacount.setVisibility(View.GONE);
                                        informati.setSettlement_type(SettlementtypeId);
                                        break;
                                    case 1://对私
                                        SettlementtypeId = "2";
                                        llOpenaccount.setVisibility(View.GONE);
                                        informati.setSettlement_type(SettlementtypeId);
                                        llPersonalacount.setVisibility(View.VISIBLE);
                                        break;
                                    case 2://双账户
                                        SettlementtypeId = "3";
                                        llOpenaccount.setVisibility(View.VISIBLE);
                                        informati.setSettlement_type(SettlementtypeId);
                                        llPersonalacount.setVisibility(View.VISIBLE);
                                        break;
                                }

                                List<String> data = adapter.getData();
                                String tilet = data.get(position);
                                if (!StringUtil.isEmpty(tilet)) {
                                    nsSettlementType.setText(tilet);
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

    /*开户支行*/
    private void accountBranchZhi(final int type) {
        if (type == 1) {
            Bankid = Bankhangid;
            Cityid = Citylistid;
        } else {
            Bankid = PersonBankhangid;
            Cityid = PersonalCitylistid;
        }
        if (StringUtil.isEmpty(Bankid)) {
            ToastUtils.showLong("请选择账户开户行");
        } else if (StringUtil.isEmpty(Cityid)) {
            ToastUtils.showLong("请选择开户行市级城市");
        } else {
            // POST with the parent bank ID and the city ID. The response body is expected to be a
            // JSON array of BankZhiBean.
            OkGo.<String>post("https://bankdata.example/lcsw/bank/getbank")
                    .params("bankparentid", Bankid)
                    .params("cityid", Cityid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                final List<BankZhiBean> bankzhiList = GsonUtil
                                        .getInstance().jsonToList(body, new TypeToken<List<BankZhiBean>>() {
                                        }.getType());
                                if (bankzhiList != null && bankzhiList.size() > 0) {
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    final RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView titleView = holder.getView(R.id.tv_recytitle);
                                                    final ClearEditText search_edt = holder.getView(R.id.search_edt);
                                                    // Only the branch dialog shows the search box,
                                                    // because branch lists can be long.
                                                    search_edt.setVisibility(View.VISIBLE);
                                                    titleView.setText("账户开户支行");
                                                    RecyclerViewUtil.getRecyclerListViewType(SettlementOneActivity.this,
                                                            holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
                                                            ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                    setAdapterBeank(holderView, bankzhiList);
                                                    search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                        @Override
                                                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                            final String search_text = search_edt.getText().toString();
                                                            // Filtering runs when the keyboard action key is
                                                            // pressed, and the event is reported as handled. The
                                                            // full bankzhiList is kept in the closure, so each
                                                            // search starts from all branches rather than from
                                                            // the previous result.
                                                            BankZhiAdapter.setNewData(compare(search_text, bankzhiList));
                                                            return true;
                                                        }
                                                    });
                                                    BankZhiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                                            // Reads from the adapter's current data, which may
                                                            // be the filtered list, so the position always maps
                                                            // to the row actually shown.
                                                            List<BankZhiBean> data = adapter.getData();
                                                            String tilet = data.get(position).getBankName();
                                                            // A branch with an empty name changes nothing, but
                                                            // the dialog still closes. Otherwise the branch name
                                                            // is shown and its union bank number is stored as
                                                            // the branch ID in the field and in the bean.
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                if (type == 1) {
                                                                    tvAccountBranch.setText(tilet);
                                                                    BankZhiid = data.get(position).getUnionBankNo();
                                                                    informati.setSettlement_bank_name_id(BankZhiid);
                                                                } else {
                                                                    tvPersonalAccountBranch.setText(tilet);
                                                                    PersonBankZhiid = data.get(position).getUnionBankNo();
                                                                    informati.setSettlement_bank_name_id1(PersonBankZhiid);
                                                                }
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
    }

    /*支行搜索匹配*/
    private List<BankZhiBean> compare(String search_text, List<BankZhiBean> bankzhiList) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        for (int i = 0; i < bankzhiList.size(); i++) {
            if (bankzhiList.get(i).getBankName().contains(search_text)) {
                list.add(bankzhiList.get(i));
            }
        }
        return list;
    }


    /*填充银行支行的数据*/
    private void setAdapterBeank(RecyclerView holderView, List<BankZhiBean> bankzhiList) {
        // The new adapter is also assigned to BankZhiAdapter, which the caller then uses for
        // searching and for the click listener. That is why this has to run before those calls.
        holderView.setAdapter(BankZhiAdapter = new BaseQuickAdapter<BankZhiBean, BaseViewHolder>
                (R.layout.item_recyview, bankzhiList) {
            @Override
            protected void convert(BaseViewHolder helper, BankZhiBean item) {
                if (item != null && !StringUtil.isEmpty(item.getBankName())) {
                    helper.setText(R.id.tv_name, item.getBankName());

                }
            }
        });
    }

    /*银行*/
    private void accountbank(final int type) {

        final List<banknoBean> bankhangList = GsonUtil.getInstance()
                .jsonToList(getString(R.string.bankno), new TypeToken<List<banknoBean>>() {
                }.getType());
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView titleView = holder.getView(R.id.tv_recytitle);
                        titleView.setText("账户开户行");
                        RecyclerViewUtil.getRecyclerListViewType(SettlementOneActivity.this,
                                holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
                                ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        holderView.setAdapter(BankhangAdapter =
                                new BaseQuickAdapter<banknoBean, BaseViewHolder>(R.layout.item_recyview, bankhangList) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, banknoBean item) {
                                        if (item != null && !StringUtil.isEmpty(item.getBankname())) {
                                            helper.setText(R.id.tv_name, item.getBankname());

                                        }
                                    }
                                });
                        BankhangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                List<banknoBean> data = adapter.getData();
                                String tilet = data.get(position).getBankname();
                                // A bank with an empty name changes nothing, but the dialog still
                                // closes.
                                if (!StringUtil.isEmpty(tilet)) {
                                    if (type == 1) {
                                        tvAccountBank.setText(tilet);
                                        Bankhangid = data.get(position).getValue();
                                        informati.setSettlement_name_id(Bankhangid);
                                        tvAccountBranch.setText("");
                                        BankZhiid = "";
                                    } else {
                                        tvPersonalAccountBank.setText(tilet);
                                        PersonBankhangid = data.get(position).getValue();
                                        informati.setSettlement_name_id1(PersonBankhangid);
                                        tvPersonalAccountBranch.setText("");
                                        PersonBankZhiid = "";
                                    }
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

    /*支行地址省级*/
    private void addressprovince(final int type) {
        final List<CityListBean> Provincelist = GsonUtil.getInstance()
                .jsonToList(getString(R.string.citylist), new TypeToken<List<CityListBean>>() {
                }.getType());
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView titleView = holder.getView(R.id.tv_recytitle);
                        titleView.setText("支行地址省级");
                        RecyclerViewUtil.getRecyclerListViewType(SettlementOneActivity.this,
                                holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
                                ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        holderView.setAdapter(ProvinceAdapter = new
                                BaseQuickAdapter<CityListBean, BaseViewHolder>(R.layout.item_recyview, Provincelist) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, CityListBean item) {
                                        if (item != null && !StringUtil.isEmpty(item.getValue())) {
                                            helper.setText(R.id.tv_name, item.getValue());

                                        }
                                    }
                                });
                        ProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                List<CityListBean> data = adapter.getData();
                                String tilet = data.get(position).getValue();
                                // type 1 updates the corporate fields and any other value updates
                                // the personal ones, matching the callers, which pass 1 or 2.
                                if (!StringUtil.isEmpty(tilet)) {
                                    if (type == 1) {
                                        tvAddressProvince.setText(tilet);
                                        Provincelistid = data.get(position).getId();
                                        informati.setBank_area_province_id(Provincelistid);
                                        tvAddressCity.setText("");
                                        Citylistid = "";
                                    } else {
                                        tvPersonalAddressProvince.setText(tilet);
                                        PersonalProvincelistid = data.get(position).getId();
                                        informati.setBank_area_province_id1(PersonalProvincelistid);
                                        tvPersonalAddressCity.setText("");
                                        PersonalCitylistid = "";
                                    }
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

    /*获取省级一下城市数据*/
    private void addressCity(final int type) {
        if (type == 2) {
            Provinceid = PersonalProvincelistid;
        } else {
            Provinceid = Provincelistid;
        }
        if (!StringUtil.isEmpty(Provinceid)) {
            // POST with the province ID. The body is expected to be a JSON array of ProvinceBean.
            // An empty body opens nothing and shows no message, and a parsing exception shows the
            // network toast.
            OkGo.<String>post("https://bankdata.example/lcsw/provincecitystd/getcity")
                    .params("provinceid", Provinceid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String body = response.body();
                                if (!StringUtil.isEmpty(body)) {
                                    final List<ProvinceBean> Provincecity = GsonUtil.getInstance()
                                            .jsonToList(body, new TypeToken<List<ProvinceBean>>() {
                                            }.getType());
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    final RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView titleView = holder.getView(R.id.tv_recytitle);
                                                    titleView.setText("支行地址市级");
                                                    RecyclerViewUtil.getRecyclerListViewType(SettlementOneActivity.this,
                                                            holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
                                                            ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                    holderView.setAdapter(ProvinceCityAdapter = new
                                                            BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_recyview, Provincecity) {
                                                                @Override
                                                                protected void convert(BaseViewHolder helper, ProvinceBean item) {
                                                                    if (item != null && !StringUtil.isEmpty(item.getName())) {
                                                                        helper.setText(R.id.tv_name, item.getName());

                                                                    }
                                                                }
                                                            });
                                                    ProvinceCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                                            List<ProvinceBean> data = adapter.getData();
                                                            String tilet = data.get(position).getName();
                                                            if (!StringUtil.isEmpty(tilet)) {
                                                                // Choosing a city stores its ID and clears that
                                                                // section's branch text and branch ID, because the
                                                                // branch query is keyed by bank and city.
                                                                if (type == 1) {
                                                                    tvAddressCity.setText(tilet);
                                                                    Citylistid = data.get(position).getId();
                                                                    informati.setBank_area_city_id(Citylistid);
                                                                    tvAccountBranch.setText("");
                                                                    BankZhiid = "";
                                                                } else {
                                                                    tvPersonalAddressCity.setText(tilet);
                                                                    PersonalCitylistid = data.get(position).getId();
                                                                    informati.setBank_area_city_id1(PersonalCitylistid);
                                                                    tvPersonalAccountBranch.setText("");
                                                                    PersonBankZhiid = "";
                                                                }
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
                                ToastUtils.showLong("网络异常,请稍后再试!");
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

    /*身份证有效期*/
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dated mode "1" re-enables the date field and shows its row. Long-term mode "2" disables
        // the field, clears its text and hides the row, so Nextstep skips the date check and saves
        // an empty validity date.
        switch (checkedId) {
            case R.id.radiobut_validity://有效期
                tiemtype = "1";
                tvCertificatesTiem.setClickable(true);
                tvCertificatesTiem.setEnabled(true);
                tvCertificatesTiem.setFocusableInTouchMode(true);
                llIdentityCrdTime.setVisibility(View.VISIBLE);
                break;
            case R.id.radiobut_loogvalidity://长期
                tvCertificatesTiem.setClickable(false);
                tvCertificatesTiem.setEnabled(false);
                tvCertificatesTiem.setFocusableInTouchMode(false);
                tiemtype = "2";
                tvCertificatesTiem.setText("");
                llIdentityCrdTime.setVisibility(View.GONE);
                break;
        }
    }
}
