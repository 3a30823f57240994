/*
 * Collects the fixed values the app shares across screens: integer codes for where a used-car
 * screen was opened from and whether a source is new or second-hand, key strings for request
 * fields, cookies and token requests, tags for event-bus messages and background jobs, action
 * names a web page can send, numeric source IDs held as strings, and many analytics event names.
 * Every field except COOKIE_VALUE is a literal constant, so the Java compiler copies its value
 * into each class that reads it, and a changed value reaches those classes only once they are
 * recompiled. COOKIE_VALUE is built from the cookie constants and an H5LoanCookie rendering when
 * the class is first initialized. There are no methods: callers read the fields directly and
 * compare strings by exact, case-sensitive content.
 */
package com.cyderix.newcar.config;

/**
 * Holds only static fields and no methods, so no instance is ever needed to read a value.
 */
public class Constants {

    /**
     * The four open-source codes are 2 for the main page, 0 for the list, 1 for the filter and 3
     * for search. They are distinct, but their numbers do not follow declaration order, so code
     * must refer to them by name and not assume a sequence.
     */
    public static final int UCARMAIN_OPEN_SOURCE_TYPE = 2;//二手车首页打开

    public static final int UCARLIST_OPEN_SOURCE_TYPE = 0;//二手车列表打开方式

    public static final int UCARFILTER_OPEN_SOURCE_TYPE = 1;//二手车列表打开方式

    public static final int UCARSEARCH_OPEN_SOURCE_TYPE = 3;//二手车搜索打开方式

    /**
     * Held as strings even though they contain only digits, so they must be compared with equals.
     * Turning one into a number would also drop any leading zeros.
     */
    public static final String UCARMAIN_SEARCH = "1212";//首页搜索入口

    public static final String UCARMAIN_FIND_CAR = "1201";//找车列表android固定

    /**
     * These values overlap the open-source codes above: 0 is both NEW_CAR_SOURCE_TYPE and
     * UCARLIST_OPEN_SOURCE_TYPE, and 1 is both SECOND_HAND_SOURCE_TYPE and
     * UCARFILTER_OPEN_SOURCE_TYPE. A bare int therefore cannot show which family it came from, so
     * each family needs its own field or parameter.
     */
    public static final int NEW_CAR_SOURCE_TYPE = 0;//新车
    public static final int SECOND_HAND_SOURCE_TYPE = 1;//二手车

    /**
     * The value is auth_click_event, which does not match the field name. Code that matches this
     * event must use the string itself and not one built from the field name.
     */
    public static final String AUTO_CLICK_EVENT = "auth_click_event";

    /**
     * These keys are matched by their string values, which are case-sensitive. CityId, UserID and
     * DeviceIdentifier must keep the exact capitalisation that the receiving side expects.
     */
    public static final String APP_CITY_ID_KEY = "CityId";// 城市id
    public static final String APP_USERID_KEY = "UserID";// 用户id
    public static final String APP_DEVICEID_KEY = "DeviceIdentifier";// 设备id
    /**
     * The value equals the standard HTTP Authorization header name, so a token placed under this
     * key travels where servers usually look for credentials.
     */
    public static final String APP_TOKEN_KEY = "Authorization"; //  登陆token
    public static final String APP_VERSION_KEY = "Version"; //  平台版本号
    public static final String APP_CLIENT_VERSION_KEY = "ClientVersion"; //  客户端版本号
    public static final String APP_CHANNEL_KEY = "AppChannel"; //  渠道id
    public static final String APP_DEVICE_TYPE_KEY = "DeviceType"; //  设备类型
    public static final String APP_DEVICE_VERSION_KEY = "DeviceVersion"; //  设备系统版本
    public static final String APP_DEVICE_MODEL_KEY = "DeviceModel"; //  设备型号
    /**
     * Like the other keys in this group, it uses a capitalised key with no separator and carries
     * no value of its own.
     */
    public static final String APP_NETWORK_STATUS = "NetworkStatus"; //  网络状态

    /**
     * The leading ampersand means it is appended to a URL that already has a query string,
     * followed by the city id. For example, "page?a=1" + "&CityId=" + "201" gives
     * "page?a=1&CityId=201". After a URL with no query string, the result would have no question
     * mark.
     */
    public static final String OWNLOAN_CITYID_KEY = "&CityId=";

    /**
     * Cookie names and values come in KEY and VALUE pairs: PLATFORM with android, SOURCE with its
     * app name, and VERSION with 1.0.3. DEVICEID has only a key here, so its value must be
     * supplied from outside this class.
     */
    public static final String COOKIE_DEVICE_ID = "DEVICEID"; //  deviceId
    public static final String COOKIE_PLATFORM_KEY = "PLATFORM"; //  Platform
    public static final String COOKIE_PLATFORM_VALUE = "android"; //  Platform
    public static final String COOKIE_SOURCE_KEY = "SOURCE"; //  source
    public static final String COOKIE_SOURCE_VALUE = "yixinapp"; //  source
    public static final String COOKIE_VERSION_KEY = "VERSION"; //  VERSION
    public static final String COOKIE_VERSION_VALUE = "1.0.3"; //  VERSION
    /**
     * The Path= and Domain= keys already end in the equals sign and include no terminator. The
     * caller appends the value and then a semicolon, as COOKIE_VALUE does when it produces
     * "Path=/;".
     */
    public static final String COOKIE_PATH_KEY = "Path="; //  path
    public static final String COOKIE_PATH_VALUE = "/"; //  path
    public static final String COOKIE_DOMAIN_KEY = "Domain="; //  domain
    /**
     * A Domain attribute that starts with a dot applies the cookie to that domain and its
     * subdomains. Two alternative domain values are defined here and nothing in this class chooses
     * between them. COOKIE_VALUE adds no Domain attribute at all, so it is scoped to whichever
     * host receives it.
     */
    public static final String COOKIE_DEMAIN_DEFAUT_VALUE = ".cyderix.com"; //  domain
    public static final String COOKIE_DEMAIN_DEFAUT_VALUE_YX = ".daikuan.com"; //  domain
    /**
     * This cookie name ends in its equals sign. COOKIE_VALUE below starts with it, then adds the
     * H5LoanCookie text, then ";", an expires attribute, Max-Age=31536000 (365 × 86400 seconds,
     * one year, which takes precedence over expires under the cookie standard), and finally Path=/
     * with a closing semicolon. The builder is filled once, during class initialization, so
     * H5LoanCookie's text is captured at that moment. Because final fixes only the reference,
     * every reader shares the same builder; read it with toString rather than appending to it.
     */
    public static final String COOKIE_Loan_REAL_DATA_KEY = "YiXinAppInfo="; //  Cookie2

    // 贷款页面所需的完整cookie串
    public static final StringBuilder COOKIE_VALUE = new StringBuilder().append(COOKIE_Loan_REAL_DATA_KEY)
            .append(new H5LoanCookie().toString()).append(";")
            .append("expires=Sat, 05-Sep-2100 03:20:00 GMT;Max-Age=31536000;").append(COOKIE_PATH_KEY).append(COOKIE_PATH_VALUE).append(";");

    /**
     * Event tags work only when sender and receiver use identical text. Each tag must stay unique,
     * or a listener for one topic would also receive another's messages.
     */
    public static final String CITY_SWITCH_EVENT = "city_switch_event"; // 城市切换组件通信key

    public static final String EVENT_TO_NEW_CAR_TAG = "event_to_new_car_tag"; // 切换到新车页面

    /**
     * Differs from EVENT_TO_NEW_CAR_TAG by one word in its value, so a listener registered on one
     * of the two never receives posts made to the other.
     */
    public static final String EVENT_TAB_TO_NEW_CAR_TAG = "event_tab_to_new_car_tag"; // 切换到新车页面

    /**
     * Both tags only name a refresh signal and carry no data of their own.
     */
    public static final String EVENT_RELOAD_WEB_FRAGMENT = "event_reload_web_fragment";// 刷新web页面
    public static final String EVENT_UPDATE_PERSONAL_DATA = "event_update_personal_data";// 刷新个人中心页面缓存数据

    public static final String EVENT_CALCULATOR_CHOOSE_CAR_TAG = "event_calculator_choose_car_tag"; // 计算器首页点击切换车型事件

    public static final String EVENT_HOME_DYNAMIC_TAG = "event_home_dynamic_tag"; // 首页动态

    /**
     * The page-started and close tags follow the same lowercase, underscore-joined pattern as the
     * other event tags.
     */
    public static final String EVENT_WEBVIEW_PAGE_STARTED_TAG = "event_webview_page_started_tag";

    public static final String EVENT_WEBVIEW_CLOSE = "event_webview_close";
    /**
     * The filter-data tag and the filter-condition tag are separate topics, so requesting
     * conditions and submitting chosen data can be handled apart.
     */
    public static final String EVENT_BUS_BUDGET_FILTER_DATA_TAG = "event_budget_filter_data_tag"; // 预算购车页面条件请求
    public static final String EVENT_BUS_BUDGET_FILTER_CONDITION_TAG = "event_budget_filter_condition_tag"; // 预算购车页面提交数据请求

    /**
     * In this group the values do not always repeat the field name. For example,
     * EVENT_BUS_INFO_SWITHER_TAG holds event_info_gather_swither_tag, so listeners must match on
     * the value.
     */
    public static final String EVENT_BUS_INFO_SWITHER_TAG = "event_info_gather_swither_tag"; // 必须要登陆的第一页
    public static final String EVENT_BUS_PRODUCT_SUBMIT_TAG = "event_product_submit_tag"; // 申请贷款页面请求比价超链
    public static final String EVENT_BUS_POST_INFO_DATA_TAG = "event_bus_post_info_data_tag"; // 信息采集提交数据
    public static final String EVENT_BUS_GET_USER_CENTER_TAG = "event_get_user_center_tag"; // 获取个人中心数据
    public static final String EVENT_BUS_GET_USER_TOOLS_TAG = "event_get_user_tools_tag"; // 获取个人中心工具车banner
    /**
     * The value of EVENT_BUS_GET_CAR_TYPE_TAG begins event_post_get_car_type_asso_result. It
     * shares a stem with the association-search tags below but is a distinct string, so it does
     * not collide with them.
     */
    public static final String EVENT_BUS_GET_CAR_TYPE_TAG = "event_post_get_car_type_asso_result_tag"; // 获取车型
    public static final String EVENT_BUS_GET_ASSO_SEARCH_TAG = "event_get_asso_search_tag"; // 获取联想搜索
    public static final String EVENT_BUS_POST_ASSO_RESULT_TAG = "event_post_asso_result_tag"; // 提交联想搜索结果
    public static final String EVENT_BUS_DEL_ALL_ASSO_RESULT_TAG = "event_post_del_all_asso_result_tag"; // 删除全部联想搜索结果
    public static final String EVENT_BUS_GET_HISTORY_SEARCH_TAG = "event_get_history_search_tag"; // 获取历史搜索
    public static final String EVENT_BUS_GET_HOT_SEARCH_TAG = "event_get_hot_search_tag"; // 获取热门搜索
    public static final String EVENT_BUS_CONFIG_INFO_TAG = "event_config_info_tag"; // 获取个人信息确认页面数据配置
    public static final String EVENT_BUS_CAR_LOAN_PROLIST_TAG = "event_car_loan_prolist_tag"; // 汽车贷款产品列表
    public static final String EVENT_BUS_ADVERTISING_TAG = "event_advertising_tag"; // 广告
    public static final String EVENT_BUS_MAIN_ACTIVITY_TAG = "event_main_activity_tag"; // 广告中转
    public static final String EVENT_BUS_GO_MY_FRAGMENT_TAG = "event_go_my_fragment_tag"; // 跳转个人中心
    /**
     * Unlike the topic tags above, these failure and cancel tags name no particular request in
     * their value.
     */
    public static final String EVENT_BUS_HTTP_FAIL_TAG = "event_http_fail_tag"; // 网络请求失败
    public static final String EVENT_BUS_HTTP_CANCEL_TAG = "event_http_cancel_tag"; // 网络请求取消

    /**
     * These three values, like that of EVENT_BUS_MAIN_ACTIVITY_TAG, start with
     * event_main_activity_. An exact match keeps all four apart, but a prefix test would catch
     * every one of them.
     */
    public static final String EVENT_BUS_MAIN_LOGIN_TAG = "event_main_activity_login_tag"; // 广告弹出登录界面
    public static final String EVENT_BUS_MAIN_WARNING_MESSAGE_TAG = "event_main_activity_warning_message_tag"; // 广告弹出警告对话框

    public static final String EVENT_BUS_MAIN_QUIT_TAG = "event_main_activity_quit_tag"; // 广告退出程程序

    /**
     * The job tags start with job_, which keeps them separate from the event_ tags even where the
     * same topic appears in both.
     */
    public static final String JOB_REQUEST_INFO_DATA_TAG = "job_request_data_tag"; // 信息采集提交数据
    public static final String JOB_REQUEST_USER_CENTER_TAG = "job_request_user_center_tag"; // 获取个人中心数据
    public static final String JOB_REQUEST_USER_TOOLS_TAG = "job_request_user_tools_tag"; // 获取个人中心工具车banner
    public static final String JOB_REQUEST_CAR_TYPE_TAG = "job_request_car_type_tag"; // 获取车型
    public static final String JOB_REQUEST_ASSOSEARCH_TAG = "job_request_assosearch_tag"; // 获取联想搜索
    public static final String JOB_REQUEST_HISTORYSEARCH_TAG = "job_request_historysearch_tag"; // 获取历史搜索
    public static final String JOB_REQUEST_HOTSEARCH_TAG = "job_request_hotsearch_tag"; // 获取热门搜索
    public static final String JOB_REQUEST_INFO_SWITCHER_TAG = "job_request_info_switcher_tag"; // 信息采集入口
    /**
     * Some job values drop the request_ segment, including the product-submit, budget-filter,
     * config-info and advertising ones. A job tag therefore cannot be rebuilt from a topic name by
     * pattern.
     */
    public static final String JOB_REQUEST_PRODUCT_SUBMIT_TAG = "job_product_submit_tag"; // 申请贷款页面
    public static final String JOB_REQUEST_BUDGETFILTER_DATA_TAG = "job_budget_filter_data_tag"; // 预算购车页面条件请求
    public static final String JOB_REQUEST_BUDGETFILTER_CONDITION_TAG = "job_budget_filter_condition_tag"; // 预算购车页面提交数据请求
    public static final String JOB_REQUEST_CONFIG_INFO_TAG = "job_config_info_tag"; // 获取个人信息确认页面数据配置
    public static final String JOB_REQUEST_CAR_LOAN_PROLIST_TAG = "job_request_car_loan_prolist_tag"; // 汽车贷款产品列表
    public static final String JOB_REQUEST_ADVERTISING_TAG = "job_advertising_tag"; // 广告

    /**
     * These are the OAuth 2.0 token-request parameter names, with grant_type set to
     * client_credentials. Client id and secret appear only as keys, so their values must come from
     * elsewhere.
     */
    public static final String TOKEN_GRAND_TYPE_KEY = "grant_type";// 获取token所需参数
    public static final String TOKEN_GRAND_TYPE_VALUE = "client_credentials";// 获取token所需参数
    public static final String TOKEN_SCOPE_KEY = "scope";// 获取token所需参数
    public static final String TOKEN_SCOPE_VALUE = "http://localhost/";// 获取token所需参数
    public static final String CLIENT_ID_KEY = "client_id";// 获取token所需参数
    public static final String CLIENT_SECRET_KEY = "client_secret";// 获取token所需参数

    /**
     * AccessToken and LoanUserID are the key names under which the token and user id are handed to
     * a web page. Both must match the page's spelling exactly.
     */
    public static final String H5_TOKEN_KEY = "AccessToken";//传递给H5Token
    public static final String H5_LOAN_USER_ID_KEY = "LoanUserID";//传递给H5UserID
    /**
     * Action names are matched against the name a web page sends to native code. The match is
     * case-sensitive and must cover the whole string.
     */
    public static final String H5_ACTION_CALL_LOGIN = "callNativeLogin";//调用登录
    /**
     * payResultAction and payResultActions (H5_ACTION_CALL_BACK_BANNER) differ only by the final
     * s. An exact equals test tells them apart, but a startsWith or contains test on
     * payResultAction would also match the other.
     */
    public static final String H5_ACTION_CALL_LOAN_MANAGE = "payResultAction";//还款成功后返回
    /**
     * The javascript: prefix marks this as script for a web view to run, not a page to load. It
     * calls nativeCallback with a single-quoted argument; the backslashes escape the inner double
     * quotes for Java, so the page receives the text {type:"closeLogin"} as a string.
     */
    public static final String H5_CANCEL_LOGIN_SCRIPT = "javascript:nativeCallback('{type:\"closeLogin\"}')";//取消登录回调
    public static final String H5_ACTION_CALL_BACK_HOME = "backCZDHome";//返回车质贷首页
    public static final String H5_ACTION_CALL_BUDGET = "sendToBudget";//跳转到预算页面
    public static final String H5_ACTION_CALL_BACK_BANNER = "payResultActions";
    /**
     * getTitle, showSpecialBtn and showShare are camelCase like the other bridge action names and
     * must match the page's spelling exactly.
     */
    public static final String H5_ACTION_GET_TITLE = "getTitle"; // 导购工具车，或页面，修改标题
    public static final String H5_ACTION_SHOW_SPECIAL_BTN = "showSpecialBtn";// 导购工具车,要显示特殊按钮
    public static final String H5_ACTION_SHOW_SHARE = "showShare"; // 导购工具车，或页面，显示分享
    /**
     * sendToUsedCarList and sendToUsedCarDetail share a prefix, so only a full-string comparison
     * routes them correctly.
     */
    public static final String H5_ACTION_CAR_LIST = "sendToUsedCarList";//跳转到车源推荐列表
    public static final String H5_ACTION_LOAN_TOOLBOX_GO_PROLIST = "goList"; // 车质贷工具车检测车源完成，跳转到产品列表
    public static final String H5_ACTION_PUSH_USER = "pushUser"; // 个人中心工具车，挽留客户
    public static final String H5_ACTION_CAR_LIST_DETAIL = "sendToUsedCarDetail";//跳转到二手车列表详情

    /**
     * Source IDs are kept as digit strings and compared with equals. Each one in this group is
     * distinct except the pair noted below.
     */
    public static final String CALCULATOR_CAR = "2354";//购车计算器跳转来源ID
    public static final String DRIVE_PAGE_SOURCE_ID = "2511";//drive主页面来源ID
    public static final String GUIDE_PAGE_LOAN_SOURCE_ID = "2496";//车质贷引导页跳转来源ID
    public static final String GUIDE_PAGE_DRIVE_AWAY_SOURCE_ID = "2497";//drive引导页跳转来源ID
    public static final String HOME_PAGE_SEARCH_SOURCE_ID = "2498";//主页-搜索框跳转来源ID
    public static final String HOME_PAGE_BANNER_SOURCE_ID = "2499";//主页banner跳转来源ID
    public static final String HOME_PAGE_LOAN_SWEET_BEAN_SOURCE_ID = "2500";//主页车质贷甜点跳转来源ID
    public static final String HOME_PAGE_DRIVE_AWAY_SWEET_BEAN_SOURCE_ID = "2501";//drive甜点跳转来源ID
    public static final String HOME_PAGE_HOT_BRAND_SOURCE_ID = "2502";//主页热门品牌跳转来源ID
    public static final String HOME_PAGE_MORE_BRAND_SOURCE_ID = "2503";//主页-更多品牌跳转来源ID
    /**
     * Unlike its neighbours, this holds a word rather than digits, so code that expects every
     * source ID to be numeric would not accept it.
     */
    public static final String HOME_PAGE_COUPON_CLICK = "home_coupon";//主页-优惠券点击
    public static final String HOME_PAGE_CONTION_FILTER_SOURCE_ID = "2504";//主页-条件筛选跳转来源ID
    public static final String HOME_PAGE_MORE_FILTER_SOURCE_ID = "2505";//主页-更多添加筛选跳转来源ID
    public static final String HOME_PAGE_DRIVE_AWAY_FLOOR_SOURCE_ID = "2506";//主页-drive楼层跳转来源ID
    public static final String HOME_PAGE_HOT_CARNIVAL_FLOOR_SOURCE_ID = "2507";//主页-购车狂欢楼层跳转来源ID
    public static final String HOME_PAGE_GUESS_LIKE_SOURCE_ID = "2508";//主页-猜你喜欢跳转来源ID
    public static final String HOME_PAGE_LOAN_FLOAT_BUTTON_SOURCE_ID = "2509";//主页-车质贷浮动按钮跳转来源ID
    public static final String FIND_CAR_PAGE_SOURCE_ID = "2510";//找车页跳转来源ID
    public static final String MY_PAGE_SCAN_HISTORY_SOURCE_ID = "2512";//车质贷-我的页面-浏览历史按钮的跳转来源ID
    public static final String MY_PAGE_LOAN_CALCULATOR_SOURCE_ID = "2513";//车质贷-我的页面-车质贷计算器按钮的跳转来源ID
    public static final String MY_PAGE_BUY_CAR_PRESENT_PACKAGE_SOURCE_ID = "2514";//车质贷-我的页面-购车礼包按钮的跳转来源ID
    public static final String PRODUCT_DETAIL_COUPON_CARD_FROM = "17912";//车质贷-购车礼包来源值
    /**
     * CAR_SHARE and KAIZOUBA_SHARE_URL_SOURCE both hold 2654. Once the value is passed on, nothing
     * can tell which of the two constants supplied it.
     */
    public static final String CAR_SHARE = "2654";
    public static final String KAIZOUBA_SHARE_URL_SOURCE = "2654";//开走吧分享
    public static final String PRODUCCT_LIST_KAIZOUBA_SOURCE = "2588";//开走吧产品列表来源

    /**
     * The three guide values are plain lowercase words joined by underscores, with no digits.
     */
    public static final String GUIDE_KAIZOU = "guide_kaizou";
    public static final String GUIDE_LOAN = "guide_loan";
    public static final String GUIDE_MORE = "guide_more";

    /**
     * Analytics event names in this group are lowercase and most end in _click_event.
     */
    public static final String HOME_SHOW_EVENT = "home_show_event";
    public static final String HOME_FIRSTPAY_CLICK_EVENT = "home_firstpay_click_event";
    public static final String HOME_MONTHLYPAY_CLICK_EVENT = "home_monthlypay_click_event";
    public static final String HOME_CARTYPE_CLICK_EVENT = "home_cartype_click_event";
    public static final String HOME_CARPRICE_CLICK_EVENT = "home_carprice_click_event";
    public static final String HOME_SEARCH_CLICK_EVENT = "home_search_click_event";
    public static final String HOME_ALLBRAND_CLICK_EVENT = "home_allbrand_click_event";
    public static final String HOME_BANNER_CLICK_EVENT = "home_banner_click_event";
    public static final String HOME_ADVANTAGE_CLICK_EVENT = "home_advantage_click_event";
    public static final String HOME_CHANGE_CITY_CLICK_EVENT = "home_change_city_click_event";
    public static final String HOME_B2C_CLICK_EVENT = "home_b2c_click_event";
    public static final String HOME_BAOJIA_CLICK_EVENT = "home_baojia_click_event";
    public static final String HOME_HEADER_LOAN_CLICK_EVENT = "home_header_loan_click_event";
    public static final String HOME_INTERLOCUTION_CLICK_EVENT = "home_interlocution_click_event";

    public static final String HOME_FINANCE_INTRODUCE_CLICK_EVENT = "home_finance_introduce_click_event";
    public static final String HOME_QUOTA_INTRODUCE_CLICK_EVENT = "home_quota_introduce_click_event";

    public static final String HOME_CLICK_EXPERIENCE_STORE_EVENT = "home_click_experience_store_event";

    public static final String HOME_MORE_CAR_CLICK_EVENT = "home_more_car_click_event";

    public static final String HOME_CRIEDITLINE_CLICK_EVENT = "home_crieditline_click_event";
    public static final String HOME_ADDINFOR_CLICK_EVENT = "home_addinfor_click_event";
    public static final String HOME_REALNAME_CLICK_EVENT = "home_realname_click_event";
    public static final String HOME_FAST_LOAN_CLICK_EVENT = "home_fast_loan_click_event";

    public static final String HOME_CLICK_MODULE_INTERLOCUTION_EVENT = "home_click_module_interlocution_event";
    public static final String HOME_CLICK_MODULE_EXPERIENCE_SHOP_EVENT = "home_click_module_experience_shop_event";

    public static final String HOME_CAROUSEL_ACTIVITY_CLICK_EVENT = "home_carousel_activity_click_event";
    public static final String HOME_LOOPBANNER_CLICK_EVENT = "home_loopbanner_click_event";

    /**
     * These values begin with a capital H (Home_click_...). Since string matching is
     * case-sensitive, they are distinct from the lowercase home_ events above and must be reported
     * exactly as written.
     */
    public static final String HOME_CLICK_INVEST_EVENT = "Home_click_invest_event";
    public static final String HOME_CLICK_HELP_LOAN_EVENT = "Home_click_help_loan_event";
    public static final String HOME_CLICK_BRAND_EVENT = "Home_click_brand_event";
    public static final String HOME_CLICK_MORE_EVENT = "Home_click_more_event";
    public static final String HOME_CLICK_BOOK_EVENT = "Home_click_book_event";
    public static final String HOME_CLICK_USERDCAR_EVENT = "Home_click_userdcar_event";
    public static final String HOME_CLICK_RENT_EVENT = "Home_click_rent_event";
    public static final String HOME_CLICK_CAR_INSURANCE_EVENT = "Home_click_car_insurance_event";
    public static final String HOME_CLICK_CREDIT_EVENT = "Home_click_credit_event";
    public static final String HOME_CLICK_OWNER_LOAN_EVENT = "Home_click_owner_loan_event";

    /**
     * These source-event values are all distinct digit strings and none repeats a source ID above.
     * They are kept as strings like the other IDs.
     */
    public static final String NEW_CAR_QUOTATION_SOURCE_EVENT = "794";

    public static final String OLD_CAR_SOURCE_EVENT = "798";

    public static final String HOT_CAR_SOURCE_EVENT = "955";

    public static final String NEW_CAR_SOURCE_EVENT = "785";

    public static final String NEW_CAR_LIKE_SOURCE_EVENT = "1021";

    public static final String SEARCH_CAR_SOURCE_EVENT = "949";

    public static final String NEW_CAR_BUDGET_SOURCE_EVENT = "947";

    public static final String FLASHSALE_CAR_SOURCE_EVENT = "951";

    public static final String RECFINANCE_CAR_SOURCE_EVENT = "953";

    /**
     * The exposure event and the three section click events are separate strings, so views and
     * clicks on the same area are counted apart.
     */
    public static final String HOME_EXPOSURE = "home_exposure";//首页曝光
    public static final String HOME_FIRST_SECTION_CLICK_EVENT = "home_first_section_click_event";//第一宫格
    public static final String HOME_SECOND_SECTION_CLICK_EVENT = "home_second_section_click_event";//第二宫格
    public static final String HOME_THIRD_SECTION_CLICK_EVENT = "home_third_section_click_event";//第三宫格

    /**
     * The four bottom-tab values share the home_bottom_ prefix. The find-car one reads findcar
     * with no underscore inside the word.
     */
    public static final String HOME_BOTTOM_MY = "home_bottom_my";//我的页面
    public static final String HOME_BOTTOM_HOME = "home_bottom_home";//首页
    public static final String HOME_BOTTOM_KAIZOU = "home_bottom_kaizou";//开走吧
    public static final String HOME_BOTTOM_FIND_CAR = "home_bottom_findcar";//找车

    /**
     * home_kaizou, kaizou_share and kaizou_detail_share are word events. They are unrelated to the
     * digit-string share source 2654 above.
     */
    public static final String HOME_KAIZOU = "home_kaizou"; //开走吧列表页
    public static final String HOME_KAIZOU_MORE = "home_kaizou_more"; //开走吧列表页-更多车型
    public static final String HOME_KAIZOU_PRODUCT = "home_kaizou_product"; //开走吧列表页-立即购买
    public static final String KAIZOU_SHARE = "kaizou_share"; //开走吧分享
    public static final String KAIZOU_DETAIL_SHARE = "kaizou_detail_share"; //开走吧详情分享

    /**
     * Each filter event's value joins carfilter with no underscore (home_carfilter_...), even
     * though the field names split it.
     */
    public static final String HOME_CAR_FILTER_CLASSIFICATION = "home_carfilter_classification"; //分类
    public static final String HOME_CAR_FILTER_PRICE = "home_carfilter_price"; //价格
    public static final String HOME_CAR_FILTER_DOWNPAYMENT = "home_carfilter_downpayment"; //首付
    public static final String HOME_CAR_FILTER_MONTHLY = "home_carfilter_monthly"; //月供
    public static final String HOME_CAR_FILTER_MORE = "home_carfilter_more"; //更多
    public static final String HOME_HOT_BRAND_MORE = "home_hotbrand_more"; //更多品牌
    public static final String HOME_HOT_BRAND = "home_hotbrand"; //热门品牌
    public static final String HOME_NICE_CAR = "home_nicecar"; //优选车型
    public static final String HOME_LOAN_DIALOG = "home_loan_dialog"; //导流弹窗
    public static final String HOME_GUESS = "home_guess"; //猜你喜欢
    public static final String HOME_HOVER_DIALOG = "home_hover_dialog";//活动弹窗

    public static final String HOME_SEARCH = "home_search"; // 搜索

    /**
     * NEW_CAR_DETAIL_DEALER_CLICK_EVENT and NEW_CAR_DETAIL_SHOP carry the same existing
     * description but hold different strings, so they are reported as two separate events.
     */
    public static final String NEW_CAR_DETAIL_DEALER_CLICK_EVENT = "new_car_detail_dealer_click_event";//选择经销商
    public static final String NEW_CAR_DETAIL_DEALER_FIRST_PAY_DIALOG_EVENT = "new_car_detail_dealer_first_pay_dialog_event";
    public static final String NEW_CAR_DETAIL_SHOP = "new_car_detail_shop";//选择经销商
    public static final String NEW_CAR_DETAIL_SELECT = "new_car_detail_select";//切换配置
    public static final String NEW_CAR_DETAIL_NUMBERVIEW_PAYMENT = "new_car_detail_numberview_payment";//首付滑动
    public static final String NEW_CAR_DETAIL_NUMBERVIEW_DATE = "new_car_detail_numberview_date";//分期滑动
    public static final String NEW_CAR_DETAIL_DETAIL_SUBMIT = "new_car_detail_detail_submit";//参数提交
    public static final String NEW_CAR_DETAIL_HOME_SUBMIT = "new_car_detail_home_submit";//首页提交
    public static final String NEW_CAR_DETAIL_TEL_FAIL = "new_car_detail_tel_fail";//电话失败
    public static final String NEW_CAR_DETAIL_TEL_SUCCESS = "new_car_detail_tel_success";//电话成功
    public static final String NEW_CAR_DETAIL_FIRST_MONTHLY_SUBMIT = "new_car_detail_first_monthly_submit";//首付月供提交
    public static final String NEW_CAR_DETAIL_FEATURE_DIALOG = "new_car_detail_feature_dialog";//详情卖点弹窗
    public static final String NEW_CAR_DETAIL_DISCOUNT_PRESENT_PAY_DIALOG = "new_car_detail_discount_present_pay_dialog";//详情优惠补贴费用详情弹窗
    public static final String NEW_CAR_DETAIL_FIRST_PAY_MONTHLY_DIALOG = "new_car_detail_first_pay_monthly_dialog";//详情首付月供费用弹窗
    public static final String NEW_CAR_DETAIL_DIALOG = "new_car_detail_dialog";//详情费用弹窗
    /**
     * Despite the LOAN_ field names, these values start with finance_list_ and finance_detail_, so
     * they group with the finance events below when matched by prefix.
     */
    public static final String LOAN_LIST_FLOAT_BUTTON_CLICK = "finance_list_dialog";//产品列表浮标点击
    public static final String LOAN_PRODUCT_DETAIL_COUPON_CLICK = "finance_detail_coupon";//产品详情佣金拦截

    public static final String NEW_CAR_PRODUCT_SELECT_DEALER_CLICK_EVENT = "new_car_product_select_dealer_click_event";//1.  重新选择经销商选择次数（重新选择车型中包含切换同款车型，不含切换车型，故不用统计重新选择车型）
    public static final String NEW_CAR_PRODUCT_DETAILED_CLICK_EVENT = "new_car_product_detailed_click_event";//2.  产品方案区域中的明细对话框打开次数
    public static final String NEW_CAR_PRODUCT_MOBILE_PHONE_CLICK_EVENT = "new_car_product_mobile_phone_click_event";//2.  手机号码浮层弹出     次数
    public static final String NEW_CAR_PRODUCT_CALL_PHONE_SUCCESS_CLICK_EVENT = "new_car_product_call_phone_success_click_event";//3.  拨打电话成功   次数
    public static final String NEW_CAR_PRODUCT_CALL_PHONE_FAIL_CLICK_EVENT = "new_car_product_call_phone_fail_click_event";//4.  拨打电话失败   次数

    /**
     * The three ranking events (fastest approval, lowest rate and lowest threshold) are separate
     * strings, so each ranking choice is counted on its own.
     */
    public static final String NEW_CAR_PRODUCT_FASTEST_APPROVAL_CLICK_EVENT = "new_car_product_fastest_approval_click_event";//最快审批次数
    public static final String NEW_CAR_PRODUCT_MINIMUM_INTEREST_RATE_CLICK_EVENT = "new_car_product_minimum_interest_rate_click_event";//最低利率次数
    public static final String NEW_CAR_PRODUCT_MINIMUM_THRESHOLD_CLICK_EVENT = "new_car_product_minimum_threshold_click_event";//最低门槛次数

    public static final String NEW_CAR_PRODUCT_CHANGE_DOWN_PAYMENT_CLICK_EVENT = "new_car_product_change_down_payment_click_event";//   滑动首付次数
    public static final String NEW_CAR_PRODUCT_CHANGE_MONTHLY_PAYMENTS_CLICK_EVENT = "new_car_product_change_monthly_payments_click_event";//    滑动月供次数

    /**
     * The NEW_CAR_TABLE events reuse the payment, monthly and phone topics of the NEW_CAR_PRODUCT
     * events but hold different strings, so the two screens are counted separately.
     */
    public static final String NEW_CAR_TABLE_CHANGE_PAYMENT_CLICK_EVENT = "new_car_table_change_payment_click_event";//   更改首付点击量

    public static final String NEW_CAR_TABLE_CHANGE_MONTHLY_CLICK_EVENT = "new_car_table_change_monthly_click_event";//   更改月供点击量
    public static final String NEW_CAR_TABLE_LOAN_DETAIL_CLICK_EVENT = "new_car_table_loan_detail_click_event";//    贷款详情点击量
    public static final String NEW_CAR_TABLE_TEL_FAIL_CLICK_EVENT = "new_car_table_tel_fail_click_event";//    电话失败点击量
    public static final String NEW_CAR_TABLE_TEL_SUCCESS_CLICK_EVENT = "new_car_table_tel_success_click_event";//    电话成功点击量

    /**
     * The car-list and find-list groups run in parallel. Find-list has eight events, adding a
     * search event; car-list has seven.
     */
    public static final String CAR_DETAIL_EXPOSURE = "cardetail_exposure"; // 车详情页曝光

    public static final String CAR_LIST_BRAND = "carlist_brand"; // 车列表品牌筛选
    public static final String CAR_LIST_PRICE = "carlist_price"; // 车列表价格筛选
    public static final String CAR_LIST_SORT = "carlist_sort"; // 车列表排序
    public static final String CAR_LIST_RESULT = "carlist_result"; // 车列表结果快捷购车
    public static final String CAR_LIST_HOVER_DIALOG = "carlist_hover_dialog"; // 车列表活动弹窗

    public static final String CAR_LIST_FILTER_MORE = "carlist_filter_more"; // 车列表更多筛选
    public static final String CAR_LIST_EXPOSURE = "carlist_exposure"; // 车列表曝光

    public static final String FIND_DETAIL_EXPOSURE = "finddetail_exposure"; // 找车详情页曝光


    public static final String FIND_LIST_BRAND = "findlist_brand"; // 找车列表品牌筛选
    public static final String FIND_LIST_PRICE = "findlist_price"; // 找车列表价格筛选
    public static final String FIND_LIST_SORT = "findlist_sort"; // 找车列表排序
    public static final String FIND_LIST_SEARCH = "findlist_search"; // 找车列表搜索
    public static final String FIND_LIST_RESULT = "findlist_result"; // 找车列表结果快捷购车
    public static final String FIND_LIST_HOVER_DIALOG = "findlist_hover_dialog"; // 找车列表活动弹窗

    public static final String FIND_LIST_FILTER_MORE = "findlist_filter_more"; // 找车列表更多筛选
    public static final String FIND_LIST_EXPOSURE = "findlist_exposure"; // 找车列表曝光

    /**
     * MY_CALCULATOR's value is my_calculate, so code that reports it must use the value rather
     * than the field name.
     */
    public static final String MY_HISTORY = "my_history";
    public static final String MY_ORDER = "my_order";
    public static final String MY_CALCULATOR = "my_calculate";
    public static final String MY_SHARE = "my_share";
    public static final String MY_LOGIN = "my_login";
    public static final String SETUP_SHARE = "setup_share";

    /**
     * FINANCIAL_LIST_SHARE's value, like every FINANCE_LIST_ value, starts with finance_list_. A
     * prefix filter on finance_list_ catches all of them, including LOAN_LIST_FLOAT_BUTTON_CLICK
     * above.
     */
    public static final String FINANCE_LIST_EXPOSURE = "finance_list_exposure";//贷款首页导流贷款列表页曝光量
    public static final String FINANCIAL_LIST_SHARE = "finance_list_share";//车质宝贷款列表页分享量
    public static final String FINANCIAL_DETAIL_SHARE = "finance_detail_share";//车质宝贷款详情页分享
    public static final String FINANCE_LIST_APPLY = "finance_list_apply";
    public static final String FINANCE_LIST_CAR = "finance_list_car";
    public static final String FINANCE_LIST_DOWNPAYMENT = "finance_list_downpayment";
    public static final String FINANCE_LIST_FILTER = "finance_list_filter";
    public static final String FINANCE_LIST_FILTER_PROMOTION = "finance_list_filterpromotion";
    public static final String FINANCE_LIST_FILTER_YX = "finance_list_filteryx";
    public static final String FINANCE_LIST_PARAMETER = "finance_list_parameter";
    public static final String FINANCE_LIST_PHONE = "finance_list_phone";
    public static final String FINANCE_LIST_PICTURE = "finance_list_picture";
    public static final String FINANCE_LIST_RESULT = "finance_list_result";
    public static final String FINANCE_LIST_SORT = "finance_list_sort";
    public static final String FINANCE_LIST_TERM = "finance_list_term";

    /**
     * Every FINANCE_DETAIL_ value starts with finance_detail_, as do FINANCIAL_DETAIL_SHARE and
     * LOAN_PRODUCT_DETAIL_COUPON_CLICK.
     */
    public static final String FINANCE_DETAIL_APPLY = "finance_detail_apply";
    public static final String FINANCE_DETAIL_CAR = "finance_detail_car";
    public static final String FINANCE_DETAIL_DOWNPAYMENT = "finance_detail_downpayment";
    public static final String FINANCE_DETAIL_EXPOSURE = "finance_detail_exposure";
    public static final String FINANCE_DETAIL_FEATURE = "finance_detail_feature";
    public static final String FINANCE_DETAIL_PAY_DETAIL = "finance_detail_paydetail";
    public static final String FINANCE_DETAIL_PHONE = "finance_detail_phone";
    public static final String FINANCE_DETAIL_PROMOTION = "finance_detail_promotion";
    public static final String FINANCE_DETAIL_SHOP = "finance_detail_shop";

    /**
     * Several values here differ from their field names: CAR_LOAN_LIST_CLICK_EVENT holds
     * order_list_click_event, EXPLOSION_CARS_CLICK_EVENT holds explosion_car_click_event, and
     * EXPLAIN_AMOUNT_EVENT holds limit_explain_click_event.
     */
    public static final String FINANCIAL_TYPE_CLICK_EVENT = "financial_type_click_event";//进入贷款大全页面
    public static final String CAR_LOAN_LIST_CLICK_EVENT = "order_list_click_event";//进入车质宝贷款页面
    public static final String USED_CAR_SOURCES_CLICK_EVENT = "used_car_sources_click_event";//贷款首页二手车车源点击量
    public static final String EXPLOSION_CARS_CLICK_EVENT = "explosion_car_click_event";//贷款首页热门年款点击量
    public static final String FAVORITE_CAR_CLICK_EVENT = "favorite_car_click_event";//贷款首页收藏车辆点击量
    public static final String HOT_BRAND_CLICK_EVENT = "hot_brand_click_event";//贷款首页热门品牌点击量
    public static final String GOOD_CAR_CLICK_EVENT = "good_car_click_event";//贷款首页豪华车点击量
    public static final String MORE_BRAND_CLICK_EVENT = "more_brand_click_event";//贷款首页更多品牌点击量
    public static final String MORE_CAR_CLICK_EVENT = "more_car_click_event";//贷款首页更多
    public static final String EXPLAIN_AMOUNT_EVENT = "limit_explain_click_event";//金额说明浮层
    public static final String PROMOTE_AMOUNT_EVENT = "promote_amount_click_event";//提升额度点击量
    public static final String GO_STROLL_CLICK_EVENT = "go_stroll_click_event";


    /**
     * New-car and second-hand apply events are split into list and detail variants. That gives
     * four distinct strings, one for each pairing of car type and screen.
     */
    public static final String NEW_CAR_FINANCE_LIST_APPLY_CLICK_EVENT = "new_car_finance_list_apply_click_event";//新车金融列表申请链接
    public static final String NEW_CAR_FINANCE_DETAIL_APPLY_CLICK_EVENT = "new_car_finance_detail_apply_click_event";//新车金融详情申请按钮

    public static final String SECOND_CAR_FINANCE_LIST_APPLY_CLICK_EVENT = "second_car_finance_list_apply_click_event";//二手车金融列表申请链接
    public static final String SECOND_CAR_FINANCE_DETAIL_APPLY_CLICK_EVENT = "second_car_finance_detail_apply_click_event";//二手车金融详情申请按钮

    public static final String FEEDBACK_CLICK_EVENT = "feedback_click_event";//意见反馈跳转页面
    public static final String SETTING_CLICK_EVENT = "setting_click_event";//设置跳转页面
    public static final String PERSONAL_MEASURE_CLICK_EVENT = "personal_measure_click_event";//个人评估点击量

    /**
     * The tab events all share the tab_ prefix and the _click_event suffix.
     */
    public static final String TAB_HOME_CLICK_EVENT = "tab_home_click_event";//Tab首页
    public static final String TAB_SECOND_CLICK_EVENT = "tab_second_click_event";//Tab二手车
    public static final String TAB_BAOXIAN_CLICK_EVENT = "tab_baoxian_click_event";//Tab保险
    public static final String TAB_CHEZHUDAI_CLICK_EVENT = "tab_chezhudai_click_event";//Tab车质贷
    public static final String TAB_MYSELF_CLICK_EVENT = "tab_myself_click_event";//Tab我的

    public static final String OPEN_AD_ACTIVITY_CLICK_EVENT = "open_ad_activity_click_event";//开屏广告

    public static final String HEAD_CLICK_EVENT = "header_click_event";//车质贷头部点击


    public static final String MY_OFFICE_CLICK_EVENT = "myoffice_click_event";//我的贷款页面

    public static final String JZG_CLICK_EVENT = "jingzhengu_click_event";//精真估点击量

    public static final String EVALUATE_MY_CAR_CLICK_EVENT = "evaluate_my_car_click_event";//评估我的爱车
    public static final String CREDENTIALS_CLICK_EVENT = "credentials_click_event";//我的证件
    /**
     * The value is browserec_click_event, which does not repeat the field's wording.
     */
    public static final String BROWSER_HISTORY_CLICK_EVENT = "browserec_click_event";//浏览历史
    public static final String CAR_INSURANCE_ORDER_CLICK_EVENT = "insurance_order_click_event";//我的车辆保险订单
    public static final String GIFTS_CLICK_EVENT = "gifts_click_event";//我的礼品
    public static final String ONLINE_INSURANCE_CLICK_EVENT = "online_insurance_click_event";//在线保险
    public static final String C2B_CLICK_EVENT = "c2b_click_event";//C2B
    public static final String CAR_OWNER_SHOW_EVENT = "car_owner_show_event";//车质贷展示
    /**
     * Used-car home and section events end in _click_event or _show_event, while the list events
     * below end in _click without the event suffix.
     */
    public static final String USED_CAR_HOME_SHOW_EVENT = "used_car_home_show_event";//二手车首页浮窗
    public static final String USED_CAR_MORE_CLICK_EVENT = "used_car_more_click_event";//更多车源
    public static final String USED_CAR_HOT_CLICK_EVENT = "used_car_hot_click_event";//热卖车源点击
    public static final String USED_CAR_BANNER_CLICK_EVENT = "used_car_banner_click_event";//车源banner点击
    public static final String USED_CAR_PUBLISH_CLICK_EVENT = "used_car_publish_click_event";//发布车源点击
    public static final String USED_CAR_ASSESS_CLICK_EVENT = "used_car_assess_click_event";//车源评估点击
    /**
     * USED_CAR_SEARCH_BRAND_CLICK_EVENT and USED_CAR_BRAND_CLICK_EVENT hold different strings, so
     * brand taps from search and from the brand section are counted separately.
     */
    public static final String USED_CAR_SEARCH_BRAND_CLICK_EVENT = "used_car_search_brand_click_event";//品牌车源点击
    public static final String USED_CAR_BRAND_CLICK_EVENT = "used_car_brand_click_event";//品牌车源点击量
    public static final String USED_CAR_ASSESSMENT_CLICK_EVENT = "used_car_assessment_click_event";//限时特卖评估点击量
    public static final String USED_CAR_PRICE_CLICK_EVENT = "used_car_price_click_event";//价格查询类车源点击量
    public static final String USED_CAR_LEVEL_CLICK_EVENT = "used_car_level_click_event";//车源级别点击量
    public static final String USED_CAR_SUV_CLICK_EVENT = "used_car_suv_click_event";//精选车源SUV 车源点击量
    public static final String USED_CAR_MPV_CLICK_EVENT = "used_car_mpv_click_event";//精选车源MPV点击量
    public static final String USED_CAR_BELIEVE_CLICK_EVENT = "used_car_believe_click_event";//二手车信誉车源点量
    public static final String USED_CAR_NEW_CLICK_EVENT = "used_car_new_click_event";//带看金车源
    /**
     * The list events name the menu as a segment (menu_brand, menu_filter and so on), so one
     * report can group all menu clicks.
     */
    public static final String USED_CAR_LIST_CITY_CLICK = "used_car_list_city_click";//二手车列表城市点击
    public static final String USED_CAR_LIST_ITEM_CLICK = "used_car_list_item_click";//二手车列表条目点击
    public static final String USED_CAR_LIST_MENU_BRAND_CLICK = "used_car_list_menu_brand_click";//二手车列表品牌菜单点击
    public static final String USED_CAR_LIST_MENU_FILTER_CLICK = "used_car_list_menu_filter_click";//二手车列表筛选菜单点击
    public static final String USED_CAR_LIST_MENU_LEVEL_CLICK = "used_car_list_menu_level_click";//二手车列表级别菜单点击
    public static final String USED_CAR_LIST_MENU_PRICE_CLICK = "used_car_list_menu_price_click";//二手车列表价格菜单点击
    public static final String USED_CAR_LIST_MENU_SORT_CLICK = "used_car_list_menu_sort_click";//二手车列表排序菜单点击
    public static final String USED_CAR_LIST_SEARCH_CLICK = "used_car_list_search_click";//二手车列表搜索点击
    /**
     * errorAction is camelCase like the bridge action names, not like the event names around it.
     * It is matched exactly against a name sent from a web page.
     */
    public static final String ERROR_ACTION_BRIDGE_HANLDER = "errorAction";//错误的跳转
    public static final String CAR_LIST_SHOW_COUNT = "car_list_show_count"; // 车列表右侧车辆曝光量
    /**
     * The car-payment events share the car_payment_ prefix; the left and right promotion clicks
     * are separate strings.
     */
    public static final String CAR_PAYMENT_4S_CLICK_EVENT = "car_payment_4s_click_event"; //  首页4S按钮点击量
    public static final String CAR_PAYMENT_USED_CAR_CLICK_EVENT = "car_payment_used_car_click_event"; //  首页二手车按钮点击量
    public static final String CAR_PAYMENT_YEAR_CLICK_EVENT = "car_payment_year_click_event"; //  首页年份点击量
    public static final String CAR_PAYMENT_LOAN_SCHEME_CLICK_EVENT = "car_payment_loan_scheme_click_event"; //  贷款方案点击
    public static final String CAR_PAYMENT_LEFT_PROMOTION_CLICK_EVENT = "car_payment_left_promotion_click_event"; //  购车精选_左侧点击
    public static final String CAR_PAYMENT_RIGHT_PROMOTION_CLICK_EVENT = "car_payment_right_promotion_click_event"; //  购车精选_右侧点击
    public static final String CAR_PAYMENT_SHOW_NUMBER_CLICK_EVENT = "car_payment_show_number_click_event"; //  展示点击车型

    // 城市定位没有权限返回
    public static final String CITY_ACTIVITY_NO_PERMISSIONS_BACK = "city_activity_no_permissions_back";

    public static final String SEARCH_PAGE_SHOW_COUNT = "search_page_show_count"; // 搜索页曝光量

    public static final String JUMP_TO_GUIDE_PAGE_KEY = "jump_to_guide_page_key";  //用来判断从哪跳转引导页

    /**
     * Budget events start with a capital B (Budget_loan_car_...), so they must be reported with
     * that exact case.
     */
    public static final String BUDGET_LOAN_CAR_CLICK_BRAND_EVENT = "Budget_loan_car_click_brand_event";//品牌点击
    public static final String BUDGET_LOAN_CAR_CLICK_LEVEL_EVENT = "Budget_loan_car_click_level_event";//级别点击
    public static final String BUDGET_LOAN_CAR_CLICK_PRICE_EVENT = "Budget_loan_car_click_price_event";//购车预算点击
    public static final String BUDGET_LOAN_CAR_CLICK_PAYMENT_EVENT = "Budget_loan_car_click_payment_event";//首付点击
    public static final String BUDGET_LOAN_CAR_CLICK_MONTHLY_EVENT = "Budget_loan_car_click_monthly_event";//月供点击
    public static final String BUDGET_LOAN_CAR_CLICK_LIMIT_EVENT = "Budget_loan_car_click_limit_event";//贷款上限点击
    public static final String BUDGET_LOAN_CAR_CLICK_MORE_BRAND_EVENT = "Budget_loan_car_click_more_brand_event";//更多品牌点击

    /**
     * Both values mix case (loan_cancelOrder_...). The confirming event adds _yes_, so a tap on
     * cancel and a confirmed cancel are counted apart.
     */
    public static final String CANCEL_ORDER_CLICK_EVENT = "loan_cancelOrder_event";//取消车质贷订单点击次数
    public static final String CANCEL_ORDER_SUCCESS_EVENT = "loan_cancelOrder_yes_event";//取消车质贷订单成功点击次数


    /**
     * These action values are short plain words such as status. They must match the page's text
     * exactly, and a substring test would match far more than intended.
     */
    public static final String ACTION_STATUS = "status"; // H5取消按钮关闭页面

    public static final String ACTION_GO_ORDER = "goOrder"; // H5跳转申请订单列表

    public static final String ACTION_GO_HOME = "goHome"; // 跳转首页列表

    //AD启动页的链接
    public static final String SPLASH_AD_DISPLAY_STATE = "splash_ad_display_state"; //是否显示广告图片
    /**
     * The image key reads splash_ad_ while the click key reads splash_add_. Any reader and writer
     * of these keys must copy each string exactly as written.
     */
    public static final String SPLASH_ADD_IMAGE_URL = "splash_ad_image_url"; //广告图片的路径
    public static final String SPLASH_ADD_CLICK_WEB_URL = "splash_add_click_web_url";//广告图片的跳转路径

    /**
     * The down-payment and monthly-payment switch events are separate strings, so each direction
     * of the switch is counted on its own.
     */
    public static final String DOWN_PAYMENT_SWITCH_EVENT = "down_payment_switch_event";//首付贷款切换
    public static final String MONTHLY_PAYMENT_SWITCH_EVENT = "monthly_payment_switch_event";//月供贷款切换

    /**
     * The detail-menu and product-list-menu groups each hold six parallel events (menu, feedback,
     * my-apply, home, service and share). They differ only in the detail versus prolist segment of
     * their values.
     */
    public static final String NEW_CAR_DETAIL_MENU_CLICK_EVENT = "new_car_detail_menu_click_event";//新车报价详情菜单点击
    public static final String NEW_CAR_DETAIL_MENU_FEEDBACK_CLICK_EVENT = "new_car_detail_menu_feedback_click_event";//新车报价详情菜单意见反馈点击
    public static final String NEW_CAR_DETAIL_MENU_MYAPPLY_CLICK_EVENT = "new_car_detail_menu_myapply_click_event";//新车报价详情菜单我的申请点击
    public static final String NEW_CAR_DETAIL_MENU_HOME_CLICK_EVENT = "new_car_detail_menu_home_click_event";//新车报价详情菜单首页点击
    public static final String NEW_CAR_DETAIL_MENU_SERVICE_CLICK_EVENT = "new_car_detail_menu_service_click_event";//新车报价详情菜单客服点击
    public static final String NEW_CAR_DETAIL_MENU_SHARE_CLICK_EVENT = "new_car_detail_menu_share_click_event";//新车报价详情菜单分享

    public static final String NEW_CAR_PROLIST_MENU_CLICK_EVENT = "new_car_prolist_menu_click_event";//新车产品列表菜单点击
    public static final String NEW_CAR_PROLIST_MENU_FEEDBACK_CLICK_EVENT = "new_car_prolist_menu_feedback_click_event";//新车产品列表菜单意见反馈点击
    public static final String NEW_CAR_PROLIST_MENU_MYAPPLY_CLICK_EVENT = "new_car_prolist_menu_myapply_click_event";//新车产品列表菜单我的申请点击
    public static final String NEW_CAR_PROLIST_MENU_HOME_CLICK_EVENT = "new_car_prolist_menu_home_click_event";//新车产品列表菜单首页点击
    public static final String NEW_CAR_PROLIST_MENU_SERVICE_CLICK_EVENT = "new_car_prolist_menu_service_click_event";//新车产品列表菜单客服点击
    public static final String NEW_CAR_PROLIST_MENU_SHARE_CLICK_EVENT = "new_car_prolist_menu_share_click_event";//新车产品列表菜单分享

}
