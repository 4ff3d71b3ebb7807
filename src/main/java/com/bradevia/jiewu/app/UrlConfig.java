/*
 * Collects the server endpoints used by the app as string templates built from one base URL,
 * grouped by area: account and token, articles, slides, app configuration, wallet and coin orders,
 * feedback, orders, collections, tasks, lessons, sharing, and HTML pages. The templates are static
 * final strings fixed when the class is first initialized, and they carry placeholders that
 * callers fill before sending a request. Alongside them sit a mutable debug flag and a helper that
 * switches off the framework log. App.onCreate calls that helper during startup, and that call is
 * also what first initializes this class and captures the base URL.
 */
package com.bradevia.jiewu.app;

import framework.core.Framework;

/**
 * Templates use two kinds of slot: indexed ones such as {0}, {1} and {2}, numbered from zero, and
 * the named {TOKEN} slot for the session token. Some token-based endpoints take the token as an
 * indexed slot instead, for example customerInfoUrl, refreshTokenUrl and validTokenUrl. Several
 * templates fix app=1101 in the query, while signInUrl, userExistUrl and feedbackUrl take the app
 * value as a slot. Example: articleListUrl filled with 2, 20, a category list and a type gives
 * main/article/get_list?page=2&pageSize=20&cates=...&type=... after the base URL.
 */
public class UrlConfig {

    /**
     * Looks up the jiewu.baseUrl system property on each call and falls back to the built-in
     * default when the property is absent. Each URL constant below calls this once while the class
     * initializes, so the property must be set before UrlConfig is first touched. Setting it later
     * changes what this method returns but leaves every constant on the old base.
     */
    public static final String getBaseUrl() {
        // Paths are appended without a separator, so an overriding value must end with a slash: a
        // base of X/api would turn signInUrl into X/apimain/customer/sign_in and so on.
        return System.getProperty("jiewu.baseUrl", "http://203.0.113.1:8001/");
    }

    /**
     * Unlike the templates this field is not final: it starts true and any code can reassign it at
     * runtime.
     */
    public static boolean debugMode = true;

    /**
     * Disables the log owned by the Framework singleton, which affects everything that logs
     * through it, not only this class. Nothing here turns it back on, so re-enabling means calling
     * setEnabled(true) on that same log.
     */
    public static void disableLogging(){
        Framework.getInstance().getLog().setEnabled(false);
    }

    // 登录
    public static final String signInUrl = UrlConfig.getBaseUrl() + "main/customer/sign_in?scope=APP&app={0}&channel={1}";
    // 用户信息
    public static final String customerInfoUrl = UrlConfig.getBaseUrl() + "main/customer/get_info?token={0}&third_party={1}";
    // 更新token
    public static final String refreshTokenUrl = UrlConfig.getBaseUrl() + "main/customer/refresh_token?token={0}";
    // 用户是否存在
    public static final String userExistUrl = UrlConfig.getBaseUrl() + "main/customer/exist?username={0}&app={1}";
    // token是否有效
    public static final String validTokenUrl = UrlConfig.getBaseUrl() + "main/customer/valid_token?token={0}";
    // 第三方登录
    public static final String thirdLoginUrl = UrlConfig.getBaseUrl() + "main/customer/third_login";
    // 注册用户
    public static final String signUpUrl = UrlConfig.getBaseUrl() + "main/customer/sign_up?installtime={0}";

    // 获取用户详细信息
    public static final String customerDataUrl = UrlConfig.getBaseUrl() + "main/customer/data?token={TOKEN}";

    // 更新用户信息
    public static final String updateInfoUrl = UrlConfig.getBaseUrl() + "main/customer/update_info?token={TOKEN}";

    // 注销用户
    public static final String deleteCustomerUrl = UrlConfig.getBaseUrl() + "main/customer/delete?token={TOKEN}";

    // 上传文件
    public static final String uploadFileUrl = UrlConfig.getBaseUrl() + "main/upload/file";

    /**************文章**********/
    // 文章列表
    public static final String articleListUrl = UrlConfig.getBaseUrl() + "main/article/get_list?page={0}&pageSize={1}&cates={2}&type={3}";

    // 文章详情信息
    public static final String articleDetailUrl = UrlConfig.getBaseUrl() + "main/article/detail?id={0}&version={1}&channel={2}&app=1101";
    // 带token的用户获取文章详情
    public static final String articleDetailTokenUrl = UrlConfig.getBaseUrl() + "main/article/detail?id={0}&token={TOKEN}&version={1}&channel={2}&app=1101";
    // app首页推荐
    public static final String appHomeRecommendUrl = UrlConfig.getBaseUrl() + "main/article/app_home_recommend?limit=4&type={0}&cates={1}";
    // app首页列表
    public static final String appHomeListUrl = UrlConfig.getBaseUrl() + "main/article/app_home_list?page={0}&pageSize={1}&cates={2}";
    // 增加一次文章点击
    public static final String addArticleHitUrl = UrlConfig.getBaseUrl() + "main/article/add_hit?id={0}";


    /*******轮播********/
    public static final String slideItemsUrl = UrlConfig.getBaseUrl() + "main/slide/items?id={0}";

    /*******app设置项*****/
    public static final String appConfigUrl = UrlConfig.getBaseUrl() + "main/app/get_config?app=1101&version={0}&channel={1}";

    /*******************钱包*****************************/
    // 查看可购买金币的类型
    public static final String coinRechargeTypeUrl = UrlConfig.getBaseUrl() + "main/wallet/coin_recharge_type?app=1101";
    // 查询用户金币变化状况
    public static final String coinChangeUrl = UrlConfig.getBaseUrl() + "main/wallet/coin_change?app=1101";
    // 查询消费记录
    public static final String coinConsumeUrl = UrlConfig.getBaseUrl() + "main/wallet/coin_consume?app=1101";
    // 修改用户vip信息
    public static final String changeVipUrl = UrlConfig.getBaseUrl() + "main/wallet/change_vip?token={TOKEN}";
    // 修改下载资源的配额
    public static final String changeDownloadCoinUrl = UrlConfig.getBaseUrl() + "main/wallet/change_download_coin?token={TOKEN}";
    // 购买
    public static final String buyUrl = UrlConfig.getBaseUrl() + "main/wallet/buy?token={TOKEN}&type=1";
    // 创建金币充值的订单
    public static final String createCoinOrderUrl = UrlConfig.getBaseUrl() + "main/wallet/create_coin_order?token={TOKEN}";

    // 获取订单详情
    public static final String getOrderUrl = UrlConfig.getBaseUrl() + "main/wallet/get_order?orderid={0}";

    // 金币充值下单
    public static final String unifiedCoinOrderUrl = UrlConfig.getBaseUrl() + "main/wallet/unfied_coin_order";

    // 调试用的
    public static final String unifiedCoinOrderDebugUrl = UrlConfig.getBaseUrl() + "main/wallet/unfied_coin_order_debug";

    // 支付宝支付金币结果回调
    public static final String notifyAlipayCoinOrderUrl = UrlConfig.getBaseUrl() + "main/wallet/notify_alipay_coin_order";

    // 微信支付支付金币回调
    public static final String notifyWxpayCoinOrderUrl = UrlConfig.getBaseUrl() + "main/wallet/notify_wxpay_coin_order";

    /*******************设置*****************************/
    // 意见反馈
    public static final String feedbackUrl = UrlConfig.getBaseUrl() + "main/setting/feedback?app={0}";

    /************************订单*********************/

    // 获取订单列表
    public static final String orderListUrl = UrlConfig.getBaseUrl() + "main/order/getlist?token={TOKEN}&page={0}&pageSize={1}";
    // 取消指定的订单
    public static final String cancelOrderUrl = UrlConfig.getBaseUrl() + "main/order/cancel?orderid={0}&token={TOKEN}";

    /**************收藏****************/

    // 获取收藏
    public static final String collectionListUrl = UrlConfig.getBaseUrl() + "main/collection/get?token={TOKEN}&page={0}&pageSize={1}";
    // 获取指定post_id的收藏是否存在
    public static final String collectionExistUrl = UrlConfig.getBaseUrl() + "main/collection/exist?token={TOKEN}&post_id={0}";
    // 移除指定post_id的收藏
    public static final String removeCollectionUrl = UrlConfig.getBaseUrl() + "main/collection/remove?token={TOKEN}";
    // 添加指定post_id的收藏
    public static final String addCollectionUrl = UrlConfig.getBaseUrl() + "main/collection/add?token={TOKEN}";

    /***************获取任务***************/
    // 获取用户所有的任务
    public static final String taskAllUrl = UrlConfig.getBaseUrl() + "main/task/all?token={TOKEN}&ct={0}&app=1101";
    // 完成一个任务
    public static final String taskDoUrl = UrlConfig.getBaseUrl() + "main/task/dothis?token={TOKEN}&action={0}";

    /********************* 课程 ***********************************/

    // 获取指定课程详细文档
    public static final String lessonDetailUrl = UrlConfig.getBaseUrl() + "main/lesson/detail?id={0}&version={1}&channel={2}&app=1101";

    // 获取指定课程详细文档,带token的
    public static final String lessonDetailTokenUrl = UrlConfig.getBaseUrl() + "main/lesson/detail?token={TOKEN}&id={0}&app=1&version={1}&channel={2}&app=1101";

    /*******************分享***************************/
    // 获取分享信息
    public static final String shareInfoUrl = UrlConfig.getBaseUrl() + "main/share/get_share_info?uid={0}&type={1}";
    // 获取课程分享信息
    public static final String lessonShareInfoUrl = UrlConfig.getBaseUrl() + "main/share/get_lesson_share_info?token={TOKEN}&post_id={0}";

    /******************订单**************************/
    // 获取订单资源
    public static final String orderResourceUrl = UrlConfig.getBaseUrl() + "main/order/resource?token={TOKEN}";

    /******************************* html 的page页 ********************************************/
    // 获取指定id的文章内容
    public static final String artDetailPageUrl = UrlConfig.getBaseUrl() + "portal/page/art_detail?isapp=1&id={0}&disablePull=1&app=1101";
    // 获取指定id的文件内容
    public static final String fileDetailPageUrl = UrlConfig.getBaseUrl() + "portal/page/file_detail?isapp=1&id={0}&disablePull=1&app=1101";

    // 分享app
    public static final String shareAppPageUrl = UrlConfig.getBaseUrl() + "portal/page/share_app?isapp=1&uid={0}&disablePull=1&app=1101";

    // 用户直接邀请
    public static final String invitePageUrl = UrlConfig.getBaseUrl() + "web/index/invite?mm={0}";

    // 获取指定id的课程
    public static final String lesDetailPageUrl = UrlConfig.getBaseUrl() + "portal/page/les_detail?isapp=1&id={0}&disablePull=1&app=1101";

}
