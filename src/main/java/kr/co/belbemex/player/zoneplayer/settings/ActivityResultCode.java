/*
 * Two distinct request codes for matching activity results to their requests.
 */
package kr.co.belbemex.player.zoneplayer.settings;

public class ActivityResultCode {
    public static final int HOME_INPUT_FILE_REQUEST_CODE = 2001;
    public static final int MYPAGE_INPUT_FILE_REQUEST_CODE = 2002;
}
