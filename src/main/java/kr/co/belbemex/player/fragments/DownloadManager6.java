/*
 * Downloads lecture files requested through intents and shows each request as a row with progress,
 * rate and date. onNewIntent turns the request URI's query parameters into a Task, keeps it in
 * mTasks and queues fetch on a single-thread executor, so files download one at a time in arrival
 * order. fetch streams the file to the download directory on that thread and hands progress,
 * failure and completion back to the UI thread, which is where rows and the task display fields
 * are changed. On success it records the course, once per course ID, and the file in
 * ContentsDatabase2, then broadcasts the completion action.
 */
package kr.co.belbemex.player.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.intent.SolahIntent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.belbemex.player.databinding.FragmentDownloadBinding;
import kr.co.belbemex.player.databinding.RowDownload6Binding;
import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.zoneplayer.data.CourseInfoData;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentFileManager;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentsDatabase2;
import kr.ixtevio.lib.zoneplayer.interfaces.ZoneDownloadData;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.DownloadFragmentIntent;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;
import kr.ixtevio.lib.zoneplayer.util.Lib;

/**
 * Fetches requested lecture files one at a time, shows each request as a row with its progress,
 * and on completion stores the course and file rows and broadcasts ACTION_COMPLETE_DOWNLOAD_LECTURE.
 */
public class DownloadManager6 extends SolahFragment {

	public static DownloadFragmentIntent build(SolahActivity solahActivity) {
		return new DownloadFragmentIntent(solahActivity, DownloadManager6.class);
	}

	/**
	 * One worker thread, so queued fetches run strictly one after another.
	 */
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	/**
	 * Every request since creation, kept so onCreateView can build rows for tasks that arrived
	 * before the view existed.
	 */
	private final ArrayList<Task> mTasks = new ArrayList<>();

	private FragmentDownloadBinding mBinding = null;

	public DownloadManager6(SolahActivity solahActivity) {
		super(solahActivity);
	}

	@Override
	public void onNewIntent(SolahIntent solahIntent) {
		super.onNewIntent(solahIntent);

		Intent req = solahIntent instanceof DownloadFragmentIntent ? ((DownloadFragmentIntent) solahIntent).getDownloadUrlIntent() : null;
		if (req == null || req.getData() == null)
			return;

		Uri uri = req.getData();
		Task task = new Task();
		// site-id and course-id go into both the file row and the course row so the two stay
		// linked in the database; a missing parameter stays null.
		task.data.siteID = task.course.siteID = uri.getQueryParameter("site-id");
		task.data.courseID = task.course.courseID = uri.getQueryParameter("course-id");
		task.course.courseName = uri.getQueryParameter("course-name");
		task.course.teacherName = uri.getQueryParameter("teacher-name");
		task.data.lectureID = uri.getQueryParameter("lecture-id");
		task.data.lectureName = uri.getQueryParameter("lecture-name");
		task.data.url = uri.getQueryParameter("url");
		task.data.userID = "";

		mTasks.add(task);
		// Before onCreateView has run there is no container; onCreateView adds the row later from
		// mTasks.
		if (mBinding != null)
			addRow(task);
		mExecutor.execute(() -> fetch(task));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is built once and reused, so a second onCreateView does not add the rows
		// again.
		if (mBinding == null) {
			mBinding = FragmentDownloadBinding.inflate(inflater, container, false);
			for (Task task : mTasks) {
				addRow(task);
			}
			mBinding.tvNoContents.setVisibility(mTasks.isEmpty() ? View.VISIBLE : View.GONE);
		}
		return mBinding.getRoot();
	}

	private void addRow(Task task) {
		// Attaches the row to layoutDownload at once, then draws whatever progress the task
		// already has, which matters for tasks already running when the view is created.
		task.row = RowDownload6Binding.inflate(LayoutInflater.from(getSolahActivity()), mBinding.layoutDownload, true);
		task.row.tvCourseName.setText(task.course.courseName);
		task.row.tvLectureSeqName.setText(task.data.lectureName);
		task.row.tvDate.setText(task.date);
		mBinding.tvNoContents.setVisibility(View.GONE);
		drawRow(task);
	}

	private void drawRow(Task task) {
		if (task.row == null)
			return;

		task.row.circularProgress.setProgress(task.percent);
		task.row.tvProgress.setText(task.percent + "%");
		task.row.tvRate.setText(task.failed ? getSolahActivity().getString(StringSettings.instance().dialog_message_no_download())
				: Formatter.formatFileSize(getSolahActivity(), task.rate) + "/s");
	}

	/**
	 * Called on the download thread; values are computed there and only assigned on the UI thread.
	 * Example: done 5,000,000 of total 20,000,000 gives 25 percent, and 3,000,000 bytes after
	 * 1,500 ms gives 2,000,000 bytes per second. An unknown length (total -1) shows 0 percent; the
	 * max with 1 avoids division by zero in the first millisecond.
	 */
	private void progress(Task task, long done, long total, long start) {
		final int percent = total > 0 ? (int) (done * 100 / total) : 0;
		final long rate = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
		getSolahActivity().runOnUiThread(() -> {
			task.percent = percent;
			task.rate = rate;
			drawRow(task);
		});
	}

	/**
	 * Runs on the download thread.
	 */
	private void fetch(Task task) {
		final Context context = getSolahActivity().getApplicationContext();
		final ZoneDownloadData data = task.data;
		File file = null;
		long done = 0;
		boolean complete = false;

		try {
			// A malformed URL throws here before file is set, so the failure branch finds file
			// null.
			URL url = new URL(data.url);
			String path = url.getPath();
			// The extension is kept only when the last dot comes after the last slash:
			// /media/a.mp4 gives .mp4, /v1.2/file gives none. The name is
			// siteID_courseID_lectureID plus that extension, so requesting the same lecture again
			// writes the same file.
			int dot = path.lastIndexOf('.');
			file = new File(ContentFileManager.getInstance(context).getDownloadDir(),
					data.siteID + "_" + data.courseID + "_" + data.lectureID + (dot > path.lastIndexOf('/') ? path.substring(dot) : ""));

			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try {
				// Any other status leaves complete false, so the file is removed and the row
				// marked failed.
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					long total = connection.getContentLengthLong(), start = System.currentTimeMillis(), last = start;
					try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) != -1; ) {
							out.write(buffer, 0, n);
							done += n;
							// Progress is posted at most once every 300 ms so the UI thread is not
							// flooded; the call after the loop always posts the final values.
							if (System.currentTimeMillis() - last >= 300) {
								last = System.currentTimeMillis();
								progress(task, done, total, start);
							}
						}
					}
					progress(task, done, total, start);
					// With an unknown length (-1) any stream that ends counts as complete;
					// otherwise the byte count must match the header exactly, so a cut-off
					// transfer fails.
					complete = total < 0 || done == total;
				}
			} finally {
				// Runs even when reading throws; the streams are already closed by the
				// try-with-resources.
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (complete) {
			data.filePath = file.getAbsolutePath();
			data.fileSize = done;

			ContentsDatabase2 database = ContentsDatabase2.getInstance(context);
			boolean exists = false;
			// The course row is inserted only if no course with this course ID is stored for the
			// site, so several lectures of one course share one course row; the file row is
			// inserted every time.
			for (CourseInfoData course : database.getCourseInfoDataBySiteID(data.siteID)) {
				exists |= StringUtil.equals(course.courseID, data.courseID);
			}
			if (!exists)
				database.insertCourseInfo(task.course);
			database.insertFileInfo(data);

			// Posted to the UI thread after the database writes, so whatever reacts to the
			// broadcast can already read the new file row.
			getSolahActivity().runOnUiThread(() -> getSolahActivity().sendBroadcast2(
					LectureFragment.build(getSolahActivity()).setZoneDownloadReqData(data).setAction("ACTION_COMPLETE_DOWNLOAD_LECTURE")));
		} else {
			// file is null when the URL could not be parsed; otherwise any partial file is
			// removed.
			if (file != null)
				file.delete();

			getSolahActivity().runOnUiThread(() -> {
				task.failed = true;
				drawRow(task);
				Lib.toaster(context, StringSettings.instance().dialog_message_no_download());
			});
		}
	}

	/**
	 * One queued request: the file row and course row it will write, and its row on screen.
	 */
	private static class Task {
		final ZoneDownloadData data = new ZoneDownloadData();
		final CourseInfoData course = new CourseInfoData();
		/**
		 * Stamped when the request arrives, not when it finishes.
		 */
		final String date = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date());
		/**
		 * Null until a view exists; drawRow skips tasks without one.
		 */
		RowDownload6Binding row;
		/**
		 * percent, rate and failed are written only on the UI thread and read by drawRow.
		 */
		int percent;
		long rate;
		boolean failed;
	}
}
