// Stand-in for the B4A add-on Radius (Aghajari): ir.aghajari.radius.Radius, a rounded, stroked, state-colored background for a view.
package ir.aghajari.radius;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** Colors per state: "Pressed", "Enabled", and the plain one for a disabled view; an unset one falls back. */
public class Radius {
	private static final int[] PRESSED = {android.R.attr.state_pressed}, ENABLED = {android.R.attr.state_enabled}, ANY = {};
	private View view;
	private int radius, strokeWidth;
	private Integer strokeColor, strokeEnabledColor, backgroundColor, backgroundPressedColor, textColor,
			textEnabledColor, textPressedColor;

	public void Initialize(Object view, BA ba) {
		this.view = (View) view;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setStrokeWidth(int width) {
		strokeWidth = width;
	}

	public void setStrokeColor(int color) {
		strokeColor = color;
	}

	public void setStrokeEnabledColor(int color) {
		strokeEnabledColor = color;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setBackgroundPressedColor(int color) {
		backgroundPressedColor = color;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setTextEnabledColor(int color) {
		textEnabledColor = color;
	}

	public void setTextPressedColor(int color) {
		textPressedColor = color;
	}

	public void Start() {
		int stroke = pick(strokeEnabledColor, strokeColor), bg = pick(backgroundColor, Color.TRANSPARENT);
		StateListDrawable d = new StateListDrawable();
		d.addState(PRESSED, shape(pick(backgroundPressedColor, bg), stroke));
		d.addState(ENABLED, shape(bg, stroke));
		d.addState(ANY, shape(bg, pick(strokeColor, stroke)));
		view.setBackground(d);
		if (view instanceof TextView && (textColor != null || textEnabledColor != null || textPressedColor != null)) {
			int enabled = pick(textEnabledColor, pick(textColor, textPressedColor));
			((TextView) view).setTextColor(new ColorStateList(new int[][] {PRESSED, ENABLED, ANY},
					new int[] {pick(textPressedColor, enabled), enabled, pick(textColor, enabled)}));
		}
	}

	private GradientDrawable shape(int color, int stroke) {
		GradientDrawable g = new GradientDrawable();
		g.setCornerRadius(radius);
		g.setColor(color);
		if (strokeWidth > 0)
			g.setStroke(strokeWidth, stroke);
		return g;
	}

	private static int pick(Integer color, Integer fallback) {
		return color != null ? color : fallback != null ? fallback : Color.TRANSPARENT;
	}
}
