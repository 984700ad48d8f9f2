// Stand-in for the B4A runtime (XUI): anywheresoftware.b4a.objects.B4XViewWrapper, a cross-platform wrapper of any View, and its XUI dialogs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
	public String getText() {
		return ((TextView) getObject()).getText().toString();
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	public void setTextColor(int color) {
		((TextView) getObject()).setTextColor(color);
	}

	public B4XFont getFont() {
		TextView t = (TextView) getObject();
		return new B4XFont(t.getTypeface(), t.getTextSize());
	}

	/** A typeface with a text size in pixels. */
	public static class B4XFont {
		final Typeface typeface;
		final float textSize;

		B4XFont(Typeface typeface, float textSize) {
			this.typeface = typeface;
			this.textSize = textSize;
		}
	}

	public static class XUI {
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;

		/** Shows the dialog and returns its sender; the answer is raised as "msgbox_result" (Integer) through ba. */
		public Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
				String negative, CanvasWrapper.BitmapWrapper icon) {
			return show(ba, message, title, positive, cancel, negative, icon == null ? null : icon.getObject());
		}

		public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return show(ba, message, title, "OK", "", "", null);
		}

		private static Object show(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
				String negative, Bitmap icon) {
			final Object sender = new Object();
			Activity a = activityOf(ba);
			Context c = a != null ? a : ba.context;
			DialogInterface.OnClickListener answer = (d, which) -> ba.raiseEvent(sender, "msgbox_result", which);
			AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setMessage(message)
					.setOnCancelListener(d -> ba.raiseEvent(sender, "msgbox_result", DialogInterface.BUTTON_NEUTRAL));
			if (positive.length() > 0)
				b.setPositiveButton(positive, answer);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, answer);
			if (negative.length() > 0)
				b.setNegativeButton(negative, answer);
			if (icon != null)
				b.setIcon(new BitmapDrawable(c.getResources(), icon));
			b.show();
			return sender;
		}
	}
}
