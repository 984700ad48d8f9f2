// Stand-in for the B4A runtime: anywheresoftware.b4a.BALayout, the absolute-position layout of activities and panels.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Layout XML sizes are in dp and Android scales them, so there is nothing to keep. */
	public static void setDeviceScale(float scale) {
	}
}
