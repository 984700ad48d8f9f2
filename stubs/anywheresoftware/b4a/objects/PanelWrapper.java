// Stand-in for the B4A runtime: anywheresoftware.b4a.objects.PanelWrapper (Panel, a BALayout): AddView, RemoveAllViews and LoadLayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/**
	 * Inflates res/layout/<name in lower case>.xml into the panel (the children of an id-less root go straight
	 * into the panel, as B4A places designer views) and binds every view with an id to the field
	 * "_<id in lower case>" of ba's module, whose events it then raises through ba.
	 */
	public void LoadLayout(String layoutName, BA ba) {
		Context c = ba.context;
		// B4A loads designer .bal files from the assets. This stub instead looks the name up as a
		// res/layout XML resource.
		int id = c.getResources().getIdentifier(layoutName.toLowerCase(BA.cul), "layout", c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutName);
		ViewGroup panel = getObject();
		View root = LayoutInflater.from(c).inflate(id, panel, false);
		ArrayList<View> views = new ArrayList<View>();
		if (root.getId() == View.NO_ID && root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			if (root.getBackground() != null)
				panel.setBackground(root.getBackground());
			while (g.getChildCount() > 0) {
				View v = g.getChildAt(0);
				g.removeViewAt(0);
				panel.addView(v);
				collect(v, views);
			}
		} else {
			panel.addView(root);
			collect(root, views);
		}
		Object target = ba.getBindTarget();
		for (View v : views)
			bind(ba, target, v);
	}

	private static void collect(View v, ArrayList<View> views) {
		views.add(v);
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(BA ba, Object target, View v) {
		if (v.getId() == View.NO_ID)
			return;
		String name;
		try {
			name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
		} catch (Resources.NotFoundException e) {
			return;
		}
		Field f = null;
		if (target != null)
			try {
				f = target.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				// a view without a field still raises its events
			}
		try {
			Class<?> type = f == null ? null : f.getType();
			Object bound;
			if (type != null && ViewWrapper.class.isAssignableFrom(type)) {
				bound = type.getDeclaredConstructor().newInstance();
			} else if (type != null && designerCreateView(type) != null) {
				// a custom view (a B4X class) builds itself inside the layout's placeholder view
				bound = type.getDeclaredConstructor().newInstance();
				type.getMethod("_initialize", BA.class, String.class).invoke(bound, ba, name);
				designerCreateView(type).invoke(bound, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v), null, null);
			} else {
				type = null;
				bound = new ConcreteViewWrapper();
			}
			if (bound instanceof ViewWrapper) {
				((ViewWrapper) bound).setObject(v);
				((ViewWrapper) bound).innerInitialize(ba, name, true);
			}
			if (type != null)
				f.set(target, bound);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Binding view " + name, e);
		}
	}

	private static Method designerCreateView(Class<?> type) {
		try {
			return type.getMethod("_designercreateview", Object.class, Object.class, Object.class);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
