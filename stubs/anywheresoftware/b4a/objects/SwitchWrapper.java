// Stand-in for the B4A runtime: anywheresoftware.b4a.objects.SwitchWrapper (Switch; its CheckedChange(checked) event is hooked in ViewWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SwitchWrapper extends ViewWrapper<CompoundButton> {
	@Override
	protected CompoundButton createView(Context context) {
		return new Switch(context);
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
