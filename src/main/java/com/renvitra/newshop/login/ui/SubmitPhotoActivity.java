/*
 * Drives the photo step of store registration. initializeComponent turns the intent's bean into
 * the JSON draft, loads every photo slot and list grid from it, and then shows the sections that
 * apply. A tap runs pick, which records the target in mSlot, and takeSuccess uploads the chosen
 * image, then writes the returned path to mUrls or mLists, the draft and the saved preferences.
 * KEYS, NAMES and the three view arrays share one slot index, and list slots continue after the
 * last photo. Subclasses override getBean, showSections and finishSteps, and assign their own
 * views before calling initializeComponent.
 */
package com.renvitra.newshop.login.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.newshop.bean.Constant.HttpConstants;
import com.renvitra.newshop.login.persenter.IicenceUploadPersenterImpl;
import com.renvitra.newshop.login.view.IicenceUploadView;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.UploadResultBean;
import com.renvitra.shop.firends.UploadImagePopup2;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.BaseUploadImageActivity;
import com.renvitra.view.RoundImageView;
import com.renvitra.view.StepView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Last step of the older forms: the licence and identity photos. Each photo is uploaded when it
 * is picked; its path goes into the bean, which is kept as the draft under the login phone, and
 * the submit sends the bean to store/add-business-store. The markers the settlement step puts
 * into the extras decide which photos are asked for.
 */
public class SubmitPhotoActivity extends BaseUploadImageActivity implements IicenceUploadView {
    /**
     * These views are never assigned in this class. They must be set before initializeComponent
     * runs, because initSlots copies them into the slot arrays and both showPhoto and show
     * dereference them.
     */
    ImageView imageBack;
    TextView tvMemberName;
    StepView stepView;
    RoundImageView rivMerchantLogo;
    ImageView ivMerchantLogoshop;
    ImageView ivMerchantLogodelete;
    LinearLayout llUploadMerchantLogo;
    RoundImageView rivMerchantFood;
    ImageView ivMerchantFoodshop;
    ImageView ivMerchantFooddelete;
    LinearLayout llUploadMerchantFood;
    RoundImageView rivBusinessLicense;
    ImageView imageBusinessLicense;
    ImageView imageBusinessLicenseDelete;
    LinearLayout llUploadBusinessLicense;
    RoundImageView rivOpenPermit;
    ImageView imageOpenPermit;
    ImageView imageOpenPermitDelete;
    LinearLayout llUploadOpenPermit;
    RoundImageView rivLlUploadMechanism;
    ImageView imageUploadMechanism;
    ImageView imageUploadMechanismDelete;
    LinearLayout llUploadMechanism;
    RoundImageView rivRegistration;
    ImageView imageRegistratio;
    ImageView imageRegistrationDelete;
    LinearLayout llUploadCertificates;
    RoundImageView rivSfzPositive;
    ImageView imageSfzPositive;
    ImageView sfzPositiveDelete;
    LinearLayout llUploadLegalcardPositive;
    RoundImageView rivSfzSide;
    ImageView imageSfzSide;
    ImageView imageSfzSideDelete;
    LinearLayout llUploadLegalcardCon;
    LinearLayout llUploadLegal;
    RoundImageView rivAuthorizationbook;
    ImageView imageRivAuthorizationbook;
    ImageView rivAuthorizationbookDelete;
    LinearLayout llUploadStatementAuthorization;
    RoundImageView rivSettlementsfzPositive;
    ImageView imageSettlementsfzPositive;
    ImageView imageSettlementsfzPositiveDelete;
    LinearLayout llUploadSettlementPersonCarPositive;
    RoundImageView rivSettlementsfzSide;
    ImageView imageSettlementsfzSide;
    ImageView imageSettlementsfzSideDelete;
    LinearLayout llUploadSettlementPersoncarCon;
    LinearLayout llUploadSettlementPerson;
    RoundImageView rivBankCardPositive;
    ImageView imageBankCardPositive;
    ImageView imageBankCardPositiveDelete;
    LinearLayout llBankCarPositive;
    RoundImageView rivBankCardSide;
    ImageView imageBankCardSide;
    ImageView imageBankCardSideDelete;
    LinearLayout llUploadBankCarnegative;
    LinearLayout llUploadBankCar;
    RoundImageView rivDoorheadMirror;
    ImageView imageDoorheadMirror;
    ImageView imageDoorheadMirrorDelete;
    LinearLayout llUploadDoorheadPhoto;
    RoundImageView rivReceptionMirror;
    ImageView imageReceptionMirror;
    ImageView imageRivReceptionMirrorDelete;
    LinearLayout llUploadFrontDesk;
    Button buttonLastStep;
    Button buttonSubmission;
    LinearLayout mLltMain;
    RecyclerView mRecyclerView;
    LinearLayout mll_registration;
    TextView Tvtv_farenfan;

    /**
     * Each picked image is posted here on its own as a multipart file under goods_imgs, and the
     * goods_imgs in the response is the stored path.
     */
    private static final String UPLOAD_URL = "http://img.shop.example/upimgs/goods-up";
    /** The bean field of each photo, in the order of the frames in initSlots. */
    private static final String[] KEYS = {"Merchant_logo", "Merchant_foodshop", "Business_license", "open_permi",
            "upload_mechanism", "registration", "sfz_positive", "sfz_side", "authorizationbook",
            "Settlementsfz_Positive", "Settlementsfz_side", "bank_car_Positive", "Bank_card_side",
            "Doorhead_photo", "Reception_mirror"};
    /**
     * Labels for the missing-photo toast, aligned by index with KEYS: index 2 pairs
     * Business_license with 营业执照. Reordering one array means reordering the other and the view
     * arrays as well.
     */
    private static final String[] NAMES = {"商家LOGO", "食品经营许可证", "营业执照", "开户许可证", "组织机构代码证",
            "税务登记证", "法人身份证正面", "法人身份证反面", "授权书", "结算人身份证正面", "结算人身份证反面",
            "银行卡正面", "银行卡反面", "门头照", "前台照"};
    /**
     * Index of Merchant_foodshop in KEYS. submit never demands this photo, and the
     * ll_upload_Merchant_food click opens the picker for it directly.
     */
    private static final int FOOD = 1;
    /** The bean fields of the photo lists, paths joined with ";". */
    private static final String[] LIST_KEYS = {"Shop_environment", "fenzhang_img"};
    /**
     * showList offers the add cell only while a list has fewer than six paths, so at six the grid
     * shows no way to pick another.
     */
    private static final int LIST_LIMIT = 6;
    /** Bean field and request field pairs, as the basic-info step sends them. */
    private static final String[] PARAMS = {"faciltatorId", "inviter_manage_id", "facilitataorName", "store_name",
            "facilitatorshort", "store_nickname", "RegistrName", "store_resiger_name", "cotacts", "contacts_name",
            "ContactsTel", "contacts_phone", "MerchantTel", "contacts_phones", "ContactsMail", "store_email",
            "industryidOne", "store_industry_one", "industryidtwo", "store_industry_two",
            "industryidthree", "store_industry_three", "facilitataor_type", "store_type",
            "facilitataor_onetype", "store_industry_one", "facilitataor", "store_classify_id",
            "facilitataor_Merchantlabel", "store_tag",
            "MerchantAddress", "store_address", "MerchantContent", "store_description", "IntegralRule", "jf_role",
            "ExchangeRule", "jf_dh_role", "Store_lng", "store_lng", "Store_lat", "store_lat",
            "BusinessHours", "store_workingtime", "Merchant_logo", "store_logo", "Business_license", "store_licence",
            "upload_mechanism", "store_institutions", "registration", "store_tax", "Shop_environment", "store_environment"};

    /**
     * Attached in initializeComponent and detached in onDestroy. It reports the submit outcome
     * through successIicenceUpload or loseIicenceUpload.
     */
    private IicenceUploadPersenterImpl mUploadPersenter = new IicenceUploadPersenterImpl();
    protected String mPhone;
    /** The bean as JSON: the draft, and what is submitted. */
    protected JsonObject mDraft;
    private RoundImageView[] mFrames;
    private ImageView[] mIcons;
    private ImageView[] mDeletes;
    /**
     * Holds the current path of each photo slot, and setPhoto mirrors it into mDraft. After
     * initializeComponent no entry is null, because string returns an empty string for a missing
     * key.
     */
    private String[] mUrls = new String[KEYS.length];
    /**
     * Each initList call appends one list and one adapter at the same index, so call n binds
     * LIST_KEYS[n]. With only two keys, a third call would throw ArrayIndexOutOfBoundsException.
     */
    private final List<List<String>> mLists = new ArrayList<>();
    private final List<BaseQuickAdapter<String, BaseViewHolder>> mListAdapters = new ArrayList<>();
    /** The photo or list the next pick is for; lists follow the photos. */
    private int mSlot;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_iicence_upload;
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).flymeOSStatusBarFontColor(R.color.transparent).init();
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mUploadPersenter.attachView(this);
        tvMemberName.setText("证件上传");
        stepView.setSteps(Arrays.asList("基本资料", "结算账号", "证件上传"));
        stepView.selectedStep(3);
        // Read before getBean, because the subclass builds its extra key from mPhone, and before
        // any saveDraft, which prefixes the preference key with it.
        mPhone = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_phone", "");
        Parcelable bean = getBean();
        // Converting the Parcelable with Gson addresses its fields by their serialized names,
        // which are the names KEYS, LIST_KEYS and PARAMS use. With no bean, the draft starts empty
        // and every slot shows the placeholder.
        mDraft = bean == null ? new JsonObject() : new Gson().toJsonTree(bean).getAsJsonObject();
        // Must run before the loop, because showPhoto indexes mFrames, mIcons and mDeletes.
        initSlots();
        for (int i = 0; i < KEYS.length; i++) {
            mUrls[i] = string(KEYS[i]);
            showPhoto(i);
        }
        // The first grid takes LIST_KEYS[0], which is Shop_environment; a subclass that calls
        // initList again gets fenzhang_img.
        initList(mRecyclerView);
        showSections();
    }

    /** The bean the settlement step hands on. */
    protected Parcelable getBean() {
        // The default source reads the settlement_center extra. A null result leaves the draft
        // empty rather than failing.
        return getIntent().getParcelableExtra("settlement_center");
    }

    protected void initSlots() {
        mFrames = new RoundImageView[]{rivMerchantLogo, rivMerchantFood, rivBusinessLicense, rivOpenPermit,
                rivLlUploadMechanism, rivRegistration, rivSfzPositive, rivSfzSide, rivAuthorizationbook,
                rivSettlementsfzPositive, rivSettlementsfzSide, rivBankCardPositive, rivBankCardSide,
                rivDoorheadMirror, rivReceptionMirror};
        mIcons = new ImageView[]{ivMerchantLogoshop, ivMerchantFoodshop, imageBusinessLicense, imageOpenPermit,
                imageUploadMechanism, imageRegistratio, imageSfzPositive, imageSfzSide, imageRivAuthorizationbook,
                imageSettlementsfzPositive, imageSettlementsfzSide, imageBankCardPositive, imageBankCardSide,
                imageDoorheadMirror, imageReceptionMirror};
        mDeletes = new ImageView[]{ivMerchantLogodelete, ivMerchantFooddelete, imageBusinessLicenseDelete,
                imageOpenPermitDelete, imageUploadMechanismDelete, imageRegistrationDelete, sfzPositiveDelete,
                imageSfzSideDelete, rivAuthorizationbookDelete, imageSettlementsfzPositiveDelete,
                imageSettlementsfzSideDelete, imageBankCardPositiveDelete, imageBankCardSideDelete,
                imageDoorheadMirrorDelete, imageRivReceptionMirrorDelete};
    }

    /**
     * Small merchants send no licences; a public account needs the account permit and no card; a
     * private account paid to the legal person needs the payee's card and ID only, paid to
     * someone else also the legal person's ID and the authorisation.
     */
    protected void showSections() {
        // Only the presence of these extras matters, except for businessdocuments. With no extras
        // at all every flag is false, so the licence, mechanism, certificate, legal ID,
        // authorisation, payee and bank card sections show and the open permit is hidden.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        boolean small = extras.containsKey("settlementuni");
        boolean publicAccount = extras.containsKey("oneprise") || extras.containsKey("settlement");
        boolean legalPayee = extras.containsKey("Business") || extras.containsKey("settlementsettlementr");
        // A missing businessdocuments extra gives null, which matches nothing, so the form counts
        // as not three-in-one and asks for the two extra certificates.
        boolean threeInOne = "三证合一营业执照".equals(extras.getString("businessdocuments"));
        show(llUploadBusinessLicense, !small);
        show(llUploadMechanism, !small && !threeInOne);
        show(llUploadCertificates, !small && !threeInOne);
        show(llUploadOpenPermit, publicAccount);
        // For example, extras holding only Business make legalPayee true and publicAccount false,
        // so the legal ID and the authorisation are hidden while the payee ID and bank card show.
        show(llUploadLegal, !small && !legalPayee);
        show(llUploadStatementAuthorization, !small && !publicAccount && !legalPayee);
        show(llUploadSettlementPerson, !publicAccount);
        show(llUploadBankCar, !publicAccount);
    }

    /**
     * GONE also makes isShown false for the frames inside, which is how submit skips the photos of
     * hidden sections.
     */
    protected void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    protected String string(String key) {
        JsonElement value = mDraft.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public void onViewClicked(View view) {
        // Fixed ids are handled first and return. Any other view is matched by identity against
        // each slot's frame, icon and delete button.
        switch (view.getId()) {
            case R.id.image_back:
            case R.id.button_last_step:
                finish();
                return;
            case R.id.button_Submission:
                submit();
                return;
            case R.id.ll_upload_Merchant_food:
                pick(FOOD);
                return;
        }
        for (int i = 0; i < KEYS.length; i++) {
            if (view == mFrames[i] || view == mIcons[i]) {
                pick(i);
            } else if (view == mDeletes[i]) {
                // Deleting stores an empty path rather than removing the key, so the draft keeps
                // the field and submit treats it as missing.
                setPhoto(i, "");
            }
        }
    }

    private void pick(int slot) {
        // mSlot tells takeSuccess where the result belongs, and each new pick replaces it.
        mSlot = slot;
        UploadImagePopup2 popup = new UploadImagePopup2(this);
        popup.setOnUpHeadListener(new UploadImagePopup2.OnUpHeadListener() {
            @Override
            public void onUpHead(int type) {
                // Compression is set again on each choice, before either source opens, so camera
                // and gallery images go through the same settings.
                configCompress(takePhoto, true, true, 200 * 1024, 1080, 1080, false, true);
                if (type == UploadImagePopup2.CAMERA) {
                    File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    takePhoto.onPickFromCapture(Uri.fromFile(file));
                } else if (type == UploadImagePopup2.LOCAL) {
                    takePhoto.onPickFromGallery();
                }
            }
        });
        popup.showAtLocation(mLltMain, Gravity.CENTER, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        TImage image = result.getImage();
        // The compressed file is preferred; when compression gave no path, the original is
        // uploaded.
        String path = StringUtil.isEmpty(image.getCompressPath()) ? image.getOriginalPath() : image.getCompressPath();
        // Copied now, so a pick made while this upload is running cannot redirect its result.
        final int slot = mSlot;
        OkGo.<UploadResultBean>post(UPLOAD_URL).tag(this)
                .isMultipart(true)
                .params("goods_imgs", new File(path))
                .execute(new DialogCallback<UploadResultBean>(this, UploadResultBean.class) {
                    @Override
                    public void onSuccess(Response<UploadResultBean> response) {
                        UploadResultBean body = response.body();
                        // A missing body, data or path counts as a failure: the toast shows and
                        // the draft stays unchanged.
                        if (body == null || body.getData() == null || StringUtil.isEmpty(body.getData().getGoods_imgs())) {
                            ToastUtils.showShort("图片上传失败");
                        } else if (slot < KEYS.length) {
                            setPhoto(slot, body.getData().getGoods_imgs());
                        } else {
                            mLists.get(slot - KEYS.length).add(body.getData().getGoods_imgs());
                            saveList(slot - KEYS.length);
                        }
                    }

                    @Override
                    public void onError(Response<UploadResultBean> response) {
                        super.onError(response);
                        ToastUtils.showShort("图片上传失败");
                    }
                });
    }

    /**
     * Updates the array, the draft, the saved preferences and the frame in that order, so the
     * draft is saved with the new path before the view shows it.
     */
    private void setPhoto(int slot, String url) {
        mUrls[slot] = url;
        mDraft.addProperty(KEYS[slot], url);
        saveDraft();
        showPhoto(slot);
    }

    private void showPhoto(int slot) {
        boolean has = !StringUtil.isEmpty(mUrls[slot]);
        // Clearing first cancels any pending load into this frame, so an older request cannot
        // paint over the new image or the placeholder.
        Glide.clear(mFrames[slot]);
        if (has) {
            Glide.with(this).load(imageUrl(mUrls[slot])).error(R.mipmap.icon_moren).into(mFrames[slot]);
        } else {
            mFrames[slot].setImageResource(R.mipmap.icon_moren_pic);
        }
        // The add icon and the delete button are always opposite: the icon shows for an empty slot
        // and the delete button for a filled one.
        mIcons[slot].setVisibility(has ? View.GONE : View.VISIBLE);
        mDeletes[slot].setVisibility(has ? View.VISIBLE : View.GONE);
    }

    private String imageUrl(String path) {
        // Paths starting with http, including https, are used as given; any other path is treated
        // as relative and gets the image host in front.
        return path.startsWith("http") ? path : "http://img.shop.example/" + path;
    }

    /** A grid of the photos of the next list field, with an add cell while there is room. */
    protected void initList(RecyclerView recycler) {
        // The list index is the number of lists made so far, captured as final for the listeners
        // below.
        final int list = mLists.size();
        List<String> urls = new ArrayList<>();
        if (!StringUtil.isEmpty(string(LIST_KEYS[list]))) {
            // Stored paths are joined with semicolons, so a.jpg;b.jpg splits into two entries, and
            // an empty field gives an empty list.
            urls.addAll(Arrays.asList(string(LIST_KEYS[list]).split(";")));
        }
        mLists.add(urls);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_iicence_image) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView image = helper.getView(R.id.iv_image);
                // An empty item is the add cell: it shows the add image, and its delete button is
                // made INVISIBLE, which keeps the cell's layout.
                helper.getView(R.id.iv_delete).setVisibility(StringUtil.isEmpty(item) ? View.INVISIBLE : View.VISIBLE);
                helper.addOnClickListener(R.id.iv_delete);
                if (StringUtil.isEmpty(item)) {
                    image.setImageResource(R.mipmap.icon_big_add);
                } else {
                    Glide.with(SubmitPhotoActivity.this).load(imageUrl(item)).error(R.mipmap.icon_moren).into(image);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cell at the list's size, which is the add cell, opens the picker. With
                // three photos that is position 3, and taps on the photos do nothing.
                if (position == mLists.get(list).size()) {
                    pick(KEYS.length + list);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list directly, since the add cell's delete button is
                // hidden. The change is then saved and redrawn.
                mLists.get(list).remove(position);
                saveList(list);
            }
        });
        // Four columns are used, and a list never shows more than six cells, so the grid needs at
        // most two rows.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        mListAdapters.add(adapter);
        showList(list);
    }

    private void saveList(int list) {
        // Writes the list back in the same semicolon-joined form that initList reads, then saves
        // and redraws.
        mDraft.addProperty(LIST_KEYS[list], TextUtils.join(";", mLists.get(list)));
        saveDraft();
        showList(list);
    }

    private void showList(int list) {
        // Works on a copy, so the empty add-cell marker never enters mLists or the saved field.
        List<String> data = new ArrayList<>(mLists.get(list));
        if (data.size() < LIST_LIMIT) {
            data.add("");
        }
        mListAdapters.get(list).setNewData(data);
    }

    private void saveDraft() {
        SharedPreferenceUtil.getInstance(getApplicationContext()).putString(mPhone + "business_basic_information", mDraft.toString());
    }

    /** Every photo shown is needed, the food licence only where the business has one. */
    private void submit() {
        for (int i = 0; i < KEYS.length; i++) {
            // Frames in hidden sections report isShown as false and are skipped. The first missing
            // photo that is shown, in KEYS order, stops the submit with its NAMES label.
            if (i != FOOD && mFrames[i].isShown() && StringUtil.isEmpty(mUrls[i])) {
                ToastUtils.showLong("请上传" + NAMES[i]);
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : mDraft.entrySet()) {
            // Every primitive draft field goes in under its own name; objects, arrays and JSON
            // null are left out.
            if (entry.getValue().isJsonPrimitive()) {
                map.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        // PARAMS is read in pairs, bean field then request field, so a field that is present is
        // also sent under its request name. store_industry_one appears in two pairs, and when both
        // fields exist the later pair's value is kept.
        for (int i = 0; i < PARAMS.length; i += 2) {
            if (mDraft.has(PARAMS[i])) {
                map.put(PARAMS[i + 1], string(PARAMS[i]));
            }
        }
        // store_type defaults to 1 only if neither a raw store_type field nor facilitataor_type
        // supplied one.
        if (!map.containsKey("store_type")) {
            map.put("store_type", "1");
        }
        // userid always comes from the saved login, replacing any userid field in the draft.
        map.put("userid", SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_uid", ""));
        // the payment form of a registered store names no store: its account and photos are the logged-in store's
        if (!map.containsKey("store_name")) {
            map.put("store_id", SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_sid", ""));
        }
        String requestUrl = String.format(getString(R.string.joint_string_and_string), "https://pd.shop.example/?r=", HttpConstants.STORE_ADD_BUSSUNESS);
        mUploadPersenter.getIicenceUpload(requestUrl, map, R.mipmap.icon_load, getString(R.string.load_login_message));
    }

    @Override
    public void successIicenceUpload(String success) {
        ToastUtils.showLong(StringUtil.isEmpty(success) ? "提交成功" : success);
        // The draft is removed only on success; after a failure it stays saved with every photo
        // that was already uploaded.
        SharedPreferenceUtil.getInstance(getApplicationContext()).remove(mPhone + "business_basic_information");
        // finishSteps closes the earlier screens before this one finishes, and subclasses supply
        // their own list of screens.
        finishSteps();
        finish();
    }

    @Override
    public void loseIicenceUpload(String msg) {
        ToastUtils.showLong(msg);
    }

    /** Closes the steps of the form under this one. */
    protected void finishSteps() {
        finishActivity(SettlementActivity.class);
        finishActivity(OpenPaymentActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUploadPersenter.detachView();
    }
}
