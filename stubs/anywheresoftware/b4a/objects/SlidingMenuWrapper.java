// Stand-in for the B4A SlidingMenu library: anywheresoftware.b4a.objects.SlidingMenuWrapper, a menu panel over the activity.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The menu is a panel in a full-size overlay added to the activity's root layout. Shown, it slides in from its
 * side and leaves the behind offset uncovered; a tap on the uncovered part hides it.
 */
@SuppressWarnings("deprecation")
public class SlidingMenuWrapper {
	public static final int RIGHT = 1;
	private BALayout root;
	private BALayout overlay;
	private final PanelWrapper menu = new PanelWrapper();
	private boolean right;
	private int behindOffset;

	public void Initialize(BA ba, String eventName) {
		root = ba.vg;
		overlay = new BALayout(ba.context);
		overlay.setVisibility(View.GONE);
		overlay.setOnClickListener(v -> HideMenus());
		menu.Initialize(ba, "");
		menu.getObject().setClickable(true);
		overlay.addView(menu.getObject());
		root.addView(overlay, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		place();
	}

	public PanelWrapper getMenu() {
		return menu;
	}

	public void setMode(int mode) {
		right = mode == RIGHT;
		place();
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		place();
	}

	private void place() {
		int w = ViewWrapper.size(root, true);
		menu.SetLayout(right ? behindOffset : 0, 0, w - behindOffset, ViewWrapper.size(root, false));
	}

	public void ShowSecondaryMenu() {
		overlay.setVisibility(View.VISIBLE);
		overlay.bringToFront();
		View m = menu.getObject();
		m.setTranslationX(right ? menu.getWidth() : -menu.getWidth());
		m.animate().translationX(0).setDuration(200);
	}

	public void HideMenus() {
		menu.getObject().animate().cancel();
		menu.getObject().setTranslationX(0);
		overlay.setVisibility(View.GONE);
	}
}
