// Stand-in for the B4A runtime: anywheresoftware.b4a.objects.ViewWrapper, the base of the view wrappers (position, size, events).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, false);
	}

	/** Makes the view of a wrapper that code initializes (B4A's "Initialize"). */
	protected T createView(Context context) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " is only made by layouts");
	}

	/** Sets the view up (unless keepOldObject) and raises its events through ba where the subs exist. */
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(createView(ba.context));
		final String ev = eventName.toLowerCase(BA.cul);
		if (ev.length() == 0)
			return;
		final Object sender = this;
		View v = getObject();
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(sender, ev + "_click"));
		if (ba.subExists(ev + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(sender, ev + "_longclick");
				return true;
			});
		if (v instanceof CompoundButton && ba.subExists(ev + "_checkedchange"))
			((CompoundButton) v).setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(sender, ev + "_checkedchange", checked));
		if (v instanceof EditText && ba.subExists(ev + "_textchanged"))
			((EditText) v).addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(sender, ev + "_textchanged", old, s.toString());
				}
			});
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : getObject().getTop();
	}

	public int getWidth() {
		return size(getObject(), true);
	}

	public int getHeight() {
		return size(getObject(), false);
	}

	public void setLeft(int left) {
		AbsoluteLayout.LayoutParams lp = absParams();
		if (lp != null) {
			lp.x = left;
			getObject().setLayoutParams(lp);
		}
	}

	public void setTop(int top) {
		AbsoluteLayout.LayoutParams lp = absParams();
		if (lp != null) {
			lp.y = top;
			getObject().setLayoutParams(lp);
		}
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = params();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = params();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	/** Takes the view out of its parent; a size that followed the parent is kept as a fixed size. */
	public void RemoveView() {
		View v = getObject();
		if (!(v.getParent() instanceof ViewGroup))
			return;
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
			lp.width = size(v, true);
		if (lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
			lp.height = size(v, false);
		((ViewGroup) v.getParent()).removeView(v);
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null ? lp : new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
	}

	/** The absolute-position params of the view, or null when its parent places it (a list or a row). */
	private AbsoluteLayout.LayoutParams absParams() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			return (AbsoluteLayout.LayoutParams) params();
		return lp instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) lp : null;
	}

	/**
	 * B4A reads sizes before anything is measured: a fixed layout-params size is the size, MATCH_PARENT is the
	 * parent's size (the same rule up the tree), WRAP_CONTENT is the measured size.
	 */
	static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? 0 : width ? lp.width : lp.height;
		if (s >= 0 && lp != null)
			return s;
		if (s == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View)
			return size((View) v.getParent(), width);
		int actual = width ? v.getWidth() : v.getHeight();
		if (actual > 0 || s != ViewGroup.LayoutParams.WRAP_CONTENT)
			return actual;
		int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		v.measure(any, any);
		return width ? v.getMeasuredWidth() : v.getMeasuredHeight();
	}

	/** The activity of a BA: its own, or the current activity of its process. */
	static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}
}
