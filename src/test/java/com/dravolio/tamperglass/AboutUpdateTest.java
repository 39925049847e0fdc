package com.dravolio.tamperglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.BA;

// The update address stays as the code gives it: the JVM's hosts file (pom.xml) points its host at this machine.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AboutUpdateTest {
	/**
	 * Reads the stub BA's private list of Wait For registrations for the process. Each entry is
	 * one paused sub with its event, sender filter and BA, so the list's size is the number of
	 * subs waiting.
	 */
	private static java.util.List<?> waiting() throws Exception {
		Field waiting = BA.SharedProcessBA.class.getDeclaredField("waiting");
		waiting.setAccessible(true);
		return (java.util.List<?>) waiting.get(main.processBA.sharedProcessBA);
	}

	@Test
	public void aboutShowsTheStyledTextAndClosingItResumesTheSub() throws Exception {
		main activity = Launch.start();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// Launch.idle advances the main looper so that posted work, such as showing the dialog,
		// has run before the checks.
		menu.findMenuItem("About").click();
		Launch.idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(dialog).getTitle().toString());
		Spanned text = (Spanned) shadowOf(dialog).getMessage();
		// The address's first character must be red and carry no style span. The message's first
		// character must carry exactly one style span.
		int link = text.toString().indexOf("http://www.gadgetmax.cn/");
		assertEquals(Color.RED, text.getSpans(link, link + 1, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(1, text.getSpans(0, 1, StyleSpan.class).length);
		assertEquals(0, text.getSpans(link, link + 1, StyleSpan.class).length);
		AbsoluteSizeSpan size = text.getSpans(0, 1, AbsoluteSizeSpan.class)[0];
		// The size span that covers the first character must reach the end of the text, so one
		// size applies to the whole message.
		assertEquals(text.length(), text.getSpanEnd(size));
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		// While the dialog is open, exactly one sub waits for its result. Cancelling raises
		// msgbox_result through the stub's cancel listener, which resumes that sub and removes its
		// entry.
		assertEquals(1, waiting().size());
		dialog.cancel();
		Launch.idle();
		assertTrue(waiting().isEmpty());
	}

	@Test
	public void updateCheckWithNoServerLogsTheError() throws Exception {
		Launch.start();
		main._checkupdate();
		// The check runs on another thread, so the looper is pumped until the error reaches the
		// log, for at most 500 rounds of a 10 ms sleep and a 100 ms idle. The next line then
		// requires the message to start with the exception's class name.
		Launch.idleUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("ConnectException")));
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("java.net.ConnectException")));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Both values come from the JVM's system properties. Without the password property,
	 * toCharArray throws and the class cannot initialise.
	 */
	private static final String store = System.getProperty("javax.net.ssl.trustStore");
	private static final char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();

	// The certificate of updates.example, made before this JVM's first TLS use reads the trust store.
	@BeforeClass
	public static void makeCertificate() throws Exception {
		// keytool -genkeypair refuses an alias that already exists, so a store left by an earlier
		// run is deleted first.
		new java.io.File(store).delete();
		// The same PKCS12 file serves as the server's key store here and as the client's trust
		// store. The SAN entry lets hostname checks for updates.example pass.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "updates",
				"-keyalg", "EC", "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example", "-validity", "2",
				"-storetype", "PKCS12", "-keystore", store, "-storepass", new String(password)).inheritIO().start();
		assertEquals(0, keytool.waitFor());
	}

	@Test
	public void updateCheckOffersTheNewVersion() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		// Null trust managers and a null random source take the defaults; the server only has to
		// present its own key.
		ssl.init(kmf.getKeyManagers(), null, null);
		// 443 is the default https port, so an address without a port reaches this server. A
		// backlog of 0 takes the system default.
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		String apk = "https://updates.example/glass-7.apk";
		server.createContext("/app/glass/update", exchange -> {
			// The body is a one-entry JSON object whose value is the APK address, sent with its
			// exact byte length.
			byte[] answer = ("{\"\":\"" + apk + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		try {
			main activity = Launch.start();
			main._checkupdate();
			Launch.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("New version update", shadowOf(dialog).getTitle().toString());
			Button download = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			assertEquals("Download APK", download.getText().toString());
			download.performClick();
			Launch.idle();
			Intent browser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			// Tapping Download must open the APK address in a VIEW intent and finish the activity.
			assertEquals(apk, browser.getDataString());
			assertTrue(activity.isFinishing());
		} finally {
			// Stopping with no delay frees the port, so the no-server test finds nothing listening
			// whichever order the tests run in.
			server.stop(0);
		}
	}
}
