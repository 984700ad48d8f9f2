// Stand-in for the B4A add-on Hitex LayoutView (a RecyclerView wrapper): wir.hitex.recycler.Hitex_LayoutView, a list of holder panels filled by events.
package wir.hitex.recycler;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Raises "<ev>_getitemcount" (the count), "<ev>_oncreateviewholder"(holder panel, viewType) once per holder and
 * "<ev>_onbindviewholder"(holder panel, index) per shown row. Vertical: a ListView that reuses holders.
 * Horizontal: a HorizontalScrollView with one holder per item (RTL: item 0 at the right, scrolled into view).
 */
public class Hitex_LayoutView extends AbsObjectWrapper<View> {
	private BA ba;
	private String ev;
	private boolean horizontal, rtl, shown;
	private int count;
	private ListView list;
	private LinearLayout row;
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return count;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View holder, ViewGroup parent) {
			if (holder == null)
				holder = createHolder(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			bind(holder, position);
			return holder;
		}
	};

	public Hitex_LayoutView Initializer(BA ba, String eventName) {
		this.ba = ba;
		ev = eventName.toLowerCase(BA.cul);
		return this;
	}

	public Hitex_LayoutView ListView() {
		return this;
	}

	public Hitex_LayoutView Horizontal() {
		horizontal = true;
		return this;
	}

	public Hitex_LayoutView RTL() {
		rtl = true;
		return this;
	}

	public void Build() {
		Context c = ba.context;
		if (horizontal) {
			HorizontalScrollView sv = new HorizontalScrollView(c);
			sv.setHorizontalScrollBarEnabled(false);
			row = new LinearLayout(c);
			sv.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
					rtl ? Gravity.RIGHT : Gravity.LEFT));
			setObject(sv);
		} else {
			list = new ListView(c);
			list.setDivider(null);
			setObject(list);
		}
	}

	public void Show() {
		shown = true;
		refresh();
		if (list != null)
			list.setAdapter(adapter);
		else if (rtl)
			getObject().post(() -> getObject().scrollTo(row.getWidth(), 0));
	}

	public void notifyDataSetChanged() {
		if (shown)
			refresh();
	}

	public void ScrollToPosition(int position) {
		if (list != null)
			list.setSelection(position);
		else if (position < row.getChildCount())
			getObject().post(() -> {
				View h = holderAt(position);
				getObject().scrollTo(rtl ? h.getRight() - getObject().getWidth() : h.getLeft(), 0);
			});
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	private void refresh() {
		Object n = ba.raiseEvent2(this, true, ev + "_getitemcount", false);
		count = n == null ? 0 : (int) BA.ObjectToNumber(n);
		if (list != null) {
			adapter.notifyDataSetChanged();
			return;
		}
		// without android:supportsRtl a layout direction does nothing, so RTL keeps the children in reverse order
		while (row.getChildCount() < count)
			row.addView(createHolder(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)),
					rtl ? 0 : row.getChildCount());
		while (row.getChildCount() > count)
			row.removeViewAt(rtl ? 0 : row.getChildCount() - 1);
		// In the horizontal form this stub keeps one holder per item and binds every item on each
		// refresh, unlike a RecyclerView, which creates and binds holders only for the rows it
		// lays out and reuses them as they scroll.
		for (int i = 0; i < count; i++)
			bind(holderAt(i), i);
	}

	private View holderAt(int index) {
		return row.getChildAt(rtl ? row.getChildCount() - 1 - index : index);
	}

	private View createHolder(ViewGroup.LayoutParams params) {
		BALayout holder = new BALayout(ba.context);
		holder.setLayoutParams(params);
		ba.raiseEvent2(this, true, ev + "_oncreateviewholder", false, wrap(holder), 0);
		return holder;
	}

	private void bind(View holder, int index) {
		ba.raiseEvent2(this, true, ev + "_onbindviewholder", false, wrap(holder), index);
	}

	private static PanelWrapper wrap(View holder) {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), holder);
	}
}
