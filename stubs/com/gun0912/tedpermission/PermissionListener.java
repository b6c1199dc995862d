// Stand-in for the runtime permission helper com.gun0912.tedpermission, which no registry serves: the result of a check.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
	void onPermissionGranted();

	void onPermissionDenied(List<String> deniedPermissions);
}
