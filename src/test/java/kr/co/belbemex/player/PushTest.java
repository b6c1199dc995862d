/*
 * Robolectric tests feed built RemoteMessages straight into the push service and check the
 * notification posted under id 1024: its style, the link in its content intent and the alert
 * activity it starts. They also run that alert activity against an HTTPS badge endpoint, which is
 * a loopback thread reached through the JVM's https proxy properties. receive() sets up Firebase
 * and the push switch before each message. imageServer() and badgeApi() must run before the code
 * that calls them, and tearDown() stops both servers and clears the proxy properties and Firebase
 * instances.
 */
package kr.co.belbemex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import kr.co.belbemex.player.util.PushUtil;
import kr.co.belbemex.player.util.RetrofitClient;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Sent as link_url, then expected back as the content intent's web_url and the alert's url.
	 */
	private static final String LINK = "https://m.belbemex.co.kr/event";
	/**
	 * Static so the key pair is generated only once per JVM; the trust store properties it sets
	 * stay set for later tests too.
	 */
	private static SSLContext tls;
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	/**
	 * A copy-on-write list because the proxy thread adds to it while the test thread reads it.
	 */
	private final List<String> apiRequests = new CopyOnWriteArrayList<>();
	private HttpServer images;
	private ServerSocket proxy;

	@After
	public void tearDown() throws Exception {
		// FirebaseApp refuses a second default app, so the next test's content provider setup
		// needs the instances cleared first.
		FirebaseApp.clearInstancesForTest();
		if (images != null) images.stop(0);
		if (proxy != null) proxy.close();
		// Left set, these would send later HTTPS calls to a proxy socket that is already closed.
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
	}

	/**
	 * kv holds alternating keys and values; an odd count throws at kv[i + 1].
	 */
	private void receive(boolean pushOn, String... kv) throws Exception {
		// Firebase has to be initialised before the messaging service is created.
		Robolectric.setupContentProvider(FirebaseInitProvider.class, "kr.co.belbemex.player.firebaseinitprovider");
		PushUtil.setPushEnabled(app, pushOn);
		RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.googleapis.com");
		for (int i = 0; i < kv.length; i += 2) b.addData(kv[i], kv[i + 1]);
		// The message is handled synchronously on the test thread, so notifications and started
		// activities can be checked right after this returns.
		Robolectric.buildService(EBSFireBaseMessagingService.class).create().get().onMessageReceived(b.build());
	}

	private String imageServer() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Encodes a blank 4x4 image first so its exact byte count is known for the response
		// length.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the OS pick a free port, and the server binds to loopback only.
		images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Only /ok.png is served; any other path, such as /missing.png, gets the server's 404,
		// which the tests use to make an image download fail.
		images.createContext("/ok.png", ex -> {
			ex.getResponseHeaders().add("Content-Type", "image/png");
			ex.sendResponseHeaders(200, png.size());
			ex.getResponseBody().write(png.toByteArray());
			ex.close();
		});
		images.start();
		// Returns the base URL only; callers add the path.
		return "http://127.0.0.1:" + images.getAddress().getPort();
	}

	private String style() {
		// Reads the template class name that the chosen Notification style stores in extras. This
		// throws if nothing was posted under 1024.
		return shadowOf(nm).getNotification(1024).extras.getString(Notification.EXTRA_TEMPLATE);
	}

	private void assertAlert(String title, String message, String url) {
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(MessageAlertActivity.class.getName(), alert.getComponent().getClassName());
		// Joins the three extras into one string, so a single failure shows all of them, and a
		// missing extra shows as "null".
		assertEquals(title + "|" + message + "|" + url, alert.getStringExtra("title") + "|" + alert.getStringExtra("message") + "|" + alert.getStringExtra("url"));
	}

	@Test
	public void pushMessagePostsPictureNotificationWithLinkAndAlert() throws Exception {
		receive(true, "title", "T", "message", "M", "link_url", LINK, "image_url", imageServer() + "/ok.png");
		assertEquals(Notification.BigPictureStyle.class.getName(), style());
		// The pending intent's saved intent carries the link as web_url.
		assertEquals(LINK, shadowOf(shadowOf(nm).getNotification(1024).contentIntent).getSavedIntent().getStringExtra("web_url"));
		assertAlert("T", "M", LINK);
	}

	@Test
	public void alarmAndFailedImageFallBackToText() throws Exception {
		// With link_url "alarm" and no title, the notification stays text-only, the alert takes
		// the app name as title and gets no url.
		receive(true, "message", "wake", "link_url", "alarm");
		assertEquals(Notification.BigTextStyle.class.getName(), style());
		assertAlert(app.getString(R.string.app_name), "wake", null);
		// A second message replaces notification 1024; its image URL answers 404, so the
		// notification falls back to BigTextStyle but keeps title and link.
		receive(true, "title", "T", "message", "M", "link_url", LINK, "image_url", imageServer() + "/missing.png");
		assertEquals(Notification.BigTextStyle.class.getName(), style());
		assertAlert("T", "M", LINK);
	}

	@Test
	public void pushOffDropsMessageAndNewTokenIsKept() throws Exception {
		// With push switched off, nothing is posted and no alert starts.
		receive(false, "title", "T", "message", "M");
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		assertNull(shadowOf(app).getNextStartedActivity());
		// The token is stored even though push is off.
		Robolectric.buildService(EBSFireBaseMessagingService.class).create().get().onNewToken("tok-1");
		assertEquals("tok-1", PushUtil.getPushId(app));
	}

	/**
	 * Reads one byte at a time up to and including the blank line that ends the header, leaving
	 * any body unread.
	 */
	private static String head(InputStream in) throws Exception {
		StringBuilder sb = new StringBuilder();
		while (!sb.toString().endsWith("\r\n\r\n")) sb.append((char) in.read());
		return sb.toString();
	}

	// The badge API is https: the JVM's proxy takes the CONNECT and answers as that host.
	private void badgeApi(int count) throws Exception {
		// Runs on the first call only and reuses the context afterwards.
		if (tls == null) {
			File ks = File.createTempFile("api", ".p12");
			// The temp file is deleted so keytool creates the keystore itself instead of finding
			// an empty file at that path.
			ks.delete();
			ks.deleteOnExit();
			String host = "api.belbemex.co.kr";
			// Makes a self-signed EC key whose CN and DNS SAN both name the API host, so hostname
			// checks pass. waitFor() blocks until the file is written.
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC", "-alias", "api", "-dname", "CN=" + host, "-ext", "san=dns:" + host,
					"-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start().waitFor();
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(new FileInputStream(ks), "secret".toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, "secret".toCharArray());
			tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			// The same keystore becomes the JVM's default trust store, so the client accepts that
			// self-signed certificate.
			System.setProperty("javax.net.ssl.trustStore", ks.getPath());
			System.setProperty("javax.net.ssl.trustStorePassword", "secret");
			System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		}
		// Backlog 5, loopback, free port; the thread below accepts just one connection, so one
		// badge request per call.
		proxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try (Socket s = proxy.accept()) {
				// Reads and drops the CONNECT request; the 200 reply opens the tunnel.
				head(s.getInputStream());
				s.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
				// Layers TLS over the tunnel socket in server mode, with autoClose false. The
				// handshake runs on the first read.
				SSLSocket t = (SSLSocket) tls.getSocketFactory().createSocket(s, null, 0, false);
				t.setUseClientMode(false);
				// Keeps only the request line, for example "GET /badge?push_id=tok-2 HTTP/1.1".
				apiRequests.add(head(t.getInputStream()).split("\r\n")[0]);
				// Content-Length uses body.length(), which is correct because the body is ASCII.
				// For count 3 the body is {"badge_count":3}, which is 17 bytes.
				String body = "{\"badge_count\":" + count + "}";
				t.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nConnection: close\r\nContent-Length: " + body.length() + "\r\n\r\n" + body).getBytes());
				t.close();
			} catch (Exception ignored) {
			}
		}).start();
		// OkHttp's default proxy selector reads these properties, so the API call goes through the
		// CONNECT socket above.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
	}

	private AlertDialog alert(int badge) throws Exception {
		badgeApi(badge);
		// The badge request is expected to carry this push id.
		PushUtil.setPushId(app, "tok-2");
		// Posts a placeholder under 1024 so the tests can see whether confirm cancels it.
		nm.notify(1024, new Notification());
		Robolectric.buildActivity(MessageAlertActivity.class, new Intent(app, MessageAlertActivity.class)
				.putExtra("title", "T").putExtra("message", "M").putExtra("url", LINK)).setup();
		// The wait below only helps if this is the same client the activity's request runs on.
		OkHttpClient client = (OkHttpClient) RetrofitClient.getClient(app.getString(R.string.url_api)).callFactory();
		// Polls for up to 500 × 10 ms = 5 s until no calls are running or queued.
		for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0; i++) Thread.sleep(10);
		// Runs the response callback posted to the main thread, which shows the dialog and sends
		// any badge broadcast.
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one request, carrying the stored push id.
		assertEquals("[GET /badge?push_id=tok-2 HTTP/1.1]", apiRequests.toString());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private List<Intent> badges() {
		List<Intent> out = new CopyOnWriteArrayList<>();
		// Keeps only badge-update broadcasts, in the order they were sent.
		for (Intent i : shadowOf(app).getBroadcastIntents()) if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) out.add(i);
		return out;
	}

	@Test
	public void alertShowsMessageBroadcastsBadgeAndConfirmOpensLink() throws Exception {
		// Badge count 3: the dialog shows the message, the broadcast carries 3, and confirm opens
		// MainActivity with web_url and cancels notification 1024.
		AlertDialog dialog = alert(3);
		assertEquals("M", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertEquals(3, badges().get(0).getIntExtra("badge_count", 0));
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(LINK, main.getStringExtra("web_url"));
		assertNull(shadowOf(nm).getNotification(1024));
	}

	@Test
	public void zeroBadgeIsNotBroadcastAndCancelJustCloses() throws Exception {
		// Badge count 0: no broadcast is sent, and cancel starts nothing and leaves the
		// notification in place.
		AlertDialog dialog = alert(0);
		assertTrue(badges().isEmpty());
		dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(shadowOf(nm).getNotification(1024) != null);
	}
}
