/*
 * Sends every backend request through two helpers: buildGet and buildPost prepend
 * UrlManager.INSTANCE.getIp() to a fixed path and add the caller's key/value pairs as query or
 * form params. Each public method turns its ints, booleans and enums into text, picks GET or POST,
 * then builds the request and executes it with the given StringCallback. The methods return before
 * the reply arrives, and nothing here reads or keeps the reply. The login calls also pass their
 * builder through appendDevInfoPostBuilder, the upload calls add a file part, and the only state
 * shared across calls is the base address, read anew each time, and the isTest flag.
 */
package com.netease.nim.uikit.net;

import com.netease.nim.uikit.mode.GiftType;
import com.netease.nim.uikit.mode.WalletStatus;
import com.netease.nim.uikit.mode.WalletType;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

/**
 * Every call of the app to its backend: one static method per call, sending its arguments as params
 * (with the shared headers and params of RequestBaseClient) to a path of its own under
 * UrlManager.getIp(), and handing the reply to the caller's callback, which reads it with STResponse.
 */
public class RequestClient extends RequestBaseClient {

    /** Set for a test backend: the recharge dialog then offers its small test amounts. */
    public static boolean isTest = false;

    // The paths, one per call, grouped by area (the backend keeps one route file per area).
    // login and users
    private static final String ACCOUNT_LOGIN = "/user/accountLogin";
    /**
     * Each path begins with "/" and is appended to getIp() as is; buildGet and buildPost add no
     * separator of their own, so a path typed without the slash would be glued straight onto the
     * base text.
     */
    private static final String BIND_PHONE = "/user/bindPhone";
    private static final String CANCEL_FOLLOWER = "/user/cancelFollower";
    private static final String FOCUS_BATCH = "/user/focusBatch";
    private static final String FORGET_PASSWORD = "/user/forgetPassword";
    private static final String GET_FOLLOWER = "/user/getFollower";
    private static final String GET_HEAD_PIC_LIB = "/user/getHeadPicLib";
    private static final String GET_IM_ACCOUNT = "/user/getIMAccount";
    private static final String GET_MY_FANS = "/user/getMyFans";
    private static final String GET_NEW_FANS_COUNT = "/user/getNewFansCount";
    private static final String GET_RECOMMEND_USER = "/user/getRecommendUser";
    private static final String GET_START_AD = "/user/getStartAd";
    private static final String GET_THIRD_TOKEN = "/user/getThirdToken";
    private static final String GET_TOKEN = "/user/getToken";
    private static final String GET_USER_INFO_BY_UID = "/user/getUserInfoByUid";
    /**
     * Never requested here: getVerifyCodeUrl only returns getIp() plus this path, as an address
     * for the caller to load.
     */
    private static final String GET_VERIFY_CODE_URL = "/user/getVerifyCodeUrl";
    private static final String GET_VIRTUAL_NAME = "/user/getVirtualName";
    private static final String GIVEN_FOCUSED_IDS = "/user/givenFocusedIds";
    private static final String IF_ATTITION = "/user/ifAttition";
    private static final String IF_FOCUSED_EACH = "/user/ifFocusedEach";
    private static final String LOGIN = "/user/login";
    private static final String LOGOUT = "/user/logout";
    private static final String LOOK_AT_ME_LIST = "/user/lookAtMeList";
    private static final String MY_FOCUSED_IDS = "/user/myFocusedIds";
    private static final String ON_KEY_LOGIN = "/user/onKeyLogin";
    private static final String PHONE_CODE_VERIFY = "/user/phoneCodeVerify";
    private static final String REQUEST_FOCUS = "/user/requestFocus";
    private static final String RESET_PASSWORD = "/user/resetPassword";
    /**
     * Three sendCode overloads share this path, each adding to the one before it: first picTime
     * and picCode, then cityCode.
     */
    private static final String SEND_CODE = "/user/sendCode";
    private static final String SET_FAN_READ = "/user/setFanRead";
    private static final String SET_FOLLOWER = "/user/setFollower";
    private static final String SET_PASSWORD = "/user/setPassword";
    private static final String THRID_LOGIN = "/user/thridLogin";
    private static final String UPDATE_STEP_FOUR = "/user/updateStepFour";
    private static final String UPDATE_STEP_ONE = "/user/updateStepOne";
    private static final String UPDATE_STEP_THREE = "/user/updateStepThree";
    private static final String UPDATE_STEP_TWO = "/user/updateStepTwo";
    private static final String UPDATE_USER_BASE = "/user/updateUserBase";
    private static final String UPDATE_USER_ONLINE = "/user/updateUserOnline";
    // profile
    private static final String EDIT_PIC_WALL = "/profile/editPicWall";
    private static final String EDIT_USER_ICON = "/profile/editUserIcon";
    private static final String EDIT_USER_TAGS = "/profile/editUserTags";
    private static final String GET_HOST_DETAILED_NEW = "/profile/getHostDetailedNew";
    private static final String GET_MIC_SHOW_INFO = "/profile/getMicShowInfo";
    private static final String GET_TOOL_LIST = "/profile/getToolList";
    private static final String GET_UPLOAD_INFO = "/profile/getUploadInfo";
    private static final String GET_USER_CARD_INFO = "/profile/getUserCardInfo";
    private static final String GET_USER_CENTER_INFO = "/profile/getUserCenterInfo";
    private static final String GET_USER_CENTER_INFO_V4 = "/profile/getUserCenterInfoV4";
    private static final String GET_USER_GIFT_WALL = "/profile/getUserGiftWall";
    private static final String GET_USER_LABEL = "/profile/getUserLabel";
    private static final String GET_VERIFY_STATUS = "/profile/getVerifyStatus";
    private static final String GET_ZFB_AUTHENTICATION_ADDRESS = "/profile/getZFBAuthenticationAddress";
    private static final String GET_ZFB_CERTIFY_ID = "/profile/getZFBCertifyId";
    private static final String HUMAN_VERIFY = "/profile/humanVerify";
    private static final String QUERY_AUTHENTICATION_RESULT = "/profile/queryAuthenticationResult";
    private static final String QUERY_SOUND_LIST = "/profile/querySoundList";
    private static final String QUERY_USER_AUTHENTICATION_INFO = "/profile/queryUserAuthenticationInfo";
    /**
     * Two saveUpdateUserLikeSound overloads share it, one sending sounds, the other itemIds and
     * sex.
     */
    private static final String SAVE_UPDATE_USER_LIKE_SOUND = "/profile/saveUpdateUserLikeSound";
    private static final String SET_TOOL_USE = "/profile/setToolUse";
    private static final String UPDATE_GOD_WALL_PIC = "/profile/updateGodWallPic";
    private static final String UPDATE_USER_AVATAR = "/profile/updateUserAvatar";
    private static final String UPDATE_USER_INFO = "/profile/updateUserInfo";
    private static final String UPDATE_USER_LOVE_GAME = "/profile/updateUserLoveGame";
    private static final String UPLOAD_FILE = "/profile/uploadFile";
    private static final String UPLOAD_FILE_V2 = "/profile/uploadFileV2";
    private static final String UPLOAD_PIC = "/profile/uploadPic";
    private static final String VIDEO_AUTH = "/profile/videoAuth";
    // home and rooms
    private static final String CANCEL_FOLLOWE_ROOM = "/home/cancelFolloweRoom";
    private static final String EXIST_ROOM = "/home/existRoom";
    private static final String FULL_GIVE_RECOMMEND = "/home/fullGiveRecommend";
    private static final String GET_ALL_CATEGORY = "/home/getAllCategory";
    private static final String GET_ALL_CATEGORY_V2 = "/home/getAllCategoryV2";
    private static final String GETBLACK_ROOM_LIST = "/home/getblackRoomList";
    private static final String GET_BLACK_TEAM_CATEGORY_LIST = "/home/getBlackTeamCategoryList";
    private static final String GET_BLACK_TEAM_RECOOMEND_CATEGORY_LIST = "/home/getBlackTeamRecoomendCategoryList";
    private static final String GET_COUPON = "/home/getCoupon";
    private static final String GET_COUPON_AMOUNT = "/home/getCouponAmount";
    private static final String GET_EIGHT_RECOMMEND = "/home/getEightRecommend";
    /**
     * Both getFolloweRoom overloads use it: one sends only a text page, the other int page, size
     * and type.
     */
    private static final String GET_FOLLOWE_ROOM = "/home/getFolloweRoom";
    private static final String GET_GOD_STAR = "/home/getGodStar";
    private static final String GET_HOME_CONFIG = "/home/getHomeConfig";
    private static final String GET_KOC_CODE = "/home/getKOCCode";
    private static final String GET_MESSAGE = "/home/getMessage";
    private static final String GET_NEARBY_LIST = "/home/getNearbyList";
    private static final String GET_NEW_USER_AWARD = "/home/getNewUserAward";
    private static final String GET_PLAY_LIST = "/home/getPlayList";
    private static final String GET_RECOMMEND_BY_ID = "/home/getRecommendById";
    private static final String GET_RECOMMEND_ROOM = "/home/getRecommendRoom";
    private static final String GET_ROOM_ANALYSIS = "/home/getRoomAnalysis";
    private static final String GET_ROOM_LIST = "/home/getRoomList";
    private static final String IF_CREATE_ROOM = "/home/ifCreateRoom";
    private static final String NEW_HOME_RECOMMEND = "/home/newHomeRecommend";
    private static final String NEW_RECOMMEND = "/home/newRecommend";
    private static final String QUERY_ROOM_TYPE_LIST = "/home/queryRoomTypeList";
    private static final String QUERY_USER_ONLINE_DATA = "/home/queryUserOnlineData";
    private static final String SET_FOLLOWE_ROOM = "/home/setFolloweRoom";
    private static final String VIDEO_RECOMMEND = "/home/videoRecommend";
    // voice room
    private static final String ADD_ROOM_BLIND_USERS = "/live/addRoomBlindUsers";
    private static final String BUY_ROOM_BG = "/live/buyRoomBg";
    private static final String CHANGE_AUDIO = "/live/changeAudio";
    private static final String CHANNEL_REPORT = "/live/channelReport";
    private static final String CLEAN_SCREEN = "/live/cleanScreen";
    private static final String CLEAR_MIC_QUEUE = "/live/clearMicQueue";
    private static final String CLEAR_PUB_SCREEN = "/live/clearPubScreen";
    private static final String CONFIRM_WORD = "/live/confirmWord";
    private static final String DOWN_MICROPHONE = "/live/downMicrophone";
    private static final String DRAW_GAME_START = "/live/drawGameStart";
    private static final String ENTER_ROOM = "/live/enterRoom";
    private static final String FOLLOW = "/live/follow";
    private static final String GET_AGORA_TOKEN = "/live/getAgoraToken";
    private static final String GET_BG_MUSIC_LIST = "/live/getBGMusicList";
    private static final String GET_BOX_TYPE = "/live/getBoxType";
    private static final String GET_DICTS = "/live/getDicts";
    private static final String GET_GIFT_LIST = "/live/getGiftList";
    private static final String GET_GIFT_LIST_V2 = "/live/getGiftListV2";
    private static final String GET_LUCK_GIFT_RANK_LIST = "/live/getLuckGiftRankList";
    private static final String GET_MAGIC_LIST = "/live/getMagicList";
    private static final String GET_RECORDS = "/live/getRecords";
    private static final String GET_ROOM_BG_TYPE_LIST = "/live/getRoomBgTypeList";
    private static final String GET_ROOM_DETAIL_BY_PWD = "/live/getRoomDetailByPwd";
    private static final String GET_ROOM_DETAIL_CARD = "/live/getRoomDetailCard";
    private static final String GET_TOP = "/live/getTop";
    private static final String GET_USER_BAG = "/live/getUserBag";
    private static final String GET_WIN_MESSAGE = "/live/getWinMessage";
    private static final String IF_ROOM_PASSWORD = "/live/ifRoomPassword";
    private static final String INVITE_MICROPHONE = "/live/inviteMicrophone";
    private static final String IS_APPLY_ROOM_BG = "/live/isApplyRoomBg";
    private static final String LOVE_GAME = "/live/loveGame";
    private static final String MEMBER = "/live/member";
    private static final String MIC_MANAGE = "/live/micManage";
    private static final String MODIFY_MICROPHONE_STATUS = "/live/modifyMicrophoneStatus";
    private static final String MODIFY_ROOM = "/live/modifyRoom";
    private static final String MODIFY_ROOM_MODE = "/live/modifyRoomMode";
    private static final String MODIFY_ROOM_NOTICE = "/live/modifyRoomNotice";
    private static final String OPEN_BOTTLE = "/live/openBottle";
    private static final String OPEN_BOX = "/live/openBox";
    private static final String OPERATION_ROOM_ROLE = "/live/operationRoomRole";
    private static final String PLAY_LIVE_BGM = "/live/playLiveBgm";
    private static final String QUERY_BOTTLE_GIFT = "/live/queryBottleGift";
    private static final String QUERY_RAND_THESAURUS = "/live/queryRandThesaurus";
    private static final String RESET_ROOM = "/live/resetRoom";
    private static final String ROCK_DICE = "/live/rockDice";
    private static final String ROW_MICROPHONE = "/live/rowMicrophone";
    private static final String SEND_DANMU = "/live/sendDanmu";
    private static final String SEND_GIFT = "/live/sendGift";
    private static final String SEND_LABA = "/live/sendLaba";
    private static final String SET_ROOM_BLIND_STATE = "/live/setRoomBlindState";
    private static final String START_COUNT_DOW = "/live/startCountDow";
    private static final String SWITCH_MIC = "/live/switchMic";
    private static final String UP_AND_DOWN_REPORT = "/live/upAndDownReport";
    private static final String UP_MICROPHONE = "/live/upMicrophone";
    private static final String USER_DANMU_INFO = "/live/userDanmuInfo";
    private static final String USER_LABA_INFO = "/live/userLabaInfo";
    private static final String VERIFICATION_USER_ANSWER = "/live/verificationUserAnswer";
    // messages
    private static final String ADD_BLACK_LIST = "/msg/addBlackList";
    private static final String GET_BLACK_LIST = "/msg/getBlackList";
    // wallet
    private static final String BIND_BANK_CARD = "/wallet/bindBankCard";
    private static final String CHECK_WITHDRAW = "/wallet/checkWithdraw";
    private static final String EXCHANGE_CDK = "/wallet/exchangeCDK";
    private static final String EXCHANGE_GIFT = "/wallet/exchangeGift";
    private static final String EXTRACT_USER_PURSE_CASH = "/wallet/extractUserPurseCash";
    private static final String EXTRACT_WITHDRAW_CASH = "/wallet/extractWithdrawCash";
    private static final String GET_ACTIVITY_CONFIG_INFO = "/wallet/getActivityConfigInfo";
    private static final String GET_ALL_DIAMOND = "/wallet/getAllDiamond";
    private static final String GET_ALL_GOLD_COIN = "/wallet/getAllGoldCoin";
    private static final String GET_AREA_WITHDRAW_CONFIG = "/wallet/getAreaWithdrawConfig";
    private static final String GET_CHARM_DETAIL = "/wallet/getCharmDetail";
    private static final String GET_COUPON_V2 = "/wallet/getCouponV2";
    private static final String GET_DISCOUNT_GIFT = "/wallet/getDiscountGift";
    private static final String GET_MY_COUPON = "/wallet/getMyCoupon";
    /**
     * getMyWallet sends the codes of its WalletType and WalletStatus to this path, not the enum
     * names.
     */
    private static final String GET_MY_WALLET = "/wallet/getMyWallet";
    private static final String GET_SALE_LIST = "/wallet/getSaleList";
    private static final String GET_USER_ACTION = "/wallet/getUserAction";
    private static final String GET_USER_GIFT = "/wallet/getUserGift";
    private static final String GET_USER_GIFT_POOL = "/wallet/getUserGiftPool";
    private static final String GET_USER_WALLET = "/wallet/getUserWallet";
    /**
     * Both getWithdrawExtract overloads use it, each sending uid plus either picker or token.
     */
    private static final String GET_WITHDRAW_EXTRACT = "/wallet/getWithdrawExtract";
    private static final String GOLD_CONVERT_DIAMOND = "/wallet/goldConvertDiamond";
    private static final String INIT_ZFB_PRE = "/wallet/initZFBPre";
    private static final String RECEIVE_COUPON = "/wallet/receiveCoupon";
    /**
     * Shared by both recharge overloads; only the one that takes itemId adds that param.
     */
    private static final String RECHARGE = "/wallet/recharge";
    private static final String SET_DEFAULT_WITHDRAW = "/wallet/setDefaultWithdraw";
    private static final String SET_WITHDRAW_EXTRACT = "/wallet/setWithdrawExtract";
    private static final String UN_SET_WITHDRAW_CASH = "/wallet/unSetWithdrawCash";
    private static final String VERIFY_BANK_CARD = "/wallet/verifyBankCard";
    private static final String WITH_DRAW_CASH = "/wallet/withDrawCash";
    // gods and orders
    private static final String ADD_APTITUDE_V2 = "/god/addAptitudeV2";
    private static final String ADD_APTITUDE_V4 = "/god/addAptitudeV4";
    private static final String ADD_FULL_SEND_ORDER = "/god/addFullSendOrder";
    private static final String ADD_ORDER = "/god/addOrder";
    private static final String ADD_SKILL = "/god/addSkill";
    private static final String ADD_USER_TECHNICAL = "/god/addUserTechnical";
    private static final String BATCH_SHELF = "/god/batchShelf";
    private static final String CERTIFICATION = "/god/certification";
    private static final String CERTIFICATION_V4 = "/god/certificationV4";
    private static final String COMMENT = "/god/comment";
    private static final String DELETE_ORDER_COMMENT = "/god/deleteOrderComment";
    private static final String DEL_USER_TECHNICAL = "/god/delUserTechnical";
    private static final String DISPATCH = "/god/dispatch";
    private static final String FULL_GIVE_STATUS = "/god/fullGiveStatus";
    private static final String GET_APPLY_CATEGORY = "/god/getApplyCategory";
    private static final String GET_APTITUDE = "/god/getAptitude";
    /**
     * Both getCategoryById overloads use this path, one with categoryId alone, the other with uid
     * and token before it.
     */
    private static final String GET_CATEGORY_BY_ID = "/god/getCategoryById";
    private static final String GET_COMMENT_LIST = "/god/getCommentList";
    private static final String GET_DASHEN_ORDER = "/god/getDashenOrder";
    private static final String GET_DEPOSIT_ORDER_ID = "/god/getDepositOrderId";
    private static final String GET_EIGHT_GOD_CATEGORY_DETAILED = "/god/getEightGodCategoryDetailed";
    private static final String GET_EIGHT_GOD_DETAILED_V4 = "/god/getEightGodDetailedV4";
    private static final String GET_GOD_APPLY_INFO = "/god/getGodApplyInfo";
    private static final String GET_GOD_CATEGORY_DETAILED = "/god/getGodCategoryDetailed";
    private static final String GET_GOD_DETAIL = "/god/getGodDetail";
    private static final String GET_HOST_ENTER_INFO_NEW = "/god/getHostEnterInfoNew";
    private static final String GET_MESSAGE_ORDER = "/god/getMessageOrder";
    private static final String GET_MY_SKILL_LIST = "/god/getMySkillList";
    private static final String GET_ORDER_COMMENT = "/god/getOrderComment";
    private static final String GET_ORDER_DETAIL = "/god/getOrderDetail";
    private static final String GET_SKILL_LIST = "/god/getSkillList";
    private static final String GET_TECHNICAL_CATEGORY = "/god/getTechnicalCategory";
    private static final String GET_USER_CATEGORY = "/god/getUserCategory";
    private static final String MODIFY_ORDER = "/god/modifyOrder";
    private static final String MODIFY_ORDER_STATUS = "/god/modifyOrderStatus";
    private static final String PERFECT_USER_INFO = "/god/perfectUserInfo";
    private static final String PERFECT_USER_INFO_V4 = "/god/perfectUserInfoV4";
    private static final String PLAYER_ORDER_LIST = "/god/playerOrderList";
    private static final String RIGHT_PROTECTION = "/god/rightProtection";
    private static final String UPDATE_LIMIT_ACTIVITY = "/god/updateLimitActivity";
    private static final String UPDATE_USER_CATEGORY = "/god/updateUserCategory";
    // ranks
    private static final String GET_DALIY_CP_RANK = "/rank/getDaliyCPRank";
    private static final String GET_DAREN_RANK_MESSAGE = "/rank/getDarenRankMessage";
    private static final String GET_GLAMOUR_RANK_MESSAGE = "/rank/getGlamourRankMessage";
    private static final String GET_LOVE_RANK_MESAGE = "/rank/getLoveRankMesage";
    private static final String GET_LUCK_RANK_MESSAGE = "/rank/getLuckRankMessage";
    private static final String GET_ROOM_RANK_LIST = "/rank/getRoomRankList";
    private static final String GET_WEALTH_RANK_MESSAGE = "/rank/getWealthRankMessage";
    private static final String GET_WEEK_RANK_MESSAGE = "/rank/getWeekRankMessage";
    // guild and room management
    private static final String APPLY_SOCIATY = "/guild/applySociaty";
    private static final String AUDIT_CHANGE = "/guild/auditChange";
    private static final String AUDIT_RENEWAL = "/guild/auditRenewal";
    private static final String CANCEL_USER_SOCIATY = "/guild/cancelUserSociaty";
    private static final String CREATE_BLACK_ROOM = "/guild/createBlackRoom";
    private static final String CREATE_ROOM = "/guild/createRoom";
    private static final String GET_MY_ROOM = "/guild/getMyRoom";
    private static final String GET_ROOMS = "/guild/getRooms";
    private static final String GOD_APPLY_QUIT = "/guild/godApplyQuit";
    private static final String GOD_APPLY_RENEWAL = "/guild/godApplyRenewal";
    private static final String GUILD_PAY = "/guild/guildPay";
    private static final String INFO_BY_CODE = "/guild/infoByCode";
    private static final String QUERY_ROLE_MANAGE = "/guild/queryRoleManage";
    private static final String QUERY_ROOM_BLACK_LIST = "/guild/queryRoomBlackList";
    private static final String QUERY_ROOM_OPERATE_LOG = "/guild/queryRoomOperateLog";
    private static final String QUERY_SOCIATY_DETAIL = "/guild/querySociatyDetail";
    private static final String QUERY_USER_BAN = "/guild/queryUserBan";
    private static final String QUERY_USER_ROOM_ROLE = "/guild/queryUserRoomRole";
    private static final String ROOM_MODIFY = "/guild/roomModify";
    private static final String SET_ROOM_BLACK = "/guild/setRoomBlack";
    // search and matching
    private static final String GET_KOL_ACTIVITY_LIST = "/search/getKOLActivityList";
    private static final String GET_SEARCH = "/search/getSearch";
    private static final String GET_SEARCH_HOT_PLAYER = "/search/getSearchHotPlayer";
    private static final String GET_SEARCH_HOT_ROOM = "/search/getSearchHotRoom";
    private static final String MATCHING_GAME_ROOM = "/search/matchingGameRoom";
    private static final String MATCHING_ONLINE = "/search/matchingOnline";
    private static final String MATCHING_SOUND = "/search/matchingSound";
    private static final String QUERY_PAIR_LIST = "/search/queryPairList";
    private static final String SAY_HELLO_USER = "/search/sayHelloUser";
    // settings
    private static final String ACCOUNT_CANCEL = "/settings/accountCancel";
    private static final String CHECK_YOUTH_ACCOUNT = "/settings/checkYouthAccount";
    private static final String GET_PRIVILEGE = "/settings/getPrivilege";
    private static final String GET_USER_RULES = "/settings/getUserRules";
    private static final String PRIVILEGE_UPDATE = "/settings/privilegeUpdate";
    private static final String REPORT = "/settings/report";
    private static final String SET_USER_RULES = "/settings/setUserRules";
    private static final String SET_YOUTH_ACCOUNT = "/settings/setYouthAccount";
    private static final String SET_YOUTH_STATUS = "/settings/setYouthStatus";
    private static final String UPDATE_MESSAGE_SET = "/settings/updateMessageSet";
    private static final String UPDATE_RECOMMEND_STATE = "/settings/updateRecommendState";

    /**
     * Adds params in pairs, each key at an even index with its value right after it: for ("uid",
     * u, "token", t), i takes 0 and 2 and the loop stops at 4. The count has to be even, because
     * an odd count reads params[i + 1] past the end and throws ArrayIndexOutOfBoundsException;
     * with no params at all the loop adds nothing. The base address is read on every call, so a
     * change in UrlManager applies to the next request built.
     */
    private static GetBuilder buildGet(String path, String... params) {
        GetBuilder builder = get(UrlManager.INSTANCE.getIp() + path);
        for (int i = 0; i < params.length; i += 2) {
            builder.addParams(params[i], params[i + 1]);
        }
        return builder;
    }

    /**
     * Follows the same pairing rule and base-address lookup as buildGet, but the pairs go into a
     * POST form body instead of the query string; an odd count throws the same way before anything
     * is sent.
     */
    private static PostFormBuilder buildPost(String path, String... params) {
        PostFormBuilder builder = post(UrlManager.INSTANCE.getIp() + path);
        for (int i = 0; i < params.length; i += 2) {
            builder.addParams(params[i], params[i + 1]);
        }
        return builder;
    }

    /**
     * Joins ids with commas and no spaces: {3, 7, 9} gives "3,7,9", {5} gives "5" and an empty
     * array gives an empty string. A comma goes before every id except the first, detected by the
     * builder still being empty; negative ids keep their minus sign, and a null array throws
     * NullPointerException in the loop.
     */
    private static String join(int[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    /**
     * POSTs the single code param to the account-cancel path; code goes as given, with no check
     * that it is non-empty.
     */
    public static void accountCancel(String code, StringCallback callback) {
        buildPost(ACCOUNT_CANCEL, "code", code).build().execute(callback);
    }

    /**
     * POSTs mobile, pwd and cityCode, then passes the builder through appendDevInfoPostBuilder
     * before build, as login, onKeyLogin and thridLogin do as well; the other calls skip that
     * step.
     */
    public static void accountLogin(String mobile, String pwd, String cityCode, StringCallback callback) {
        appendDevInfoPostBuilder(buildPost(ACCOUNT_LOGIN,
                "mobile", mobile,
                "pwd", pwd,
                "cityCode", cityCode)).build().execute(callback);
    }

    /**
     * POSTs thirteen fields; voiceTime and isEdit are ints turned into decimal text, so voiceTime
     * 15 and isEdit 1 become "15" and "1". The image goes under the key url here, while
     * addAptitudeV4 uses skillPic and its own path.
     */
    public static void addAptitudeV2(String uid, String token, String categoryId, String level, String url,
            String remark, String price, String voiceUrl, int voiceTime, int isEdit, String serviceTime,
            String serviceArea, String serviceLocation, StringCallback callback) {
        buildPost(ADD_APTITUDE_V2,
                "uid", uid,
                "token", token,
                "categoryId", categoryId,
                "level", level,
                "url", url,
                "remark", remark,
                "price", price,
                "voiceUrl", voiceUrl,
                "voiceTime", String.valueOf(voiceTime),
                "isEdit", String.valueOf(isEdit),
                "serviceTime", serviceTime,
                "serviceArea", serviceArea,
                "serviceLocation", serviceLocation).build().execute(callback);
    }

    /**
     * Same fields in the same order as addAptitudeV2 except that the picture is sent as skillPic,
     * to ADD_APTITUDE_V4; the ints become decimal text the same way.
     */
    public static void addAptitudeV4(String uid, String token, String categoryId, String level,
            String skillPic, String remark, String price, String voiceUrl, int voiceTime, int isEdit,
            String serviceTime, String serviceArea, String serviceLocation, StringCallback callback) {
        buildPost(ADD_APTITUDE_V4,
                "uid", uid,
                "token", token,
                "categoryId", categoryId,
                "level", level,
                "skillPic", skillPic,
                "remark", remark,
                "price", price,
                "voiceUrl", voiceUrl,
                "voiceTime", String.valueOf(voiceTime),
                "isEdit", String.valueOf(isEdit),
                "serviceTime", serviceTime,
                "serviceArea", serviceArea,
                "serviceLocation", serviceLocation).build().execute(callback);
    }

    /**
     * POSTs uid, toUid and opt, with opt as decimal text; what each opt value means is settled by
     * the server, not here.
     */
    public static void addBlackList(String uid, String toUid, int opt, StringCallback callback) {
        buildPost(ADD_BLACK_LIST,
                "uid", uid,
                "toUid", toUid,
                "opt", String.valueOf(opt)).build().execute(callback);
    }

    /**
     * POSTs the order fields with count as text, so 2 becomes "2"; unlike addOrder it sends no
     * price, unit, time or coupon.
     */
    public static void addFullSendOrder(String uid, String token, String categoryId, String godUid,
            int count, StringCallback callback) {
        buildPost(ADD_FULL_SEND_ORDER,
                "uid", uid,
                "token", token,
                "categoryId", categoryId,
                "godUid", godUid,
                "count", String.valueOf(count)).build().execute(callback);
    }

    /**
     * Both count and the eight flag are converted: count 3 becomes "3", and eight becomes "true"
     * or "false" through String.valueOf. price and couponId travel as the caller's text, with no
     * parsing or rounding.
     */
    public static void addOrder(String uid, String token, String categoryId, String godUid, String price,
            int count, String unit, String time, String couponId, boolean eight, StringCallback callback) {
        buildPost(ADD_ORDER,
                "uid", uid,
                "token", token,
                "categoryId", categoryId,
                "godUid", godUid,
                "price", price,
                "count", String.valueOf(count),
                "unit", unit,
                "time", time,
                "couponId", couponId,
                "eight", String.valueOf(eight)).build().execute(callback);
    }

    /**
     * uids is passed as a single text param, unchanged; any list format inside it is up to the
     * caller.
     */
    public static void addRoomBlindUsers(String roomId, String uid, String uids, String token,
            StringCallback callback) {
        buildPost(ADD_ROOM_BLIND_USERS,
                "roomId", roomId,
                "uid", uid,
                "uids", uids,
                "token", token).build().execute(callback);
    }

    /**
     * The only caller of join: the int ids go out as one comma list, so {1, 4} becomes skillIds
     * "1,4", and an empty array sends an empty value.
     */
    public static void addSkill(String uid, int[] skillIds, StringCallback callback) {
        buildPost(ADD_SKILL, "uid", uid, "skillIds", join(skillIds)).build().execute(callback);
    }

    /**
     * POSTs five text fields as given; unlike most POSTs here it sends no uid or token of its own.
     */
    public static void addUserTechnical(String gameId, String gameName, String server, String level,
            String categoryName, StringCallback callback) {
        buildPost(ADD_USER_TECHNICAL,
                "gameId", gameId,
                "gameName", gameName,
                "server", server,
                "level", level,
                "categoryName", categoryName).build().execute(callback);
    }

    /**
     * POSTs uid with inviteCode; infoByCode sends the same inviteCode key by GET to a path of its
     * own.
     */
    public static void applySociaty(String uid, String inviteCode, StringCallback callback) {
        buildPost(APPLY_SOCIATY, "uid", uid, "inviteCode", inviteCode).build().execute(callback);
    }

    /**
     * status and signId are both text; auditRenewal sends the same two keys to its own path.
     */
    public static void auditChange(String status, String signId, StringCallback callback) {
        buildPost(AUDIT_CHANGE, "status", status, "signId", signId).build().execute(callback);
    }

    /**
     * Same two params as auditChange, posted to AUDIT_RENEWAL instead.
     */
    public static void auditRenewal(String status, String signId, StringCallback callback) {
        buildPost(AUDIT_RENEWAL, "status", status, "signId", signId).build().execute(callback);
    }

    /**
     * shelf is posted as the caller's text, with no conversion or check.
     */
    public static void batchShelf(String uid, String shelf, StringCallback callback) {
        buildPost(BATCH_SHELF, "uid", uid, "shelf", shelf).build().execute(callback);
    }

    /**
     * POSTs nine fields, only fromApply converted from an int (0 becomes "0"); picTime and picCode
     * go along with code, as in the other calls that carry a picture code.
     */
    public static void bindBankCard(String uid, String token, String phone, String code, String type,
            String cardNo, int fromApply, String picTime, String picCode, StringCallback callback) {
        buildPost(BIND_BANK_CARD,
                "uid", uid,
                "token", token,
                "phone", phone,
                "code", code,
                "type", type,
                "cardNo", cardNo,
                "fromApply", String.valueOf(fromApply),
                "picTime", picTime,
                "picCode", picCode).build().execute(callback);
    }

    /**
     * type is an int turned into text; the rest, picTime, picCode and cityCode included, go as
     * given.
     */
    public static void bindPhone(String uid, String token, String phone, String code, int type,
            String picTime, String picCode, String cityCode, StringCallback callback) {
        buildPost(BIND_PHONE,
                "uid", uid,
                "token", token,
                "phone", phone,
                "code", code,
                "type", String.valueOf(type),
                "picTime", picTime,
                "picCode", picCode,
                "cityCode", cityCode).build().execute(callback);
    }

    /**
     * POSTs roomId and bgId; isApplyRoomBg sends the same pair by GET to its own path.
     */
    public static void buyRoomBg(String roomId, String bgId, StringCallback callback) {
        buildPost(BUY_ROOM_BG, "roomId", roomId, "bgId", bgId).build().execute(callback);
    }

    /**
     * POSTs roomId only; setFolloweRoom sends the same single param to SET_FOLLOWE_ROOM.
     */
    public static void cancelFolloweRoom(String roomId, StringCallback callback) {
        buildPost(CANCEL_FOLLOWE_ROOM, "roomId", roomId).build().execute(callback);
    }

    /**
     * POSTs toUid only; setFollower sends the same key to its own path.
     */
    public static void cancelFollower(String toUid, StringCallback callback) {
        buildPost(CANCEL_FOLLOWER, "toUid", toUid).build().execute(callback);
    }

    /**
     * sociatyId and status are both posted as text, with no conversion.
     */
    public static void cancelUserSociaty(String sociatyId, String status, StringCallback callback) {
        buildPost(CANCEL_USER_SOCIATY, "sociatyId", sociatyId, "status", status).build().execute(callback);
    }

    /**
     * POSTs uid, token, name, idCard, three image addresses and type, with type turned into text;
     * certificationV4 drops token but is otherwise the same.
     */
    public static void certification(String uid, String token, String name, String idCard, String frontUrl,
            String backUrl, String handUrl, int type, StringCallback callback) {
        buildPost(CERTIFICATION,
                "uid", uid,
                "token", token,
                "name", name,
                "idCard", idCard,
                "frontUrl", frontUrl,
                "backUrl", backUrl,
                "handUrl", handUrl,
                "type", String.valueOf(type)).build().execute(callback);
    }

    /**
     * Same fields as certification minus token, posted to CERTIFICATION_V4; type 2 goes out as
     * "2".
     */
    public static void certificationV4(String uid, String name, String idCard, String frontUrl,
            String backUrl, String handUrl, int type, StringCallback callback) {
        buildPost(CERTIFICATION_V4,
                "uid", uid,
                "name", name,
                "idCard", idCard,
                "frontUrl", frontUrl,
                "backUrl", backUrl,
                "handUrl", handUrl,
                "type", String.valueOf(type)).build().execute(callback);
    }

    /** Mutes (disAudio) or unmutes a seat's voice; index -1 is the caller's own seat. */
    public static void changeAudio(String roomId, String index, boolean disAudio, StringCallback callback) {
        // disAudio becomes "true" or "false"; index is already text, so the "-1" for the own seat
        // comes from the caller and is not computed here.
        buildPost(CHANGE_AUDIO, "roomId", roomId, "index", index, "disAudio", String.valueOf(disAudio))
                .build().execute(callback);
    }

    /**
     * POSTs five text fields unchanged, with account and cid alongside the room id.
     */
    public static void channelReport(String uid, String token, String account, String roomId, String cid,
            StringCallback callback) {
        buildPost(CHANNEL_REPORT,
                "uid", uid,
                "token", token,
                "account", account,
                "roomId", roomId,
                "cid", cid).build().execute(callback);
    }

    /**
     * money is text, so whether it arrives as "10" or "10.00" depends only on what the caller
     * passes.
     */
    public static void checkWithdraw(String uid, String token, String money, StringCallback callback) {
        buildPost(CHECK_WITHDRAW, "uid", uid, "token", token, "money", money).build().execute(callback);
    }

    /**
     * One of the few settings calls sent by GET; setYouthAccount posts the same password key by
     * POST.
     */
    public static void checkYouthAccount(String password, StringCallback callback) {
        buildGet(CHECK_YOUTH_ACCOUNT, "password", password).build().execute(callback);
    }

    /**
     * POSTs roomId only; clearPubScreen adds an int state and goes to a separate path.
     */
    public static void cleanScreen(String roomId, StringCallback callback) {
        buildPost(CLEAN_SCREEN, "roomId", roomId).build().execute(callback);
    }

    /**
     * Takes no user or index: roomId alone is posted to CLEAR_MIC_QUEUE.
     */
    public static void clearMicQueue(String roomId, StringCallback callback) {
        buildPost(CLEAR_MIC_QUEUE, "roomId", roomId).build().execute(callback);
    }

    /**
     * state comes first and is converted from an int, so 1 becomes "1"; roomId follows as given.
     */
    public static void clearPubScreen(int state, String roomId, StringCallback callback) {
        buildPost(CLEAR_PUB_SCREEN,
                "state", String.valueOf(state),
                "roomId", roomId).build().execute(callback);
    }

    /**
     * change becomes "true" or "false" and star becomes decimal text, so 5 becomes "5"; content
     * and orderId go as given.
     */
    public static void comment(boolean change, String uid, String token, String content, String orderId,
            int star, StringCallback callback) {
        buildPost(COMMENT,
                "change", String.valueOf(change),
                "uid", uid,
                "token", token,
                "content", content,
                "orderId", orderId,
                "star", String.valueOf(star)).build().execute(callback);
    }

    /**
     * word, sessid and rondaid are ints turned into text while ddid stays as given;
     * upAndDownReport and verificationUserAnswer take sessid and rondaid as text instead.
     */
    public static void confirmWord(String ddid, int word, int sessid, int rondaid, StringCallback callback) {
        buildPost(CONFIRM_WORD,
                "ddid", ddid,
                "word", String.valueOf(word),
                "sessid", String.valueOf(sessid),
                "rondaid", String.valueOf(rondaid)).build().execute(callback);
    }

    /**
     * Only recommend is an int and is converted; size and mode are already text, so their format
     * is the caller's choice.
     */
    public static void createBlackRoom(String categoryId, String server, String grade, String mode,
            String size, String pwd, int recommend, String roomName, String roomId,
            StringCallback callback) {
        buildPost(CREATE_BLACK_ROOM,
                "categoryId", categoryId,
                "server", server,
                "grade", grade,
                "mode", mode,
                "size", size,
                "pwd", pwd,
                "recommend", String.valueOf(recommend),
                "roomName", roomName,
                "roomId", roomId).build().execute(callback);
    }

    /**
     * POSTs six text fields unchanged; roomModify sends the same ones plus ptype to a separate
     * path.
     */
    public static void createRoom(String roomId, String ctype, String roomName, String icon, String pwd,
            String voiceType, StringCallback callback) {
        buildPost(CREATE_ROOM,
                "roomId", roomId,
                "ctype", ctype,
                "roomName", roomName,
                "icon", icon,
                "pwd", pwd,
                "voiceType", voiceType).build().execute(callback);
    }

    /**
     * POSTs categoryId only, while addUserTechnical sends gameId and four more fields.
     */
    public static void delUserTechnical(String categoryId, StringCallback callback) {
        buildPost(DEL_USER_TECHNICAL, "categoryId", categoryId).build().execute(callback);
    }

    /**
     * POSTs orderId only; getOrderComment asks with the same key by GET.
     */
    public static void deleteOrderComment(String orderId, StringCallback callback) {
        buildPost(DELETE_ORDER_COMMENT, "orderId", orderId).build().execute(callback);
    }

    /**
     * POSTs five text fields as given, sending typeName and categoryId side by side.
     */
    public static void dispatch(String typeName, String level, String remark, String roomId,
            String categoryId, StringCallback callback) {
        buildPost(DISPATCH,
                "typeName", typeName,
                "level", level,
                "remark", remark,
                "roomId", roomId,
                "categoryId", categoryId).build().execute(callback);
    }

    /** type 0 leaves the mic, 1 leaves the mic queue. */
    public static void downMicrophone(String roomId, int type, StringCallback callback) {
        // type is the only converted value, so 0 and 1 become "0" and "1"; any other int is sent
        // unchecked.
        buildPost(DOWN_MICROPHONE, "roomId", roomId, "type", String.valueOf(type)).build().execute(callback);
    }

    /**
     * type is converted from an int while answer and hint go as given, with ddid and userid as
     * separate keys.
     */
    public static void drawGameStart(String ddid, String userid, int type, String answer, String hint,
            StringCallback callback) {
        buildPost(DRAW_GAME_START,
                "ddid", ddid,
                "userid", userid,
                "type", String.valueOf(type),
                "answer", answer,
                "hint", hint).build().execute(callback);
    }

    /**
     * pics is one text param, posted as given; updateGodWallPic sends the same three keys to
     * another path.
     */
    public static void editPicWall(String uid, String token, String pics, StringCallback callback) {
        buildPost(EDIT_PIC_WALL, "uid", uid, "token", token, "pics", pics).build().execute(callback);
    }

    /**
     * perfect becomes "true" or "false"; iconUrl goes as given.
     */
    public static void editUserIcon(String uid, String token, String iconUrl, boolean perfect,
            StringCallback callback) {
        buildPost(EDIT_USER_ICON,
                "uid", uid,
                "token", token,
                "iconUrl", iconUrl,
                "perfect", String.valueOf(perfect)).build().execute(callback);
    }

    /**
     * labelIds is posted as one text value, without splitting or checking.
     */
    public static void editUserTags(String labelIds, StringCallback callback) {
        buildPost(EDIT_USER_TAGS, "labelIds", labelIds).build().execute(callback);
    }

    /**
     * POSTs uid, token and roomId as given; what follows from the reply is left to the callback.
     */
    public static void enterRoom(String uid, String token, String roomId, StringCallback callback) {
        buildPost(ENTER_ROOM, "uid", uid, "token", token, "roomId", roomId).build().execute(callback);
    }

    /**
     * Sends the cdk text alone, with no uid or token of its own.
     */
    public static void exchangeCDK(String cdk, StringCallback callback) {
        buildPost(EXCHANGE_CDK, "cdk", cdk).build().execute(callback);
    }

    /**
     * POSTs only uid and token; no gift id is sent.
     */
    public static void exchangeGift(String uid, String token, StringCallback callback) {
        buildPost(EXCHANGE_GIFT, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * A GET with no params: buildGet gets an empty varargs array and adds nothing.
     */
    public static void existRoom(StringCallback callback) {
        buildGet(EXIST_ROOM).build().execute(callback);
    }

    /**
     * POSTs nine text fields unchanged, money and alipay among them; nothing is converted.
     */
    public static void extractUserPurseCash(String uid, String token, String phone, String money,
            String code, String realName, String alipay, String picTime, String picCode,
            StringCallback callback) {
        buildPost(EXTRACT_USER_PURSE_CASH,
                "uid", uid,
                "token", token,
                "phone", phone,
                "money", money,
                "code", code,
                "realName", realName,
                "alipay", alipay,
                "picTime", picTime,
                "picCode", picCode).build().execute(callback);
    }

    /**
     * All seven fields are already text, so money and type go out exactly as the caller formats
     * them.
     */
    public static void extractWithdrawCash(String uid, String token, String money, String code,
            String type, String picTime, String picCode, StringCallback callback) {
        buildPost(EXTRACT_WITHDRAW_CASH,
                "uid", uid,
                "token", token,
                "money", money,
                "code", code,
                "type", type,
                "picTime", picTime,
                "picCode", picCode).build().execute(callback);
    }

    /**
     * followIds and cancelIds are two separate text params, each posted as given, so both lists
     * can be sent in one request.
     */
    public static void focusBatch(String followIds, String cancelIds, StringCallback callback) {
        buildPost(FOCUS_BATCH, "followIds", followIds, "cancelIds", cancelIds).build().execute(callback);
    }

    /**
     * POSTs roomId, uid, toUid and token; setFollower posts only toUid, to another path.
     */
    public static void follow(String roomId, String uid, String toUid, String token,
            StringCallback callback) {
        buildPost(FOLLOW,
                "roomId", roomId,
                "uid", uid,
                "toUid", toUid,
                "token", token).build().execute(callback);
    }

    /**
     * POSTs account, code, pwd, the picture code pair and cityCode, all as given.
     */
    public static void forgetPassword(String account, String code, String pwd, String picTime,
            String picCode, String cityCode, StringCallback callback) {
        buildPost(FORGET_PASSWORD,
                "account", account,
                "code", code,
                "pwd", pwd,
                "picTime", picTime,
                "picCode", picCode,
                "cityCode", cityCode).build().execute(callback);
    }

    /**
     * page and size become decimal text, so page 1 and size 20 go as "1" and "20"; it is a POST
     * even though it pages a list.
     */
    public static void fullGiveRecommend(int page, int size, StringCallback callback) {
        buildPost(FULL_GIVE_RECOMMEND,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * Takes no arguments besides the callback, so the GET carries no params of its own.
     */
    public static void fullGiveStatus(StringCallback callback) {
        buildGet(FULL_GIVE_STATUS).build().execute(callback);
    }

    /**
     * Like fullGiveStatus, a GET with no params of its own.
     */
    public static void getActivityConfigInfo(StringCallback callback) {
        buildGet(GET_ACTIVITY_CONFIG_INFO).build().execute(callback);
    }

    /**
     * GETs with roomId as the only query param.
     */
    public static void getAgoraToken(String roomId, StringCallback callback) {
        buildGet(GET_AGORA_TOKEN, "roomId", roomId).build().execute(callback);
    }

    /**
     * getAllCategoryV2 is the same parameterless GET, sent to a separate path.
     */
    public static void getAllCategory(StringCallback callback) {
        buildGet(GET_ALL_CATEGORY).build().execute(callback);
    }

    public static void getAllCategoryV2(StringCallback callback) {
        buildGet(GET_ALL_CATEGORY_V2).build().execute(callback);
    }

    /**
     * uid and token go in the query string, as in getAllGoldCoin.
     */
    public static void getAllDiamond(String uid, String token, StringCallback callback) {
        buildGet(GET_ALL_DIAMOND, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getAllGoldCoin(String uid, String token, StringCallback callback) {
        buildGet(GET_ALL_GOLD_COIN, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getApplyCategory(String uid, String token, StringCallback callback) {
        buildGet(GET_APPLY_CATEGORY, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * Adds categoryId after uid and token; the pairs are added to the builder in the order they
     * appear here.
     */
    public static void getAptitude(String uid, String token, String categoryId, StringCallback callback) {
        buildGet(GET_APTITUDE,
                "uid", uid,
                "token", token,
                "categoryId", categoryId).build().execute(callback);
    }

    public static void getAreaWithdrawConfig(StringCallback callback) {
        buildGet(GET_AREA_WITHDRAW_CONFIG).build().execute(callback);
    }

    /**
     * page and size become text, so 2 and 20 go as "2" and "20".
     */
    public static void getBGMusicList(int page, int size, StringCallback callback) {
        buildGet(GET_BG_MUSIC_LIST,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    public static void getBlackList(StringCallback callback) {
        buildGet(GET_BLACK_LIST).build().execute(callback);
    }

    public static void getBlackTeamCategoryList(StringCallback callback) {
        buildGet(GET_BLACK_TEAM_CATEGORY_LIST).build().execute(callback);
    }

    public static void getBlackTeamRecoomendCategoryList(StringCallback callback) {
        buildGet(GET_BLACK_TEAM_RECOOMEND_CATEGORY_LIST).build().execute(callback);
    }

    /**
     * Sends token without uid, one of the few calls that do so.
     */
    public static void getBoxType(String token, StringCallback callback) {
        buildGet(GET_BOX_TYPE, "token", token).build().execute(callback);
    }

    /**
     * The short overload: categoryId only, with no uid or token.
     */
    public static void getCategoryById(String categoryId, StringCallback callback) {
        buildGet(GET_CATEGORY_BY_ID, "categoryId", categoryId).build().execute(callback);
    }

    /**
     * The long overload: uid and token first, then categoryId, to the same path.
     */
    public static void getCategoryById(String uid, String token, String categoryId, StringCallback callback) {
        buildGet(GET_CATEGORY_BY_ID,
                "uid", uid,
                "token", token,
                "categoryId", categoryId).build().execute(callback);
    }

    /**
     * page, size and type are ints turned into text, so page 1, size 10 and type 0 give "1", "10"
     * and "0".
     */
    public static void getCharmDetail(String uid, int page, int size, int type, StringCallback callback) {
        buildGet(GET_CHARM_DETAIL,
                "uid", uid,
                "page", String.valueOf(page),
                "size", String.valueOf(size),
                "type", String.valueOf(type)).build().execute(callback);
    }

    /**
     * uid and categoryId go as given, page and size converted; getGodCategoryDetailed sends the
     * same four keys to its own path.
     */
    public static void getCommentList(String uid, String categoryId, int page, int size,
            StringCallback callback) {
        buildGet(GET_COMMENT_LIST,
                "uid", uid,
                "categoryId", categoryId,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * getCouponAmount sends the same uid and token pair to its own path.
     */
    public static void getCoupon(String uid, String token, StringCallback callback) {
        buildGet(GET_COUPON, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getCouponAmount(String uid, String token, StringCallback callback) {
        buildGet(GET_COUPON_AMOUNT, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * count and type are ints turned into text while price stays the caller's text, so count 2 and
     * price "30" give "2" and "30".
     */
    public static void getCouponV2(int count, String price, String categoryId, int type,
            StringCallback callback) {
        buildGet(GET_COUPON_V2,
                "count", String.valueOf(count),
                "price", price,
                "categoryId", categoryId,
                "type", String.valueOf(type)).build().execute(callback);
    }

    /**
     * roomId goes beside uid and token, then page and size as decimal text.
     */
    public static void getDaliyCPRank(String uid, String token, String roomId, int page, int size,
            StringCallback callback) {
        buildGet(GET_DALIY_CP_RANK,
                "uid", uid,
                "token", token,
                "roomId", roomId,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * Takes uid only, while the other rank-message calls here also send token.
     */
    public static void getDarenRankMessage(String uid, StringCallback callback) {
        buildGet(GET_DAREN_RANK_MESSAGE, "uid", uid).build().execute(callback);
    }

    /**
     * page and size are converted to text and follow uid and token.
     */
    public static void getDashenOrder(String uid, String token, int page, int size, StringCallback callback) {
        buildGet(GET_DASHEN_ORDER,
                "uid", uid,
                "token", token,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * flag is an int turned into text, so 1 becomes "1"; orderId goes as given.
     */
    public static void getDepositOrderId(String uid, String token, String orderId, int flag,
            StringCallback callback) {
        buildGet(GET_DEPOSIT_ORDER_ID,
                "uid", uid,
                "token", token,
                "orderId", orderId,
                "flag", String.valueOf(flag)).build().execute(callback);
    }

    public static void getDicts(StringCallback callback) {
        buildGet(GET_DICTS).build().execute(callback);
    }

    public static void getDiscountGift(String uid, String token, StringCallback callback) {
        buildGet(GET_DISCOUNT_GIFT, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * Same four keys and conversions as getGodCategoryDetailed, sent to the eight variant's path.
     */
    public static void getEightGodCategoryDetailed(String uid, String categoryId, int page, int size,
            StringCallback callback) {
        buildGet(GET_EIGHT_GOD_CATEGORY_DETAILED,
                "uid", uid,
                "categoryId", categoryId,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    public static void getEightGodDetailedV4(String uid, StringCallback callback) {
        buildGet(GET_EIGHT_GOD_DETAILED_V4, "uid", uid).build().execute(callback);
    }

    /**
     * page and size as decimal text; this is a GET, while newRecommend sends the same pair by
     * POST.
     */
    public static void getEightRecommend(int page, int size, StringCallback callback) {
        buildGet(GET_EIGHT_RECOMMEND,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * The text overload: page goes as given, with no size or type.
     */
    public static void getFolloweRoom(String page, StringCallback callback) {
        buildGet(GET_FOLLOWE_ROOM, "page", page).build().execute(callback);
    }

    /**
     * The int overload: page, size and type are all converted, so 1, 20 and 0 give "1", "20" and
     * "0".
     */
    public static void getFolloweRoom(int page, int size, int type, StringCallback callback) {
        buildGet(GET_FOLLOWE_ROOM,
                "page", String.valueOf(page),
                "size", String.valueOf(size),
                "type", String.valueOf(type)).build().execute(callback);
    }

    /**
     * page is text here, so the caller formats it; getMyFans and lookAtMeList take it the same
     * way.
     */
    public static void getFollower(String page, StringCallback callback) {
        buildGet(GET_FOLLOWER, "page", page).build().execute(callback);
    }

    /**
     * getGiftListV2 is the variant that also sends roomId.
     */
    public static void getGiftList(StringCallback callback) {
        buildGet(GET_GIFT_LIST).build().execute(callback);
    }

    public static void getGiftListV2(String roomId, StringCallback callback) {
        buildGet(GET_GIFT_LIST_V2, "roomId", roomId).build().execute(callback);
    }

    /**
     * Sends the uid and token pair, as the wealth, week, love and luck rank calls do.
     */
    public static void getGlamourRankMessage(String uid, String token, StringCallback callback) {
        buildGet(GET_GLAMOUR_RANK_MESSAGE, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getGodApplyInfo(StringCallback callback) {
        buildGet(GET_GOD_APPLY_INFO).build().execute(callback);
    }

    /**
     * page and size are converted, while uid and categoryId go as given.
     */
    public static void getGodCategoryDetailed(String uid, String categoryId, int page, int size,
            StringCallback callback) {
        buildGet(GET_GOD_CATEGORY_DETAILED,
                "uid", uid,
                "categoryId", categoryId,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    public static void getGodDetail(String uid, StringCallback callback) {
        buildGet(GET_GOD_DETAIL, "uid", uid).build().execute(callback);
    }

    public static void getGodStar(StringCallback callback) {
        buildGet(GET_GOD_STAR).build().execute(callback);
    }

    /**
     * gender is text, passed as given; getVirtualName sends the same key.
     */
    public static void getHeadPicLib(String gender, StringCallback callback) {
        buildGet(GET_HEAD_PIC_LIB, "gender", gender).build().execute(callback);
    }

    /**
     * type is an int turned into text and comes after uid and token.
     */
    public static void getHomeConfig(String uid, String token, int type, StringCallback callback) {
        buildGet(GET_HOME_CONFIG,
                "uid", uid,
                "token", token,
                "type", String.valueOf(type)).build().execute(callback);
    }

    public static void getHostDetailedNew(String uid, StringCallback callback) {
        buildGet(GET_HOST_DETAILED_NEW, "uid", uid).build().execute(callback);
    }

    public static void getHostEnterInfoNew(StringCallback callback) {
        buildGet(GET_HOST_ENTER_INFO_NEW).build().execute(callback);
    }

    public static void getIMAccount(String uid, String token, StringCallback callback) {
        buildGet(GET_IM_ACCOUNT, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getKOCCode(StringCallback callback) {
        buildGet(GET_KOC_CODE).build().execute(callback);
    }

    public static void getKOLActivityList(StringCallback callback) {
        buildGet(GET_KOL_ACTIVITY_LIST).build().execute(callback);
    }

    public static void getLoveRankMesage(String uid, String token, StringCallback callback) {
        buildGet(GET_LOVE_RANK_MESAGE, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getLuckGiftRankList(StringCallback callback) {
        buildGet(GET_LUCK_GIFT_RANK_LIST).build().execute(callback);
    }

    public static void getLuckRankMessage(String uid, String token, StringCallback callback) {
        buildGet(GET_LUCK_RANK_MESSAGE, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getMagicList(StringCallback callback) {
        buildGet(GET_MAGIC_LIST).build().execute(callback);
    }

    public static void getMessage(String cityCode, StringCallback callback) {
        buildGet(GET_MESSAGE, "cityCode", cityCode).build().execute(callback);
    }

    public static void getMessageOrder(String uid, String otherId, StringCallback callback) {
        buildGet(GET_MESSAGE_ORDER, "uid", uid, "otherId", otherId).build().execute(callback);
    }

    public static void getMicShowInfo(String uid, String token, StringCallback callback) {
        buildGet(GET_MIC_SHOW_INFO, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getMyFans(String page, StringCallback callback) {
        buildGet(GET_MY_FANS, "page", page).build().execute(callback);
    }

    public static void getMyRoom(StringCallback callback) {
        buildGet(GET_MY_ROOM).build().execute(callback);
    }

    /**
     * size is converted from an int; no page param is sent.
     */
    public static void getMySkillList(String uid, int size, StringCallback callback) {
        buildGet(GET_MY_SKILL_LIST, "uid", uid, "size", String.valueOf(size)).build().execute(callback);
    }

    /** The user's gift coupons of one status (1 usable, 2 used, 3 expired), for MyCouponActivity. */
    public static void getMyCoupon(int status, StringCallback callback) {
        // status becomes its decimal text, so 1 goes as "1"; any other int is sent unchecked.
        buildGet(GET_MY_COUPON, "status", String.valueOf(status)).build().execute(callback);
    }

    public static void getMyWallet(String uid, String token, WalletType walletType,
            WalletStatus walletStatus, int page, int size, StringCallback callback) {
        // Sends the enums' codes, not their names: WalletType.GOLD_COIN gives walletType "2". A
        // null walletType or walletStatus throws NullPointerException before the request is built.
        buildGet(GET_MY_WALLET,
                "uid", uid,
                "token", token,
                "walletType", String.valueOf(walletType.getType()),
                "walletStatus", String.valueOf(walletStatus.getStatus()),
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * All six filters are text and go as given, minAge and maxAge included; no range check is made
     * here.
     */
    public static void getNearbyList(String page, String sex, String minAge, String maxAge, String god,
            String video, StringCallback callback) {
        buildGet(GET_NEARBY_LIST,
                "page", page,
                "sex", sex,
                "minAge", minAge,
                "maxAge", maxAge,
                "god", god,
                "video", video).build().execute(callback);
    }

    public static void getNewFansCount(StringCallback callback) {
        buildGet(GET_NEW_FANS_COUNT).build().execute(callback);
    }

    public static void getNewUserAward(StringCallback callback) {
        buildGet(GET_NEW_USER_AWARD).build().execute(callback);
    }

    public static void getOrderComment(String orderId, StringCallback callback) {
        buildGet(GET_ORDER_COMMENT, "orderId", orderId).build().execute(callback);
    }

    /**
     * Sends uid, token and orderId, all in the query string.
     */
    public static void getOrderDetail(String uid, String token, String orderId, StringCallback callback) {
        buildGet(GET_ORDER_DETAIL, "uid", uid, "token", token, "orderId", orderId).build().execute(callback);
    }

    /**
     * Same filters as getNearbyList except god, all text, sent to GET_PLAY_LIST.
     */
    public static void getPlayList(String page, String sex, String minAge, String maxAge, String video,
            StringCallback callback) {
        buildGet(GET_PLAY_LIST,
                "page", page,
                "sex", sex,
                "minAge", minAge,
                "maxAge", maxAge,
                "video", video).build().execute(callback);
    }

    public static void getPrivilege(StringCallback callback) {
        buildGet(GET_PRIVILEGE).build().execute(callback);
    }

    /**
     * page, size and type are converted from ints; categoryId, rankType and cityCode go as given.
     */
    public static void getRecommendById(int page, int size, String categoryId, String rankType,
            String cityCode, int type, StringCallback callback) {
        buildGet(GET_RECOMMEND_BY_ID,
                "page", String.valueOf(page),
                "size", String.valueOf(size),
                "categoryId", categoryId,
                "rankType", rankType,
                "cityCode", cityCode,
                "type", String.valueOf(type)).build().execute(callback);
    }

    public static void getRecommendRoom(String key, StringCallback callback) {
        buildGet(GET_RECOMMEND_ROOM, "key", key).build().execute(callback);
    }

    /**
     * page, size and type are all text here, unlike most paging calls, which take ints.
     */
    public static void getRecommendUser(String page, String size, String type, StringCallback callback) {
        buildGet(GET_RECOMMEND_USER, "page", page, "size", size, "type", type).build().execute(callback);
    }

    /**
     * uid as given, with page and size as decimal text.
     */
    public static void getRecords(String uid, int page, int size, StringCallback callback) {
        buildGet(GET_RECORDS,
                "uid", uid,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    public static void getRoomAnalysis(StringCallback callback) {
        buildGet(GET_ROOM_ANALYSIS).build().execute(callback);
    }

    /**
     * Converts four ints (categoryId, page, size and mine), so mine 1 goes as "1"; roomId stays
     * text.
     */
    public static void getRoomBgTypeList(String roomId, int categoryId, int page, int size, int mine,
            StringCallback callback) {
        buildGet(GET_ROOM_BG_TYPE_LIST,
                "roomId", roomId,
                "categoryId", String.valueOf(categoryId),
                "page", String.valueOf(page),
                "size", String.valueOf(size),
                "mine", String.valueOf(mine)).build().execute(callback);
    }

    /**
     * ifRoomPassword sends roomId alone to its own path; this one adds pwd.
     */
    public static void getRoomDetailByPwd(String roomId, String pwd, StringCallback callback) {
        buildGet(GET_ROOM_DETAIL_BY_PWD, "roomId", roomId, "pwd", pwd).build().execute(callback);
    }

    /**
     * uid first, then roomId; getUserCardInfo sends the same two keys to a profile path.
     */
    public static void getRoomDetailCard(String uid, String roomId, StringCallback callback) {
        buildGet(GET_ROOM_DETAIL_CARD, "uid", uid, "roomId", roomId).build().execute(callback);
    }

    /**
     * page, size and ctype are converted from ints and follow uid and token.
     */
    public static void getRoomList(String uid, String token, int page, int size, int ctype,
            StringCallback callback) {
        buildGet(GET_ROOM_LIST,
                "uid", uid,
                "token", token,
                "page", String.valueOf(page),
                "size", String.valueOf(size),
                "ctype", String.valueOf(ctype)).build().execute(callback);
    }

    /**
     * type and dateRange are text, so their allowed values are set by the caller and not checked
     * here.
     */
    public static void getRoomRankList(String roomId, String uid, String type, String dateRange,
            StringCallback callback) {
        buildGet(GET_ROOM_RANK_LIST,
                "roomId", roomId,
                "uid", uid,
                "type", type,
                "dateRange", dateRange).build().execute(callback);
    }

    public static void getRooms(StringCallback callback) {
        buildGet(GET_ROOMS).build().execute(callback);
    }

    public static void getSaleList(StringCallback callback) {
        buildGet(GET_SALE_LIST).build().execute(callback);
    }

    /**
     * page, key and type are all text; key goes as given, without trimming.
     */
    public static void getSearch(String page, String key, String type, StringCallback callback) {
        buildGet(GET_SEARCH, "page", page, "key", key, "type", type).build().execute(callback);
    }

    /**
     * lat and lng are text, so the caller picks their decimal format, while LocationBean holds
     * coordinates as doubles.
     */
    public static void getSearchHotPlayer(String lat, String lng, StringCallback callback) {
        buildGet(GET_SEARCH_HOT_PLAYER, "lat", lat, "lng", lng).build().execute(callback);
    }

    public static void getSearchHotRoom(StringCallback callback) {
        buildGet(GET_SEARCH_HOT_ROOM).build().execute(callback);
    }

    /**
     * Sends uid alone; getMySkillList adds an int size.
     */
    public static void getSkillList(String uid, StringCallback callback) {
        buildGet(GET_SKILL_LIST, "uid", uid).build().execute(callback);
    }

    /** The splash ad to show at start, if one runs now (WelcomeActivity). */
    public static void getStartAd(StringCallback callback) {
        // Sends no params of its own.
        buildGet(GET_START_AD).build().execute(callback);
    }

    public static void getTechnicalCategory(StringCallback callback) {
        buildGet(GET_TECHNICAL_CATEGORY).build().execute(callback);
    }

    /**
     * Sends uid only, no token, while getToken sends both.
     */
    public static void getThirdToken(String uid, StringCallback callback) {
        buildGet(GET_THIRD_TOKEN, "uid", uid).build().execute(callback);
    }

    public static void getToken(String uid, String token, StringCallback callback) {
        buildGet(GET_TOKEN, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * type is converted from an int and follows uid.
     */
    public static void getToolList(String uid, int type, StringCallback callback) {
        buildGet(GET_TOOL_LIST, "uid", uid, "type", String.valueOf(type)).build().execute(callback);
    }

    /** type: 1 wealth (gave most), 2 charm (got most), 3 the room's VIP users. */
    public static void getTop(String uid, String token, String roomId, int type, int page,
            StringCallback callback) {
        // type and page are converted, so type 2 and page 1 give "2" and "1".
        buildGet(GET_TOP,
                "uid", uid,
                "token", token,
                "roomId", roomId,
                "type", String.valueOf(type),
                "page", String.valueOf(page)).build().execute(callback);
    }

    /**
     * fileName and type are both text and go as given.
     */
    public static void getUploadInfo(String fileName, String type, StringCallback callback) {
        buildGet(GET_UPLOAD_INFO, "fileName", fileName, "type", type).build().execute(callback);
    }

    public static void getUserAction(StringCallback callback) {
        buildGet(GET_USER_ACTION).build().execute(callback);
    }

    public static void getUserBag(String roomId, StringCallback callback) {
        buildGet(GET_USER_BAG, "roomId", roomId).build().execute(callback);
    }

    public static void getUserCardInfo(String uid, String roomId, StringCallback callback) {
        buildGet(GET_USER_CARD_INFO, "uid", uid, "roomId", roomId).build().execute(callback);
    }

    /**
     * all becomes "true" or "false" and follows uid and token.
     */
    public static void getUserCategory(String uid, String token, boolean all, StringCallback callback) {
        buildGet(GET_USER_CATEGORY,
                "uid", uid,
                "token", token,
                "all", String.valueOf(all)).build().execute(callback);
    }

    /**
     * getUserCenterInfoV4 sends no uid or token of its own; this one sends both.
     */
    public static void getUserCenterInfo(String uid, String token, StringCallback callback) {
        buildGet(GET_USER_CENTER_INFO, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getUserCenterInfoV4(StringCallback callback) {
        buildGet(GET_USER_CENTER_INFO_V4).build().execute(callback);
    }

    public static void getUserGift(String uid, String token, GiftType type, int page, int size,
            StringCallback callback) {
        // type comes from GiftType.getType(), so its code is sent and not the enum name; a null
        // type throws NullPointerException before the request is built.
        buildGet(GET_USER_GIFT,
                "uid", uid,
                "token", token,
                "type", String.valueOf(type.getType()),
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    public static void getUserGiftPool(String uid, String token, GiftType type, int page, int size,
            StringCallback callback) {
        // Same keys and conversions as getUserGift, sent to the gift-pool path.
        buildGet(GET_USER_GIFT_POOL,
                "uid", uid,
                "token", token,
                "type", String.valueOf(type.getType()),
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * uid as given, with page and size converted.
     */
    public static void getUserGiftWall(String uid, int page, int size, StringCallback callback) {
        buildGet(GET_USER_GIFT_WALL,
                "uid", uid,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    public static void getUserInfoByUid(String uid, StringCallback callback) {
        buildGet(GET_USER_INFO_BY_UID, "uid", uid).build().execute(callback);
    }

    public static void getUserLabel(StringCallback callback) {
        buildGet(GET_USER_LABEL).build().execute(callback);
    }

    /**
     * GETs by uid; setUserRules posts an int status without uid.
     */
    public static void getUserRules(String uid, StringCallback callback) {
        buildGet(GET_USER_RULES, "uid", uid).build().execute(callback);
    }

    public static void getUserWallet(String uid, String token, int type, int page, int size,
            StringCallback callback) {
        // type is a raw int here, not a WalletType, so no code mapping happens: 1 goes as "1".
        buildGet(GET_USER_WALLET,
                "uid", uid,
                "token", token,
                "type", String.valueOf(type),
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /** The address of a picture code image, shown before an SMS code is sent. */
    public static String getVerifyCodeUrl() {
        // Makes no request: it only returns the full address, base plus path, for the caller to
        // load.
        return UrlManager.INSTANCE.getIp() + GET_VERIFY_CODE_URL;
    }

    public static void getVerifyStatus(String uid, StringCallback callback) {
        buildGet(GET_VERIFY_STATUS, "uid", uid).build().execute(callback);
    }

    public static void getVirtualName(String gender, StringCallback callback) {
        buildGet(GET_VIRTUAL_NAME, "gender", gender).build().execute(callback);
    }

    public static void getWealthRankMessage(String uid, String token, StringCallback callback) {
        buildGet(GET_WEALTH_RANK_MESSAGE, "uid", uid, "token", token).build().execute(callback);
    }

    public static void getWeekRankMessage(String uid, String token, StringCallback callback) {
        buildGet(GET_WEEK_RANK_MESSAGE, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * Sends token without uid, like getBoxType.
     */
    public static void getWinMessage(String token, StringCallback callback) {
        buildGet(GET_WIN_MESSAGE, "token", token).build().execute(callback);
    }

    /**
     * The picker overload: picker as decimal text after uid, with no token.
     */
    public static void getWithdrawExtract(String uid, int picker, StringCallback callback) {
        buildGet(GET_WITHDRAW_EXTRACT,
                "uid", uid,
                "picker", String.valueOf(picker)).build().execute(callback);
    }

    /**
     * The token overload: uid and token, with no picker.
     */
    public static void getWithdrawExtract(String uid, String token, StringCallback callback) {
        buildGet(GET_WITHDRAW_EXTRACT, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * Sends uid and certifyId, the same id that queryAuthenticationResult sends.
     */
    public static void getZFBAuthenticationAddress(String uid, String certifyId, StringCallback callback) {
        buildGet(GET_ZFB_AUTHENTICATION_ADDRESS,
                "uid", uid,
                "certifyId", certifyId).build().execute(callback);
    }

    /**
     * Sends name, idCard, returnUrl and uid in that order, all in the query string.
     */
    public static void getZFBCertifyId(String name, String idCard, String returnUrl, String uid,
            StringCallback callback) {
        buildGet(GET_ZFB_CERTIFY_ID,
                "name", name,
                "idCard", idCard,
                "returnUrl", returnUrl,
                "uid", uid).build().execute(callback);
    }

    /**
     * categoryId is an int here and is converted along with page and size, so 7 goes as "7".
     */
    public static void getblackRoomList(int page, int size, int categoryId, StringCallback callback) {
        buildGet(GETBLACK_ROOM_LIST,
                "page", String.valueOf(page),
                "size", String.valueOf(size),
                "categoryId", String.valueOf(categoryId)).build().execute(callback);
    }

    /**
     * A POST with ids as one text value; myFocusedIds asks by GET with a type.
     */
    public static void givenFocusedIds(String ids, StringCallback callback) {
        buildPost(GIVEN_FOCUSED_IDS, "ids", ids).build().execute(callback);
    }

    /**
     * type is text and is posted as given.
     */
    public static void godApplyQuit(String type, StringCallback callback) {
        buildPost(GOD_APPLY_QUIT, "type", type).build().execute(callback);
    }

    /**
     * year is text, so "1" reaches the request exactly as passed.
     */
    public static void godApplyRenewal(String year, StringCallback callback) {
        buildPost(GOD_APPLY_RENEWAL, "year", year).build().execute(callback);
    }

    /**
     * gold is text, not a number, so no range check or rounding is applied here.
     */
    public static void goldConvertDiamond(String uid, String token, String gold, StringCallback callback) {
        buildPost(GOLD_CONVERT_DIAMOND, "uid", uid, "token", token, "gold", gold).build().execute(callback);
    }

    /**
     * Sends payType and applyId, both as text.
     */
    public static void guildPay(String payType, String applyId, StringCallback callback) {
        buildPost(GUILD_PAY, "payType", payType, "applyId", applyId).build().execute(callback);
    }

    /**
     * Like certificationV4, but without handUrl or type.
     */
    public static void humanVerify(String uid, String name, String idCard, String frontUrl, String backUrl,
            StringCallback callback) {
        buildPost(HUMAN_VERIFY,
                "uid", uid,
                "name", name,
                "idCard", idCard,
                "frontUrl", frontUrl,
                "backUrl", backUrl).build().execute(callback);
    }

    /**
     * id and type are both text and go in the query string.
     */
    public static void ifAttition(String id, String type, StringCallback callback) {
        buildGet(IF_ATTITION, "id", id, "type", type).build().execute(callback);
    }

    public static void ifCreateRoom(StringCallback callback) {
        buildGet(IF_CREATE_ROOM).build().execute(callback);
    }

    public static void ifFocusedEach(String toUid, StringCallback callback) {
        buildGet(IF_FOCUSED_EACH, "toUid", toUid).build().execute(callback);
    }

    public static void ifRoomPassword(String roomId, StringCallback callback) {
        buildGet(IF_ROOM_PASSWORD, "roomId", roomId).build().execute(callback);
    }

    public static void infoByCode(String inviteCode, StringCallback callback) {
        buildGet(INFO_BY_CODE, "inviteCode", inviteCode).build().execute(callback);
    }

    /**
     * POSTs eight text fields unchanged, with code last, after the picture code pair.
     */
    public static void initZFBPre(String uid, String alipay, String name, String idCard, String phone,
            String picTime, String picCode, String code, StringCallback callback) {
        buildPost(INIT_ZFB_PRE,
                "uid", uid,
                "alipay", alipay,
                "name", name,
                "idCard", idCard,
                "phone", phone,
                "picTime", picTime,
                "picCode", picCode,
                "code", code).build().execute(callback);
    }

    /** type 12 puts the user on the seat index, 13 takes the user from the mic queue (index -1: any). */
    public static void inviteMicrophone(String roomId, String toUid, String index, int type, StringCallback callback) {
        // type is converted from an int, so 12 becomes "12"; index stays text, so the "-1" comes
        // from the caller.
        buildPost(INVITE_MICROPHONE, "roomId", roomId, "toUid", toUid, "index", index, "type", String.valueOf(type))
                .build().execute(callback);
    }

    public static void isApplyRoomBg(String roomId, String bgId, StringCallback callback) {
        buildGet(IS_APPLY_ROOM_BG, "roomId", roomId, "bgId", bgId).build().execute(callback);
    }

    public static void login(String phone, String code, String sessionId, String picCode, String cityCode,
            StringCallback callback) {
        // Posts phone, code, sessionId, picCode and cityCode, then, like accountLogin, passes
        // through appendDevInfoPostBuilder before build.
        appendDevInfoPostBuilder(buildPost(LOGIN,
                "phone", phone,
                "code", code,
                "sessionId", sessionId,
                "picCode", picCode,
                "cityCode", cityCode)).build().execute(callback);
    }

    /**
     * Sends uid and token by POST; nothing local is cleared by this method.
     */
    public static void logout(String uid, String token, StringCallback callback) {
        buildPost(LOGOUT, "uid", uid, "token", token).build().execute(callback);
    }

    public static void lookAtMeList(String page, StringCallback callback) {
        buildGet(LOOK_AT_ME_LIST, "page", page).build().execute(callback);
    }

    /**
     * type is converted from an int and follows roomId.
     */
    public static void loveGame(String roomId, int type, StringCallback callback) {
        buildPost(LOVE_GAME, "roomId", roomId, "type", String.valueOf(type)).build().execute(callback);
    }

    public static void matchingGameRoom(String categoryId, StringCallback callback) {
        buildPost(MATCHING_GAME_ROOM, "categoryId", categoryId).build().execute(callback);
    }

    /**
     * A POST with no params of its own; buildPost with no pairs adds nothing to the form.
     */
    public static void matchingOnline(StringCallback callback) {
        buildPost(MATCHING_ONLINE).build().execute(callback);
    }

    public static void matchingSound(StringCallback callback) {
        buildPost(MATCHING_SOUND).build().execute(callback);
    }

    /**
     * Five text params, version, brand and notifyExt among them, all posted as given.
     */
    public static void member(String uid, String roomId, String version, String brand, String notifyExt,
            StringCallback callback) {
        buildPost(MEMBER,
                "uid", uid,
                "roomId", roomId,
                "version", version,
                "brand", brand,
                "notifyExt", notifyExt).build().execute(callback);
    }

    /** type 0 takes the user out of the mic queue, 1 moves the user to its top. */
    public static void micManage(String roomId, String uid, int type, StringCallback callback) {
        // The uid argument is sent under the key toUid, not uid; type is converted from an int.
        buildPost(MIC_MANAGE, "roomId", roomId, "toUid", uid, "type", String.valueOf(type)).build().execute(callback);
    }

    /** status 1 forbids asking for a mic through the queue, 0 allows it. */
    public static void modifyMicrophoneStatus(String roomId, int status, StringCallback callback) {
        // status becomes "1" or "0" through String.valueOf; any other int is sent unchecked.
        buildPost(MODIFY_MICROPHONE_STATUS, "roomId", roomId, "status", String.valueOf(status)).build().execute(callback);
    }

    /**
     * status is converted from an int and reason goes as given; modifyOrderStatus adds uid and
     * token and uses another path.
     */
    public static void modifyOrder(String orderId, int status, String reason, StringCallback callback) {
        buildPost(MODIFY_ORDER,
                "orderId", orderId,
                "status", String.valueOf(status),
                "reason", reason).build().execute(callback);
    }

    /**
     * token goes last here, after the converted status.
     */
    public static void modifyOrderStatus(String uid, String orderId, int status, String token,
            StringCallback callback) {
        buildPost(MODIFY_ORDER_STATUS,
                "uid", uid,
                "orderId", orderId,
                "status", String.valueOf(status),
                "token", token).build().execute(callback);
    }

    public static void modifyRoom(String uid, String token, String roomId, String cid, String channelInfo,
            boolean notify, StringCallback callback) {
        // notify becomes "true" or "false"; channelInfo is one text value sent as given.
        buildPost(MODIFY_ROOM,
                "uid", uid,
                "token", token,
                "roomId", roomId,
                "cid", cid,
                "channelInfo", channelInfo,
                "notify", String.valueOf(notify)).build().execute(callback);
    }

    /**
     * mode and gameId are both ints turned into text, so 2 and 5 give "2" and "5".
     */
    public static void modifyRoomMode(String roomId, int mode, int gameId, StringCallback callback) {
        buildPost(MODIFY_ROOM_MODE,
                "roomId", roomId,
                "mode", String.valueOf(mode),
                "gameId", String.valueOf(gameId)).build().execute(callback);
    }

    /**
     * notice is posted unchanged, with no length check.
     */
    public static void modifyRoomNotice(String roomId, String notice, StringCallback callback) {
        buildPost(MODIFY_ROOM_NOTICE, "roomId", roomId, "notice", notice).build().execute(callback);
    }

    public static void myFocusedIds(String type, StringCallback callback) {
        buildGet(MY_FOCUSED_IDS, "type", type).build().execute(callback);
    }

    /**
     * page and size as decimal text in a POST body.
     */
    public static void newHomeRecommend(int page, int size, StringCallback callback) {
        buildPost(NEW_HOME_RECOMMEND,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    public static void newRecommend(int page, int size, StringCallback callback) {
        buildPost(NEW_RECOMMEND,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * Sends only token, then passes through appendDevInfoPostBuilder like the other login calls.
     */
    public static void onKeyLogin(String token, StringCallback callback) {
        appendDevInfoPostBuilder(buildPost(ON_KEY_LOGIN, "token", token)).build().execute(callback);
    }

    /**
     * boxId is an int converted to text, while num is already text.
     */
    public static void openBottle(String roomId, int boxId, String num, StringCallback callback) {
        buildPost(OPEN_BOTTLE,
                "roomId", roomId,
                "boxId", String.valueOf(boxId),
                "num", num).build().execute(callback);
    }

    /**
     * boxId and count are converted, so 3 and 10 give "3" and "10"; roomId goes last.
     */
    public static void openBox(String uid, String token, int boxId, int count, String roomId,
            StringCallback callback) {
        buildPost(OPEN_BOX,
                "uid", uid,
                "token", token,
                "boxId", String.valueOf(boxId),
                "count", String.valueOf(count),
                "roomId", roomId).build().execute(callback);
    }

    /** type: 1/2 set/cancel super admin, 3/4 admin, 5/6 host, 7/8 mute/unmute, 9 kick out. */
    public static void operationRoomRole(String roomId, String toUid, int type, StringCallback callback) {
        // type is converted to text, so 9 becomes "9"; toUid goes as given.
        buildPost(OPERATION_ROOM_ROLE, "roomId", roomId, "toUid", toUid, "type", String.valueOf(type))
                .build().execute(callback);
    }

    /**
     * sex is the only int and is converted; birthday, qq, signature, avatar and pics go as given.
     */
    public static void perfectUserInfo(String uid, String token, String nickname, int sex, String birthday,
            String province, String city, String qq, String signature, String avatar, String pics,
            StringCallback callback) {
        buildPost(PERFECT_USER_INFO,
                "uid", uid,
                "token", token,
                "nickname", nickname,
                "sex", String.valueOf(sex),
                "birthday", birthday,
                "province", province,
                "city", city,
                "qq", qq,
                "signature", signature,
                "avatar", avatar,
                "pics", pics).build().execute(callback);
    }

    /**
     * Same fields as perfectUserInfo without uid and token, with pics sent before signature.
     */
    public static void perfectUserInfoV4(String nickname, int sex, String birthday, String province,
            String city, String qq, String pics, String signature, String avatar, StringCallback callback) {
        buildPost(PERFECT_USER_INFO_V4,
                "nickname", nickname,
                "sex", String.valueOf(sex),
                "birthday", birthday,
                "province", province,
                "city", city,
                "qq", qq,
                "pics", pics,
                "signature", signature,
                "avatar", avatar).build().execute(callback);
    }

    /**
     * Sends uid, code and the picture code pair, all as text.
     */
    public static void phoneCodeVerify(String uid, String code, String picTime, String picCode,
            StringCallback callback) {
        buildPost(PHONE_CODE_VERIFY,
                "uid", uid,
                "code", code,
                "picTime", picTime,
                "picCode", picCode).build().execute(callback);
    }

    public static void playLiveBgm(String musicId, StringCallback callback) {
        buildPost(PLAY_LIVE_BGM, "musicId", musicId).build().execute(callback);
    }

    /**
     * page, size and status are converted from ints, so status 0 goes as "0".
     */
    public static void playerOrderList(String uid, String token, int page, int size, int status,
            StringCallback callback) {
        buildPost(PLAYER_ORDER_LIST,
                "uid", uid,
                "token", token,
                "page", String.valueOf(page),
                "size", String.valueOf(size),
                "status", String.valueOf(status)).build().execute(callback);
    }

    /**
     * stealth and online are text, so the caller picks the form of each value.
     */
    public static void privilegeUpdate(String stealth, String online, StringCallback callback) {
        buildPost(PRIVILEGE_UPDATE, "stealth", stealth, "online", online).build().execute(callback);
    }

    public static void queryAuthenticationResult(String uid, String certifyId, StringCallback callback) {
        buildGet(QUERY_AUTHENTICATION_RESULT, "uid", uid, "certifyId", certifyId).build().execute(callback);
    }

    public static void queryBottleGift(StringCallback callback) {
        buildGet(QUERY_BOTTLE_GIFT).build().execute(callback);
    }

    public static void queryPairList(StringCallback callback) {
        buildGet(QUERY_PAIR_LIST).build().execute(callback);
    }

    /**
     * ddid and userid go as given; drawGameStart sends the same two keys.
     */
    public static void queryRandThesaurus(String ddid, String userid, StringCallback callback) {
        buildGet(QUERY_RAND_THESAURUS, "ddid", ddid, "userid", userid).build().execute(callback);
    }

    /**
     * All four params are text, page included.
     */
    public static void queryRoleManage(String page, String roomId, String searchId, String role,
            StringCallback callback) {
        buildGet(QUERY_ROLE_MANAGE,
                "page", page,
                "roomId", roomId,
                "searchId", searchId,
                "role", role).build().execute(callback);
    }

    /**
     * size comes before page here, both converted; this order only sets the order in which params
     * are added.
     */
    public static void queryRoomBlackList(String roomId, int size, int page, StringCallback callback) {
        buildGet(QUERY_ROOM_BLACK_LIST,
                "roomId", roomId,
                "size", String.valueOf(size),
                "page", String.valueOf(page)).build().execute(callback);
    }

    public static void queryRoomOperateLog(String roomId, String page, StringCallback callback) {
        buildGet(QUERY_ROOM_OPERATE_LOG, "roomId", roomId, "page", page).build().execute(callback);
    }

    public static void queryRoomTypeList(StringCallback callback) {
        buildGet(QUERY_ROOM_TYPE_LIST).build().execute(callback);
    }

    public static void querySociatyDetail(StringCallback callback) {
        buildGet(QUERY_SOCIATY_DETAIL).build().execute(callback);
    }

    public static void querySoundList(StringCallback callback) {
        buildGet(QUERY_SOUND_LIST).build().execute(callback);
    }

    public static void queryUserAuthenticationInfo(String uid, StringCallback callback) {
        buildGet(QUERY_USER_AUTHENTICATION_INFO, "uid", uid).build().execute(callback);
    }

    /**
     * Sends roomCode, not roomId.
     */
    public static void queryUserBan(String roomCode, StringCallback callback) {
        buildGet(QUERY_USER_BAN, "roomCode", roomCode).build().execute(callback);
    }

    public static void queryUserOnlineData(String categoryId, StringCallback callback) {
        buildGet(QUERY_USER_ONLINE_DATA, "categoryId", categoryId).build().execute(callback);
    }

    public static void queryUserRoomRole(String roomId, StringCallback callback) {
        buildGet(QUERY_USER_ROOM_ROLE, "roomId", roomId).build().execute(callback);
    }

    /**
     * couponId is an int here and is turned into text, while addOrder takes couponId as text.
     */
    public static void receiveCoupon(String uid, String token, int couponId, StringCallback callback) {
        buildPost(RECEIVE_COUPON,
                "uid", uid,
                "token", token,
                "couponId", String.valueOf(couponId)).build().execute(callback);
    }

    /**
     * payType and action are converted from ints while payFee stays text; this overload sends no
     * itemId.
     */
    public static void recharge(String uid, String token, String payFee, int payType, int action,
            StringCallback callback) {
        buildPost(RECHARGE,
                "uid", uid,
                "token", token,
                "payFee", payFee,
                "payType", String.valueOf(payType),
                "action", String.valueOf(action)).build().execute(callback);
    }

    /**
     * Same as the shorter overload, with itemId added as the last param.
     */
    public static void recharge(String uid, String token, String payFee, int payType, int action,
            String itemId, StringCallback callback) {
        buildPost(RECHARGE,
                "uid", uid,
                "token", token,
                "payFee", payFee,
                "payType", String.valueOf(payType),
                "action", String.valueOf(action),
                "itemId", itemId).build().execute(callback);
    }

    /**
     * toId, toType, reason, content and pics are all text and are posted as given.
     */
    public static void report(String toId, String toType, String reason, String content, String pics,
            StringCallback callback) {
        buildPost(REPORT,
                "toId", toId,
                "toType", toType,
                "reason", reason,
                "content", content,
                "pics", pics).build().execute(callback);
    }

    public static void requestFocus(String toUid, StringCallback callback) {
        buildPost(REQUEST_FOCUS, "toUid", toUid).build().execute(callback);
    }

    /**
     * Sends code and password only; forgetPassword also sends account and the picture code.
     */
    public static void resetPassword(String code, String password, StringCallback callback) {
        buildPost(RESET_PASSWORD, "code", code, "password", password).build().execute(callback);
    }

    public static void resetRoom(String roomId, StringCallback callback) {
        buildPost(RESET_ROOM, "roomId", roomId).build().execute(callback);
    }

    /**
     * user becomes "true" or "false" and goes last; phone, qq, content and pics go as given.
     */
    public static void rightProtection(String uid, String token, String orderId, String phone, String qq,
            String content, String pics, boolean user, StringCallback callback) {
        buildPost(RIGHT_PROTECTION,
                "uid", uid,
                "token", token,
                "orderId", orderId,
                "phone", phone,
                "qq", qq,
                "content", content,
                "pics", pics,
                "user", String.valueOf(user)).build().execute(callback);
    }

    /**
     * Sends userId, with a capital I, where other calls use uid.
     */
    public static void rockDice(String userId, String roomId, String type, StringCallback callback) {
        buildPost(ROCK_DICE, "userId", userId, "roomId", roomId, "type", type).build().execute(callback);
    }

    /**
     * Same fields as createRoom plus ptype, posted to ROOM_MODIFY.
     */
    public static void roomModify(String roomId, String roomName, String icon, String ptype, String ctype,
            String voiceType, StringCallback callback) {
        buildPost(ROOM_MODIFY,
                "roomId", roomId,
                "roomName", roomName,
                "icon", icon,
                "ptype", ptype,
                "ctype", ctype,
                "voiceType", voiceType).build().execute(callback);
    }

    /**
     * position and from are converted from ints, so 0 and 1 give "0" and "1"; nick and icon go as
     * given.
     */
    public static void rowMicrophone(String roomId, int position, String ddid, String nick, String icon,
            int from, StringCallback callback) {
        buildPost(ROW_MICROPHONE,
                "roomId", roomId,
                "position", String.valueOf(position),
                "ddid", ddid,
                "nick", nick,
                "icon", icon,
                "from", String.valueOf(from)).build().execute(callback);
    }

    /**
     * The one-param overload: sounds as given.
     */
    public static void saveUpdateUserLikeSound(String sounds, StringCallback callback) {
        buildPost(SAVE_UPDATE_USER_LIKE_SOUND, "sounds", sounds).build().execute(callback);
    }

    /**
     * The two-param overload sends itemIds and sex instead of sounds.
     */
    public static void saveUpdateUserLikeSound(String itemIds, String sex, StringCallback callback) {
        buildPost(SAVE_UPDATE_USER_LIKE_SOUND, "itemIds", itemIds, "sex", sex).build().execute(callback);
    }

    public static void sayHelloUser(String toUid, StringCallback callback) {
        buildPost(SAY_HELLO_USER, "toUid", toUid).build().execute(callback);
    }

    /**
     * The shortest overload: phone and type only, with type converted.
     */
    public static void sendCode(String phone, int type, StringCallback callback) {
        buildPost(SEND_CODE, "phone", phone, "type", String.valueOf(type)).build().execute(callback);
    }

    /**
     * Adds the picTime and picCode pair after phone and type.
     */
    public static void sendCode(String phone, int type, String picTime, String picCode,
            StringCallback callback) {
        buildPost(SEND_CODE,
                "phone", phone,
                "type", String.valueOf(type),
                "picTime", picTime,
                "picCode", picCode).build().execute(callback);
    }

    /**
     * The longest overload: the picture code pair, then cityCode.
     */
    public static void sendCode(String phone, int type, String picTime, String picCode, String cityCode,
            StringCallback callback) {
        buildPost(SEND_CODE,
                "phone", phone,
                "type", String.valueOf(type),
                "picTime", picTime,
                "picCode", picCode,
                "cityCode", cityCode).build().execute(callback);
    }

    /**
     * danmuId is text, while DanMuBean keeps its id as an int, so passing one needs
     * String.valueOf.
     */
    public static void sendDanmu(String uid, String token, String roomId, String content, String danmuId,
            StringCallback callback) {
        buildPost(SEND_DANMU,
                "uid", uid,
                "token", token,
                "roomId", roomId,
                "content", content,
                "danmuId", danmuId).build().execute(callback);
    }

    /**
     * giftId, count and type are converted from ints, so giftId 12 and count 3 give "12" and "3";
     * couponNo and source go as given.
     */
    public static void sendGift(String uid, String giftType, String toUid, String hostUid, int giftId,
            int count, String roomId, int type, String couponNo, String source, StringCallback callback) {
        buildPost(SEND_GIFT,
                "uid", uid,
                "giftType", giftType,
                "toUid", toUid,
                "hostUid", hostUid,
                "giftId", String.valueOf(giftId),
                "count", String.valueOf(count),
                "roomId", roomId,
                "type", String.valueOf(type),
                "couponNo", couponNo,
                "source", source).build().execute(callback);
    }

    /**
     * Five text fields, content and hostUid among them, posted as given.
     */
    public static void sendLaba(String uid, String token, String content, String roomId, String hostUid,
            StringCallback callback) {
        buildPost(SEND_LABA,
                "uid", uid,
                "token", token,
                "content", content,
                "roomId", roomId,
                "hostUid", hostUid).build().execute(callback);
    }

    /**
     * Sends withdrawId only; unSetWithdrawCash adds uid.
     */
    public static void setDefaultWithdraw(String withdrawId, StringCallback callback) {
        buildPost(SET_DEFAULT_WITHDRAW, "withdrawId", withdrawId).build().execute(callback);
    }

    public static void setFanRead(String fanUid, StringCallback callback) {
        buildPost(SET_FAN_READ, "fanUid", fanUid).build().execute(callback);
    }

    public static void setFolloweRoom(String roomId, StringCallback callback) {
        buildPost(SET_FOLLOWE_ROOM, "roomId", roomId).build().execute(callback);
    }

    public static void setFollower(String toUid, StringCallback callback) {
        buildPost(SET_FOLLOWER, "toUid", toUid).build().execute(callback);
    }

    public static void setPassword(String password, StringCallback callback) {
        buildPost(SET_PASSWORD, "password", password).build().execute(callback);
    }

    /**
     * black is an int turned into text; reason goes last, as given.
     */
    public static void setRoomBlack(String roomId, String uid, String toUid, int black, String reason,
            StringCallback callback) {
        buildPost(SET_ROOM_BLACK,
                "roomId", roomId,
                "uid", uid,
                "toUid", toUid,
                "black", String.valueOf(black),
                "reason", reason).build().execute(callback);
    }

    /**
     * state is converted from an int, and token goes last.
     */
    public static void setRoomBlindState(String roomId, String uid, int state, String token,
            StringCallback callback) {
        buildPost(SET_ROOM_BLIND_STATE,
                "roomId", roomId,
                "uid", uid,
                "state", String.valueOf(state),
                "token", token).build().execute(callback);
    }

    /**
     * toolId and status are both sent as text.
     */
    public static void setToolUse(String uid, String toolId, String status, StringCallback callback) {
        buildPost(SET_TOOL_USE, "uid", uid, "toolId", toolId, "status", status).build().execute(callback);
    }

    /**
     * status is converted from an int; no uid or token is sent.
     */
    public static void setUserRules(int status, StringCallback callback) {
        buildPost(SET_USER_RULES, "status", String.valueOf(status)).build().execute(callback);
    }

    /**
     * type is the only int and is converted; name, idCard and account go as given.
     */
    public static void setWithdrawExtract(String name, String idCard, String uid, String phone,
            String code, int type, String account, String picTime, String picCode,
            StringCallback callback) {
        buildPost(SET_WITHDRAW_EXTRACT,
                "name", name,
                "idCard", idCard,
                "uid", uid,
                "phone", phone,
                "code", code,
                "type", String.valueOf(type),
                "account", account,
                "picTime", picTime,
                "picCode", picCode).build().execute(callback);
    }

    public static void setYouthAccount(String password, StringCallback callback) {
        buildPost(SET_YOUTH_ACCOUNT, "password", password).build().execute(callback);
    }

    public static void setYouthStatus(String status, StringCallback callback) {
        buildPost(SET_YOUTH_STATUS, "status", status).build().execute(callback);
    }

    /**
     * time and index are ints turned into text, so 60 and 2 give "60" and "2".
     */
    public static void startCountDow(int time, int index, String roomId, StringCallback callback) {
        buildPost(START_COUNT_DOW,
                "time", String.valueOf(time),
                "index", String.valueOf(index),
                "roomId", roomId).build().execute(callback);
    }

    /** Locks (closes) or opens an empty seat. */
    public static void switchMic(String roomId, String index, boolean lock, StringCallback callback) {
        // lock becomes "true" or "false"; index stays text.
        buildPost(SWITCH_MIC, "roomId", roomId, "index", index, "lock", String.valueOf(lock)).build().execute(callback);
    }

    /**
     * openType is converted while expiresIn is already text; the builder goes through
     * appendDevInfoPostBuilder like the other logins.
     */
    public static void thridLogin(String openId, String unionId, int openType, String accessToken,
            String refreshToken, String expiresIn, StringCallback callback) {
        appendDevInfoPostBuilder(buildPost(THRID_LOGIN,
                "openId", openId,
                "unionId", unionId,
                "openType", String.valueOf(openType),
                "accessToken", accessToken,
                "refreshToken", refreshToken,
                "expiresIn", expiresIn)).build().execute(callback);
    }

    public static void unSetWithdrawCash(String uid, String withdrawId, StringCallback callback) {
        buildPost(UN_SET_WITHDRAW_CASH, "uid", uid, "withdrawId", withdrawId).build().execute(callback);
    }

    /**
     * sessid and rondaid are text here but ints in confirmWord; state and index are converted.
     */
    public static void upAndDownReport(String roomId, String sessid, String rondaid, int state, int index,
            StringCallback callback) {
        buildPost(UP_AND_DOWN_REPORT,
                "roomId", roomId,
                "sessid", sessid,
                "rondaid", rondaid,
                "state", String.valueOf(state),
                "index", String.valueOf(index)).build().execute(callback);
    }

    public static void updateGodWallPic(String uid, String token, String pics, StringCallback callback) {
        buildPost(UPDATE_GOD_WALL_PIC, "uid", uid, "token", token, "pics", pics).build().execute(callback);
    }

    /**
     * status is converted, while type stays text.
     */
    public static void updateLimitActivity(String uid, String token, String categoryId, int status,
            String type, StringCallback callback) {
        buildPost(UPDATE_LIMIT_ACTIVITY,
                "uid", uid,
                "token", token,
                "categoryId", categoryId,
                "status", String.valueOf(status),
                "type", type).build().execute(callback);
    }

    /**
     * type and status are both converted from ints and follow uid and token.
     */
    public static void updateMessageSet(String uid, String token, int type, int status,
            StringCallback callback) {
        buildPost(UPDATE_MESSAGE_SET,
                "uid", uid,
                "token", token,
                "type", String.valueOf(type),
                "status", String.valueOf(status)).build().execute(callback);
    }

    /**
     * status is converted from an int and follows uid and token.
     */
    public static void updateRecommendState(String uid, String token, int status, StringCallback callback) {
        buildPost(UPDATE_RECOMMEND_STATE,
                "uid", uid,
                "token", token,
                "status", String.valueOf(status)).build().execute(callback);
    }

    /**
     * gameIds is sent as one text value.
     */
    public static void updateStepFour(String uid, String gameIds, StringCallback callback) {
        buildPost(UPDATE_STEP_FOUR, "uid", uid, "gameIds", gameIds).build().execute(callback);
    }

    /**
     * Sends token without uid, then avatar and nickname.
     */
    public static void updateStepOne(String token, String avatar, String nickname, StringCallback callback) {
        buildPost(UPDATE_STEP_ONE,
                "token", token,
                "avatar", avatar,
                "nickname", nickname).build().execute(callback);
    }

    /**
     * games is sent as one text value along with uid.
     */
    public static void updateStepThree(String uid, String games, StringCallback callback) {
        buildPost(UPDATE_STEP_THREE, "uid", uid, "games", games).build().execute(callback);
    }

    /**
     * sex and age are text here, unlike the int sex of updateUserInfo.
     */
    public static void updateStepTwo(String uid, String birthday, String sex, String age,
            String constellation, StringCallback callback) {
        buildPost(UPDATE_STEP_TWO,
                "uid", uid,
                "birthday", birthday,
                "sex", sex,
                "age", age,
                "constellation", constellation).build().execute(callback);
    }

    /**
     * The address goes under url, where editUserIcon uses iconUrl.
     */
    public static void updateUserAvatar(String uid, String token, String url, StringCallback callback) {
        buildPost(UPDATE_USER_AVATAR, "uid", uid, "token", token, "url", url).build().execute(callback);
    }

    /**
     * Sends gender where the other profile calls send sex.
     */
    public static void updateUserBase(String nickname, String avatar, String gender, String birthday,
            StringCallback callback) {
        buildPost(UPDATE_USER_BASE,
                "nickname", nickname,
                "avatar", avatar,
                "gender", gender,
                "birthday", birthday).build().execute(callback);
    }

    /**
     * price goes as text and status is converted from an int.
     */
    public static void updateUserCategory(String uid, String token, String categoryId, String price,
            int status, StringCallback callback) {
        buildPost(UPDATE_USER_CATEGORY,
                "uid", uid,
                "token", token,
                "categoryId", categoryId,
                "price", price,
                "status", String.valueOf(status)).build().execute(callback);
    }

    /**
     * sex is converted from an int; this method sends no uid or token.
     */
    public static void updateUserInfo(String nickname, int sex, String birthday, String province,
            String city, String qq, String signature, StringCallback callback) {
        buildPost(UPDATE_USER_INFO,
                "nickname", nickname,
                "sex", String.valueOf(sex),
                "birthday", birthday,
                "province", province,
                "city", city,
                "qq", qq,
                "signature", signature).build().execute(callback);
    }

    public static void updateUserLoveGame(String games, StringCallback callback) {
        buildPost(UPDATE_USER_LOVE_GAME, "games", games).build().execute(callback);
    }

    /**
     * online is converted from an int, so 1 goes as "1"; extra goes as given.
     */
    public static void updateUserOnline(String uid, String token, int online, String extra,
            StringCallback callback) {
        buildPost(UPDATE_USER_ONLINE,
                "uid", uid,
                "token", token,
                "online", String.valueOf(online),
                "extra", extra).build().execute(callback);
    }

    /**
     * file.getName() is read before the request exists, so a null file throws
     * NullPointerException; the file part is keyed "file" and named after the file.
     */
    public static void uploadFile(String uid, String token, File file, StringCallback callback) {
        buildPost(UPLOAD_FILE, "uid", uid, "token", token)
                .addFile("file", file.getName(), file).build().execute(callback);
    }

    /** Sends the file to the upload address, key and signature that getUploadInfo handed out. */
    public static void uploadFileV2(String type, String url, String name, String key, String policy,
            String accessid, String callback, String signature, File file, StringCallback stringCallback) {
        // Uses post(url), not buildPost, so the address is the given url alone, without getIp().
        // The String parameter callback becomes the form field of that name while the reply goes
        // to stringCallback, and accessid is sent under OSSAccessKeyId.
        post(url).addParams("type", type).addParams("key", key).addParams("policy", policy)
                .addParams("OSSAccessKeyId", accessid).addParams("callback", callback)
                .addParams("signature", signature).addFile("file", name, file)
                .build().execute(stringCallback);
    }

    /**
     * Same as uploadFile but sent to UPLOAD_PIC; a null file throws the same way.
     */
    public static void uploadPic(String uid, String token, File file, StringCallback callback) {
        buildPost(UPLOAD_PIC, "uid", uid, "token", token)
                .addFile("file", file.getName(), file).build().execute(callback);
    }

    /** Asks for the seat index (-1: the first free one); the answer is the seat, or index -1 when queued. */
    public static void upMicrophone(String roomId, String avatarIndex, String index, String client,
            StringCallback callback) {
        // All four params are text, so avatarIndex and index arrive exactly as the caller formats
        // them.
        buildPost(UP_MICROPHONE, "roomId", roomId, "avatarIndex", avatarIndex, "index", index, "client", client)
                .build().execute(callback);
    }

    /**
     * type is converted; no uid or token is sent.
     */
    public static void userDanmuInfo(int type, StringCallback callback) {
        buildGet(USER_DANMU_INFO, "type", String.valueOf(type)).build().execute(callback);
    }

    public static void userLabaInfo(String uid, String token, StringCallback callback) {
        buildGet(USER_LABA_INFO, "uid", uid, "token", token).build().execute(callback);
    }

    /**
     * answerId and answer are both text and go along with sessid and rondaid.
     */
    public static void verificationUserAnswer(String roomId, String answerId, String sessid,
            String rondaid, String answer, StringCallback callback) {
        buildPost(VERIFICATION_USER_ANSWER,
                "roomId", roomId,
                "answerId", answerId,
                "sessid", sessid,
                "rondaid", rondaid,
                "answer", answer).build().execute(callback);
    }

    /**
     * Six text fields; bindBankCard adds token, type and fromApply to these.
     */
    public static void verifyBankCard(String uid, String phone, String code, String cardNo, String picTime,
            String picCode, StringCallback callback) {
        buildPost(VERIFY_BANK_CARD,
                "uid", uid,
                "phone", phone,
                "code", code,
                "cardNo", cardNo,
                "picTime", picTime,
                "picCode", picCode).build().execute(callback);
    }

    /**
     * videoPath and picPath go as given, after uid and token.
     */
    public static void videoAuth(String uid, String token, String videoPath, String picPath,
            StringCallback callback) {
        buildPost(VIDEO_AUTH,
                "uid", uid,
                "token", token,
                "videoPath", videoPath,
                "picPath", picPath).build().execute(callback);
    }

    /**
     * page and size as decimal text in a POST.
     */
    public static void videoRecommend(int page, int size, StringCallback callback) {
        buildPost(VIDEO_RECOMMEND,
                "page", String.valueOf(page),
                "size", String.valueOf(size)).build().execute(callback);
    }

    /**
     * money and withdrawId go as given; no token is sent.
     */
    public static void withDrawCash(String uid, String money, String code, String withdrawId,
            StringCallback callback) {
        buildPost(WITH_DRAW_CASH,
                "uid", uid,
                "money", money,
                "code", code,
                "withdrawId", withdrawId).build().execute(callback);
    }
}
