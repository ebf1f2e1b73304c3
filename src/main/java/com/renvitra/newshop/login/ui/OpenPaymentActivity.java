/*
 * Collects a merchant's settlement details on the middle screen of a three-step account-opening
 * flow and passes them on to the document-upload screen. On start it asks the server for the
 * store's type. From that type and the two spinners it decides which row groups are shown and
 * which fields are registered with the next-step button. Bank, branch, province and city are
 * picked from bottom dialogs: banks and provinces are parsed from bundled JSON string resources,
 * while cities and branches are fetched over the network. The picked ids live in activity fields,
 * and picking a parent clears its dependent child, so a branch needs a bank and a city, and a city
 * needs a province. Next step validates the form, adds a mode flag and the filled InformationBean
 * to the launching intent's extras, and opens SubmitPhotoActivity.
 */
package com.renvitra.newshop.login.ui;

import android.os.Bundle;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.BankZhiBean;
import com.renvitra.newshop.bean.CityListBean;
import com.renvitra.newshop.bean.InformationBean;
import com.renvitra.newshop.bean.OpenPaymentBean;
import com.renvitra.newshop.bean.ProvinceBean;
import com.renvitra.newshop.bean.banknoBean;
import com.renvitra.newshop.shops.ui.pop.SelectedTimePop;
import com.renvitra.newshop.widgets.BuseCursorFocusChangeListener;
import com.renvitra.newshop.widgets.nicedialog.BaseNiceDialog;
import com.renvitra.newshop.widgets.nicedialog.NiceDialog;
import com.renvitra.newshop.widgets.nicedialog.ViewConvertListener;
import com.renvitra.newshop.widgets.nicedialog.ViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.JsonCallback;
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

public class OpenPaymentActivity extends SuperBaseActivity {

    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.cet_account_nubmer)
    ClearEditText cetAccountNubmer;
    /**
     * Although bound to the settlement certificate-number view, this field is used as the
     * settlement person's ID number. It is checked with isLegalId in every private mode and in
     * store type 3, and its focus listener colours llSettlementCertifNumber rather than
     * llSettlementCertificatesNumber.
     */
    @BindView(R.id.cet_settlement_Certificates_number)
    ClearEditText CertificatesPsesenNumber;
    @BindView(R.id.ns_Admission_form)
    NiceSpinner nsAdmissionForm;
    @BindView(R.id.ns_Certificates_type)
    NiceSpinner nsCertificatesType;
    @BindView(R.id.tv_address_province)
    TextView TvaddressProvince;
    @BindView(R.id.cet_account_name)
    ClearEditText cetAccountName;
    /**
     * Business licence number. It is registered with the next-step button in every mode except
     * store type 3, and its focus listener colours llSettlementCertificatesNumber, a row that
     * store type 3 hides.
     */
    @BindView(R.id.cet_Certificates_number)
    ClearEditText cetCertificatesNumber;
    @BindView(R.id.cet_Reserve_phone_number)
    ClearEditText cetReservePhoneNumber;
    @BindView(R.id.cet_settlement_Certificates_time)
    ClearEditText cetSettlementCertificatesTime;
    @BindView(R.id.cet_legal_person_number)
    ClearEditText cetLegalPersonNumber;
    @BindView(R.id.cet_legal_person_name)
    ClearEditText cetLegalPersonName;
    @BindView(R.id.cet_cet_identity_time)
    ClearEditText cetCetIdentityTime;
    @BindView(R.id.ns_Settlement_type)
    NiceSpinner nsSettlementType;
    @BindView(R.id.cet_ll_identity_crd_time)
    ClearEditText cetLlIdentityCrdTime;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.step_setview)
    StepView stepView;
    @BindView(R.id.button_last_step)
    Button buttonLastStep;
    @BindView(R.id.button_Next_step)
    Button buttonNextStep;
    @BindView(R.id.tv_address_city)
    TextView TvaddressCity;
    @BindView(R.id.tv_account_Branch)
    TextView TvAccountBranch;
    @BindView(R.id.tv_account_bank)
    TextView TvaccountBank;
    @BindView(R.id.ll_account_bank)
    LinearLayout llAccountBank;
    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;
    @BindView(R.id.ll_account_Branch)
    LinearLayout llAccountBranch;
    @BindView(R.id.mainll)
    LinearLayout mainll;
    /**
     * Row group toggled with the mode. It is shown for corporate settlement and for private
     * non-legal-person deposit, and hidden for private legal-person deposit. In store type 2 the
     * corporate branch leaves its visibility as it was.
     */
    @BindView(R.id.ll_settlement_information)
    LinearLayout llSettlementInformation;
    @BindView(R.id.ll_settlement_Account_opening)
    LinearLayout llSettlementAccountOpening;
    @BindView(R.id.ll_Certificates_type)
    LinearLayout llCertificatesType;
    @BindView(R.id.ll_Admission_form)
    LinearLayout llAdmissionForm;
    @BindView(R.id.ll_settlement_Certificates_number)
    LinearLayout llSettlementCertificatesNumber;
    @BindView(R.id.ll_settlement_Certificates_time)
    LinearLayout llSettlementCertificatesTime;
    @BindView(R.id.ll_Settlement_Certif_number)
    LinearLayout llSettlementCertifNumber;
    @BindView(R.id.ll_Reserve_phone_number)
    LinearLayout llReservePhoneNumber;
    /**
     * Shown only in the two private modes and hidden for corporate settlement, always toggled
     * together with llAdmissionForm.
     */
    @BindView(R.id.ll_settlement_Settlement)
    LinearLayout llSettlementSettlement;
    @BindView(R.id.ll_account_nubmer)
    LinearLayout llAccountNubmer;
    @BindView(R.id.ll_account_name)
    LinearLayout llAccountName;
    @BindView(R.id.ll_legal_person_number)
    LinearLayout llLegalPersonNumber;
    @BindView(R.id.ll_legal_person_name)
    LinearLayout llLegalPersonName;
    @BindView(R.id.ll_identity_crd_time)
    LinearLayout llIdentityCrdTime;
    @BindView(R.id.ll_Settlement_type)
    LinearLayout llSettlementType;
    @BindView(R.id.ll_identity_time)
    LinearLayout llIdentityTime;
    @BindView(R.id.tv_settlement_start_time)
    TextView tvSettlementStartTime;
    @BindView(R.id.tv_settlement_end_time)
    TextView tvSettlementEndTime;
    /**
     * Option lists for the settlement-type, licence-type and deposit-form spinners. The spinner
     * item listeners index into dataset and typexin with the clicked position, so these lists must
     * keep the order in which they were attached.
     */
    private List<String> dataset;
    private List<String> datstep;
    private List<String> typexin;
    /**
     * Store type from the info request, null until that request succeeds. SetLement and the
     * next-step checks branch on the values 0, 1, 2 and 3; any other value skips every
     * mode-specific layout and check.
     */
    private String store_type;
    /**
     * Adapters for the four picker dialogs. Each is replaced whenever its dialog builds its view,
     * and its item listener reads the clicked entry back through adapter.getData().
     */
    private BaseQuickAdapter<ProvinceBean, BaseViewHolder> ProvinceCityAdapter;
    private BaseQuickAdapter<CityListBean, BaseViewHolder> ProvinceAdapter;
    private BaseQuickAdapter<BankZhiBean, BaseViewHolder> BankZhiAdapter;
    private BaseQuickAdapter<banknoBean, BaseViewHolder> BankhangAdapter;
    /**
     * Ids of the picked city, province, bank and branch; empty or null means not chosen yet. A new
     * bank clears BankZhiid, a new province clears Citylistid, and a new city clears BankZhiid.
     * Next step will not continue while any of the four is empty.
     */
    private String Citylistid, Provincelistid, Bankhangid, BankZhiid;
    /**
     * Rebuilt on every next-step press, so a rejected attempt carries no values into the next one.
     */
    private InformationBean informationBean;
    /**
     * Anchor for the business-hours popup.
     */
    private LinearLayout mLltMain;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // The same view as the bound mainll field, fetched again with findView to serve as the
        // popup anchor.
        mLltMain = (LinearLayout) findView(R.id.mainll);
        buttonLastStep.setVisibility(View.GONE);
        // The Chinese labels double as mode keys. SetLement, its listeners and the next-step
        // checks compare spinner text against these exact strings, so renaming a label means
        // changing every comparison that uses it.
        dataset = new LinkedList<>(Arrays.asList("对公结算", "对私结算"));
        datstep = new LinkedList<>(Arrays.asList("三证合一营业执照", "营业执照"));
        typexin = new LinkedList<>(Arrays.asList("法人入账", "非法人入账"));
        // Three step titles: basic information, settlement account and document upload. The value
        // 2 passed to selectedStep chooses which title is highlighted.
        List<String> steps = Arrays.asList("基本资料", "结算账号", "证件上传");
        stepView.setSteps(steps);
        stepView.selectedStep(2);
        // Each spinner receives its own list; the item listeners added later rely on this pairing
        // when they look up the label by position.
        nsCertificatesType.attachDataSource(datstep);
        nsSettlementType.attachDataSource(dataset);
        nsAdmissionForm.attachDataSource(typexin);
        // Installs the focus outlines once. The listeners read their field's text at each focus
        // change, so later text changes need no re-registration.
        ClearEditTextCursorFocus();
    }

    @Override
    public void initializeOperation() {
        //获取商铺信息
        String sid = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_sid", "");
        // The store id is read from SharedPreferences key login_user_sid, defaulting to empty, and
        // is sent as store_id even when empty. The reply fixes store_type, which every later
        // layout and validation branch depends on.
        OkGo.<OpenPaymentBean>get("https://api.shop.example/?r=store/info-bussiness-store")
                .params("store_id", sid)
                .execute(new JsonCallback<OpenPaymentBean>(OpenPaymentBean.class) {
                    @Override
                    public void onSuccess(Response<OpenPaymentBean> response) {
                        // Any exception while reading the body, such as a missing data object, is
                        // caught and only printed. In that case store_type stays null, and no mode
                        // layout or button registration is applied.
                        try {
                            OpenPaymentBean openPaymentBean = response.body();
                            boolean status = openPaymentBean.isStatus();
                            // A false status leaves the row visibility untouched and registers
                            // nothing on the next-step button.
                            if (status) {
                                store_type = openPaymentBean.getData().getStore_type();
                                // Stored in the field for the next-step checks, then passed to
                                // SetLement to lay out the rows for that type.
                                SetLement(store_type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<OpenPaymentBean> response) {
                        // After a network failure store_type stays null, so next step runs only
                        // the checks shared by all modes.
                        ToastUtils.showLong("网络异常,请稍后再试!");
                    }
                });
    }

    /**
     * Applies the layout for the store type in three groups: 0 or 1, 2, and 3. For the first two
     * groups it lays out the rows for whatever the spinners show now. It then adds spinner item
     * listeners that redo the same work when the user picks another option. Any other store type,
     * or an empty one, changes nothing. Example: type 1 with private settlement and
     * non-legal-person deposit shows all three row groups and registers eight fields.
     */
    private void SetLement(String store_type) {
        if (!StringUtil.isEmpty(store_type) && (store_type.equals("1") || store_type.equals("0"))) {
            // Corporate settlement shows only llSettlementInformation. Six fields are registered:
            // licence number, legal-person name, ID, ID expiry, account name and card number.
            if (nsSettlementType.getText().toString().equals("对公结算")) {
                //对应对公结算
                llAdmissionForm.setVisibility(View.GONE);
                llSettlementSettlement.setVisibility(View.GONE);
                llSettlementInformation.setVisibility(View.VISIBLE);
                // getInstance returns a shared instance. Each call passes the button and the
                // current field set and ends with build(), so switching mode re-registers the
                // button with the new set.
                BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                        .addEditView(cetCertificatesNumber)//营业执照
                        .addEditView(cetLegalPersonName)//法人姓名
                        .addEditView(cetLegalPersonNumber)//法人身份证
                        .addEditView(cetLlIdentityCrdTime)//身份证有效期
                        .addEditView(cetAccountName)//开户名称
                        .addEditView(cetAccountNubmer)//银行卡号
                        .build();
            } else if (nsSettlementType.getText().toString().equals("对私结算")) {
                //对应对私结算
                if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                    //法人入账
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    // Private settlement with legal-person deposit hides the legal-person group.
                    // The settlement ID and its expiry take its place, giving five registered
                    // fields.
                    llSettlementInformation.setVisibility(View.GONE);
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                            .addEditView(cetCertificatesNumber)//营业执照
                            .addEditView(CertificatesPsesenNumber)//法人身份证
                            .addEditView(cetCetIdentityTime)//身份证有效期
                            .addEditView(cetAccountName)//开户名称
                            .addEditView(cetAccountNubmer)//银行卡号
                            .build();
                } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                    //非法人入账
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    // Private settlement with non-legal-person deposit shows both the legal-person
                    // and settlement groups and registers all eight fields.
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    llSettlementInformation.setVisibility(View.VISIBLE);
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                            .addEditView(cetCertificatesNumber)//营业执照
                            .addEditView(cetLegalPersonName)//法人姓名
                            .addEditView(cetLegalPersonNumber)//法人身份证
                            .addEditView(cetLlIdentityCrdTime)//身份证有效期
                            .addEditView(CertificatesPsesenNumber)//结算身份证
                            .addEditView(cetCetIdentityTime)//结算身份证有效期
                            .addEditView(cetAccountName)//开户名称
                            .addEditView(cetAccountNubmer)//银行卡号
                            .build();
                }
            }
            // Re-applies the same layouts when the settlement type changes. The label is taken
            // from dataset by the clicked position rather than from the spinner text. Choosing
            // private settlement keeps whichever deposit form the other spinner already shows.
            nsSettlementType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String da = dataset.get(position).toString();
                    if (da.equals("对公结算")) {
                        llAdmissionForm.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.GONE);
                        llSettlementInformation.setVisibility(View.VISIBLE);
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                .addEditView(cetCertificatesNumber)//营业执照
                                .addEditView(cetLegalPersonName)//法人姓名
                                .addEditView(cetLegalPersonNumber)//法人身份证
                                .addEditView(cetLlIdentityCrdTime)//身份证有效期
                                .addEditView(cetAccountName)//开户名称
                                .addEditView(cetAccountNubmer)//银行卡号
                                .build();
                    } else if (da.equals("对私结算")) {
                        if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                            //法人入账
                            llAdmissionForm.setVisibility(View.VISIBLE);
                            llSettlementInformation.setVisibility(View.GONE);
                            llSettlementSettlement.setVisibility(View.VISIBLE);
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                    .addEditView(cetCertificatesNumber)//营业执照
                                    .addEditView(CertificatesPsesenNumber)//法人身份证
                                    .addEditView(cetCetIdentityTime)//法人身份证有效时间
                                    .addEditView(cetAccountName)//开户名称
                                    .addEditView(cetAccountNubmer)//银行卡号
                                    .build();
                        } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                            //非法人入账
                            llAdmissionForm.setVisibility(View.VISIBLE);
                            llSettlementSettlement.setVisibility(View.VISIBLE);
                            llSettlementInformation.setVisibility(View.VISIBLE);
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                    .addEditView(cetCertificatesNumber)//营业执照
                                    .addEditView(cetLegalPersonName)//法人姓名
                                    .addEditView(cetLegalPersonNumber)//法人身份证
                                    .addEditView(cetLlIdentityCrdTime)//法人身份证有效期
                                    .addEditView(CertificatesPsesenNumber)//结算身份证
                                    .addEditView(cetCetIdentityTime)//结算身份证有效期
                                    .addEditView(cetAccountName)//开户名称
                                    .addEditView(cetAccountNubmer)//银行卡号
                                    .build();
                        }
                    }
                }
            });
            // A deposit-form change applies the matching private layout directly; this listener
            // does not read the settlement-type spinner.
            nsAdmissionForm.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String da = typexin.get(position).toString();
                    if (da.equals("法人入账")) {
                        //法人入账
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementInformation.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                .addEditView(cetCertificatesNumber)//营业执照
                                .addEditView(CertificatesPsesenNumber)//法人身份证
                                .addEditView(cetCetIdentityTime)//法人身份证有效时间
                                .addEditView(cetAccountName)//开户名称
                                .addEditView(cetAccountNubmer)//银行卡号
                                .build();

                    } else if (da.equals("非法人入账")) {
                        //非法人入账
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        llSettlementInformation.setVisibility(View.VISIBLE);
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                .addEditView(cetCertificatesNumber)//营业执照
                                .addEditView(cetLegalPersonName)//法人姓名
                                .addEditView(cetLegalPersonNumber)//法人身份证
                                .addEditView(cetLlIdentityCrdTime)//法人身份证有效期
                                .addEditView(CertificatesPsesenNumber)//结算身份证
                                .addEditView(cetCetIdentityTime)//结算身份证有效期
                                .addEditView(cetAccountName)//开户名称
                                .addEditView(cetAccountNubmer)//银行卡号
                                .build();
                    }
                }
            });
        } else if (!StringUtil.isEmpty(store_type) && store_type.equals("2")) {
            // Store type 2 follows the 0/1 handling with one difference. Its corporate branch,
            // both here and in its listener, does not set llSettlementInformation, so that group
            // keeps the visibility it last had.
            if (nsSettlementType.getText().toString().equals("对公结算")) {
                //对应对公结算
                llAdmissionForm.setVisibility(View.GONE);
                llSettlementSettlement.setVisibility(View.GONE);
                BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                        .addEditView(cetCertificatesNumber)//营业执照
                        .addEditView(cetLegalPersonName)//法人姓名
                        .addEditView(cetLegalPersonNumber)//法人身份证
                        .addEditView(cetLlIdentityCrdTime)//身份证有效期
                        .addEditView(cetAccountName)//开户名称
                        .addEditView(cetAccountNubmer)//银行卡号
                        .build();
            } else if (nsSettlementType.getText().toString().equals("对私结算")) {
                //对应对私结算
                if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                    //法人入账
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    llSettlementInformation.setVisibility(View.GONE);
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                            .addEditView(cetCertificatesNumber)//营业执照
                            .addEditView(CertificatesPsesenNumber)//法人身份证
                            .addEditView(cetCetIdentityTime)//身份证有效期
                            .addEditView(cetAccountName)//开户名称
                            .addEditView(cetAccountNubmer)//银行卡号
                            .build();
                } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                    //非法人入账
                    llAdmissionForm.setVisibility(View.VISIBLE);
                    llSettlementSettlement.setVisibility(View.VISIBLE);
                    llSettlementInformation.setVisibility(View.VISIBLE);
                    BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                            .addEditView(cetCertificatesNumber)//营业执照
                            .addEditView(cetLegalPersonName)//法人姓名
                            .addEditView(cetLegalPersonNumber)//法人身份证
                            .addEditView(cetLlIdentityCrdTime)//身份证有效期
                            .addEditView(CertificatesPsesenNumber)//结算身份证
                            .addEditView(cetCetIdentityTime)//结算身份证有效期
                            .addEditView(cetAccountName)//开户名称
                            .addEditView(cetAccountNubmer)//银行卡号
                            .build();
                }
            }
            nsSettlementType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // trim() is applied before the comparison here; the option literals contain no
                    // spaces, so the match result is the same as in the 0/1 listener.
                    String da = dataset.get(position).trim();
                    if (da.equals("对公结算")) {
                        llAdmissionForm.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.GONE);
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                .addEditView(cetCertificatesNumber)//营业执照
                                .addEditView(cetLegalPersonName)//法人姓名
                                .addEditView(cetLegalPersonNumber)//法人身份证
                                .addEditView(cetLlIdentityCrdTime)//身份证有效期
                                .addEditView(cetAccountName)//开户名称
                                .addEditView(cetAccountNubmer)//银行卡号
                                .build();
                    } else if (da.equals("对私结算")) {
                        if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                            //法人入账
                            llAdmissionForm.setVisibility(View.VISIBLE);
                            llSettlementSettlement.setVisibility(View.VISIBLE);
                            llSettlementInformation.setVisibility(View.GONE);
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                    .addEditView(cetCertificatesNumber)//营业执照
                                    .addEditView(CertificatesPsesenNumber)//法人身份证
                                    .addEditView(cetCetIdentityTime)//身份证有效期
                                    .addEditView(cetAccountName)//开户名称
                                    .addEditView(cetAccountNubmer)//银行卡号
                                    .build();
                        } else if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                            //非法人入账
                            llAdmissionForm.setVisibility(View.VISIBLE);
                            llSettlementSettlement.setVisibility(View.VISIBLE);
                            llSettlementInformation.setVisibility(View.VISIBLE);
                            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                    .addEditView(cetCertificatesNumber)//营业执照
                                    .addEditView(cetLegalPersonName)//法人姓名
                                    .addEditView(cetLegalPersonNumber)//法人身份证
                                    .addEditView(cetLlIdentityCrdTime)//身份证有效期
                                    .addEditView(CertificatesPsesenNumber)//结算身份证
                                    .addEditView(cetCetIdentityTime)//结算身份证有效期
                                    .addEditView(cetAccountName)//开户名称
                                    .addEditView(cetAccountNubmer)//银行卡号
                                    .build();
                        }
                    }
                }
            });
            // The same legal-person and non-legal-person layouts as for types 0 and 1. The
            // settlement-type spinner is not read here.
            nsAdmissionForm.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String da = typexin.get(position).trim();
                    if (da.equals("法人入账")) {
                        //法人入账
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementInformation.setVisibility(View.GONE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                .addEditView(cetCertificatesNumber)//营业执照
                                .addEditView(CertificatesPsesenNumber)//法人身份证
                                .addEditView(cetCetIdentityTime)//身份证有效期
                                .addEditView(cetAccountName)//开户名称
                                .addEditView(cetAccountNubmer)//银行卡号
                                .build();

                    } else if (da.equals("非法人入账")) {
                        //非法人入账
                        llAdmissionForm.setVisibility(View.VISIBLE);
                        llSettlementSettlement.setVisibility(View.VISIBLE);
                        llSettlementInformation.setVisibility(View.VISIBLE);
                        BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                                .addEditView(cetCertificatesNumber)//营业执照
                                .addEditView(cetLegalPersonName)//法人姓名
                                .addEditView(cetLegalPersonNumber)//法人身份证
                                .addEditView(cetLlIdentityCrdTime)//身份证有效期
                                .addEditView(CertificatesPsesenNumber)//结算身份证
                                .addEditView(cetCetIdentityTime)//结算身份证有效期
                                .addEditView(cetAccountName)//开户名称
                                .addEditView(cetAccountNubmer)//银行卡号
                                .build();
                    }
                }
            });
        } else if (!StringUtil.isEmpty(store_type) && store_type.equals("3")) {
            //隐藏法人与营业执照信息,只保留结算信息
            llIdentityCrdTime.setVisibility(View.GONE);
            llLegalPersonNumber.setVisibility(View.GONE);
            llLegalPersonName.setVisibility(View.GONE);
            llAdmissionForm.setVisibility(View.GONE);
            // Hiding the settlement-type and licence-type rows does not clear those spinners. Next
            // step still copies their current text into the bean and into the businessdocuments
            // extra.
            llSettlementType.setVisibility(View.GONE);
            llCertificatesType.setVisibility(View.GONE);
            llSettlementCertificatesTime.setVisibility(View.GONE);
            llSettlementCertificatesNumber.setVisibility(View.GONE);
            // Only the settlement ID, its expiry, the account name and the card number are
            // registered. No spinner listeners are added for this type.
            BtnToEditListenerUtils.getInstance().setBtn(buttonNextStep)
                    .addEditView(CertificatesPsesenNumber)//结算身份证
                    .addEditView(cetCetIdentityTime)//结算身份证有效期
                    .addEditView(cetAccountName)//开户名称
                    .addEditView(cetAccountNubmer)//银行卡号
                    .build();

        }
    }

    @Override
    public void setComponentListener() {

    }

    @OnClick({R.id.image_back, R.id.tv_settlement_start_time, R.id.cet_settlement_Certificates_time, R.id.cet_ll_identity_crd_time, R.id.cet_cet_identity_time,
            R.id.tv_account_bank, R.id.tv_address_province, R.id.tv_address_city, R.id.tv_account_Branch, R.id.button_Next_step})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_settlement_start_time:
                //点击弹出营业时间选择
                SelectedTimePop mSelectPop = new SelectedTimePop(this);
                // The popup returns start and end separately and they are joined with a hyphen;
                // for example "08:00" and "22:00" would show as "08:00-22:00". Next step only
                // requires this text to be non-empty.
                mSelectPop.setOnConfirmListener(new SelectedTimePop.OnConfirmListener() {
                    @Override
                    public void onConfimr(String start, String end) {
                        // Skips the update if the bound view field is null when the popup
                        // confirms.
                        if (tvSettlementStartTime != null) {
                            tvSettlementStartTime.setText(start + "-" + end);
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                });
                // Centred over the main layout with no offset.
                mSelectPop.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
                break;
            // Each date picker opens at the current time plus 60000 ms, one minute ahead. The
            // chosen date string is written into the field unchanged, and a null result leaves the
            // field as it was. The other two date fields below follow the same pattern.
            case R.id.cet_settlement_Certificates_time:
                //营业执照到期时间
                DialogUIUtils.showDatePick(mActivity, Gravity.CENTER, "证件到期时间", System.currentTimeMillis() + 60000, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        if (selectedDate != null) {
                            cetSettlementCertificatesTime.setText(selectedDate);
                        }
                    }
                }).show();
                break;
            // The legal-person ID expiry is registered with the button in corporate and
            // non-legal-person modes.
            case R.id.cet_ll_identity_crd_time:
                //法人身份证有效期
                DialogUIUtils.showDatePick(mActivity, Gravity.CENTER, "身份证有效期", System.currentTimeMillis() + 60000, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        if (selectedDate != null) {
                            cetLlIdentityCrdTime.setText(selectedDate);
                        }
                    }
                }).show();
                break;
            // The settlement-person ID expiry is registered in both private modes and in store
            // type 3.
            case R.id.cet_cet_identity_time:
                //身份证结算有效期
                DialogUIUtils.showDatePick(mActivity, Gravity.CENTER, "身份证有效期", System.currentTimeMillis() + 60000, 1, 0, new DialogUIDateTimeSaveListener() {
                    @Override
                    public void onSaveSelectedDate(int tag, String selectedDate) {
                        if (selectedDate != null) {
                            cetCetIdentityTime.setText(selectedDate);
                        }
                    }
                }).show();
                break;
            // The bank has to be picked first, because accountBranchZhi refuses to run without
            // Bankhangid.
            case R.id.tv_account_bank:
                //结算账户开户银行
                accountbank();
                break;
            case R.id.tv_address_province:
                //结算账户开户地址省
                addressprovince();
                break;
            // addressCity refuses to run until a province has been picked.
            case R.id.tv_address_city:
                //结算账户开户地址市
                addressCity();
                break;
            case R.id.tv_account_Branch:
                //结算账户开户支行
                accountBranchZhi();
                break;
            // Validation runs in a fixed order and stops at the first failure with a toast. The
            // order is: business hours, bank card number, optional phone, the bank, branch,
            // province and city ids, and finally the ID numbers for the current mode. The licence
            // number, names and expiry dates are copied into the bean without checks here.
            case R.id.button_Next_step:
                //判断是否满足条件信息保存用于下一步使用
                informationBean = new InformationBean();
                // The launching intent's extras carry data to the next screen; the mode flag,
                // licence type and bean are added to this bundle.
                Bundle mBundle = getIntent().getExtras();
                //营业时间
                String Time = tvSettlementStartTime.getText().toString();
                informationBean.setBusinessHours(Time);
                if (StringUtil.isEmpty(Time)) {
                    ToastUtils.showLong("请填写营业时间");
                    return;
                }

                //证件号
                String Certificate = cetCertificatesNumber.getText().toString().trim();
                informationBean.setCertificates_number(Certificate);
                //营业执照到期时间
                String CertificatesTime = cetSettlementCertificatesTime.getText().toString().trim();
                informationBean.setCertificates_time(CertificatesTime);
                //营业执照类型
                String CertificatesType = nsCertificatesType.getText().toString().trim();
                informationBean.setCertificates_type(CertificatesType);
                //结算方式
                String SettlementType = nsSettlementType.getText().toString().trim();
                informationBean.setSettlement_type(SettlementType);
                //入账形式
                String AdmissionForm = nsAdmissionForm.getText().toString().trim();
                informationBean.setAdmission_form(AdmissionForm);
                //法人名称
                String LegalPersonName = cetLegalPersonName.getText().toString().trim();
                informationBean.setLegal_personName(LegalPersonName);
                //法人身份证
                String LegalPersonNumber = cetLegalPersonNumber.getText().toString().trim();
                informationBean.setLegal_personNumber(LegalPersonNumber);
                //法人身份证有效日期
                String IdentityCrdTime = cetLlIdentityCrdTime.getText().toString().trim();
                informationBean.setIdentity_crd_time(IdentityCrdTime);
                //结算身份证号
                String SettlementCertificatesNumber = CertificatesPsesenNumber.getText().toString().trim();
                informationBean.setSettlement_Certificates_number(SettlementCertificatesNumber);
                //结算身份有效期
                String CetIdentityTime = cetCetIdentityTime.getText().toString().trim();
                informationBean.setCet_identity_time(CetIdentityTime);
                //开户名称
                String AccountName = cetAccountName.getText().toString().trim();
                informationBean.setAccount_name(AccountName);
                //银行账号
                String AccountNubmer = cetAccountNubmer.getText().toString().trim();
                // Of the text inputs, only the card number must pass a format check,
                // isCheckBankCard, before the bean receives it.
                if (!StringUtil.isCheckBankCard(AccountNubmer)){
                    ToastUtils.showLong("请填写正确的银行卡号");
                    return;
                }
                informationBean.setAccount_nubmer(AccountNubmer);
                //预留手机号
                String ReservePhoneNumber = cetReservePhoneNumber.getText().toString().trim();
                // The reserved phone is optional. Empty text passes unchecked and is stored as
                // empty, while non-empty text must satisfy isMobileNumber.
                if (!StringUtil.isEmpty(ReservePhoneNumber)){
                    if (!StringUtil.isMobileNumber(ReservePhoneNumber)){
                        ToastUtils.showLong("请填写正确的手机号");
                        return;
                    }
                }
                informationBean.setReserve_phone_number(ReservePhoneNumber);
                //开户银行
                String AccountBank = TvaccountBank.getText().toString().trim();
                informationBean.setAccount_bank(AccountBank);
                //银行支行所属省
                String BankAddressProvince = TvaddressProvince.getText().toString().trim();
                informationBean.setAddress_province(BankAddressProvince);
                //银行支行所属市
                String BankAddressCity = TvaddressCity.getText().toString().trim();
                informationBean.setAddress_city(BankAddressCity);
                // These four checks test the picked ids, not the visible labels. Choosing a new
                // bank or city clears BankZhiid, so a branch picked under the old choice is caught
                // here with the branch message.
                informationBean.setSettlement_bank_name_id(Bankhangid);
                if (StringUtil.isEmpty(informationBean.getSettlement_bank_name_id())) {
                    ToastUtils.showLong("请选择账户支行");
                    return;
                }
                informationBean.setSettlement_name_id(BankZhiid);
                if (StringUtil.isEmpty(informationBean.getSettlement_name_id())) {
                    ToastUtils.showLong("请选择账户开户支行");
                    return;
                }
                informationBean.setBank_area_province_id(Provincelistid);
                if (StringUtil.isEmpty(informationBean.getBank_area_province_id())) {
                    ToastUtils.showLong("请选择账户支行省地址");
                    return;
                }
                informationBean.setBank_area_city_id(Citylistid);
                if (StringUtil.isEmpty(informationBean.getBank_area_city_id())) {
                    ToastUtils.showLong("请选择账户支行市地址");
                    return;
                }
                //结算类型
                if (!StringUtil.isEmpty(store_type) && (store_type.equals("1") || store_type.equals("0"))) {
                    if (nsSettlementType.getText().toString().equals("对公结算")) {
                        mBundle.putString("oneprise", "oneprise");
                        if (!StringUtil.isLegalId(LegalPersonNumber)){
                            ToastUtils.showLong("请填写正确的法人身份证号码");
                            return;
                        }
                    }
                }
                // For store types 0 and 1 the private flags are Business for legal-person deposit
                // and unincorporated for non-legal-person deposit. Both check
                // SettlementCertificatesNumber; only the latter also checks LegalPersonNumber.
                if (!StringUtil.isEmpty(store_type) && (store_type.equals("1") || store_type.equals("0"))) {
                    //对私结算
                   if (nsSettlementType.getText().toString().equals("对私结算")) {
                        if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                            mBundle.putString("Business", "Business");
                            if (!StringUtil.isLegalId(SettlementCertificatesNumber)){
                                ToastUtils.showLong("请填写正确的结算人身份证号码");
                                return;
                            }
                        }
                    }
                }
                if (!StringUtil.isEmpty(store_type) && (store_type.equals("1") || store_type.equals("0"))) {
                    //对私结算
                    if (nsSettlementType.getText().toString().equals("对私结算")) {
                        if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                            mBundle.putString("unincorporated", "unincorporated");
                            if (!StringUtil.isLegalId(SettlementCertificatesNumber)){
                                ToastUtils.showLong("请填写正确的结算人身份证号码");
                                return;
                            }
                            if (!StringUtil.isLegalId(LegalPersonNumber)){
                                ToastUtils.showLong("请填写正确的法人身份证号码");
                                return;
                            }
                        }
                    }
                }
                // Store type 2 uses its own keys, settlement, settlementsettlementr and
                // settlemelement, which differ from those of types 0 and 1 in the same mode.
                // Example: type 2, private settlement, legal-person deposit adds
                // settlementsettlementr and checks only the settlement ID.
                if (!StringUtil.isEmpty(store_type) && store_type.equals("2")) {
                    //对公结算
                    if (nsSettlementType.getText().toString().equals("对公结算")) {
                        mBundle.putString("settlement", "settlement");
                        if (!StringUtil.isLegalId(LegalPersonNumber)){
                            ToastUtils.showLong("请填写正确的法人身份证号码");
                            return;
                        }
                    }
                }
                if (!StringUtil.isEmpty(store_type) && store_type.equals("2")) {
                    //对私结算
                    if (nsSettlementType.getText().toString().equals("对私结算")) {
                        if (nsAdmissionForm.getText().toString().equals("法人入账")) {
                            mBundle.putString("settlementsettlementr", "settlementsettlementr");
                            if (!StringUtil.isLegalId(SettlementCertificatesNumber)){
                                ToastUtils.showLong("请填写正确的结算人身份证号码");
                                return;
                            }
                        }
                    }
                }
                if (!StringUtil.isEmpty(store_type) && store_type.equals("2")) {
                    //对私结算
                    if (nsSettlementType.getText().toString().equals("对私结算")) {
                        if (nsAdmissionForm.getText().toString().equals("非法人入账")) {
                            mBundle.putString("settlemelement", "settlemelement");
                            if (!StringUtil.isLegalId(SettlementCertificatesNumber)){
                                ToastUtils.showLong("请填写正确的结算人身份证号码");
                                return;
                            }
                            if (!StringUtil.isLegalId(LegalPersonNumber)){
                                ToastUtils.showLong("请填写正确的法人身份证号码");
                                return;
                            }
                        }
                    }
                }
                // Store type 3 has a single mode: it adds settlementuni and checks the settlement
                // ID, while the hidden legal-person fields go unchecked. A store type outside 0 to
                // 3 adds no flag and skips every ID check.
                if (!StringUtil.isEmpty(store_type) && store_type.equals("3")) {

                    mBundle.putString("settlementuni", "settlementuni");
                    if (!StringUtil.isLegalId(SettlementCertificatesNumber)){
                        ToastUtils.showLong("请填写正确的结算人身份证号码");
                        return;
                    }
                      }
                // When the intent had no extras, the press ends here without opening the next
                // screen.
                if (mBundle != null) {
                    // businessdocuments repeats the licence-type text already stored in the bean,
                    // and settlement_center carries the bean as a Parcelable.
                    mBundle.putString("businessdocuments", nsCertificatesType.getText().toString().trim());
                    mBundle.putParcelable("settlement_center", informationBean);
                    nextActivity(SubmitPhotoActivity.class, mBundle);

                }
                break;
        }
    }

    //结算账户开户支行
    private void accountBranchZhi() {
        // Branches are requested by parent bank and city, so both ids must be set. The bank is
        // checked first, so with neither set only the bank message appears.
        if (StringUtil.isEmpty(Bankhangid)) {
            ToastUtils.showLong("请选择账户开户行");
            return;
        } else if (StringUtil.isEmpty(Citylistid)) {
            ToastUtils.showLong("请选择开户行市级城市");
            return;
        }
        // The body is parsed as a list of BankZhiBean. A parse failure lands in the catch below
        // and is only printed.
        OkGo.<String>post("https://pay.gateway.example/lcsw/bank/getbank")
                .params("bankparentid", Bankhangid)
                .params("cityid", Citylistid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            final List<BankZhiBean> bankzhiList = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<BankZhiBean>>() {
                            }.getType());
                            // A null or empty list means there are no branches for that bank and
                            // city; this is reported with a toast instead of an empty dialog.
                            if (bankzhiList != null && bankzhiList.size() > 0) {
                                //请选择账户开户支行
                                NiceDialog.init()
                                        .setLayoutId(R.layout.friend_recyclew_layout)
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                RecyclerView holderView = holder.getView(R.id.recycler);
                                                TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                                                tv_recytitle.setText("账户开户支行");
                                                RecyclerViewUtil.getRecyclerListViewType(OpenPaymentActivity.this, holderView, 1);
                                                holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                                                // Entries that are null or have an empty name keep
                                                // the row's existing text rather than being skipped.
                                                holderView.setAdapter(BankZhiAdapter = new BaseQuickAdapter<BankZhiBean, BaseViewHolder>(R.layout.item_recyview, bankzhiList) {
                                                    @Override
                                                    protected void convert(BaseViewHolder helper, BankZhiBean item) {
                                                        if (item != null && !StringUtil.isEmpty(item.getBankName())) {
                                                            helper.setText(R.id.tv_name, item.getBankName());
                                                        }
                                                    }
                                                });
                                                BankZhiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        List<BankZhiBean> data = adapter.getData();
                                                        String tilet = data.get(position).getBankName();
                                                        if (!StringUtil.isEmpty(tilet)) {
                                                            TvAccountBranch.setText(tilet);
                                                        }
                                                        // The stored branch id is the union bank number from
                                                        // the entry. It is saved even when the name is
                                                        // empty, in which case the label keeps its previous
                                                        // text.
                                                        BankZhiid = data.get(position).getUnionBankNo();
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
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The branch stays as it was; the user can tap again once the network is
                        // back.
                        ToastUtils.showLong("网络异常,请稍后再试!");
                    }
                });
    }

    //结算账户开户银行
    private void accountbank() {
        // The bank list is parsed from the bankno string resource each time the picker opens; no
        // network call is made.
        final List<banknoBean> bankhangList = GsonUtil.getInstance().jsonToList(getString(R.string.bankno), new TypeToken<List<banknoBean>>() {
        }.getType());
        //请选择账户开户行
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                        tv_recytitle.setText("账户开户行");
                        RecyclerViewUtil.getRecyclerListViewType(OpenPaymentActivity.this, holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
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
                                // The bank's value becomes Bankhangid. A branch picked under
                                // another bank no longer applies, so the branch label and
                                // BankZhiid are cleared and must be picked again.
                                Bankhangid = data.get(position).getValue();
                                TvAccountBranch.setText("");
                                BankZhiid = "";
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

    //结算账户开户地址省
    private void addressprovince() {
        // Provinces come from the citylist string resource. Each entry's value is shown as its
        // name, and its id becomes Provincelistid.
        final List<CityListBean> Provincelist = GsonUtil.getInstance().jsonToList(getString(R.string.citylist), new TypeToken<List<CityListBean>>() {
        }.getType());
        //请选择支行地址
        NiceDialog.init()
                .setLayoutId(R.layout.friend_recyclew_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView holderView = holder.getView(R.id.recycler);
                        TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                        tv_recytitle.setText("支行地址省级");
                        RecyclerViewUtil.getRecyclerListViewType(OpenPaymentActivity.this, holderView, 1);
                        holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
                        holderView.setAdapter(ProvinceAdapter = new BaseQuickAdapter<CityListBean, BaseViewHolder>(R.layout.item_recyview, Provincelist) {
                            @Override
                            protected void convert(BaseViewHolder helper, CityListBean item) {
                                if (item != null && !StringUtil.isEmpty(item.getValue())) {
                                    helper.setText(R.id.tv_name, item.getValue());
                                }
                            }
                        });
                        ProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<CityListBean> data = adapter.getData();
                                String tilet = data.get(position).getValue();
                                if (!StringUtil.isEmpty(tilet)) {
                                    TvaddressProvince.setText(tilet);
                                }
                                // Choosing a province clears the city label and Citylistid, so the
                                // city must be fetched again for the new province. The branch
                                // selection is not cleared here.
                                Provincelistid = data.get(position).getId();
                                TvaddressCity.setText("");
                                Citylistid = "";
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

    //结算账户开户地址市
    private void addressCity() {
        // The city request needs a province id. Without one, a toast asks for the province
        // instead.
        if (!StringUtil.isEmpty(Provincelistid)) {
            OkGo.<String>post("https://pay.gateway.example/lcsw/provincecitystd/getcity")
                    .params("provinceid", Provincelistid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                final List<ProvinceBean> Provincecity;
                                String body = response.body();
                                // Any non-empty body opens the dialog. The parsed list is not
                                // checked for size here, so an empty array still opens the picker.
                                if (!StringUtil.isEmpty(body)) {
                                    Provincecity = GsonUtil.getInstance().jsonToList(body, new TypeToken<List<ProvinceBean>>() {
                                    }.getType());
                                    //请选择支行所属市
                                    NiceDialog.init()
                                            .setLayoutId(R.layout.friend_recyclew_layout)
                                            .setConvertListener(new ViewConvertListener() {
                                                @Override
                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                    RecyclerView holderView = holder.getView(R.id.recycler);
                                                    TextView tv_recytitle = holder.getView(R.id.tv_recytitle);
                                                    tv_recytitle.setText("支行地址市级");
                                                    RecyclerViewUtil.getRecyclerListViewType(OpenPaymentActivity.this, holderView, 1);
                                                    holderView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(Utils.getContext(), R.color.whell_item_bg_select)));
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
                                                            // The city id stored here is what accountBranchZhi
                                                            // later sends as cityid.
                                                            Citylistid = data.get(position).getId();
                                                            //城市变化后需重新选择支行
                                                            TvAccountBranch.setText("");
                                                            BankZhiid = "";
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
                            // Leaves the previous city and branch choices unchanged.
                            ToastUtils.showLong("网络异常,请稍后再试!");
                        }
                    });
        } else {
            ToastUtils.showLong("请选择省级城市!");
        }
    }

    /**
     * Gives ten input rows the same three-state outline. The blue drawable shows while the field
     * has focus. On losing focus the row turns red when the text is empty, or takes the bacak
     * drawable when it has content. Each listener reads its own field's text at that moment, and
     * null-checks the row before use.
     */
    private void ClearEditTextCursorFocus() {
        cetCertificatesNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llSettlementCertificatesNumber != null) {
                        llSettlementCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetCertificatesNumber.getText().toString())) {
                        if (llSettlementCertificatesNumber != null) {
                            llSettlementCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llSettlementCertificatesNumber != null) {
                            llSettlementCertificatesNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        // Text written by the date picker does not call this listener; the outline changes on the
        // next focus change.
        cetSettlementCertificatesTime.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llSettlementCertificatesTime != null) {
                        llSettlementCertificatesTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetSettlementCertificatesTime.getText().toString())) {
                        if (llSettlementCertificatesTime != null) {
                            llSettlementCertificatesTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llSettlementCertificatesTime != null) {
                            llSettlementCertificatesTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        cetLegalPersonName.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llLegalPersonName != null) {
                        llLegalPersonName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetLegalPersonName.getText().toString())) {
                        if (llLegalPersonName != null) {
                            llLegalPersonName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llLegalPersonName != null) {
                            llLegalPersonName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetLegalPersonNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llLegalPersonNumber != null) {
                        llLegalPersonNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetLegalPersonNumber.getText().toString())) {
                        if (llLegalPersonNumber != null) {
                            llLegalPersonNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llLegalPersonNumber != null) {
                            llLegalPersonNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });

        cetLlIdentityCrdTime.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llIdentityCrdTime != null) {
                        llIdentityCrdTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetLlIdentityCrdTime.getText().toString())) {
                        if (llIdentityCrdTime != null) {
                            llIdentityCrdTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llIdentityCrdTime != null) {
                            llIdentityCrdTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        // Colours llSettlementCertifNumber, the settlement-ID row; llSettlementCertificatesNumber
        // is coloured by the cetCertificatesNumber listener.
        CertificatesPsesenNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llSettlementCertifNumber != null) {
                        llSettlementCertifNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(CertificatesPsesenNumber.getText().toString())) {
                        if (llSettlementCertifNumber != null) {
                            llSettlementCertifNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llSettlementCertifNumber != null) {
                            llSettlementCertifNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        cetCetIdentityTime.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llIdentityTime != null) {
                        llIdentityTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetCetIdentityTime.getText().toString())) {
                        if (llIdentityTime != null) {
                            llIdentityTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llIdentityTime != null) {
                            llIdentityTime.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        cetAccountName.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llAccountName != null) {
                        llAccountName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetAccountName.getText().toString())) {
                        if (llAccountName != null) {
                            llAccountName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llAccountName != null) {
                            llAccountName.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        // The red outline here reflects only emptiness; the card-number format is checked by
        // isCheckBankCard when next step is pressed.
        cetAccountNubmer.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llAccountNubmer != null) {
                        llAccountNubmer.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetAccountNubmer.getText().toString())) {
                        if (llAccountNubmer != null) {
                            llAccountNubmer.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llAccountNubmer != null) {
                            llAccountNubmer.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
        // This row also turns red when left empty, although next step accepts an empty phone.
        cetReservePhoneNumber.setOnCursorFocusChangeListener(new BuseCursorFocusChangeListener() {
            @Override
            public void onCursorFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (llReservePhoneNumber != null) {
                        llReservePhoneNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_blue);
                    }
                } else {
                    if (StringUtil.isEmpty(cetReservePhoneNumber.getText().toString())) {
                        if (llReservePhoneNumber != null) {
                            llReservePhoneNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_red);
                        }
                    } else {
                        if (llReservePhoneNumber != null) {
                            llReservePhoneNumber.setBackgroundResource(R.drawable.btn_nor_edit_text1sp_bacak);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Keeps the layout within the system windows and pairs the white status bar with dark
        // status text.
        mImmersionBar.fitsSystemWindows(true)
                //设置状态栏颜色
                .statusBarColor(R.color.white)
                //状态栏深色字体
                .statusBarDarkFont(true, 0.2f)
                //Flyme状态栏字体颜色
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }
}
