/*
 * Drives main's search by typing into the AutoCompleteTextView and tapping a drop-down suggestion.
 * The tests then check the result label, the same-models label and the row of chips in the first
 * child of scrollView's panel. Other tests call the item-click sub directly with a name that no
 * group lists, press the clear button, and resize the window as a keyboard would to see where the
 * banner lands.
 */
package com.dravolio.tamperglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private main activity;

	/**
	 * The chips sit in the panel's first child, and that row is what the tests count.
	 */
	private ViewGroup chips() {
		return (ViewGroup) activity.scrollView.getPanel().getObject().getChildAt(0);
	}

	// Types the start of a name and taps the suggestion at that place in the drop-down.
	private void pick(String typed, int suggestion) {
		AutoCompleteTextView box = activity.searchBox.getObject();
		box.setText(typed);
		Launch.idle();
		box.showDropDown();
		Launch.idle();
		// The drop-down's ListView is reached through the private mPopup field. The idle after
		// showDropDown lets the list lay out, so that getChildAt finds the row.
		ListView list = ((ListPopupWindow) ReflectionHelpers.getField(box, "mPopup")).getListView();
		// Position and id are both the suggestion index, for example 1 for the second match of
		// Gal.
		list.performItemClick(list.getChildAt(suggestion), suggestion, suggestion);
		Launch.idle();
	}

	private static int background(View chip) {
		// A chip's background is a RippleDrawable whose first layer is a GradientDrawable; any
		// other background makes these casts throw.
		return ((GradientDrawable) ((RippleDrawable) chip.getBackground()).getDrawable(0)).getColor().getDefaultColor();
	}

	@Test
	public void pickingAModelShowsItsGlassAndTheSameModels() throws Exception {
		activity = Launch.start();
		pick("Gal", 1);
		assertEquals("Galaxy M10", activity.searchBox.getText());
		assertEquals("GM-101", activity.resultLabel.getText());
		assertEquals(View.VISIBLE, activity.sameModelsLabel.getObject().getVisibility());
		ViewGroup chips = chips();
		assertEquals(3, chips.getChildCount());
		String[] names = {"Galaxy A10", "Galaxy M10", "Galaxy A10s"};
		for (int i = 0; i < 3; i++) {
			TextView chip = (TextView) chips.getChildAt(i);
			assertEquals(names[i], chip.getText().toString().trim());
			// Only index 1, the picked Galaxy M10, is red; the other models of its group are dark
			// grey.
			assertEquals(i == 1 ? Color.RED : Color.DKGRAY, background(chip));
			assertEquals(1, chip.getMaxLines());
		}
		// The panel is one chip row high plus 20 px, so 40 px chips give a 60 px panel.
		assertEquals(chips.getChildAt(0).getHeight() + 20, activity.scrollView.getPanel().getHeight());
	}

	@Test
	public void aNameThatNoGroupListsChangesNothing() throws Exception {
		activity = Launch.start();
		main._inpone_itemclick("Nokia 3310");
		Launch.idle();
		assertEquals("", activity.resultLabel.getText());
		assertEquals(0, chips().getChildCount());
	}

	@Test
	public void clearEmptiesTheSearch() throws Exception {
		activity = Launch.start();
		pick("Viv", 2);
		assertEquals(4, chips().getChildCount());
		assertTrue(activity.clearButton.getObject().performClick());
		assertEquals("", activity.searchBox.getText());
		assertEquals("", activity.resultLabel.getText());
		assertEquals(View.GONE, activity.sameModelsLabel.getObject().getVisibility());
		assertEquals(0, chips().getChildCount());
	}

	@Test
	public void keyboardMovesTheBannerAboveIt() throws Exception {
		activity = Launch.start();
		View content = activity.findViewById(android.R.id.content);
		activity.getWindow().setLayout(320, 470 - 164); // the window resizes for a keyboard 164 px high
		Launch.idle();
		View banner = activity.adView.getObject();
		// In a 306 px window the content area is 250 px high, and the banner must end on its
		// bottom edge.
		assertEquals(250, content.getHeight());
		assertEquals(250 - banner.getHeight(), banner.getTop());
	}
}
