// Stand-in for the B4A runtime: anywheresoftware.b4a.objects.ActivityWrapper, the activity's root BALayout (ba.vg).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		innerInitialize(ba, eventName, true);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
