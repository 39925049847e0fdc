/*
 * Runs the nested Screen test through JUnitCore from a plain main method and turns the outcome
 * into the process exit status. Screen starts main through Launch and prints, in this order, the
 * B4A log lines, the title, each options-menu title, the view tree under the content view and the
 * number of chips.
 */
package com.dravolio.tamperglass;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

// The README's start: launches main under Robolectric and prints what the screen shows.
public class Start {
	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Screen.class).wasSuccessful() ? 0 : 1);
	}

	/**
	 * Nested, with its own runner, so that JUnitCore gets the Android environment that Robolectric
	 * sets up.
	 */
	@RunWith(RobolectricTestRunner.class)
	public static class Screen {
		@Test
		public void show() throws Exception {
			main activity = Launch.start();
			for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("B4A"))
				System.out.println("Log: " + log.msg);
			System.out.println("Title: " + activity.getTitle());
			RoboMenu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			for (int i = 0; i < menu.size(); i++)
				System.out.println("Menu item: " + menu.getItem(i).getTitle());
			print(activity.findViewById(android.R.id.content), "");
			ViewGroup chips = (ViewGroup) activity.scrollView.getPanel().getObject().getChildAt(0);
			System.out.println("Chips view as_chips1 holds " + chips.getChildCount() + " chips");
		}

		private static void print(View v, String indent) {
			// Only TextView and its subclasses show their text.
			String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
			// Each level of depth adds two spaces. A visible TextView prints as, for example,
			// TextView "Hi" at 0,10 size 320x40.
			System.out.println(indent + v.getClass().getSimpleName() + text + " at " + v.getLeft() + "," + v.getTop() + " size "
					+ v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
			if (v instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					print(((ViewGroup) v).getChildAt(i), indent + "  ");
		}
	}
}
