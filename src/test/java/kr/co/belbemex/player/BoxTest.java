/*
 * Drives MainActivity through the box of downloaded courses under Robolectric. It seeds courses
 * and files in ContentsDatabase2, clicks through the course list, lecture list, download screen
 * and settings, and then checks the database and the files. Downloads come from a local HttpServer
 * whose handler can be held back by a CountDownLatch, so a test can inspect the screen before the
 * file arrives. Before each test, setUp installs the settings singletons, grants storage and audio
 * permissions and starts the server; tearDown stops it.
 */
package kr.co.belbemex.player;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import kr.co.belbemex.player.fragments.BoxFragment;
import kr.co.belbemex.player.fragments.CourseFragment;
import kr.co.belbemex.player.fragments.DownloadManager6;
import kr.co.belbemex.player.fragments.LectureFragment;
import kr.co.belbemex.player.fragments.SettingsFragment;
import kr.co.belbemex.player.zoneplayer.settings.CustomCourseSettings;
import kr.co.belbemex.player.zoneplayer.settings.CustomGroupId;
import kr.co.belbemex.player.zoneplayer.settings.CustomStringSettings;
import kr.ixtevio.lib.zoneplayer.data.CourseInfoData;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentFileManager;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentsDatabase2;
import kr.ixtevio.lib.zoneplayer.interfaces.ZoneDownloadData;
import kr.ixtevio.lib.zoneplayer.service.activity.DownloadRequestActivity;
import kr.ixtevio.lib.zoneplayer.service.settings.CourseSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.GroupSettings;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;
import kr.ixtevio.lib.zoneplayer.util.ConfigurationManager;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {
	/**
	 * 100,000 zero bytes, served as the file body and compared byte for byte after a download.
	 */
	private static final byte[] BODY = new byte[100_000];
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentsDatabase2 db = ContentsDatabase2.getInstance(app);
	private final File dir = ContentFileManager.getInstance(app).getDownloadDir();
	/**
	 * A count of 0 lets the handler pass straight through. A test that wants to hold the response
	 * puts in a latch of 1 before starting the download and counts it down later; the handler
	 * reads the field on each request.
	 */
	private CountDownLatch gate = new CountDownLatch(0);
	private HttpServer server;
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() throws IOException {
		StringSettings.instance(new CustomStringSettings(app));
		// CourseSettings keeps the first non-null instance it is given, so this call only takes
		// effect if none is set yet.
		CourseSettings.instance(new CustomCourseSettings(app));
		GroupSettings.instance(CustomGroupId.class);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
				Manifest.permission.MODIFY_AUDIO_SETTINGS);
		// Port 0 lets the system pick a free port; request() reads it back through
		// server.getAddress().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file.mp4", ex -> {
			try {
				// Waits up to 10 seconds for the gate. The result of await is ignored, so a
				// timeout still sends the body.
				gate.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			// Only /file.mp4 has a context, so other paths such as /missing.mp4 get the server's
			// default 404 reply.
			ex.sendResponseHeaders(200, BODY.length);
			ex.getResponseBody().write(BODY);
			ex.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Runs every task queued on the paused main looper, so clicks and posted UI updates take
	 * effect before the assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls up to 200 times, 25 ms apart (about 5 seconds), draining the main looper each round so
	 * results posted to it are delivered. Fails the test if the condition never holds.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			idle();
			if (done.getAsBoolean())
				return;
			Thread.sleep(25);
		}
		fail("timed out");
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void net(int type) {
		// Makes the shadow ConnectivityManager report a connected network of the given type, for
		// example TYPE_WIFI or TYPE_MOBILE.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	private void start(Intent intent) {
		// The controller is kept so that a test can later deliver newIntent to the same activity.
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		main = controller.get();
		idle();
	}

	private View view(Class<?> paper) {
		// requireView throws IllegalStateException when the paper has no view, so calling this
		// also asserts that the view exists.
		return main.getPaper(paper).requireView();
	}

	/** The user follows the download link; returns what it opens. */
	private Intent request(String path) {
		// Site 1, course c9, lecture l1 and a file path on the local server go into the query; the
		// later checks expect exactly these values back.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belbemexplayer://download_request?site-id=1&course-id=c9"
				+ "&course-name=Course&teacher-name=T&lecture-id=l1&lecture-name=Lecture&url=http://127.0.0.1:"
				+ server.getAddress().getPort() + path));
		// Resolving through the package manager checks that the manifest maps this scheme and host
		// to DownloadRequestActivity.
		assertEquals(DownloadRequestActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		Activity activity = Robolectric.buildActivity(DownloadRequestActivity.class, link).setup().get();
		// The request activity must finish at once and hand off to MainActivity. The intent it
		// starts is what the tests pass to start().
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		return next;
	}

	/**
	 * Inserts one course row, plus one file row for each duration with an empty file created in
	 * the download directory. Returns the last file, or null when no durations are given.
	 */
	private File course(String id, long... durations) throws IOException {
		CourseInfoData c = new CourseInfoData();
		c.siteID = "1";
		c.courseID = id;
		c.courseName = "course " + id;
		db.insertCourseInfo(c);
		File file = null;
		for (int i = 0; i < durations.length; i++) {
			ZoneDownloadData d = new ZoneDownloadData();
			d.siteID = "1";
			d.courseID = id;
			// Lecture ids run l0, l1 and so on. A file name is the course id followed by the
			// index, so course c2's lecture 1 is stored as c21.
			d.lectureID = "l" + i;
			d.lectureName = "lecture " + i;
			d.duration = durations[i];
			d.endTime = "2030.12.31";
			file = new File(dir, id + i);
			assertTrue(file.createNewFile());
			d.filePath = file.getPath();
			db.insertFileInfo(d);
		}
		return file;
	}

	private RecyclerView openBox() {
		start(new Intent(app, MainActivity.class));
		// Tapping the box icon in the bottom bar opens CourseFragment; its list is returned.
		main.findViewById(R.id.iv_box).performClick();
		idle();
		return view(CourseFragment.class).findViewById(R.id.rv_course);
	}

	private static View row(RecyclerView rv, int position) {
		// Child index matches adapter position only while the RecyclerView lays out every row from
		// the top.
		return rv.getChildAt(position).findViewById(R.id.layout_course_contents);
	}

	private void assertTabOn(int tab) {
		// The label of the selected tab is drawn in colorPrimaryVariant.
		assertEquals(main.getColor(R.color.colorPrimaryVariant), ((TextView) view(BoxFragment.class).findViewById(tab)).getCurrentTextColor());
	}

	private static void confirm() {
		// Presses the positive button of the latest AlertDialog and lets the work it triggers run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void boxListsCoursesAndDeletesSelected() throws Exception {
		// Two courses, each with one 60-second lecture.
		File f1 = course("c1", 60), f2 = course("c2", 60);
		RecyclerView rv = openBox();
		assertEquals(2, rv.getAdapter().getItemCount());
		assertEquals("course c2", text(rv.getChildAt(1), R.id.tv_course_name));
		assertTabOn(R.id.btn_one);

		View list = view(CourseFragment.class);
		// Enters select mode and tries to delete with nothing selected; only a toast results.
		list.findViewById(R.id.tv_edit).performClick();
		list.findViewById(R.id.tv_delete).performClick();
		assertEquals(main.getString(R.string.message_no_selected_item), ShadowToast.getTextOfLatestToast());
		list.findViewById(R.id.iv_select_all).performClick();
		list.findViewById(R.id.tv_delete).performClick();
		confirm();
		// Deletion does not finish within the click, so the test polls until the adapter is empty.
		waitFor(() -> rv.getAdapter().getItemCount() == 0);
		assertTrue(db.getCourseInfoDataBySiteID("1").isEmpty());
		assertTrue(db.getFileInfoByCourseID("1", "", "c1").isEmpty() && db.getFileInfoByCourseID("1", "", "c2").isEmpty());
		// Deleting a course also removes its file rows and its files on disk.
		assertFalse(f1.exists() || f2.exists());
		assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_contents).getVisibility());
	}

	@Test
	public void backLeavesSelectModeAndLongPressDeletesOne() throws Exception {
		File f1 = course("c1", 60), f2 = course("c2", 60);
		RecyclerView rv = openBox();
		View list = view(CourseFragment.class);
		list.findViewById(R.id.tv_edit).performClick();
		// Back while in select mode must leave select mode without popping the course list.
		main.onBackPressed();
		idle();
		assertTrue(main.isLastPaperCompat(CourseFragment.class));
		assertEquals(View.GONE, list.findViewById(R.id.layout_edit).getVisibility());

		// A long press on the second row deletes only that course once confirmed; the first course
		// and its file remain.
		row(rv, 1).performLongClick();
		confirm();
		waitFor(() -> rv.getAdapter().getItemCount() == 1);
		assertEquals("c1", db.getCourseInfoDataBySiteID("1").get(0).courseID);
		assertTrue(db.getFileInfoByCourseID("1", "", "c2").isEmpty());
		assertTrue(f1.exists());
		assertFalse(f2.exists());
	}

	@Test
	public void tapOpensLecturesAndBackReturns() throws Exception {
		// c1 has no lectures; c2 has two, lasting 75 and 0 seconds.
		course("c1");
		course("c2", 75, 0);
		RecyclerView rv = openBox();
		row(rv, 0).performClick();
		// Tapping a course with no lectures only shows a toast and stays on the list.
		assertEquals(main.getString(R.string.message_no_lecture), ShadowToast.getTextOfLatestToast());
		assertTrue(main.isLastPaperCompat(CourseFragment.class));

		row(rv, 1).performClick();
		idle();
		assertTrue(main.isLastPaperCompat(LectureFragment.class));
		RecyclerView lectures = view(LectureFragment.class).findViewById(R.id.rv_lecture);
		assertEquals(2, lectures.getAdapter().getItemCount());
		assertEquals("lecture 0", text(lectures.getChildAt(0), R.id.tv_lecture_name));
		// 75 seconds is shown as 01:15. The zero-duration row shows the end date instead.
		assertEquals("01:15", text(lectures.getChildAt(0), R.id.tv_duration_end_time));
		assertEquals("2030.12.31", text(lectures.getChildAt(1), R.id.tv_duration_end_time));

		main.onBackPressed();
		idle();
		assertTrue(main.isLastPaperCompat(CourseFragment.class));
		// After back from the lectures, BoxFragment's btn_tap view is visible again.
		assertEquals(View.VISIBLE, view(BoxFragment.class).findViewById(R.id.btn_tap).getVisibility());
	}

	@Test
	public void downloadLinkFetchesFileAndListsCourse() throws Exception {
		// On Wi-Fi the download starts without asking about mobile data.
		net(ConnectivityManager.TYPE_WIFI);
		// Holds the server's response so the in-progress state can be checked first.
		gate = new CountDownLatch(1);
		start(request("/file.mp4"));
		assertTrue(main.isLastPaperCompat(DownloadManager6.class));
		assertEquals("Lecture", text(view(DownloadManager6.class), R.id.tv_lecture_seq_name));
		assertTabOn(R.id.btn_two);

		view(BoxFragment.class).findViewById(R.id.btn_one).performClick();
		idle();
		RecyclerView rv = view(CourseFragment.class).findViewById(R.id.rv_course);
		// The course is not listed while its file is still being fetched.
		assertEquals(0, rv.getAdapter().getItemCount());
		// Releasing the gate lets the body through; the course appears once the download is
		// stored.
		gate.countDown();
		waitFor(() -> rv.getAdapter().getItemCount() == 1);

		// The saved name is siteId_courseId_lectureId.mp4, taken from the link's query values.
		File file = new File(dir, "1_c9_l1.mp4");
		assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
		assertEquals("Course", db.getCourseInfoDataBySiteID("1").get(0).courseName);
		ZoneDownloadData data = db.getFileInfoByCourseID("1", "", "c9").get(0);
		assertEquals(file.getPath(), data.filePath);
		assertEquals("Lecture", data.lectureName);
		assertEquals("100%", text(view(DownloadManager6.class), R.id.tv_progress));
	}

	@Test
	public void failedFetchSaysSoAndWritesNothing() throws Exception {
		net(ConnectivityManager.TYPE_WIFI);
		// The server has no handler for /missing.mp4, so the fetch fails.
		start(request("/missing.mp4"));
		String message = main.getString(R.string.dialog_message_no_download);
		waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(message, text(view(DownloadManager6.class), R.id.tv_rate));
		assertTrue(db.getCourseInfoDataBySiteID("1").isEmpty());
		assertTrue(db.getFileInfoByCourseID("1", "", "c9").isEmpty());
		// A failed fetch leaves the download directory empty as well as the database.
		assertEquals(0, dir.list().length);
	}

	@Test
	public void mobileDataNeedsTheSettingThenAConfirm() throws Exception {
		// On mobile data with the allow-data-network flag off, a warning appears, and confirming
		// it leads to settings instead of a download.
		net(ConnectivityManager.TYPE_MOBILE);
		start(request("/file.mp4"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.dialog_message_network_warning), shadowOf(dialog).getMessage().toString());
		confirm();
		assertTrue(main.isLastPaperCompat(SettingsFragment.class));
		View settings = view(SettingsFragment.class);
		assertEquals(BuildConfig.VERSION_NAME, text(settings, R.id.tv_version));
		// Toggling the switch stores true under the allow-data-network preference.
		settings.findViewById(R.id.sw_use_data).performClick();
		assertTrue(ConfigurationManager.getAllowDataNetwork(app));
		// The first request downloaded nothing.
		assertTrue(db.getCourseInfoDataBySiteID("1").isEmpty());

		// The second link reaches the running activity as a new intent. Now a different warning
		// asks for confirmation, and confirming it starts the download.
		controller.newIntent(request("/file.mp4"));
		idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.dialog_message_network_warning2), shadowOf(dialog).getMessage().toString());
		confirm();
		assertTrue(main.isLastPaperCompat(DownloadManager6.class));
		// Waits until the file row for course c9 has been stored.
		waitFor(() -> !db.getFileInfoByCourseID("1", "", "c9").isEmpty());
	}
}
