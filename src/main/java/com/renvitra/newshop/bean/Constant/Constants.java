/*
 * Defines static final int codes and string keys for other classes to share, with no logic of its
 * own. Every value is a compile-time constant, so callers get it inlined and must be recompiled
 * after a change.
 */
package com.renvitra.newshop.bean.Constant;

/**
 * desc  : 外面传过来的数据
 */

public class Constants {

    public static final int CHOICE_SHOP = 44000;

    public static final String REQUEST_BUSINESS = "Business";

    public static final String REQUEST_ONEPRISE = "oneprise";

    public static final String REQUEST_ENTERPRISE = "enterprise";

    /**
     * Holds the same string as REQUEST_ENTERPRISE, so code comparing keys by value cannot tell the
     * two apart. BUSINESS_BROWSE and BUSINESS_BROWSEBROWS pair up the same way, and so do
     * CHOICE_SHOP and REQUEST_CODE.
     */
    public static final String REQUEST_ENTERPRISEONE = "enterprise";

    public static final String BUSINESS_BROWSE = "browse";

    public static final String BUSINESS_BROWSEBROWS = "browse";

    public static final String MEMBER_DETAILS = "member_details";

    public static final String SETTLEMENT_SETTLEMENTR = "settlementsettlementr";

    public static final String SETTLEMENT_UNI = "settlementuni";

    public static final String SETTLEMENT_UNINCORPORATED = "settlemelement";

    public static final String INDIVIDUAL_SETTLEMENT = "settlement";

    public static final String UNINCORPORATED_ACCOUNTS = "unincorporated";

    public static final String BUSINESS_NEWBASIC_INFORMATION = "business_basic_information";

    public static final String SETTLEMENT_CENTER = "settlement_center";

    public static final String BUSINESS_DOCUMENTS = "businessdocuments";


    public static final int REQUEST_CODE  = 44000;


}
