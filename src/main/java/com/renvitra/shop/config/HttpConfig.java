/*
 * Central table of server endpoint URLs kept as public static string constants. Most are formed by
 * appending a route to HTTP or PDHTTP, whose values end in an r= query parameter, so the route
 * becomes that parameter's value; the rest are written out in full. Every field is static final
 * and built only from literals and other constants, so the compiler inlines the values into
 * calling classes, and changing one requires recompiling those callers. Some constants end in a
 * parameter name with an empty value, and callers complete them by appending that value.
 */
package com.renvitra.shop.config;

public class HttpConfig {
    /**
     * 所有接口前缀
     */
    public static final String HTTPURL = "http://m2.backend.example";
    /**
     * HTTP and PDHTTP differ only in whether index.php appears before the query string; each
     * constant below picks one of the two bases.
     */
    public static final String HTTP = "http://pd.backend.example/index.php?r=";
    public static final String PDHTTP = "http://pd.backend.example/?r=";
    /**
     * The trailing slash lets paths be appended without a leading slash, as STORE_RESET_AVATAR_UP
     * does.
     */
    public static final String IMGURL = "http://img.backend.example/";
    /**
     * Ends with storeid= so the caller appends a store id; YFPAYURL at the bottom holds the
     * identical string.
     */
    public static final String NEW_CODE = "http://m2.backend.example/yfpay/yfpayurl?storeid=";

    public static final String TESTURL = "http://result.eolinker.com/YOUR_PROJECT_ID?uri=";

    // 商家账号与数据分析
    public static final String STORE_GET_CAPTCHA = HTTP + "index/get-captcha"; //        获取手机验证码
    public static final String STORE_INDEX_LOGIN = HTTP + "business/login"; //        商家登录
    public static final String STORE_GET_TEXT_CODE = HTTP + "sms/reset-password"; //        获取手机验证码  商家
    public static final String STORE_RESET_PASSWORD = HTTP + "business/reset-password"; //        重置商家密码
    public static final String STORE_RESET_AVATAR_UP = IMGURL + "upimgs/avatar-ups"; //        修改商家头像接口
    public static final String STORE_RESET_CONSUME = HTTP + "pd-stats/consume"; //   商家用户消费分析
    /**
     * Because the route is the value of r, extra parameters such as app_type follow it joined with
     * &; GET_UPDATE_APP further down writes its app_type value in a different case and adds
     * type=1.
     */
    public static final String STORE_RESET_ANDROID = HTTP + "version/update&app_type=Android"; //   版本更新
    public static final String STORE_RESET_COUPONDEL = HTTP + "pd-store/store-coupon-del"; // 删除优惠券
    /**
     * Resolves to the same string as STORE_COUPON_DETAIL below, so both names reach one route.
     */
    public static final String STORE_RESET_COUPON_DETAIL = HTTP + "pd-store/store-coupon-detail"; // 优惠券详情与抵用券核销 优惠券核销 获取一条数据

    public static final String STORE_RESET_MARKET = HTTP + "pd-stats/market"; //   商家系统分析
    public static final String STORE_RESET_MEMBER = HTTP + "pd-stats/member-analyse"; //  商家会员分析

    /*
            商家卡卷接口
    */
    public static final String STORE_CARD_LIST = HTTP + "pd-store/store-card-list"; // 卡卷 列表
    public static final String STORE_CARD_DETAIL = HTTP + "pd-store/store-card-detail"; // 卡卷 详情
    public static final String STORE_CARD_ADD = HTTP + "pd-store/store-card-add"; // 卡卷 添加
    public static final String STORE_PACKET_LIST = HTTP + "pd-store/store-packet-list"; // 红包  列表
    public static final String STORE_COUPON_LIST = HTTP + "pd-store/store-coupon-list"; // 优惠券  列表
    public static final String STORE_COUPON_ADD = HTTP + "pd-store/store-coupon-add"; // 优惠券  添加
    public static final String STORE_COUPON_DETAIL = HTTP + "pd-store/store-coupon-detail"; // 优惠券  获取一条数据

    /*
             积分接口
     */
    public static final String NEW_SAVE_POINT = PDHTTP + "common-point/save-point";// 保存积分


    public static final String GET_STORE_MONEY = HTTP + "pd-store/get-store-money"; //  商家余额
    public static final String DELETE_PAY_LIST = HTTP + "pd-store/store-pay-list"; //  撤销收款
    public static final String DELETE_PAYLINE = HTTP + "pd-store/store-payline"; //  线上交易
    /**
     * The neighbouring constants mix both bases: the three above use HTTP, while this one uses
     * PDHTTP.
     */
    public static final String GET_FANS_DETAIL = PDHTTP + "business/member-fans"; // 获取粉丝详情


    // 商家管理
    public static final String SHOP_LIST = PDHTTP + "business/stores"; // 获取该用户的所有店铺信息
    public static final String SHOP_DETAIL = PDHTTP + "store/info-bussiness-store"; // 获取单个商铺详细信息
    public static final String STORE_TAIMA = PDHTTP + "business/store-taima"; // 获取 商家 个人引导码
    public static final String USER_TAIMA = PDHTTP + "sms/user-taima"; // 获取 个人引导码
    public static final String BD_TAIMA = PDHTTP + "business/bd-taima"; // 绑定 引导码 商家 + 个人
    public static final String SHOP_DETAIL_DEIT = PDHTTP + "store/edit-business-store"; // 编辑店铺信息

    public static final String SHOP_LIST_MANAGER = PDHTTP + "business/store-list"; // 获取该用户的所有店铺信息( 带头像 )
    /**
     * Points at a different host from every other constant here, while its route matches that of
     * SHOP_DETAIL_DEIT.
     */
    public static final String GAI_LOG_IMG = "http://api.shop.example/?r=store/edit-business-store"; // 编辑店铺信息
    public static final String ADD_GOODS = PDHTTP + "business/add-goods"; // 添加商品
    public static final String GOODS_LSIT = PDHTTP + "business/goods-lists"; // 商品列表
    public static final String GOODS_SEARCH = PDHTTP + "business/goods-search"; // 商品查询搜索
    public static final String EDIT_GOODS = PDHTTP + "business/goods-edit"; // 编辑商品信息
    public static final String EDIT_SHOP_MANAGER = PDHTTP + "business/store-admin"; // 编辑店铺管理员
    /**
     * Written in full on the IMGURL host rather than concatenated from IMGURL, so changing IMGURL
     * does not move it.
     */
    public static final String UPLOAD_IMG = "http://img.backend.example/upimgs/dynamic-up"; // 图片上传接口
    public static final String UPLOAD_IMG2 = "http://img.backend.example/upimgs/goods-up"; // 图片上传接口2
    /**
     * Has the same form as HTTP plus a route but is spelled out; CONTACTS_LIST2 uses the PDHTTP
     * form with a different route.
     */
    public static final String CONTACTS_LIST = "http://pd.backend.example/index.php?r=business/fans"; // 通讯录列表
    public static final String CONTACTS_LIST2 = "http://pd.backend.example/?r=member/friends"; // 通讯录列表

    // 聊天界面 获取群聊列表
    public static final String GROUP_LIST = "http://pd.backend.example/?r=business/groupis"; // 获取群聊列表

    public static final String CHANGE_MY_GROUP_NICENAME = "http://pd.backend.example/?r=huanxin/group-nickname"; // 修改群昵称
    public static final String BUSDINESS_BANK = "http://pd.backend.example/?r=business-bank/list"; // 银行卡列表
    public static final String BUSINESS_BANKGET = "http://pd.backend.example/?r=business-bank/get-card-info"; // 获取单个银行卡信息
    /**
     * Ends with token= so the caller appends a token directly; the two withdraw constants further
     * down are completed the same way.
     */
    public static final String BUSINESS_CRD = "http://pd.backend.example/?r=business-bank/add&token="; // 添加银行卡
    public static final String GET_TAG_LIST = "http://pd.backend.example/?r=store/get-tags"; // 获取 标签列表
    public static final String GET_UPDATE_APP = "http://pd.backend.example/?r=version/update&app_type=android&type=1"; // APP 更新


    // 朋友圈
    public static final String FIRENDS_CIRCLE = "http://pd.backend.example/?r=huanxin/friends"; // 朋友圈
    public static final String FIRENDS_SINGLEW_CIRCLE = "http://pd.backend.example/?r=huanxin/one-friend"; // 单个好友朋友圈
    public static final String COMMONT_THUMBS_UP = "http://pd.backend.example/?r=huanxin/add-comment"; // 评论与点赞
    public static final String DELETE_CIRCLR = "http://pd.backend.example/?r=huanxin/del-dynamic"; // 删除自己的朋友圈

    public static final String NEW_ADD_DYNAMIC = "http://pd.backend.example/?r=huanxin/add-dynamic"; // 添加动态
    public static final String DELETE_THUMBS = "http://pd.backend.example/?r=huanxin/del-comment"; // 删除 自己的评论和赞
    public static final String IMG_GO = "http://img.backend.example/up-load/comment-img"; // 添加动态图片
    public static final String USER_FIRENDS_CIRCLE = "http://pd.backend.example/?r=huanxin/my-friends"; // 我的朋友圈
    public static final String UPDATE_CIRCLE_BG_IMAGE = "http://pd.backend.example/?r=huanxin/up-back"; // 更新朋友圈背景图
    public static final String GROUP_DETIAL = "http://pd.backend.example/?r=huanxin/groupis-one"; // 群详情
    public static final String NEAR_PROPLE = "http://pd.backend.example/?r=huanxin/nearby-members"; // 附近的人
    /**
     * These two use the index.php form, while the surrounding constants use the shorter form.
     */
    public static final String PEOPLE_NEARBY = "http://pd.backend.example/index.php?r=pd-store/near-fans"; // 附近的粉丝
    public static final String GET_FANS_LIST = "http://pd.backend.example/index.php?r=pd-store/get-fans-list"; // 获取粉丝列表


    public static final String BUSINESS_WITHDRAW = "http://pd.backend.example/?r=business/withdraw-list&token="; // 提现列表
    public static final String BUSINESS_WITHDRAWUP = "http://pd.backend.example/?r=business/withdraw&token="; // 提现
    public static final String USERBANK_CRD = "http://pd.backend.example/?r=sms/user-bank-card"; // 获取个人银行卡列表

    public static final String GETAMOUNT = "http://pd.backend.example/?r=excitation/getamount"; // 领取奖金
    /**
     * Holds the same value as IMGURL.
     */
    public static final String NEW_TEXT_URL = "http://img.backend.example/";
    public static final String YFPAYURL = "http://m2.backend.example/yfpay/yfpayurl?storeid=";

}
