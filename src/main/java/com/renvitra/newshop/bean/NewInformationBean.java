/*
 * Holds a merchant's registration record and passes it between Android components as a Parcelable.
 * Every field is a String: identity and certificate details, category text with matching ids,
 * region text with matching ids, address and coordinates, contacts, legal-person data, settlement
 * data in two parallel account sets, rate values and image fields. Callers usually start from the
 * no-argument constructor, where every field is null, fill the record through setters and read it
 * back through getters. No method checks or converts a value. writeToParcel flattens the fields in
 * one fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.renvitra.newshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable object. Any setter can overwrite a value after the bean has been parcelled, and
 * the copy rebuilt on the receiving side keeps the values as they stood when writeToParcel ran.
 */
public class NewInformationBean  implements Parcelable {

    /**
     * Declared first but parcelled second, right after faciltatorId. Declaration order plays no
     * part in the parcel layout; only the sequence in writeToParcel and the Parcel constructor
     * does.
     */
    private String fenzhang_img;


    /**
     * Occupies the first parcel slot, so the Parcel constructor fills it from its first readString
     * call. Moving it in only one of the two lists would shift every later value by one slot.
     */
    private String  faciltatorId;
    private String facilitataorName;     // 商家名称
    /**
     * Fields with a capital first letter, such as this one, are assigned in their setters without
     * "this.". The lowercase parameter name differs in case, so it does not shadow the field.
     */
    private String Certificates_type ; // 证件类型
    private String Certificates_number;     // 证件号码
    private String Certificates_time;     // 证件期限
    private String  Certificates_tiemtype;    // 证件期限类型
    private String  facilitataor_type;   // 商家类型1
    private String facilitataor_onetype;     // 商家类型2
    private String facilitataor;     // 商家类型3
    /**
     * The three id fields sit beside the three category text fields above. Setting one never
     * updates the other, so a caller changing a category has to set both the text and its id to
     * keep them consistent.
     */
    private String facilitataor_typeid;
    private String facilitataor_onetypeid;// 商家类型2
    private String facilitataorid;     // 商家类型3

    private String facilitataor_Merchantlabel;//商家标签
    private String Province;  // 省
    private String  city;   // 市
    private  String Area;   // 区县
    /**
     * Region text and region ids are independent in the same way. No method keeps Province in step
     * with province_id, city with city_id, or Area with area_id.
     */
    private String  province_id;  // 省id
    private String  city_id; // 市id
    private  String area_id;      // 区县id
    private String address_info;    //商家地址
    private String MerchantAddress;// 详细地址
    /**
     * Longitude and latitude are kept as text, and nothing in this class parses them. Whatever the
     * caller stores, null included, passes through the parcel unchanged.
     */
    private String Store_lng;  // 经度
    private String Store_lat;   // 纬度
    private String cotacts; //联系人
    private String  ContactsTel;  //联系人电话
    private String  MerchantTel;     // 商家电话
    private  String MerchantContent;  // 商家内容

    private String  BusinessHours;  //营业时间
    private String legal_personName;  //法人 -或负责人 姓名
    private String  legal_personNumber;  //法人证件号
    private String  identity_crd_time;  //证件时间
    private String identity_crd_type ; //证件类型
    private String  Settlement_type ; //结算方式
    /**
     * Rate stored as text with no numeric or range check. A value such as "0.6" is carried exactly
     * as given, and any arithmetic on it is left to callers.
     */
    private  String  Settlement_rate;
    private  String  account_bank;  //银行的选择
    private  String  address_province ; //(省)
    private String  address_city ;  //(市)
    private String account_Branch;   // 银行分行
    private  String   settlement_name_id;  // 结算名称id
    private String bank_area_province_id;
    private String bank_area_city_id;

    private String settlement_bank_name_id;

    /**
     * Belongs to the first account set. In the parcel it is written right after
     * settlement_bank_name_id and before account_name.
     */
    private  String account_nubmer;
    private String account_name;
    /**
     * Fields ending in 1 repeat the first set's bank, province, city, branch, name id, bank area
     * ids and bank name id. They have their own accessors and their own parcel slots, written
     * after account_name, and no method copies values between the two sets.
     */
    private String account_bank1;
    private String address_province1;
    private String address_city1;
    private String account_Branch1;

    private String settlement_name_id1;

    private String bank_area_province_id1;
    private String bank_area_city_id1;

    private String settlement_bank_name_id1;

    /**
     * These three settlement fields are parcelled right after settlement_bank_name_id1 and before
     * Merchant_logo.
     */
    private String Settlement_name;//结算人姓名
    private  String Settlement_number; //结算账号
    private  String    Settlement_banck_number ; //开户银行

    public String getFenzhang_img() {
        return fenzhang_img;
    }

    public void setFenzhang_img(String fenzhang_img) {
        this.fenzhang_img = fenzhang_img;
    }

    /**
     * Returns a field declared further down the class. Java lets members use fields declared
     * anywhere in the class body, so the position of name has no effect here.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Occupies the last parcel slot, written by the final writeString and filled by the final
     * readString. A new field appended after it must also go last in both lists.
     */
    private String name;

    /**
     * Stores the id without touching poundage; the two are set separately, just like the category
     * text and ids.
     */
    public void setPoundage_id(String poundage_id) {
        this.poundage_id = poundage_id;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getPoundage_id() {
        return poundage_id;
    }

    public String getPoundage() {
        return poundage;
    }

    /**
     * poundage_id and poundage are parcelled just before name, at the tail of the sequence, even
     * though they are declared in the middle of the class.
     */
    private String  poundage_id; //扣率id
    private String poundage;

    public void setFacilitataor_typeid(String facilitataor_typeid) {
        this.facilitataor_typeid = facilitataor_typeid;
    }

    public void setFacilitataor_onetypeid(String facilitataor_onetypeid) {
        this.facilitataor_onetypeid = facilitataor_onetypeid;
    }

    public void setFacilitataorid(String facilitataorid) {
        this.facilitataorid = facilitataorid;
    }

    public String getFacilitataor_typeid() {
        return facilitataor_typeid;
    }

    public String getFacilitataor_onetypeid() {
        return facilitataor_onetypeid;
    }

    public String getFacilitataorid() {
        return facilitataorid;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getFacilitataor() {
        return facilitataor;
    }

    public void setFacilitataor(String facilitataor) {
        this.facilitataor = facilitataor;
    }

    /**
     * Each image setter stores the given string as is, null included, with no check on its
     * content.
     */
    public void setMerchant_logo(String merchant_logo) {
        Merchant_logo = merchant_logo;
    }

    public void setBusiness_license(String business_license) {
        Business_license = business_license;
    }

    public void setMerchant_foodshop(String merchant_foodshop) {
        Merchant_foodshop = merchant_foodshop;
    }

    public void setOpen_permi(String open_permi) {
        this.open_permi = open_permi;
    }

    public void setUpload_mechanism(String upload_mechanism) {
        this.upload_mechanism = upload_mechanism;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setSfz_positive(String sfz_positive) {
        this.sfz_positive = sfz_positive;
    }

    public void setSfz_side(String sfz_side) {
        this.sfz_side = sfz_side;
    }

    public void setAuthorizationbook(String authorizationbook) {
        this.authorizationbook = authorizationbook;
    }

    public void setBank_car_Positive(String bank_car_Positive) {
        this.bank_car_Positive = bank_car_Positive;
    }

    public void setDoorhead_photo(String doorhead_photo) {
        Doorhead_photo = doorhead_photo;
    }

    public void setReception_mirror(String reception_mirror) {
        Reception_mirror = reception_mirror;
    }

    public void setShop_environment(String shop_environment) {
        Shop_environment = shop_environment;
    }

    public void setService_agreement_z(String service_agreement_z) {
        Service_agreement_z = service_agreement_z;
    }

    public void setService_agreement_f(String service_agreement_f) {
        Service_agreement_f = service_agreement_f;
    }

    /**
     * Sets the last image field. In the parcel it sits right after Service_agreement_f and before
     * poundage_id.
     */
    public void setAuthorization_img(String authorization_img) {
        this.authorization_img = authorization_img;

    }

    /**
     * Getters return the stored reference directly. Since String is immutable, callers cannot
     * change the bean through a returned value.
     */
    public String getMerchant_logo() {
        return Merchant_logo;
    }

    public String getBusiness_license() {
        return Business_license;
    }

    public String getMerchant_foodshop() {
        return Merchant_foodshop;
    }

    public String getOpen_permi() {
        return open_permi;
    }

    public String getUpload_mechanism() {
        return upload_mechanism;
    }

    public String getRegistration() {
        return registration;
    }

    public String getSfz_positive() {
        return sfz_positive;
    }

    public String getSfz_side() {
        return sfz_side;
    }

    public String getAuthorizationbook() {
        return authorizationbook;
    }

    public String getBank_car_Positive() {
        return bank_car_Positive;
    }

    public String getDoorhead_photo() {
        return Doorhead_photo;
    }

    public String getReception_mirror() {
        return Reception_mirror;
    }

    public String getShop_environment() {
        return Shop_environment;
    }

    public String getService_agreement_z() {
        return Service_agreement_z;
    }

    public String getService_agreement_f() {
        return Service_agreement_f;
    }

    public String getAuthorization_img() {
        return authorization_img;
    }

    /**
     * These image fields are parcelled in the same order they are declared here, from
     * Merchant_logo through authorization_img, between Settlement_banck_number and poundage_id.
     */
    private String Merchant_logo; //商家logo
    private String Business_license;    //营业执照
    private String Merchant_foodshop;  //门店照
    private  String open_permi;  //开户许可证
    private String upload_mechanism; //上传机构代码
    private String registration;   //营业税和执照税的税名登记证

    private String sfz_positive;  //身份证正面
    private String sfz_side;        //身份证反面
    private String authorizationbook;  //授权书
    private  String bank_car_Positive;  //银行卡正面

    private String Doorhead_photo; //门头照片
    private String Reception_mirror; //接待区镜像
    private String Shop_environment;   //店内环境
    private String Service_agreement_z;  //服务协议  正
    private String Service_agreement_f;  //服务协议  反
    private String authorization_img;



    /**
     * Assigns without "this." for the same reason as the other capitalized fields; the parameter
     * name businessHours differs in case.
     */
    public  void setBusinessHours(String businessHours) {
        BusinessHours = businessHours;
    }

    public void setLegal_personName(String legal_personName) {
        this.legal_personName = legal_personName;
    }

    public void setLegal_personNumber(String legal_personNumber) {
        this.legal_personNumber = legal_personNumber;
    }

    public void setIdentity_crd_time(String identity_crd_time) {
        this.identity_crd_time = identity_crd_time;
    }

    public void setIdentity_crd_type(String identity_crd_type) {
        this.identity_crd_type = identity_crd_type;
    }

    /**
     * The settlement type and the account fields below are stored independently. Nothing here
     * makes any account field required or cleared depending on this value.
     */
    public void setSettlement_type(String settlement_type) {
        Settlement_type = settlement_type;
    }

    public void setSettlement_rate(String settlement_rate) {
        Settlement_rate = settlement_rate;
    }

    /**
     * Start of the first account set's setters. Each one replaces a single field and leaves its
     * counterpart in the set ending in 1 untouched.
     */
    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public void setAddress_province(String address_province) {
        this.address_province = address_province;
    }

    public void setAddress_city(String address_city) {
        this.address_city = address_city;
    }

    public void setAccount_Branch(String account_Branch) {
        this.account_Branch = account_Branch;
    }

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

    public void setAccount_nubmer(String account_nubmer) {
        this.account_nubmer = account_nubmer;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    /**
     * Setters for the second account set. They mirror the first set one for one but write only the
     * fields ending in 1.
     */
    public void setAccount_bank1(String account_bank1) {
        this.account_bank1 = account_bank1;
    }

    public void setAddress_province1(String address_province1) {
        this.address_province1 = address_province1;
    }

    public void setAddress_city1(String address_city1) {
        this.address_city1 = address_city1;
    }

    public void setAccount_Branch1(String account_Branch1) {
        this.account_Branch1 = account_Branch1;
    }

    public void setSettlement_name_id1(String settlement_name_id1) {
        this.settlement_name_id1 = settlement_name_id1;
    }

    public void setBank_area_province_id1(String bank_area_province_id1) {
        this.bank_area_province_id1 = bank_area_province_id1;
    }

    public void setBank_area_city_id1(String bank_area_city_id1) {
        this.bank_area_city_id1 = bank_area_city_id1;
    }

    public void setSettlement_bank_name_id1(String settlement_bank_name_id1) {
        this.settlement_bank_name_id1 = settlement_bank_name_id1;
    }
    /**
     * Settlement name, number and bank are set individually; none of these setters reads or
     * changes the account fields above.
     */
    public void setSettlement_name(String settlement_name) {
        Settlement_name = settlement_name;
    }

    public void setSettlement_number(String settlement_number) {
        Settlement_number = settlement_number;
    }

    public void setSettlement_banck_number(String settlement_banck_number) {
        Settlement_banck_number = settlement_banck_number;
    }



    /**
     * The getters from here on return exactly what the matching setter last stored, or null if it
     * was never set and the bean was not rebuilt from a parcel holding a value.
     */
    public String getBusinessHours() {
        return BusinessHours;
    }

    public String getLegal_personName() {
        return legal_personName;
    }

    public String getLegal_personNumber() {
        return legal_personNumber;
    }

    public String getIdentity_crd_time() {
        return identity_crd_time;
    }

    public String getIdentity_crd_type() {
        return identity_crd_type;
    }

    public String getSettlement_type() {
        return Settlement_type;
    }

    public String getSettlement_rate() {
        return Settlement_rate;
    }

    /**
     * Returns the first set's bank. Its counterpart from the second set comes from
     * getAccount_bank1.
     */
    public String getAccount_bank() {
        return account_bank;
    }

    public String getAddress_province() {
        return address_province;
    }

    public  String getAddress_city() {
        return address_city;
    }

    public String getAccount_Branch() {
        return account_Branch;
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

    public String getAccount_nubmer() {
        return account_nubmer;
    }

    public String getAccount_name() {
        return account_name;
    }

    /**
     * Reads the second account set only. A caller wanting a fallback to the first set has to do
     * that comparison itself.
     */
    public String getAccount_bank1() {
        return account_bank1;
    }

    public String getAddress_province1() {
        return address_province1;
    }

    public String getAddress_city1() {
        return address_city1;
    }

    public String getAccount_Branch1() {
        return account_Branch1;
    }

    public String getSettlement_name_id1() {
        return settlement_name_id1;
    }

    public String getBank_area_province_id1() {
        return bank_area_province_id1;
    }

    public String getBank_area_city_id1() {
        return bank_area_city_id1;
    }

    public String getSettlement_bank_name_id1() {
        return settlement_bank_name_id1;
    }

    public String getSettlement_name() {
        return Settlement_name;
    }

    public String getSettlement_number() {
        return Settlement_number;
    }

    public String getSettlement_banck_number() {
        return Settlement_banck_number;
    }

    /**
     * Setters for the identity, certificate, category and location fields. Each one replaces a
     * single field with no side effects on the related ids.
     */
    public void setFaciltatorId(String faciltatorId) {
        this.faciltatorId = faciltatorId;
    }

    public void setFacilitataorName(String facilitataorName) {
        this.facilitataorName = facilitataorName;
    }

    public void setCertificates_type(String certificates_type) {
        Certificates_type = certificates_type;
    }

    public void setCertificates_number(String certificates_number) {
        Certificates_number = certificates_number;
    }

    public void setCertificates_time(String certificates_time) {
        Certificates_time = certificates_time;
    }

    public void setCertificates_tiemtype(String certificates_tiemtype) {
        Certificates_tiemtype = certificates_tiemtype;
    }

    public void setFacilitataor_type(String facilitataor_type) {
        this.facilitataor_type = facilitataor_type;
    }

    public void setFacilitataor_onetype(String facilitataor_onetype) {
        this.facilitataor_onetype = facilitataor_onetype;
    }

    public void setFacilitataor_Merchantlabel(String facilitataor_Merchantlabel) {
        this.facilitataor_Merchantlabel = facilitataor_Merchantlabel;
    }

    /**
     * Only the region text changes here. province_id must be set through setProvince_id if it
     * should match.
     */
    public void setProvince(String province) {
        Province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public  void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setMerchantAddress(String merchantAddress) {
        MerchantAddress = merchantAddress;
    }

    public void setStore_lng(String store_lng) {
        Store_lng = store_lng;
    }

    public void setStore_lat(String store_lat) {
        Store_lat = store_lat;
    }

    /**
     * Contact setters store the given text unchecked. Phone numbers stay strings, so leading zeros
     * and separators are kept as given.
     */
    public void setCotacts(String cotacts) {
        this.cotacts = cotacts;
    }



    public void setContactsTel(String contactsTel) {
        ContactsTel = contactsTel;
    }

    public void setMerchantTel(String merchantTel) {
        MerchantTel = merchantTel;
    }



    public void setMerchantContent(String merchantContent) {
        MerchantContent = merchantContent;
    }

    /**
     * These getters cover the fields parcelled in the first slots of the sequence, from
     * faciltatorId through MerchantContent.
     */
    public String getFaciltatorId() {
        return faciltatorId;
    }

    public String getFacilitataorName() {
        return facilitataorName;
    }

    public String getCertificates_type() {
        return Certificates_type;
    }

    public String getCertificates_number() {
        return Certificates_number;
    }

    public String getCertificates_time() {
        return Certificates_time;
    }

    public String getCertificates_tiemtype() {
        return Certificates_tiemtype;
    }

    public String getFacilitataor_type() {
        return facilitataor_type;
    }

    public String getFacilitataor_onetype() {
        return facilitataor_onetype;
    }

    public String getFacilitataor_Merchantlabel() {
        return facilitataor_Merchantlabel;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return Area;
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

    public String getMerchantAddress() {
        return MerchantAddress;
    }

    public String getStore_lng() {
        return Store_lng;
    }

    public String getStore_lat() {
        return Store_lat;
    }

    public String getCotacts() {
        return cotacts;
    }



    public String getContactsTel() {
        return ContactsTel;
    }

    public String getMerchantTel() {
        return MerchantTel;
    }



    public String getMerchantContent() {
        return MerchantContent;
    }

    /**
     * Leaves every field null. Parcel.writeString accepts null and readString returns null for it,
     * so an empty bean survives a parcel round trip as all nulls.
     */
    public  NewInformationBean(){

    }


    /**
     * Returns 0 because the flattened content holds no file descriptors; every field written is a
     * String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position with no names, so this sequence is the only key the reading
     * constructor has. For example, swapping faciltatorId and fenzhang_img here but not below
     * would put the image value into faciltatorId and the id into fenzhang_img, with no error.
     * flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot one. The reading constructor's first readString must target the same field.
        dest.writeString(this.faciltatorId);
        dest.writeString(this.fenzhang_img);
        dest.writeString(this.facilitataorName);
        dest.writeString(this.Certificates_type);
        dest.writeString(this.Certificates_number);
        dest.writeString(this.Certificates_time);
        dest.writeString(this.Certificates_tiemtype);
        dest.writeString(this.facilitataor_type);
        dest.writeString(this.facilitataor_onetype);
        dest.writeString(this.facilitataor);
        dest.writeString(this.facilitataor_typeid);
        dest.writeString(this.facilitataor_onetypeid);
        dest.writeString(this.facilitataorid);
        dest.writeString(this.facilitataor_Merchantlabel);
        // Region text and ids follow the category fields: province, city, area, then their three
        // ids.
        dest.writeString(this.Province);
        dest.writeString(this.city);
        dest.writeString(this.Area);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.area_id);
        dest.writeString(this.address_info);
        dest.writeString(this.MerchantAddress);
        dest.writeString(this.Store_lng);
        dest.writeString(this.Store_lat);
        dest.writeString(this.cotacts);
        dest.writeString(this.ContactsTel);
        dest.writeString(this.MerchantTel);
        dest.writeString(this.MerchantContent);
        dest.writeString(this.BusinessHours);
        dest.writeString(this.legal_personName);
        dest.writeString(this.legal_personNumber);
        dest.writeString(this.identity_crd_time);
        dest.writeString(this.identity_crd_type);
        // Settlement and first account set, in the order the Parcel constructor expects.
        dest.writeString(this.Settlement_type);
        dest.writeString(this.Settlement_rate);
        dest.writeString(this.account_bank);
        dest.writeString(this.address_province);
        dest.writeString(this.address_city);
        dest.writeString(this.account_Branch);
        dest.writeString(this.settlement_name_id);
        dest.writeString(this.bank_area_province_id);
        dest.writeString(this.bank_area_city_id);
        dest.writeString(this.settlement_bank_name_id);
        dest.writeString(this.account_nubmer);
        dest.writeString(this.account_name);
        // Second account set, written immediately after account_name.
        dest.writeString(this.account_bank1);
        dest.writeString(this.address_province1);
        dest.writeString(this.address_city1);
        dest.writeString(this.account_Branch1);
        dest.writeString(this.settlement_name_id1);
        dest.writeString(this.bank_area_province_id1);
        dest.writeString(this.bank_area_city_id1);
        dest.writeString(this.settlement_bank_name_id1);
        dest.writeString(this.Settlement_name);
        dest.writeString(this.Settlement_number);
        dest.writeString(this.Settlement_banck_number);
        // Image fields follow the three settlement fields and keep their declaration order.
        dest.writeString(this.Merchant_logo);
        dest.writeString(this.Business_license);
        dest.writeString(this.Merchant_foodshop);
        dest.writeString(this.open_permi);
        dest.writeString(this.upload_mechanism);
        dest.writeString(this.registration);
        dest.writeString(this.sfz_positive);
        dest.writeString(this.sfz_side);
        dest.writeString(this.authorizationbook);
        dest.writeString(this.bank_car_Positive);
        dest.writeString(this.Doorhead_photo);
        dest.writeString(this.Reception_mirror);
        dest.writeString(this.Shop_environment);
        dest.writeString(this.Service_agreement_z);
        dest.writeString(this.Service_agreement_f);
        dest.writeString(this.authorization_img);
        // These three close the sequence and match the last three reads in the Parcel constructor.
        dest.writeString(this.poundage_id);
        dest.writeString(this.poundage);
        dest.writeString(this.name);
    }

    /**
     * Rebuilds a bean by reading strings in exactly the order writeToParcel wrote them. It is
     * protected, so code outside the package and outside subclasses reaches it only through
     * CREATOR.
     */
    protected NewInformationBean(Parcel in) {
        // Reads slot one. Every assignment below must keep the same position as its writeString
        // call above.
        this.faciltatorId = in.readString();
        this.fenzhang_img = in.readString();
        this.facilitataorName = in.readString();
        this.Certificates_type = in.readString();
        this.Certificates_number = in.readString();
        this.Certificates_time = in.readString();
        this.Certificates_tiemtype = in.readString();
        this.facilitataor_type = in.readString();
        this.facilitataor_onetype = in.readString();
        this.facilitataor = in.readString();
        this.facilitataor_typeid = in.readString();
        this.facilitataor_onetypeid = in.readString();
        this.facilitataorid = in.readString();
        this.facilitataor_Merchantlabel = in.readString();
        this.Province = in.readString();
        this.city = in.readString();
        this.Area = in.readString();
        this.province_id = in.readString();
        this.city_id = in.readString();
        this.area_id = in.readString();
        this.address_info = in.readString();
        this.MerchantAddress = in.readString();
        this.Store_lng = in.readString();
        this.Store_lat = in.readString();
        this.cotacts = in.readString();
        this.ContactsTel = in.readString();
        this.MerchantTel = in.readString();
        this.MerchantContent = in.readString();
        // Business hours and legal-person data come after MerchantContent, matching the write
        // order.
        this.BusinessHours = in.readString();
        this.legal_personName = in.readString();
        this.legal_personNumber = in.readString();
        this.identity_crd_time = in.readString();
        this.identity_crd_type = in.readString();
        this.Settlement_type = in.readString();
        this.Settlement_rate = in.readString();
        this.account_bank = in.readString();
        this.address_province = in.readString();
        this.address_city = in.readString();
        this.account_Branch = in.readString();
        this.settlement_name_id = in.readString();
        this.bank_area_province_id = in.readString();
        this.bank_area_city_id = in.readString();
        this.settlement_bank_name_id = in.readString();
        this.account_nubmer = in.readString();
        this.account_name = in.readString();
        this.account_bank1 = in.readString();
        this.address_province1 = in.readString();
        this.address_city1 = in.readString();
        this.account_Branch1 = in.readString();
        this.settlement_name_id1 = in.readString();
        this.bank_area_province_id1 = in.readString();
        this.bank_area_city_id1 = in.readString();
        this.settlement_bank_name_id1 = in.readString();
        // Settlement fields are read after the second account set, just as they were written.
        this.Settlement_name = in.readString();
        this.Settlement_number = in.readString();
        this.Settlement_banck_number = in.readString();
        this.Merchant_logo = in.readString();
        this.Business_license = in.readString();
        this.Merchant_foodshop = in.readString();
        this.open_permi = in.readString();
        this.upload_mechanism = in.readString();
        this.registration = in.readString();
        this.sfz_positive = in.readString();
        this.sfz_side = in.readString();
        this.authorizationbook = in.readString();
        this.bank_car_Positive = in.readString();
        this.Doorhead_photo = in.readString();
        this.Reception_mirror = in.readString();
        this.Shop_environment = in.readString();
        this.Service_agreement_z = in.readString();
        this.Service_agreement_f = in.readString();
        this.authorization_img = in.readString();
        // The final three reads. Adding a field anywhere above without the matching write would
        // shift these values into the wrong fields.
        this.poundage_id = in.readString();
        this.poundage = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this public static final field by its name when rebuilding instances, for
     * example from an Intent extra or a Bundle. Renaming it or making it non-static would stop
     * unparcelling.
     */
    public final static Creator<NewInformationBean> CREATOR = new Creator<NewInformationBean>() {
        @Override
        public NewInformationBean createFromParcel(Parcel source) {
            return new NewInformationBean(source);
        }

        @Override
        public NewInformationBean[] newArray(int size) {
            return new NewInformationBean[size];
        }
    };
}
