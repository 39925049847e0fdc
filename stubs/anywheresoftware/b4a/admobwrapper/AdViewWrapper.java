// Stand-in for the AdMob banner library: no ad service here. The banner is a plain view of one colour,
// MobileAds reports ready, and every LoadAd reports a failure to <event>_FailedToReceiveAd.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		View banner = new View(ba.context);
		banner.setBackgroundColor(0xFF5A7D9A);
		innerInitialize(ba, eventName, banner);
	}

	public void LoadAd() {
		ba.raiseEventFromUI(getObject(), eventName + "_failedtoreceivead", "No ad service: the banner stays empty.");
	}

	public static class MobileAdsWrapper {
		public Object Initialize(BA ba) {
			ba.raiseEventFromUI(this, "mobileads_ready");
			return this;
		}
	}
}
