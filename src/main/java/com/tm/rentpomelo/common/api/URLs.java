/*
 * Holds the app's backend addresses as public static strings. Most of them are built once, when
 * the class is loaded, by appending a fixed path to the shared prefix APP_STORE_HOST. That prefix
 * is put together from HTTP, HOST and URL_SPLITTER, which come from system properties or their
 * defaults. Java runs static initializers in textual order, so that order decides every value: the
 * prefix fields are set first, and the endpoint fields then read the prefix through
 * getAppStoreHost(). Callers read the fields directly. getInstance() hands out one shared object
 * whose only instance method, getBANNER(), may put a domain stored in shared preferences in front
 * of the banner address.
 */
package com.tm.rentpomelo.common.api;

import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

/**
 * The constructor is private and all address data is static, so an instance exists only to reach
 * getBANNER().
 */
public class URLs {
    // A run may set HOST and HTTP with the system properties backend.host and backend.http.
    public static String HOST = System.getProperty("backend.host", "backend.example/");
    /**
     * IP gets HOST's value at load time and is not tied to it afterwards: assigning a new string
     * to HOST later leaves IP as it was.
     */
    public static String IP = HOST;
    public static String HTTP = System.getProperty("backend.http", "https://");
    /**
     * Placed between HOST and every path through APP_STORE_HOST. It is not final, but reassigning
     * it after load does not change any address that was already built.
     */
    public static String URL_SPLITTER = "/";

    public static String KEY = "YOUR_KEY";
    public static int KEY_VERSION = 0;
    //    融云APPKEY
    public static String Rong_AppKey = "YOUR_RONG_APP_KEY";
    public static final String user_protocol = "file:///android_asset/user_protocol.html";
    public static final String Technical_Documentation = "file:///android_asset/sdk技术说明文档.html";//sdk技术说明文档
    public static final String Privacy_Policy = "file:///android_asset/比心隐私政策.html";//隐私政策


    public static String APP_STORE_HOST = HTTP + HOST + URL_SPLITTER;

    public static String LOGIN = getAppStoreHost() + "login/login";
    public static String LOGINPSD = getAppStoreHost() + "login/password";
    public static String CHANGEPSD = getAppStoreHost() + "login/editPassWord";
    public static String GETCODE = getAppStoreHost() + "index/sms3";
    public static String IS_LOGIN = getAppStoreHost() + "index/isMember" ;
    public static String OTHERLOGIN = getAppStoreHost() + "login/third";

    /**
     * Paths whose first segment contains a dot, such as "increase.join/priceConfig", are passed on
     * as written; the dot is part of the path text and is not split or rewritten here.
     */
    public static String Price_Config = getAppStoreHost() + "increase.join/priceConfig";//金钱配置
    public static String Man_Check = getAppStoreHost() + "increase.top_card/check";
    public static String Female_Check = getAppStoreHost() + "increase.exposure_card/check";
    public static String RewardCallBack = getAppStoreHost() + "increase.join/rewardCallback";
    public static String Certification_Status = getAppStoreHost() + "increase.advance/status";//轻松拿钱信息状态
    public static String GetPassData = getAppStoreHost() + "increase.advance/getPassData";//获取拼接信息
    public static String Get_UnPayID = getAppStoreHost() + "increase.advance/getUnPayId";//获取未支付订单号
    public static String Apply = getAppStoreHost() + "increase.advance/apply";//认证接口
    public static String exposure_card = getAppStoreHost() + "increase.task/index";
    public static String compatibility = getAppStoreHost() +"increase.share/compatibility";//是否显示分享
    public static String shareInfo = getAppStoreHost() +"increase.share/shareInfo";//分享信息
    public static String point_finish = getAppStoreHost() +"increase.task/point_finish";
    public static String PreUserList = getAppStoreHost() + "increase.join/preUserList";//优先列表

    /**
     * BUYMEMBER and GETEXAMPLE use the "index/" module, while MEMBERVIEW and BuyMember further
     * down use "member/". The similar names do not make them interchangeable.
     */
    public static String BUYMEMBER = getAppStoreHost() + "index/joinView";//会员信息
    public static String GETEXAMPLE = getAppStoreHost() + "index/getExample";

    /**
     * The user fields differ by path even where their names look alike: GET_USER_INFO holds
     * "user/info", GETUSER_INFO holds "user/getUser" and USER_INFO holds "user/selfInfo". Choose a
     * field by its path, not by its name.
     */
    public static String CHANGE_USER = getAppStoreHost() + "user/editInfo";//更改资料
    public static String verifyPhone = getAppStoreHost() + "user/verifyPhone";
    public static String GET_USER_INFO = getAppStoreHost() + "user/info";//获取用户信息
    public static String GETUSER_INFO = getAppStoreHost() + "user/getUser";//获取用户信息
    public static String INVITEdETAIL = getAppStoreHost() + "invite/inviteDetail";//邀约详情
    /**
     * GET_SERVICE and SERVICE further down both resolve to "api/service". They are separate
     * fields, so reassigning one leaves the other at the old address.
     */
    public static String GET_SERVICE = getAppStoreHost() + "api/service";//获取客户服务

    public static String USER_INFO = getAppStoreHost() + "user/selfInfo";//个人信息
    public static String ADD_VIDEO = getAppStoreHost() + "vod/addVod";//添加视频
    public static String DELETE_VIDEO = getAppStoreHost() + "vod/delVod";//删除视频
    public static String CHANGE_IMG = getAppStoreHost() + "user/editImg";//更改个人信息
    public static String DELETE_IMG = getAppStoreHost() + "user/delImg";//删除个人多余的头像
    public static String JOB_LIST = getAppStoreHost() + "user/job";//职业列表
    public static String TAG_LIST = getAppStoreHost() + "user/getTag";//标签列表
    public static String BALANCE = getAppStoreHost() + "user/balance";//收益
    public static String MONEY = getAppStoreHost() + "money/detail";//资金流水
    public static String ROLL = getAppStoreHost() + "money/roll";//资金流水
    public static String RECHATRGE = getAppStoreHost() + "user/rechargeConfig";//充值列表
    public static String CASH_VIEW = getAppStoreHost() + "money/cashView";//提现信息
    public static String CASH = getAppStoreHost() + "money/cash";//提现
    public static String CHECK = getAppStoreHost() + "api/check";//检查
    public static String ACCOUNT = getAppStoreHost() + "user/editAccount";//微信账号修改
    public static String BIND = getAppStoreHost() + "user/thirdBind";//微信授权
    public static String CHNAGE_PHONE = getAppStoreHost() + "user/changePhone";//更化手机号

    /**
     * SHELF and SKILL_SSHELF both hold "skill/shelf" under different comments; each field is
     * independent of the other.
     */
    public static String SHELF = getAppStoreHost() + "skill/shelf";//创建技能

    public static String SKILL = getAppStoreHost() + "skill/skill";//技能列表
    public static String SKILL_DETAIL = getAppStoreHost() + "skill/detail";//技能详情
    public static String SKILL_APPLY = getAppStoreHost() + "skill/apply";//技能上架
    public static String SKILL_SKILLS = getAppStoreHost() + "skill/skills";//技能列表

    public static String SKILL_SSHELF = getAppStoreHost() + "skill/shelf";//技能上下架
    public static String SKILL_DELETE = getAppStoreHost() + "skill/delete";//技能删除
    public static String SKILL_SETSKILL = getAppStoreHost() + "skill/setSkill";//设置状态
    public static String SKILL_EDITEXTRA = getAppStoreHost() + "user/editExtra";//设置静点免扰

    public static String USER_LEVEL = getAppStoreHost() + "user/level";//用户等级
    public static String USER_NOBLE = getAppStoreHost() + "api/noble";//用户贵族信息
    public static String BUY_VIP = getAppStoreHost() + "money/buyNoble";//购买贵族信息

    /**
     * Static callers read BANNER directly. getBANNER() also uses it and may put a stored domain in
     * front of it.
     */
    public static String BANNER = getAppStoreHost() + "index/getBanner";//首页对banner
    public static String RANKLIST = getAppStoreHost() + "index/RankingList";
    /**
     * SQUARE holds "v1.index/square", while CATE_SEARCH below holds "index/square"; the two paths
     * differ only by the version segment.
     */
    public static String SQUARE = getAppStoreHost() + "v1.index/square";
    public static String CATE = getAppStoreHost() + "v1.index/cate";//分类筛选
    public static String CATE_DETAIL = getAppStoreHost() + "index/detail";//分类详情
    public static String CATE_SCREEN = getAppStoreHost() + "v1.api/screen";//筛选
    public static String CATE_SEARCH = getAppStoreHost() + "index/square";//搜索


    public static String SEARCH = getAppStoreHost() + "api/search";//搜索


    public static String SKILLDETAIL = getAppStoreHost() + "skill/skillDetail";
    public static String SKILLCOUNT = getAppStoreHost() + "skill/skillCount";
    public static String SKILLCOMMENT = getAppStoreHost() + "skill/skillComment";



    public static String FOLLOW = getAppStoreHost() + "follow/likes";//关注
    public static String CANCEL_FOLLOW = getAppStoreHost() + "follow/cancelLike";//取消关注
    public static String SkiLL_INVITE = getAppStoreHost() + "skill/invite";//邀请
    public static String SkiLL_ORDER = getAppStoreHost() + "skill/order";//下单

    /**
     * The payment paths carry their own "v6.pays" segment, separate from the "v1." prefixes used
     * elsewhere.
     */
    public static String PAY_SIGN = getAppStoreHost() + "v6.pays/paySign";
    public static String getWechatAppId = getAppStoreHost() + "v6.pays/getWechatAppId";

    /**
     * Paths that start with "user.user/" form a separate group from the plain "user/" paths, even
     * where the last part matches. For example, JOBS here holds "user.user/job" and JOB_LIST holds
     * "user/job".
     */
    public static String USERUP = getAppStoreHost() + "user.user/up";
    public static String JOBS = getAppStoreHost() + "user.user/job";
    public static String getSensitive = getAppStoreHost() + "index/getSensitive";
    public static String CHECKVIEW = getAppStoreHost() + "api/checkView";
    public static String GRUOPINFO = getAppStoreHost() + "chat/groupInfo";
    /**
     * SINGN_OUT and SignOut both hold "Chat/signOut". Some chat paths start with "Chat/" and
     * others with "chat/". The case is sent exactly as written, so it must be kept when editing.
     */
    public static String SINGN_OUT = getAppStoreHost() + "Chat/signOut";
    public static String APPLYGROUP = getAppStoreHost() + "chat/applyGroup";
    public static String VOD_PLAY = getAppStoreHost() + "vod/play";//播放视频
    public static String ROOMCHECK = getAppStoreHost() + "api/roomCheck";

    public static String STRANGE = getAppStoreHost() + "user/strange";
    public static String STRANGE1 = getAppStoreHost() + "user.chat/conversation";
    public static String SEXSTRANGE = getAppStoreHost() + "user/canChat";


    public static String JOINUSERS = getAppStoreHost() + "skill/joinUsers";
    public static String ACCEPT = getAppStoreHost() + "skill/accept";
    public static String ACCEPTORDer = getAppStoreHost() + "skill/acceptOrder";


    public static String GIVINGLIST = getAppStoreHost() + "play/givingList";
    public static String CHANGECHAT = getAppStoreHost() + "user/changeChat";
    public static String CANCELL = getAppStoreHost() + "user/cancellation";
    public static String ACTIVATION = getAppStoreHost() + "login/activation";
    public static String INVITEDE = getAppStoreHost() + "skill/userInviteDetail";
    public static String BECKONING = getAppStoreHost() + "user/beckoningV2";
    public static String RECHARGE = getAppStoreHost() + "money/getRecharge";
    public static String USERRATE = getAppStoreHost() + "user/rate";
    public static String INVITEORDER = getAppStoreHost() +"invite/orderV2";
    public static String MYINVITE = getAppStoreHost() + "invite/myInvite";
    public static String UPDATE = getAppStoreHost() +"invite/update";
    public static String MYINVITED = getAppStoreHost() +"invite/myNeeds";
    public static String INVITEDDEL = getAppStoreHost() +"invite/del";
    public static String inviteup = getAppStoreHost() +"invite/up";
    public static String INVITSkill = getAppStoreHost() +"invite/skill";
    public static String INVITDETAIL = getAppStoreHost() + "invite/detail";
    public static String INVITPUBLISH = getAppStoreHost() + "invite/publish";
    public static String INVITESIGN = getAppStoreHost()  +"invite/sign";
    public static String INVITEUPDATE = getAppStoreHost() + "invite/check";
    public static String DELETEINVITE = getAppStoreHost() +"invite/delInvite";
    public static String CHECKCOUNT = getAppStoreHost() +"user/getCoinCount";
    public static String appBasic = getAppStoreHost() + "index/appBasic";
    /**
     * LATESTNEEDS here and LATESTNEED further down hold the same "user.user/latestNeeds" path.
     */
    public static String REGISTER = getAppStoreHost() + "user.user/latestReg";
    public static String LATESTNEEDS = getAppStoreHost() + "user.user/latestNeeds";

    public static String LATESTSKIKK = getAppStoreHost() + "user.user/latestSkills";
    public static String LOOKME = getAppStoreHost() + "user.view/viewList";
    public static String CLEARLOOK = getAppStoreHost() + "user.view/clear";
    /**
     * REDPACKETS and REDPACKET differ by one letter but point at different actions, "redPackets"
     * and "getRedPacket".
     */
    public static String REDPACKETS = getAppStoreHost() + "funds.funds/redPackets";
    public static String REDPACKET = getAppStoreHost() + "funds.funds/getRedPacket";
    public static String TASKS = getAppStoreHost() + "user.user/tasks";
    public static String GETREWARD = getAppStoreHost() + "user.user/getReward";
    public static String SPREADVIEW = getAppStoreHost() + "user.user/spreadView";

    public static String REWARDANKING = getAppStoreHost() + "user.user/rewardRanking";
    public static String DEVOTERDANKING = getAppStoreHost() + "user.user/devoteRanking";

    public static String INCOMS = getAppStoreHost() + "user.user/incomes";

    public static String FRENDI_LIST = getAppStoreHost() + "follow/friends";//互关
    public static String FOLLOW_LIST = getAppStoreHost() + "follow/following";//关注
    public static String FOLLOW_FANS = getAppStoreHost() + "follow/fans";//粉丝

//    聊天
    public static String GROUPLIST = getAppStoreHost() + "chat/groupList";//群列表
    /**
     * MYROOMLIST lives under "user/" although it sits among the chat fields. BLACKLIST and REMOVER
     * are user-level lists under "follow/", separate from ROOMBLACKLIST further down.
     */
    public static String MYROOMLIST = getAppStoreHost() + "user/rooms";//房间列表
    public static String BLACKLIST = getAppStoreHost() + "follow/blackList";
    public static String REMOVER = getAppStoreHost() + "follow/removeBlack";
    public static String CREATE_GROUP = getAppStoreHost() + "Chat/createGroup";
//语音
    public static String GET_TAGS = getAppStoreHost() + "chat/getTags";//房间标签
    /**
     * GET_TAGS ("chat/getTags") and ROOM_CATE ("play/roomCate") carry the same descriptive comment
     * but hold different paths.
     */
    public static String CREATE_ROOM = getAppStoreHost() + "play/createRoom";//创建房间
    public static String ROOM_CATE = getAppStoreHost() +  "play/roomCate";//房间标签
    public static String MY_CIRCLE = getAppStoreHost() +  "play/myCircle";//我的圈子
    public static String GIFT_LIST = getAppStoreHost() +  "gift/giftList";//商城礼物
    public static String PACk_LIST = getAppStoreHost() +  "draw/myPackage";//礼物包
    public static String GET_BOX = getAppStoreHost() +  "draw/giftBox";//开盲盒
    public static String OPEN_BOX = getAppStoreHost() +  "draw/openBox";//打开盲盒
    public static String GRT_BOX_LIST = getAppStoreHost() +  "draw/getBox";//盲盒列表
    public static String OTHERINFO = getAppStoreHost() +  "user/otherInfo";//他的信息
    public static String SYSINFO = getAppStoreHost() +  "api/sysInfo";//系统权限
    public static String GIFT_COUNT = getAppStoreHost() +  "play/giftCount";//礼物统计
    /**
     * ROOM_GIFT and ROOMGIFT further down hold the identical "play/roomGift" path, while
     * GIFT_COUNT is a separate "play/" action.
     */
    public static String ROOM_GIFT = getAppStoreHost() +  "play/roomGift";//房间统计
    public static String USERINFO = getAppStoreHost() +  "api/getUserInfo";
    public static String SKILL_LIST = getAppStoreHost() +  "user/chatInfo";
    public static String GROUP_USER = getAppStoreHost() +  "chat/groupUsers";//群用户列表
    public static String GROUP_MANAGE = getAppStoreHost() +  "chat/groupManage";//群管理
    public static String APPLYLIST = getAppStoreHost() +  "Chat/applyList";//申请加入
    public static String SHIELD_EDIT = getAppStoreHost() +  "chat/shieldEdit";//群管理
    public static String CHANGE_NAME = getAppStoreHost() +  "chat/changeName";//管理
    public static String INVITE = getAppStoreHost() +  "Chat/invite";
    public static String REFUSE = getAppStoreHost() +  "Chat/refuse";
    public static String DELUSERS =  getAppStoreHost() +  "Chat/delUsers";
    public static String SignOut =  getAppStoreHost() +  "Chat/signOut";//退群
    public static String SERVICE =  getAppStoreHost() +  "api/service";//在线客服
    public static String GUARD =  getAppStoreHost() +  "guard/guardPrice";
    public static String GUARDUSER =  getAppStoreHost() +  "guard/guardUser";
    public static String GUARDQUERY =  getAppStoreHost() +  "guard/guardQuery";
    public static String ROOMLIST = getAppStoreHost() +  "index/roomList";//首页获取热门房间
    public static String LOVELIST = getAppStoreHost() +  "index/trueLove";//首页获知真精房间
    public static String PROTECTLIST = getAppStoreHost() +  "index/protect";
    public static String GUARDTLIST = getAppStoreHost() +  "index/guard";//首页获知守护房间
    public static String NONLETLIST = getAppStoreHost() +  "index/noble";//贵族房间

    /**
     * From here on, most room actions come in three variants that differ only in module. The
     * unprefixed field uses "radio/", the YL-prefixed one "fun/" and the DD-prefixed one "order/".
     * An edit to one room type usually has two siblings that may need the same change. A few
     * fields break the pattern: YYCOUNT holds "fun/count", OPTION holds "fun/option" and
     * RADIOEOPTION holds "radio/changeOption".
     */
    public static String BGLIST = getAppStoreHost() +  "play/bgList";//房间背景
    public static String BGCHANGE = getAppStoreHost() +  "radio/bgChange";//背景更换
    public static String YLBGCHANGE = getAppStoreHost() +  "fun/bgChange";//背景更换
    public static String DDBGCHANGE = getAppStoreHost() +  "order/bgChange";//背景更换
    /**
     * ROOMGIFT repeats ROOM_GIFT's path, and the two fields are assigned independently.
     */
    public static String ROOMGIFT = getAppStoreHost() +  "play/roomGift";//房间礼物接口
    public static String MANAGELIST = getAppStoreHost() +  "radio/manageList";//房间管理
    public static String YLMANAGELIST = getAppStoreHost() +  "fun/manageList";//房间管理
    public static String DDMANAGELIST = getAppStoreHost() +  "order/manageList";//房间管理
    public static String BANDLIST = getAppStoreHost() +  "radio/bandList";//禁言名单
    public static String YLBANDLIST = getAppStoreHost() +  "fun/bandList";//禁言名单
    public static String DDBANDLIST = getAppStoreHost() +  "order/bandList";//禁言名单
    public static String MESSAGECOUNT = getAppStoreHost() +  "im.message/getCount";//获取通告粉丝数量
    public static String REPLYCOUNT = getAppStoreHost() +  "im.message/getReplyCount";//获取评论粉丝数量
    public static String WHEATLIST = getAppStoreHost() +  "radio/wheatRequestList";//上麦请求名单
    public static String YLWHEATLIST = getAppStoreHost() +  "fun/wheatRequestList";//上麦请求名单
    public static String DDWHEATLIST = getAppStoreHost() +  "order/wheatRequestList";//上麦请求名单
    public static String CANCELMANAGE = getAppStoreHost() +  "radio/cancelManage";//取消管理
    public static String YLCANCELMANAGE = getAppStoreHost() +  "fun/cancelManage";//取消管理
    public static String DDCANCELMANAGE = getAppStoreHost() +  "order/cancelManage";//取消管理
    /**
     * The room blacklist is read from "play/blackList" for every room type. Adding and removing
     * entries go through the per-type modules, in the ROMVEBLACK and ADDBLACK groups.
     */
    public static String ROOMBLACKLIST = getAppStoreHost() +  "play/blackList";//房间黑名单
    public static String ROMVEBLACK = getAppStoreHost() +  "radio/removeBlack";//取消菜单黑名单
    public static String YLROMVEBLACK = getAppStoreHost() +  "fun/removeBlack";//取消菜单黑名单
    public static String DDROMVEBLACK = getAppStoreHost() +  "order/removeBlack";//取消菜单黑名单
    public static String ROOMLOG = getAppStoreHost() +  "play/roomLog";//礼物统计列表
    public static String ONLINELIST = getAppStoreHost() +  "play/onlineUser";//在线人数
    public static String ADDBLACK = getAppStoreHost() +  "radio/addBlack";//增加黑名单
    public static String YLADDBLACK = getAppStoreHost() +  "fun/addBlack";//增加黑名单
    public static String DDADDBLACK = getAppStoreHost() +  "order/addBlack";//增加黑名单
    /**
     * The fun and order siblings of ROOMMANAGE each exist under two names: YLMANAGE and
     * YLROOMMANAGE both hold "fun/roomManage", and DDMANAGE and DDROOMMANAGE both hold
     * "order/roomManage".
     */
    public static String ROOMMANAGE = getAppStoreHost() +  "radio/roomManage";//管理员
    public static String YLMANAGE = getAppStoreHost() +  "fun/roomManage";//管理员
    public static String DDMANAGE = getAppStoreHost() +  "order/roomManage";//管理员
    public static String YLROOMMANAGE = getAppStoreHost() +  "fun/roomManage";//管理员
    public static String DDROOMMANAGE = getAppStoreHost() +  "order/roomManage";//管理员
    public static String BANNED = getAppStoreHost() +  "radio/Banned";//禁言
    public static String YLBANNED = getAppStoreHost() +  "fun/Banned";//禁言
    public static String DDBANNED = getAppStoreHost() +  "order/Banned";//禁言
    public static String VOICE = getAppStoreHost() +  "radio/voice";//禁言自由状态
    public static String YLVOICE = getAppStoreHost() +  "fun/voice";//禁言自由状态
    public static String DDVOICE = getAppStoreHost() +  "order/voice";//禁言自由状态
    public static String CANBANNED = getAppStoreHost() +  "radio/cancelBanned";//取消禁言
    public static String YLCANBANNED = getAppStoreHost() +  "fun/cancelBanned";//取消禁言
    public static String DDCANBANNED = getAppStoreHost() +  "order/cancelBanned";//取消禁言
    public static String WHEATCHANGE = getAppStoreHost() +  "radio/wheatChange";//允许上下麦并且设置麦序号
    public static String YLWHEATCHANGE = getAppStoreHost() +  "fun/wheatChange";//允许上下麦并且设置麦序号
    public static String DDWHEATCHANGE = getAppStoreHost() +  "order/wheatChange";//允许上下麦并且设置麦序号
    public static String DOWNWHEAT = getAppStoreHost() +  "radio/downWheat";//下麦
    public static String YLDOWNWHEAT = getAppStoreHost() +  "fun/downWheat";//下麦
    public static String DDDOWNWHEAT = getAppStoreHost() +  "order/downWheat";//下麦
    public static String GIFTGIVING = getAppStoreHost() +  "gift/giftGiving";//赠送礼物
    public static String WHEATREQUST = getAppStoreHost() +  "radio/wheatRequest";//上麦请求
    public static String YLWHEATREQUST = getAppStoreHost() +  "fun/wheatRequest";//上麦请求
    public static String DDWHEATREQUST = getAppStoreHost() +  "order/wheatRequest";//上麦请求
    public static String OPTION = getAppStoreHost() +  "fun/option";
    public static String DDOPTION = getAppStoreHost() +  "order/option";//订单主题
    public static String RADIOEOPTION = getAppStoreHost() +  "radio/changeOption";//广播主题
    public static String CHANGEOPTION = getAppStoreHost() +  "fun/changeOption";//更新主题
    public static String DDCHANGEOPTION = getAppStoreHost() +  "order/changeOption";//订单更新主题
    public static String COUNT = getAppStoreHost() +  "radio/count";//广播统计
    public static String YYCOUNT = getAppStoreHost() +  "fun/count";//娱乐统计
    public static String DDCOUNT = getAppStoreHost() +  "order/count";//订单统计
    public static String REQUEST = getAppStoreHost() +  "radio/cancelRequest";//取消上麦
    public static String YLREQUEST = getAppStoreHost() +  "fun/cancelRequest";//取消上麦
    public static String DDREQUEST = getAppStoreHost() +  "order/cancelRequest";//取消上麦
    public static String MUSIC = getAppStoreHost() +  "api/musicList";//音乐播放
    public static String REFRESH = getAppStoreHost() +  "login/refresh";//token更新
    public static String VERSION = getAppStoreHost() +  "index/version";//系统最新版本
    public static String RADIO_DOWN = getAppStoreHost() +  "radio/down";//退出房间
    public static String YLRADIO_DOWN = getAppStoreHost() +  "fun/down";//退出房间
    public static String DDRADIO_DOWN = getAppStoreHost() +  "order/down";//退出房间
    /**
     * REPLACE and ORDEREND exist only for the "order/" module; this class has no radio or fun
     * counterparts for them.
     */
    public static String REPLACE = getAppStoreHost() +  "order/replace";//替换
    public static String ORDEREND = getAppStoreHost() +  "order/end";//结束订单
    /**
     * DRAWGPRIZE ("draw/prize") and DRAWGPRISE ("draw/prise") are different path strings. The
     * spelling decides which server route is called, so the two must not be merged.
     */
    public static String DRAWSMASH = getAppStoreHost() +  "draw/smash";//砸蛋
    public static String DRAWGETINFO = getAppStoreHost() +  "draw/getInfo";//信息
    public static String DRAWGPRIZE = getAppStoreHost() +  "draw/prize";//领取砸金蛋红包
    public static String DRAWGRANKING = getAppStoreHost() +  "draw/ranking";//砸蛋积分排行
    public static String DRAWGPRISE = getAppStoreHost() +  "draw/prise";
    public static String ACTVIEW = getAppStoreHost() +  "money/actView";//积分兑换奖励列表
    public static String NOBLEACT = getAppStoreHost() +  "money/nobleAct";//贵族兑换积分
    /**
     * MEMBERVIEW's action begins with a capital letter, "member/MemberView", and is sent with that
     * case.
     */
    public static String MEMBERVIEW = getAppStoreHost() +  "member/MemberView";
    public static String BuyMember = getAppStoreHost() +  "member/buyMember";
    public static String ENDOrder = getAppStoreHost() +  "skill/endOrder";
    public static String FASTORDER = getAppStoreHost() +  "skill/fastOrder";
    public static String SKILL_RECEIOT = getAppStoreHost() +  "invite/invites";
    public static String SKILL_INVITEDETAIL = getAppStoreHost() + "skill/inviteDetail";
    public static String SKILL_CANCEL = getAppStoreHost() +  "skill/orderCancel";//订单取消
    public static String SKILL_CONFIRM = getAppStoreHost() + "skill/confirm";//确认订单
    public static String SKILL_CHECK = getAppStoreHost() + "skill/check";
    public static String SKILL_FINISH = getAppStoreHost() +  "skill/finish";//点单完成
    public static String SKILL_PROTEST = getAppStoreHost() +  "skill/protest";//点单提议
    public static String SKILL_EVA = getAppStoreHost() + "skill/getEvaluateTags";//标签
    public static String SKILL_ANONYMOUS = getAppStoreHost() +  "skill/anonymous";//匿名
    public static String SKILL_REFUNDAPPLY = getAppStoreHost() + "skill/refundApply";//退款申请

    /**
     * PULLLACK and REMOVEPULLLACK form the add and remove pair under "follow/". REMOVEPULLLACK
     * holds the same path as REMOVER above.
     */
    public static String SKILL_START = getAppStoreHost() +  "skill/start";
    public static String PULLLACK = getAppStoreHost() +  "follow/pullBlack";
    public static String REMOVEPULLLACK = getAppStoreHost() +  "follow/removeBlack";
    /**
     * Joining and leaving through JOINROOM and OUTROOM use the shared "play/" module. These are
     * separate from the per-type RADIO_DOWN, YLRADIO_DOWN and DDRADIO_DOWN paths.
     */
    public static String JOINROOM = getAppStoreHost() +  "play/joinRoom";
    public static String ORDERINFO = getAppStoreHost() +  "order/OrderInfo";
    public static String OUTROOM = getAppStoreHost() +  "play/outRoom";//退出房间
    public static String FOLLOWROOM = getAppStoreHost() +  "follow/roomFollow";//房间关注
    public static String CANCELFOLLOWROOM = getAppStoreHost() +  "follow/roomCancel";//取消关注
    /**
     * Going up to a seat uses versioned modules ("v1.radio", "v1.fun", "v1.order"), while the
     * matching down, request and cancel paths above use the unversioned ones.
     */
    public static String UPWHEAT = getAppStoreHost() +  "v1.radio/upWheat";//上麦
    public static String YLUPWHEAT = getAppStoreHost() +  "v1.fun/upWheat";//上麦
    public static String DDUPWHEAT = getAppStoreHost() +  "v1.order/upWheat";//上麦
    public static String REPORT = getAppStoreHost() +  "api/report";//举报
    public static String CHAT = getAppStoreHost() +  "play/chat";
    /**
     * USERINFP and USERLIST both hold "api/usersInfo". USERINFO above is a different path,
     * "api/getUserInfo".
     */
    public static String USERINFP = getAppStoreHost() +  "api/usersInfo";
    public static String FEEDBACK = getAppStoreHost() +  "user/feedback";
    public static String GETTOKEN = getAppStoreHost() +  "api/token";
    public static String GET_QIUNIU_PIC_TOKEN = getAppStoreHost() + "upload/token";

    public static String ACTCIRCLZE = getAppStoreHost() + "act.circle/lists";
    public static String ACTGROUP = getAppStoreHost() + "act.group/lists";

    public static String MAINCHANGE = getAppStoreHost() + "user/selectSkill";
    public static String SIGNVIEW = getAppStoreHost() + "user.user/signView";
    public static String SIGN = getAppStoreHost() + "user.user/sign";
    public static String RECEIVE = getAppStoreHost() + "user.user/receive";
    public static String PUBLISH = getAppStoreHost() + "post/publish";
    public static String DYLIST = getAppStoreHost() + "post/lists";
    public static String POSTUP = getAppStoreHost() + "post/up";
    public static String DELETE = getAppStoreHost() + "post/delete";
    public static String UNLOCK = getAppStoreHost() + "user.user/unlockV2";
    public static String LATESTNEED = getAppStoreHost() + "user.user/latestNeeds";

    public static String SENINVITEMSG = getAppStoreHost() + "user/sendInviteMsg";
    public static String UNLOCKLT = getAppStoreHost() + "user.chat/unlockChat";
    public static String USERLIST = getAppStoreHost() + "api/usersInfo";

    public static String square_top = getAppStoreHost() + "index/square_top";
    public static String getTag = getAppStoreHost() + "index/getTag";
    public static String FUNDS = getAppStoreHost() + "funds.funds/getInfo";
    public static String redPacketConfig = getAppStoreHost() + "funds.funds/redPacketConfig";
    public static String sendRedPackage = getAppStoreHost() + "funds.funds/sendRedPackage";
    public static String isPublish = getAppStoreHost() + "post/isPublish";

    public static String cashTasks = getAppStoreHost() + "user.user/cashTasks";
    /**
     * userPull is the one address here whose version is its own segment, "v1/user/pull", rather
     * than a dotted prefix such as "v1.index".
     */
    public static String userPull = getAppStoreHost() + "v1/user/pull";
    public static String USER_IMG = getAppStoreHost() + "user/girl_img";
    public static String addSkillClickNum = getAppStoreHost() + "v1.index/addSkillClickNum";
    public static String serviceMark = getAppStoreHost() + "user.user/serviceMark";
    public static String likeMe = getAppStoreHost() + "follow/likeMe";
    public static String liked = getAppStoreHost() + "follow/liked";
    public static String upList = getAppStoreHost() + "post/upList";
    public static String myUps = getAppStoreHost() + "post/myUps";
    public static String detail = getAppStoreHost() + "post/detail";
    /**
     * rewards and rewardCallback live under "plugs.act/". They are separate from RewardCallBack
     * near the top, which holds "increase.join/rewardCallback".
     */
    public static String rewards = getAppStoreHost() + "plugs.act/rewards";
    public static String rewardCallback = getAppStoreHost() + "plugs.act/rewardCallback";

    public static String actUsers = getAppStoreHost() + "plugs.act/actUsers";

    public static String recommend = getAppStoreHost() + "increase.common/recommend";
    public static String Get_Share_Money = getAppStoreHost() + "increase.share/getShareMoney";//是否获取分享金钱
    public static String Chat_Num = getAppStoreHost() + "increase.chat/chatNum";
    public static String GET_MONEY = getAppStoreHost() + "increase.chat/getMoney";//弹窗提钱
    public static String Views_Me_Config = getAppStoreHost() + "increase.like_Me/getConfig";
    public static String USER_LIKE = getAppStoreHost() + "increase.index/like";

    public static String Get_Share_Url = getAppStoreHost() + "increase.share/shareUrl";
    public static String Get_Share_Withdraw = getAppStoreHost() + "increase.share/withdraw";
    public static String Get_Share_CallBack = getAppStoreHost() + "increase.share/shareCallback";
    /**
     * Female_LATESTNEED holds "v1.api/screen", the same path as CATE_SCREEN, not the
     * "user.user/latestNeeds" path of LATESTNEED.
     */
    public static String  Female_LATESTNEED = getAppStoreHost() + "v1.api/screen";
    public static String Shake_Num = getAppStoreHost() + "increase.count/get";
    public static String Shake_Dayincr = getAppStoreHost() + "increase.count/dayincr";
    public static String Use_Experience = getAppStoreHost() + "user.chat/use_experience";




    /**
     * Stays null until the first call to getInstance(), then holds the shared instance.
     */
    private static URLs singleton;

    /**
     * Creates the object on the first call and returns that same object on every later call. The
     * instance carries no data of its own, because all addresses are static; it matters only for
     * getBANNER().
     */
    public static URLs getInstance() {
        if (singleton == null) {
            singleton = new URLs();
        }
        return singleton;
    }

    /**
     * Private, so outside code can get the object only through getInstance(). It does no work,
     * because all state is static.
     */
    private URLs() {

    }

    /**
     * Returns APP_STORE_HOST's current value on each call. The endpoint fields call it only once,
     * while they are initialized, so a later change to the prefix reaches only code that calls
     * this method again.
     */
    public static String getAppStoreHost() {
        return APP_STORE_HOST;
    }

    /**
     * 首页banner
     */
    public String getBANNER() {

        // Reads the "domain" entry from the app's shared preferences through Tools, passing
        // AppContext.applicationContext as the context. When Tools.isEmpty reports that entry as
        // empty, the plain BANNER address is returned unchanged.
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "domain"))) {
            return BANNER;
        } else {
            return Tools.getSharedPreferencesValues(AppContext.applicationContext, "domain") + BANNER;
        }

    }

}
