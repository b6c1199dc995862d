// Stand-in for the runtime permission helper com.gun0912.tedpermission, which no registry serves: the activity that asks the system.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class TedPermissionActivity extends Activity {
	static final String EXTRA_PERMISSIONS = "permissions";
	/** the check waiting for the answer (one process) */
	static TedPermission pending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		String[] asked = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
		ArrayList<String> denied = new ArrayList<>();
		// an interrupted request answers with empty arrays: all asked count as denied
		for (int i = 0; i < asked.length; i++)
			if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED)
				denied.add(asked[i]);
		TedPermission check = pending;
		pending = null;
		if (check != null)
			check.report(denied);
		finish();
	}
}
