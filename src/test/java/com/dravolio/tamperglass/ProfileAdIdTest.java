/*
 * Tests how main opens the profile address, both when an app takes the fb address and when none
 * does. It also tests how main hands back the advertising ID: that test registers its own
 * resumable sub, which waits for the result as a calling sub's Wait For would.
 */
package com.dravolio.tamperglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class ProfileAdIdTest {
	@Test
	public void profileOpensTheFbAddress() throws Exception {
		main activity = Launch.start();
		main._openfacebookprofile();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("fb://profile/123456789012345", started.getDataString());
	}

	@Test
	public void profileFallsBackWhenNoAppTakesTheFbAddress() throws Exception {
		main activity = Launch.start();
		// With checkActivities on, Robolectric throws when no activity resolves an intent. The
		// browser entry matches only a VIEW intent without data, so the fb address fails, and the
		// intent that starts must be the fallback, which carries no data.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), browser);
		main._openfacebookprofile();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertNull(started.getData());
	}

	@Test
	public void advertisingIdIsHandedBack() throws Exception {
		Launch.start();
		Common.ResumableSubWrapper sub = main._startgetadvertisingid();
		Object[] complete = new Object[1];
		// The sender filter is the returned wrapper; the stub BA unwraps it and compares it with
		// the sub that ReturnFromResumableSub raises complete for. That raise is posted, so
		// registering after the call returns is still in time.
		Common.WaitFor("complete", main.processBA, new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				complete[0] = result[0];
			}
		}, sub);
		Launch.idleUntil(() -> complete[0] != null);
		assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(null).getId(), complete[0]);
	}
}
