// Stand-in for the runtime permission helper com.gun0912.tedpermission, which no registry serves: checks permissions and requests the missing ones.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {
	private final Context context;
	private PermissionListener listener;
	private String deniedMessage;
	private String[] permissions = new String[0];

	private TedPermission(Context context) {
		this.context = context;
	}

	public static TedPermission with(Context context) {
		return new TedPermission(context);
	}

	public TedPermission setPermissionListener(PermissionListener listener) {
		this.listener = listener;
		return this;
	}

	public TedPermission setDeniedMessage(int resId) {
		return setDeniedMessage(context.getString(resId));
	}

	public TedPermission setDeniedMessage(String message) {
		this.deniedMessage = message;
		return this;
	}

	public TedPermission setPermissions(String... permissions) {
		this.permissions = permissions;
		return this;
	}

	/** Reports at once when all are granted, else asks for the missing ones through TedPermissionActivity. */
	public void check() {
		ArrayList<String> missing = new ArrayList<>();
		for (String permission : permissions)
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
				missing.add(permission);
		if (missing.isEmpty()) {
			report(missing);
			return;
		}
		TedPermissionActivity.pending = this;
		context.startActivity(new Intent(context, TedPermissionActivity.class)
				.putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	void report(List<String> denied) {
		// The denied message appears only as a toast here, while TedPermission shows it in a
		// dialog that offers a way to the app's settings.
		if (!denied.isEmpty() && deniedMessage != null)
			Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
		if (listener == null)
			return;
		if (denied.isEmpty())
			listener.onPermissionGranted();
		else
			listener.onPermissionDenied(denied);
	}
}
