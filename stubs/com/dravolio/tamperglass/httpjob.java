// Replacement for the HttpUtils2 B4X library's HttpJob: one GET request and its answer.
package com.dravolio.tamperglass;

import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httpjob {
	public boolean _success;
	public String _errormessage = "";
	BA ba;
	String link;
	byte[] answer;

	/**
	 * Ignores name and target, which HttpJob stores.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		return "";
	}

	public String _download(String link) {
		this.link = link;
		httputils2service._submitjob(this);
		return "";
	}

	public String _getstring() {
		return new String(answer, StandardCharsets.UTF_8);
	}
}
