/*
 * Checks main's first screen against the bundled asset tamglass22-4.txt: the hint count, a known
 * model's index, the banner's place and the logged ad failure. It also checks that a back key
 * press finishes the activity.
 */
package com.dravolio.tamperglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.objects.streams.File;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startShowsTheModelCountAndTheBanner() throws Exception {
		main activity = Launch.start();
		JSONArray groups = new JSONObject(File.ReadString(File.getDirAssets(), "tamglass22-4.txt")).getJSONArray("Obj");
		int models = 0;
		// Each group's mobiles value is a JSON array held in a string, so it is parsed a second
		// time. Groups of 3 and 4 models give a hint ending in (7).
		for (int i = 0; i < groups.length(); i++)
			models += new JSONArray(groups.getJSONObject(i).getString("mobiles")).length();
		assertEquals("Type phone model here : (" + models + ")", activity.hintLabel.getText());
		assertEquals(1, main.allModels.getObject().indexOf("Galaxy M10"));
		View banner = activity.adView.getObject();
		// The stub banner must be a child of the root layout and sit flush with its bottom. The
		// stub's failed-ad message must be logged.
		assertEquals(activity.layout, banner.getParent());
		assertEquals(activity.layout.getHeight(), banner.getBottom());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("No ad service")));
	}

	@Test
	public void backKeyFinishes() throws Exception {
		main activity = Launch.start();
		// Both the down and the up event go through dispatchKeyEvent, so whichever one main
		// handles, back must end in finish.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
