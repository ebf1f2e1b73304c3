/*
 * Holds one merchant onboarding record as 66 flat String fields covering the referrer, contacts,
 * industry, location, certificates, settlement bank and image entries, with a plain getter and
 * setter for each field, and moves the whole record across Android Parcel boundaries.
 * writeToParcel writes every field as a string in one fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. That shared order is the only
 * link between the two methods, so any added, removed or moved field must change both in the same
 * place. Setters store whatever they are given, including null, with no checks or conversion.
 */
package com.renvitra.newshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so a filled-in record can be passed whole between Android components, for
 * example inside an Intent extra or a Bundle, instead of field by field.
 */
public class InformationBean implements Parcelable {

    /**
     * Each field below starts as null and stays null until its setter runs or a parcel fills it,
     * so callers must expect null from any getter.
     */
    private String faciltatorId;//推荐人Id
    private String facilitataorName;//推荐人名称
    private String facilitatorshort;//推荐人简称
    private String RegistrName;//操作人名称
    private String cotacts;//联系人
    private String ContactsTel;//联系电话
    private String ContactsMail;//联系邮箱
    private String MerchantTel;//商家客服电话
    private String IntegralRule;//积分规则
    private String ExchangeRule;//兑换规则
    private String MerchantAddress;//商家地址
    private String MerchantContent;//商家简介
    private String MerchantAttribute;//商家属性
    private String hanyeone;//行业一id
    private String industryidOne;//一级行业
    private String industryidtwo;//二级行业
    private String industryidthree;//三级行业
    /**
     * Coordinates are kept as text; nothing here parses or range-checks them, so turning them into
     * numbers is left to whoever reads them.
     */
    private String Store_lng;//经度
    private String Store_lat;//纬度
    private String Industry;//行业一
    private String IndustryTwo;//行业二
    private String Province;//省份
    private String city;//市区
    /**
     * Area, province_id, city_id and area_id are separate fields from the Province and city names,
     * and nothing in this class keeps a name and its id in step; setting one leaves the other
     * unchanged.
     */
    private String Area;
    private String province_id;
    private String city_id;
    private String area_id;
    /**
     * Free-form address text, stored apart from MerchantAddress; the two are independent fields
     * and are written to the parcel at different positions.
     */
    private String address_info;
    private String BusinessHours;//营业时间
    private String Certificates_number;//证件编号
    private String Certificates_time;//证件有效期
    private String Certificates_type;//证件类型id
    private String Settlement_type;//结算类型
    private String Admission_form;//入驻类型码
    private String legal_personName;//法人名称
    private String legal_personNumber;//法人证件号码
    private String identity_crd_time;//法人证件有效期
    private String Settlement_Certificates_number;//结算人证件编号
    private String cet_identity_time;//结算人证件有效期
    private String account_name;//开户人姓名
    private String account_nubmer;//银行账号
    private String Reserve_phone_number;//预留手机号
    private String account_bank;//开户银行
    /**
     * address_province and address_city hold bank location names, while bank_area_province_id and
     * bank_area_city_id hold the matching ids; as with the store location, nothing here ties a
     * name to its id.
     */
    private String address_province;//银行地址
    private String address_city;
    private String account_Branch;//开户支行
    private String settlement_name_id;//结算人证件id
    private String bank_area_province_id;//银行地址省份id
    private String bank_area_city_id;//银行地址市区id
    private String settlement_bank_name_id;//结算银行名称id
    /**
     * From here to the end of the field list, each image entry is a plain String; this class fixes
     * no format for its content and never loads or checks it.
     */
    private String Merchant_logo;//商家LOGO
    private String Business_license;//营业执照
    private String Merchant_foodshop;//门店食品经营许可证
    private String open_permi;//开户许可证
    private String upload_mechanism;//组织机构代码证
    private String registration;//商标注册证书
    private String sfz_positive;//法人身份证正面
    private String sfz_side;//法人身份证背面
    private String authorizationbook;//法人授权书
    private String Settlementsfz_Positive;//结算人证件正面
    private String Settlementsfz_side;//结算人证件反面
    private String bank_car_Positive;//结算银行卡正面
    private String Bank_card_side;//结算银行卡反面
    private String Doorhead_photo;//门头照
    private String Reception_mirror;//前台镜像
    private String Shop_environment;//店内环境
    /**
     * The parameter name differs in case from the field, so the explicit this. is not needed for
     * correctness here, but it is harmless.
     */
    public void setStore_lng(String store_lng) {
        this.Store_lng = store_lng;
    }

    public void setStore_lat(String store_lat) {
        this.Store_lat = store_lat;
    }

    public String getStore_lng() {
        return Store_lng;
    }

    public String getStore_lat() {
        return Store_lat;
    }

    /**
     * hanyeone and the three industryid fields are separate values; setting one level leaves the
     * others unchanged, so callers that change a higher level must clear or reset the lower ones
     * themselves.
     */
    public  void setIndustryidOne(String industryidOne) {
        this.industryidOne = industryidOne;
    }
    public  void setIndustryidtwo(String industryidtwo) {
        this.industryidtwo = industryidtwo;
    }
    public void setIndustryidthree(String industryidthree) {
        this.industryidthree = industryidthree;
    }
    public String getIndustryidOne() {
        return industryidOne;
    }
    public String getIndustryidtwo() {
        return industryidtwo;
    }
    public String getIndustryidthree() {
        return industryidthree;
    }

    /**
     * Location ids and address text are set one at a time; there is no method that sets a full
     * location at once, so a partly updated record is possible between calls.
     */
    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    /**
     * The parameter is named addressInfo while the field is address_info, so the assignment
     * targets the field even without relying on name shadowing.
     */
    public void setAddress_info(String addressInfo) {
        this.address_info = addressInfo;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getAddress_info() {
        return address_info;
    }

    /**
     * Settlement and bank ids are stored as strings exactly as given; no lookup against the bank
     * or region names happens here.
     */
    public void setSettlement_name_id(String settlement_name_id) {
        this.settlement_name_id = settlement_name_id;
    }

    public void setBank_area_province_id(String bank_area_province_id) {
        this.bank_area_province_id = bank_area_province_id;
    }

    public void setBank_area_city_id(String bank_area_city_id) {
        this.bank_area_city_id = bank_area_city_id;
    }

    public void setSettlement_bank_name_id(String settlement_bank_name_id) {
        this.settlement_bank_name_id = settlement_bank_name_id;
    }
    public String getSettlement_name_id() {
        return settlement_name_id;
    }

    public String getBank_area_province_id() {
        return bank_area_province_id;
    }

    public String getBank_area_city_id() {
        return bank_area_city_id;
    }

    public String getSettlement_bank_name_id() {
        return settlement_bank_name_id;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    /**
     * Java names are case-sensitive, so BusinessHours (the field) and businessHours (the
     * parameter) are different names and this plain assignment updates the field. If the parameter
     * were renamed to match the field exactly, it would shadow the field and this line would need
     * this. to avoid assigning the parameter to itself.
     */
    public void setBusinessHours(String businessHours) {
        BusinessHours = businessHours;
    }

    public String getCertificates_number() {
        return Certificates_number;
    }

    /**
     * Same case-difference pattern as setBusinessHours: the capitalized name is the field and the
     * lower-case one is the parameter.
     */
    public void setCertificates_number(String certificates_number) {
        Certificates_number = certificates_number;
    }

    public String getCertificates_time() {
        return Certificates_time;
    }

    public void setCertificates_time(String certificates_time) {
        Certificates_time = certificates_time;
    }

    public String getCertificates_type() {
        return Certificates_type;
    }

    public void setCertificates_type(String certificates_type) {
        Certificates_type = certificates_type;
    }

    public String getSettlement_type() {
        return Settlement_type;
    }

    public void setSettlement_type(String settlement_type) {
        Settlement_type = settlement_type;
    }

    public String getAdmission_form() {
        return Admission_form;
    }

    public void setAdmission_form(String admission_form) {
        Admission_form = admission_form;
    }

    public String getLegal_personName() {
        return legal_personName;
    }

    public void setLegal_personName(String legal_personName) {
        this.legal_personName = legal_personName;
    }

    public String getLegal_personNumber() {
        return legal_personNumber;
    }

    public void setLegal_personNumber(String legal_personNumber) {
        this.legal_personNumber = legal_personNumber;
    }

    public String getIdentity_crd_time() {
        return identity_crd_time;
    }

    public void setIdentity_crd_time(String identity_crd_time) {
        this.identity_crd_time = identity_crd_time;
    }

    public String getSettlement_Certificates_number() {
        return Settlement_Certificates_number;
    }

    public void setSettlement_Certificates_number(String settlement_Certificates_number) {
        Settlement_Certificates_number = settlement_Certificates_number;
    }

    public String getCet_identity_time() {
        return cet_identity_time;
    }

    public void setCet_identity_time(String cet_identity_time) {
        this.cet_identity_time = cet_identity_time;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    /**
     * The accessor names follow the field spelling exactly, so renaming the field means renaming
     * both accessors and every caller along with it.
     */
    public String getAccount_nubmer() {
        return account_nubmer;
    }

    public void setAccount_nubmer(String account_nubmer) {
        this.account_nubmer = account_nubmer;
    }

    public String getReserve_phone_number() {
        return Reserve_phone_number;
    }

    /**
     * The field is capitalized and the parameter is not, so this plain assignment writes the
     * field.
     */
    public void setReserve_phone_number(String reserve_phone_number) {
        Reserve_phone_number = reserve_phone_number;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public String getAddress_province() {
        return address_province;
    }

    public void setAddress_province(String address_province) {
        this.address_province = address_province;
    }

    public String getAddress_city() {
        return address_city;
    }

    public void setAddress_city(String address_city) {
        this.address_city = address_city;
    }

    public String getAccount_Branch() {
        return account_Branch;
    }

    public void setAccount_Branch(String account_Branch) {
        this.account_Branch = account_Branch;
    }

    public String getMerchant_logo() {
        return Merchant_logo;
    }

    /**
     * Image setters with capitalized fields rely on the same case difference between field and
     * parameter as the other setters.
     */
    public void setMerchant_logo(String merchant_logo) {
        Merchant_logo = merchant_logo;
    }

    public String getBusiness_license() {
        return Business_license;
    }

    public void setBusiness_license(String business_license) {
        Business_license = business_license;
    }

    public String getMerchant_foodshop() {
        return Merchant_foodshop;
    }

    public void setMerchant_foodshop(String merchant_foodshop) {
        Merchant_foodshop = merchant_foodshop;
    }

    public String getOpen_permi() {
        return open_permi;
    }

    public void setOpen_permi(String open_permi) {
        this.open_permi = open_permi;
    }

    public String getUpload_mechanism() {
        return upload_mechanism;
    }

    public void setUpload_mechanism(String upload_mechanism) {
        this.upload_mechanism = upload_mechanism;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public String getSfz_positive() {
        return sfz_positive;
    }

    public void setSfz_positive(String sfz_positive) {
        this.sfz_positive = sfz_positive;
    }

    public String getSfz_side() {
        return sfz_side;
    }

    public void setSfz_side(String sfz_side) {
        this.sfz_side = sfz_side;
    }

    public String getAuthorizationbook() {
        return authorizationbook;
    }

    public void setAuthorizationbook(String authorizationbook) {
        this.authorizationbook = authorizationbook;
    }

    public String getSettlementsfz_Positive() {
        return Settlementsfz_Positive;
    }

    public void setSettlementsfz_Positive(String settlementsfz_Positive) {
        Settlementsfz_Positive = settlementsfz_Positive;
    }

    public String getSettlementsfz_side() {
        return Settlementsfz_side;
    }

    public void setSettlementsfz_side(String settlementsfz_side) {
        Settlementsfz_side = settlementsfz_side;
    }

    public String getBank_car_Positive() {
        return bank_car_Positive;
    }

    public void setBank_car_Positive(String bank_car_Positive) {
        this.bank_car_Positive = bank_car_Positive;
    }

    public String getBank_card_side() {
        return Bank_card_side;
    }

    public void setBank_card_side(String bank_card_side) {
        Bank_card_side = bank_card_side;
    }

    public String getDoorhead_photo() {
        return Doorhead_photo;
    }

    public void setDoorhead_photo(String doorhead_photo) {
        Doorhead_photo = doorhead_photo;
    }

    public String getReception_mirror() {
        return Reception_mirror;
    }

    public void setReception_mirror(String reception_mirror) {
        Reception_mirror = reception_mirror;
    }

    public String getShop_environment() {
        return Shop_environment;
    }

    public void setShop_environment(String shop_environment) {
        Shop_environment = shop_environment;
    }

    /**
     * The setters and getters for the first block of fields are grouped here rather than next to
     * their fields; their order has no effect on the parcel layout, which is fixed only by
     * writeToParcel and the Parcel constructor.
     */
    public void setFaciltatorId(String faciltatorId) {
        this.faciltatorId = faciltatorId;
    }
    public void setFacilitataorName(String facilitataorName) {
        this.facilitataorName = facilitataorName;
    }
    public void setFacilitatorshort(String facilitatorshort) {
        this.facilitatorshort = facilitatorshort;
    }
    /**
     * RegistrName (the field) and registrName (the parameter) differ only in the first letter,
     * which is enough for Java to treat them as distinct names.
     */
    public void setRegistrName(String registrName) {
        RegistrName = registrName;
    }
    public void setCotacts(String cotacts) {
        this.cotacts = cotacts;
    }
    public void setContactsTel(String contactsTel) {
        ContactsTel = contactsTel;
    }
    public void setContactsMail(String contactsMail) {
        ContactsMail = contactsMail;
    }
    public void setMerchantTel(String merchantTel) {
        MerchantTel = merchantTel;
    }
    public void setIntegralRule(String integralRule) {
        IntegralRule = integralRule;
    }
    public void setExchangeRule(String exchangeRule) {
        ExchangeRule = exchangeRule;
    }
    public void setMerchantAddress(String merchantAddress) {
        MerchantAddress = merchantAddress;
    }
    public void setMerchantContent(String merchantContent) {
        MerchantContent = merchantContent;
    }
    public void setMerchantAttribute(String merchantAttribute) {
        MerchantAttribute = merchantAttribute;
    }
    public void setHanyeone(String hanyeone) {
        this.hanyeone = hanyeone;
    }
    public void setIndustry(String industry) {
        Industry = industry;
    }
    public void setIndustryTwo(String industryTwo) {
        IndustryTwo = industryTwo;
    }
    public void setProvince(String province) {
        Province = province;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setArea(String area) {
        Area = area;
    }

    /**
     * Getters return the stored reference directly; a String is immutable, so callers cannot
     * change the record through it.
     */
    public String getFaciltatorId(){
        return faciltatorId;
    }
    public String getFacilitataorName(){
        return facilitataorName;
    }
    public String getFacilitatorshort(){
        return facilitatorshort;
    }
    public String getRegistrName(){
        return RegistrName;
    }
    public String getCotacts(){
        return cotacts;
    }
    public String getContactsTel(){
        return ContactsTel;
    }
    public String getContactsMail(){
        return ContactsMail;
    }
    public String getMerchantTel(){
        return MerchantTel;
    }
    public String getIntegralRule(){
        return IntegralRule;
    }
    public String getExchangeRule(){
        return ExchangeRule;
    }
    public String getMerchantAddress(){
        return MerchantAddress;
    }
    public String getMerchantContent(){
        return MerchantContent;
    }
    public String getMerchantAttribute(){
        return MerchantAttribute;
    }
    public String getHanyeone(){
        return hanyeone;
    }
    public String getIndustry(){
        return Industry;
    }
    public String getIndustryTwo(){
        return IndustryTwo;
    }
    public String getProvince(){
        return Province;
    }
    public String getCity(){
        return city;
    }
    public String getArea(){
        return Area;
    }
    /**
     * An explicit no-argument constructor is required because declaring the Parcel constructor
     * removes the default one; without it, new InformationBean() would not compile. It leaves
     * every field null.
     */
    public InformationBean() {
        super();
    }
    /**
     * Returns 0 because only strings are written to the parcel and no file descriptors are
     * included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; every field is written the same way whether or not the parcel is a return
     * value. writeString records null distinctly, so a null field comes back as null rather than
     * as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor one for one.
        // For example, if a new field were written right after hanyeone but read at the end,
        // industryidOne would receive the new field's value, and every later field would shift by
        // one position, with Shop_environment left to read past the written data.
        dest.writeString(this.faciltatorId);
        dest.writeString(this.facilitataorName);
        dest.writeString(this.facilitatorshort);
        dest.writeString(this.RegistrName);
        dest.writeString(this.cotacts);
        dest.writeString(this.ContactsTel);
        dest.writeString(this.ContactsMail);
        dest.writeString(this.MerchantTel);
        dest.writeString(this.IntegralRule);
        dest.writeString(this.ExchangeRule);
        dest.writeString(this.MerchantAddress);
        dest.writeString(this.MerchantContent);
        dest.writeString(this.MerchantAttribute);
        dest.writeString(this.hanyeone);
        // The three industry ids are written right after hanyeone and before the coordinates; the
        // reader uses the same positions.
        dest.writeString(this.industryidOne);
        dest.writeString(this.industryidtwo);
        dest.writeString(this.industryidthree);
        // Longitude is written before latitude. Because both are strings, reversing only one side
        // would raise no error and would silently swap the two values.
        dest.writeString(this.Store_lng);
        dest.writeString(this.Store_lat);
        dest.writeString(this.Industry);
        dest.writeString(this.IndustryTwo);
        dest.writeString(this.Province);
        dest.writeString(this.city);
        dest.writeString(this.Area);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.area_id);
        // address_info is written after the three location ids and before BusinessHours, and the
        // reader must keep the same position.
        dest.writeString(this.address_info);
        dest.writeString(this.BusinessHours);
        dest.writeString(this.Certificates_number);
        dest.writeString(this.Certificates_time);
        dest.writeString(this.Certificates_type);
        dest.writeString(this.Settlement_type);
        dest.writeString(this.Admission_form);
        dest.writeString(this.legal_personName);
        dest.writeString(this.legal_personNumber);
        dest.writeString(this.identity_crd_time);
        dest.writeString(this.Settlement_Certificates_number);
        dest.writeString(this.cet_identity_time);
        dest.writeString(this.account_name);
        dest.writeString(this.account_nubmer);
        dest.writeString(this.Reserve_phone_number);
        dest.writeString(this.account_bank);
        dest.writeString(this.address_province);
        dest.writeString(this.address_city);
        dest.writeString(this.account_Branch);
        // The settlement and bank ids are written as a block after the bank account fields and
        // before all the image fields.
        dest.writeString(this.settlement_name_id);
        dest.writeString(this.bank_area_province_id);
        dest.writeString(this.bank_area_city_id);
        dest.writeString(this.settlement_bank_name_id);
        // The image fields occupy the last 16 positions, from Merchant_logo through
        // Shop_environment, in the same order as they are declared.
        dest.writeString(this.Merchant_logo);
        dest.writeString(this.Business_license);
        dest.writeString(this.Merchant_foodshop);
        dest.writeString(this.open_permi);
        dest.writeString(this.upload_mechanism);
        dest.writeString(this.registration);
        dest.writeString(this.sfz_positive);
        dest.writeString(this.sfz_side);
        dest.writeString(this.authorizationbook);
        dest.writeString(this.Settlementsfz_Positive);
        dest.writeString(this.Settlementsfz_side);
        dest.writeString(this.bank_car_Positive);
        dest.writeString(this.Bank_card_side);
        dest.writeString(this.Doorhead_photo);
        dest.writeString(this.Reception_mirror);
        dest.writeString(this.Shop_environment);
    }

    /**
     * Protected so that CREATOR, and subclasses if any, can build an instance from a parcel; other
     * callers use the public no-argument constructor and the setters. Each readString consumes the
     * next string in the parcel, so this sequence of 66 reads depends entirely on writeToParcel
     * having written the same fields in the same order.
     */
    protected InformationBean(Parcel in) {
        // Reading starts at the parcel's current position; the parcel must be positioned at the
        // first string that writeToParcel wrote for this object.
        this.faciltatorId = in.readString();
        this.facilitataorName = in.readString();
        this.facilitatorshort = in.readString();
        this.RegistrName = in.readString();
        this.cotacts = in.readString();
        this.ContactsTel = in.readString();
        this.ContactsMail = in.readString();
        this.MerchantTel = in.readString();
        this.IntegralRule = in.readString();
        this.ExchangeRule = in.readString();
        this.MerchantAddress = in.readString();
        this.MerchantContent = in.readString();
        this.MerchantAttribute = in.readString();
        this.hanyeone = in.readString();
        this.industryidOne = in.readString();
        this.industryidtwo = in.readString();
        this.industryidthree = in.readString();
        // Longitude is read before latitude, mirroring the write side; the two must always be
        // swapped together or not at all.
        this.Store_lng = in.readString();
        this.Store_lat = in.readString();
        this.Industry = in.readString();
        this.IndustryTwo = in.readString();
        this.Province = in.readString();
        this.city = in.readString();
        this.Area = in.readString();
        this.province_id = in.readString();
        this.city_id = in.readString();
        this.area_id = in.readString();
        this.address_info = in.readString();
        this.BusinessHours = in.readString();
        this.Certificates_number = in.readString();
        this.Certificates_time = in.readString();
        this.Certificates_type = in.readString();
        this.Settlement_type = in.readString();
        this.Admission_form = in.readString();
        this.legal_personName = in.readString();
        this.legal_personNumber = in.readString();
        this.identity_crd_time = in.readString();
        this.Settlement_Certificates_number = in.readString();
        this.cet_identity_time = in.readString();
        this.account_name = in.readString();
        this.account_nubmer = in.readString();
        this.Reserve_phone_number = in.readString();
        this.account_bank = in.readString();
        this.address_province = in.readString();
        this.address_city = in.readString();
        this.account_Branch = in.readString();
        this.settlement_name_id = in.readString();
        this.bank_area_province_id = in.readString();
        this.bank_area_city_id = in.readString();
        this.settlement_bank_name_id = in.readString();
        // The final 16 reads restore the image fields; they are last only because writeToParcel
        // writes them last.
        this.Merchant_logo = in.readString();
        this.Business_license = in.readString();
        this.Merchant_foodshop = in.readString();
        this.open_permi = in.readString();
        this.upload_mechanism = in.readString();
        this.registration = in.readString();
        this.sfz_positive = in.readString();
        this.sfz_side = in.readString();
        this.authorizationbook = in.readString();
        this.Settlementsfz_Positive = in.readString();
        this.Settlementsfz_side = in.readString();
        this.bank_car_Positive = in.readString();
        this.Bank_card_side = in.readString();
        this.Doorhead_photo = in.readString();
        this.Reception_mirror = in.readString();
        this.Shop_environment = in.readString();
    }

    /**
     * Android requires a public static final field named exactly CREATOR on every Parcelable
     * class, and it looks this field up when unparceling. Renaming it or making it non-static
     * breaks reading the object back out of a parcel.
     */
    public static final Parcelable.Creator<InformationBean> CREATOR = new Parcelable.Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel source) {
            // Delegates all field reading to the protected Parcel constructor, so the read order
            // exists only in that one place.
            return new InformationBean(source);
        }

        @Override
        public InformationBean[] newArray(int size) {
            // Returns an array of the requested length whose entries are all null; the parcel code
            // fills the entries itself when it reads an array of these records.
            return new InformationBean[size];
        }
    };
}
