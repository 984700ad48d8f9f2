// Stand-in for the B4X library class CustomListView (xCustomListView): b4a.example3.customlistview, a vertical scrolling list of panels.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** Made by a layout: PanelWrapper.LoadLayout calls _initialize and then _designercreateview with the placeholder view. */
@SuppressWarnings("deprecation")
public class customlistview {
	private LinearLayout items;

	/** The event name prefixes the list's events (ItemClick...), which no module handles. */
	public String _initialize(BA ba, String eventName) {
		return "";
	}

	/** Builds a ScrollView with a vertical LinearLayout inside the base view (a panel of the layout). */
	public String _designercreateview(Object base, Object lbl, Object props) {
		ViewGroup host = (ViewGroup) ((B4XViewWrapper) base).getObject();
		ScrollView sv = new ScrollView(host.getContext());
		items = new LinearLayout(host.getContext());
		items.setOrientation(LinearLayout.VERTICAL);
		sv.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		host.addView(sv, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		return "";
	}

	/** Adds the panel as a new item as tall as the panel and as wide as the list. */
	public String _add(B4XViewWrapper pnl, Object value) {
		int height = pnl.getHeight();
		BALayout item = new BALayout(items.getContext());
		item.addView(pnl.getObject(), new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
		items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		return "";
	}

	public String _clear() {
		items.removeAllViews();
		return "";
	}

	public String _resizeitem(int index, int height) {
		ViewGroup item = (ViewGroup) items.getChildAt(index);
		for (View v : new View[] {item, item.getChildAt(0)}) {
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			lp.height = height;
			v.setLayoutParams(lp);
		}
		return "";
	}
}
