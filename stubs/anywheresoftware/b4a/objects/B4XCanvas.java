// Stand-in for the B4A runtime (XUI): anywheresoftware.b4a.objects.B4XCanvas, here used to measure text.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;

public class B4XCanvas {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** B4A draws on the view's bitmap; measuring text, the only use here, needs no drawing surface. */
	public void Initialize(B4XViewWrapper view) {
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		paint.setTypeface(font.typeface);
		paint.setTextSize(font.textSize);
		return new B4XRect(paint.measureText(text));
	}

	/**
	 * B4X's B4XRect also has Height. This one has only Width.
	 */
	public static class B4XRect {
		private final float width;

		B4XRect(float width) {
			this.width = width;
		}

		public float getWidth() {
			return width;
		}
	}
}
