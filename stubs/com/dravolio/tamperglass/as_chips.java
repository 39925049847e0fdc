// Replacement for the AS_Chips B4X library module: chips laid out in rows that wrap to the view's width.
// Raises <event>_CustomDrawChip for each chip and <event>_HeightChanged when the rows' height changes.
package com.dravolio.tamperglass;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class as_chips {
	public static class _aschips_chipproperties {
		public int BackgroundColor, TextColor;
		public B4XViewWrapper.B4XFont xFont;
	}

	public static class _aschips_views {
		public B4XViewWrapper TextLabel;
	}

	public static class _aschips_customdraw {
		public _aschips_views Views = new _aschips_views();
	}

	private BA ba;
	private String eventName;
	private BALayout base;
	private final _aschips_chipproperties properties = new _aschips_chipproperties();
	private final ArrayList<Object[]> chips = new ArrayList<Object[]>();
	private int spacing;
	private boolean ripple;
	private float height;

	public String _initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return "";
	}

	/**
	 * Takes only the base panel; a B4X custom view's DesignerCreateView also receives a label and
	 * the designer's property map.
	 */
	public String _designercreateview(Object base) {
		this.base = (BALayout) base;
		return "";
	}

	public String _setchipsspacing(int spacing) {
		this.spacing = spacing;
		return "";
	}

	public String _setenableripple(boolean enabled) {
		ripple = enabled;
		return "";
	}

	public _aschips_chipproperties _getchipproperties() {
		return properties;
	}

	public String _addchip(String text, B4XViewWrapper.B4XBitmapWrapper icon, Object tag) {
		return _addcoloredchip(text, icon, properties.BackgroundColor, tag);
	}

	/**
	 * Icon and tag are ignored here, unlike AS_Chips, which draws the icon and passes the tag to
	 * its chip events.
	 */
	public String _addcoloredchip(String text, B4XViewWrapper.B4XBitmapWrapper icon, int color, Object tag) {
		chips.add(new Object[] {text, color});
		return "";
	}

	public String _clear() {
		chips.clear();
		base.removeAllViews();
		return "";
	}

	public String _refresh() {
		base.removeAllViews();
		int x = 0, y = 0, h = Common.DipToCurrent(30);
		for (Object[] chip : chips) {
			TextView label = new TextView(base.getContext());
			label.setText((String) chip[0]);
			label.setTextColor(properties.TextColor);
			label.setTypeface(properties.xFont.getObject());
			label.setTextSize(properties.xFont.getSize());
			label.setGravity(Gravity.CENTER);
			GradientDrawable background = new GradientDrawable();
			background.setColor((Integer) chip[1]);
			background.setCornerRadius(h / 2f);
			label.setBackground(ripple ? new RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), background, null) : background);
			int w = (int) label.getPaint().measureText((String) chip[0]) + h;
			if (x > 0 && x + w > base.getWidth()) {
				x = 0;
				y += h + spacing;
			}
			base.addView(label, new BALayout.LayoutParams(x, y, w, h));
			x += w + spacing;
			_aschips_customdraw draw = new _aschips_customdraw();
			draw.Views.TextLabel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) label);
			ba.raiseEvent(this, eventName + "_customdrawchip", draw);
		}
		float rowsHeight = chips.isEmpty() ? 0 : y + h;
		if (rowsHeight != height) {
			height = rowsHeight;
			ba.raiseEvent(this, eventName + "_heightchanged", rowsHeight);
		}
		return "";
	}
}
