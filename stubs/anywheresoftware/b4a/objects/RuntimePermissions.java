// Stand-in for the B4A runtime: anywheresoftware.b4a.objects.RuntimePermissions (dangerous permissions at run time).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * A granted permission raises "activity_permissionresult"(permission, true) at once (posted); otherwise the
	 * activity asks, and its onRequestPermissionsResult raises the answer.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		Activity a = ViewWrapper.activityOf(ba);
		if (Check(permission) || a == null)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
		else
			a.requestPermissions(new String[] {permission}, 1);
	}
}
