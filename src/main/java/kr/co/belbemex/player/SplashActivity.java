/*
 * Launch gate that runs in onStart, so it runs again each time the activity becomes visible. On a
 * rooted device it shows a message and finishes; otherwise it opens IntroActivity when the three
 * runtime permissions MainActivity also requests are granted and the install guide has been
 * completed, and Guide2Activity in any other case.
 */
package kr.co.belbemex.player;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import kr.co.belbemex.player.guide.Guide2Activity;
import kr.ixtevio.lib.util.EtcUtil;
import kr.ixtevio.lib.util.PreferenceUtil;
import kr.ixtevio.lib.zoneplayer.service.intent.interfaces.AppInterface;

public class SplashActivity extends AppCompatActivity implements AppInterface {

	@Override
	protected void onStart() {
		super.onStart();
		// 0.루팅 확인
		// 로컬 루팅 확인
		if(EtcUtil.isRooted() || EtcUtil.isRootingFile()) {
			// 토스트 띄우기
			EtcUtil.toaster(getApplicationContext(), R.string.message_root_detect);

			// 앱 종료
			finish();
			return;
		}

		// 기본권한 허용여부 체크
		boolean permitted_state = checkPermission();
		// 설치 가이드 표시 여부 체크
		boolean guide_state = PreferenceUtil.getInstance(getApplicationContext()).getBoolean("is-guide", false);

		// 기본권한 허용 + 설치가이드 완료 = 메인화면
		if(permitted_state && guide_state) {
			// With no stored is-guide value the default is false, so a first run always goes to
			// the guide even when permissions are already granted.
			TaskStackBuilder.create(this)
				.addNextIntent(new Intent(this, IntroActivity.class))
				.startActivities();
		} else {
			// 설치 가이드 인트로
			TaskStackBuilder.create(this)
				.addNextIntent(new Intent(this, Guide2Activity.class))
				.startActivities();
		}
	}

	/**
	 * 기본권한 허용여부
	 */
	public boolean checkPermission() {
		// Before M, permissions are granted at install time, so the check always passes there.
		int version = Build.VERSION.SDK_INT;

		// OS version단위 처리
		if(version < Build.VERSION_CODES.M) {
			return true;
		} else {
			// check permission
			int permissionCondition1_status = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int permissionCondition2_status = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);
			int permissionCondition3_status = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.MODIFY_AUDIO_SETTINGS);

			// Once one check fails the chain keeps false. For example granted, denied, granted
			// gives true, false, false, and the method returns false.
			boolean state_ok = true;
				state_ok = state_ok==true ? permissionCondition1_status==PackageManager.PERMISSION_GRANTED : state_ok;
				state_ok = state_ok==true ? permissionCondition2_status==PackageManager.PERMISSION_GRANTED : state_ok;
				state_ok = state_ok==true ? permissionCondition3_status==PackageManager.PERMISSION_GRANTED : state_ok;
			return state_ok;
		}
	}
}
