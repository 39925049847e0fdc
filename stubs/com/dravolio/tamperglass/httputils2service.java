// Replacement for the HttpUtils2 B4X library's HttpUtils2Service: runs a job's GET on a background thread,
// then raises JobDone on the main thread with the job as sender.
package com.dravolio.tamperglass;

import java.io.InputStream;
import java.net.URL;

public class httputils2service {
	public static String _process_globals() {
		return "";
	}

	public static void _submitjob(httpjob job) {
		new Thread(() -> {
			try (InputStream in = new URL(job.link).openConnection().getInputStream()) {
				job.answer = in.readAllBytes();
				job._success = true;
			} catch (Exception e) {
				job._errormessage = e.toString();
			}
			job.ba.raiseEventFromDifferentThread(job, null, 0, "jobdone", true, new Object[] {job});
		}).start();
	}
}
