/*
 * Collects the endpoint addresses the app calls, as compile-time string constants. Some are
 * complete URLs built by joining a path onto one of the three base addresses declared at the top.
 * Others are bare paths with no host, which a caller has to join onto a base before use. The
 * gateway and map page entries are absolute URLs on their own hosts.
 */
package com.renvitra.newshop.bean.Constant;

public class HttpConstants {

     /**
      * Base host for the info pages below, joined to paths by plain string concatenation.
      */
     public static final  String  HTTPS = "https://m2.retail.example/";

    public static final String NEW_PHONT_URL = "https://img.retail.example/";

    /**
     * A path joined to this base becomes the value of the r query parameter. For example,
     * MY_USER_MSM becomes this base followed by store/info-bussiness-store, so the route travels
     * in the query string rather than in the path.
     */
    public static final String HTTPSS = "https://pd.retail.example/?r=";

    public static final  String UPLOAD_LOGO = NEW_PHONT_URL + "upimgs/img-up";

    public static final String MY_USER_MSM = HTTPSS + "store/info-bussiness-store";

    public static final String OPINION_FEEDBACK = HTTPSS + "pchome/capp-send";

    /**
     * Bare path with no host, unlike its neighbours; it only becomes a URL once a caller prefixes
     * a base address.
     */
    public static final String FORGET_BANNER_CODE = "index/slide-show-business";

    /**
     * Expands to exactly the same URL as MY_USER_MSM.
     */
    public static final String BUSSINESS_STORE = HTTPSS + "store/info-bussiness-store";

    public static final String FORGET_LOGIN_CODE = "business/login";

    public static final String FORGET_PSWD_CODE = "sms/user-login";


    public static final String FORGET_STORER_HOME = "pd-store-xin/get-store-money";

    public static final String BUSINESS_ADDRESS = HTTPSS + "area/list";

    public static final String MANAGEMENT_ACTAVITY = HTTPSS + "activitystore/list";

    public static final String AVTIVITY_UNDER= HTTPSS + "activitystore/edit";

    public static final String ACTAVITY_SET = HTTPSS + "activitystore/add";

    public static final String STORE_ADD_BUSSUNESS = "store/add-business-store";

    public static final String EDIT_BUSSINESS_STORE = "store/edit-business-store";

    public static final String EDIT_QRCODE = HTTPSS + "version/fukuanma";

    public static final String EDIT_MYMENBERS = "pd-store-xin/get-fans-list";

    /**
     * Same path as EDIT_MYMENBERS.
     */
    public static final String EXCITATION_GETFANSLIST = "pd-store-xin/get-fans-list";


    public static final String FANS_DETAIL = "pd-store-xin/get-fans-detail";

    public static final String EXCITATION_GETPAYLIST = "pd-store-xin/getpaylist";

    public static final String EDIT_CLASSIFY = HTTPSS + "store/get-classify";

    public static final String TAG_LIST = HTTPSS + "store/get-tags";

    /**
     * Same route as EDIT_BUSSINESS_STORE, but already joined to the r-parameter base.
     */
    public static final String TAG_SUBMIT_LIST = HTTPSS + "store/edit-business-store";

    //tag  交易明细
    public static final String TAG_TRADING_DETAOILS = HTTPSS + "pd-store-xin/store-payline";

    //资讯   用户协议
    public static final String  USER_PROTOCOL = HTTPS + "waps/wapinfo";
    //用户协议
    public static final String  AGREEMENT = HTTPS + "/waps/wapinfo?";
    //资讯h版本
    public static final String  EDIT_FYINDUSTRY = HTTPSS + "store/get-fyindustry";

    public static final String  EXCITATION_GETAMOUNT = "excitation/getamount1";


    public static final String  EDIT_EXCITATION = "excitation/getcashdetail";


    //转率
    public static final String TAG_HUILV =HTTPSS +  "store/get-tg";

      public static final String LIULANSTOR = "pd-store-xin/get-liulan";
    //通道编码
    public static final String PROVINCECITY = "https://website.gateway.example/lcsw/provincecitystd/getcity";

    /**
     * Gateway lookups on a separate host; these are absolute URLs that need no base prefix.
     */
    public static final String PROVINCECITYCOUNTY = "https://website.gateway.example/lcsw/provincecitystd/getcounty";

    public static final String PROVINCECIGETBANK = "https://website.gateway.example/lcsw/bank/getbank";

     public static final String PROVINCECIGETMCCWX = "https://website.gateway.example/lcsw/mccwx/getmccwx1";
     public static final String PROVINCECIGETMCCWX2 = "https://website.gateway.example/lcsw/mccwx/getmccwx2";

    /**
     * Two map page addresses that differ only in path.
     */
    public static final String AMAPHTML = "https://sp.retail.example/amap.html";

    public static final String AMAPHTML2 = "https://sp.retail.example/amap2/amap.html";

}
