/*
 * Shared constants for the player library: result codes, keys for intent extras, stored
 * preferences and user data, JavaScript function names, field names for settings data and dialog
 * click codes. Every member is implicitly public, static and final, and the nested interfaces only
 * group related names. The values are literal strings that other code reads and writes, so
 * changing one breaks any data or page that already uses the old string.
 */
package kr.ixtevio.lib.zoneplayer.service.intent.interfaces;

public interface AppInterface {

    String DATA_WEB_VIEW_RESUME = "web_view_resume";

    /**
     * As a compile-time constant it is inlined into every class that reads it, so a change takes
     * effect only after those classes are recompiled.
     */
    boolean DEBUG_MODE = true;

    /**
     * 0x00000800 is 2048.
     */
    int NOTIFICATION_ID = 0x00000800;

    /**
     * Success is zero and failures are negative, so a caller can treat any value below zero as an
     * error.
     */
    int RESPONSE_OK = 0;
    int RESULT_ERROR = -1;
    int RESULT_AUTH_ERROR = -2;

    interface Constant {
        String MAIN_WEB_VIEW_URL = "main-web-view-url";
        String APP_OS_DS = "Android";
    }

    interface Response {
        String YES = "Y";
        String No = "N";
    }

    /**
     * Holds the same "Y" as Response.YES.
     */
    String DEFAULT_AGREE_VALUE = "Y";

    interface UserData {
        String USER_ID = "user_id";
        String USER_PASSWORD = "user_password";
        String TOKEN = "token";
        String COMPLETE_YN = "completeYn";
        String SNS_DS_CD = "snsDsCd";
        String SNS_SITE_CD = "snsSiteCd";
        String CLASSE_USER_ID = "classe_user_id";
        String AUTO_LOGIN = "auto_login";
    }

    /**
     * Each value is a case-sensitive name, so "GetToken" and "gettoken" would be different
     * entries.
     */
    interface JavascriptFunction {
        String CHECK_USER_ACCOUNT = "CheckUserAccount";
        String GET_AUTO_LOGIN = "GetAutoLogin";
        String GET_TOKEN = "GetToken";
        String HIDDEN_COMPLETE = "HiddenComplete";
        String LOGOUT_COMPLETE = "LogoutComplete";
        String HIDDEN_LOGIN_COMPLETE = "HiddenLoginComplete";
        String PUT_AUTO_LOGIN = "PutAutoLogin";
        String PUT_TOKEN = "PutToken";
        String REQUEST_NETWORK_STATE = "RequestNetworkState";
        String SET_PUSH_COMPLETE = "SetPushComplete";
        String SET_USER_ACCOUNT = "SetUserAccount";
        String SHOW_SETTING = "showSetting";
        String SHOW_APP_SETTING_MENU = "ShowAppSettingMenu";
        String ZONE_APP_ENABLE_ROTATE_SCREEN = "ZoneAppEnableRotateScreen";
        String ZONE_APP_ROTATE_SCREEN = "ZoneAppRotateScreen";
        String ZONE_APP_SHOW_WEB_VIEW = "ZoneAppShowWebView";
        String ZONE_APP_SHOW_POPUP_WEB_VIEW = "ZoneAppShowPopupWebView";
        String ZONE_APP_OPEN_BROWSER = "ZoneAppOpenBrowser";
        String ZONE_APP_SHOW_SETTING = "ZoneAppShowSetting";
        String ZONE_APP_LECTURE_LIST = "ZoneAppLectureList";
        String ZONE_APP_PROGRESS_LIST = "ZoneAppProgressList";
        String ZONE_APP_READ_INI = "ZoneAppReadINI";
        String ZONE_APP_WRITE_INI = "ZoneAppWriteINI";
        String ZONE_APP_SITE_LIST = "ZoneAppSiteList";
        String ZONE_APP_COURSE_LIST = "ZoneAppCourseList";
        String ZONE_APP_DOWNLOAD_BOX_SHOW = "ZoneAppDownloadBoxShow";
        String ZONE_APP_REQUEST_DOWNLOAD = "ZoneAppRequestDownload";
        String ZONE_APP_DOWNLOAD_PLAY = "ZoneAppDownloadPlay";
        String ZONE_APP_IS_DOWNLOAD = "ZoneAppIsDownload";
        /**
         * These two hold the same strings as GET_AUTO_LOGIN and PUT_AUTO_LOGIN, so a lookup by
         * value cannot tell each pair apart. Using both constants of a pair as case labels in one
         * string switch fails to compile as a duplicate label.
         */
        String ZONE_APP_GET_AUTO_LOGIN = "GetAutoLogin";
        String ZONE_APP_PUT_AUTO_LOGIN = "PutAutoLogin";
    }

    /**
     * Preference keys use hyphens, while the UserData keys above mostly use underscores; TOKEN is
     * "token" here, in UserData and in SettingsData.
     */
    interface PreferenceKey {
        String WEB_PREF_NAME = "WebPrefName";
        String REGISTER_PUSH_TOKEN = "register-push-token";
        String TOKEN = "token";
        String USER_ID = "user-id";
        String PUSH_TOKEN = "push-token";
        String USE_PUSH = "use-push";
        String USE_TAP_TARGET = "use-tap-target";
        String AUTO_LOGIN = "auto-login";
        String IS_GUIDE = "is-guide";
        String LECTURE_SORT_KEY = "lecture_sort_key";
    }

    /**
     * KEY_URL holds "url", the same value as FBLoginResultActivity.KEY_URL, and KEY_USER_ID
     * matches UserData.USER_ID.
     */
    String KEY_IMAGE = "image";
    String KEY_TITLE = "title";
    String KEY_CONTENTS = "contents";
    String KEY_INTENT = "intent_key";
    String KEY_REQUEST_URL = "request-url";
    String KEY_URL = "url";
    String KEY_WEB_VIEW_URL = "web_view_url";
    String KEY_BOX_DOWNLOAD_INDEX = "box_download_index";
    String KEY_WEB_URL = "web_url";
    String KEY_DELETE_URL = "delete-url";
    String KEY_ERROR = "error";
    String KEY_CODE = "code";
    String KEY_META = "meta";
    String KEY_TEXT = "text";
    String KEY_APPLICATION_ID = "application_id";
    String KEY_ACTIVE = "active";
    String KEY_BADGE_COUNT = "badge_count";
    String KEY_PUSH_TOKEN = "push_token";
    String KEY_PUSH_MESSAGE = "push_message";
    String KEY_PUSH_ID = "push_id";
    String KEY_BODY = "body";
    String KEY_DEVICE_NAME = "device_name";
    String KEY_DEVICE_OS = "device_os";
    String KEY_DEVICE_ID = "device_id";
    String KEY_USER_ID = "user_id";

    /**
     * These codes are not the DialogInterface.BUTTON_* values, where positive is -1, so a raw
     * which argument from a dialog listener has to be mapped rather than compared directly.
     */
    interface DialogClick {
        int CLICK_NEGATIVE = -1;
        int CLICK_NEUTRAL = 0;
        int CLICK_POSITIVE = 1;
        int CLICK_CANCEL = 2;
    }

    /**
     * Field names for settings data are in camelCase, except IS_SUBSCRIBE, which is
     * "is_subscribe".
     */
    interface SettingsData {
        String APP_VER = "appVer";
        String APP_OS_DS = "appOsDs";
        String USER_ID = "userId";
        String TOKEN = "token";
        String UUID = "uuId";
        String RCV_AGREE = "rcvAgree";
        String NIGHT_RCV_AGREE = "nightRcvAgree";
        String IS_USE_MOBILE_DATA = "isUseMobileData";
        String IS_SUBSCRIBE = "is_subscribe";
    }
}
