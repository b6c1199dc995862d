/*
 * Stores downloaded courses and their lecture files in two SQLite tables of contents2.db, with one
 * helper per application context. Rows come in as CourseInfoData and ZoneDownloadData and are
 * written whole with replace on conflict, so inserting the same key again overwrites the row.
 * Every public query and write method is synchronized on the instance, so calls from different
 * threads run one at a time. The schema does not link the two tables, so removing a course leaves
 * its file rows for the caller to delete.
 */
package kr.ixtevio.lib.zoneplayer.gui.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.zoneplayer.data.CourseInfoData;
import kr.ixtevio.lib.zoneplayer.interfaces.ZoneDownloadData;

/**
 * Downloaded courses (course_info) and their lecture files (file_info).
 */
public class ContentsDatabase2 extends SQLiteOpenHelper {
	private static ContentsDatabase2 INSTANCE;

	/**
	 * Same reuse rule as ContentFileManager: one helper while the application context stays the
	 * same.
	 */
	public static synchronized ContentsDatabase2 getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (INSTANCE == null || INSTANCE.context != app)
			INSTANCE = new ContentsDatabase2(app);
		return INSTANCE;
	}

	private final Context context;

	private ContentsDatabase2(Context context) {
		// At version 1, onCreate builds both tables on the first open; onUpgrade runs only when
		// this number is raised.
		super(context, "contents2.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The composite key allows one row per course per site, and insertCourseInfo's replace on
		// conflict depends on it.
		db.execSQL("CREATE TABLE course_info (site_id TEXT, course_id TEXT, course_name TEXT, teacher_name TEXT,"
				+ " course_image_path TEXT, course_image_res_id INTEGER, is_cert INTEGER, end_time TEXT, remain_time TEXT,"
				+ " PRIMARY KEY (site_id, course_id))");
		// The key leaves out user_id, so two users with the same site, course and lecture share
		// one row, and the later insert replaces the earlier user's row.
		db.execSQL("CREATE TABLE file_info (site_id TEXT, user_id TEXT, course_id TEXT, lecture_id TEXT, lecture_name TEXT,"
				+ " url TEXT, file_path TEXT, end_time TEXT, file_size INTEGER, duration INTEGER, lecture_type INTEGER,"
				+ " PRIMARY KEY (site_id, course_id, lecture_id))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Columns are read by index; with null columns the query selects every column in CREATE TABLE
	 * order, so adding or reordering columns means changing these indexes.
	 */
	public synchronized ArrayList<CourseInfoData> getCourseInfoDataBySiteID(String siteID) {
		ArrayList<CourseInfoData> list = new ArrayList<>();
		// try-with-resources closes the cursor, while the helper keeps the database open for later
		// calls.
		try (Cursor c = getReadableDatabase().query("course_info", null, "site_id = ?", new String[]{siteID}, null, null, null)) {
			while (c.moveToNext()) {
				CourseInfoData d = new CourseInfoData();
				d.siteID = c.getString(0);
				d.courseID = c.getString(1);
				d.courseName = c.getString(2);
				d.teacherName = c.getString(3);
				d.courseImagePath = c.getString(4);
				d.courseImageResID = c.getInt(5);
				// is_cert is written as 1 or 0, and any non-zero value reads as true.
				d.isCert = c.getInt(6) != 0;
				d.endTime = c.getString(7);
				d.remainTime = c.getString(8);
				list.add(d);
			}
		}
		return list;
	}

	/**
	 * A blank userID matches every user.
	 */
	public synchronized ArrayList<ZoneDownloadData> getFileInfoByCourseID(String siteID, String userID, String courseID) {
		// Example: a userID of null or "  " gives "site_id = ? AND course_id = ?" with two args;
		// "u1" appends " AND user_id = ?" and a third arg, in the same order as the placeholders.
		boolean anyUser = StringUtil.isBlank(userID);
		String where = "site_id = ? AND course_id = ?" + (anyUser ? "" : " AND user_id = ?");
		String[] args = anyUser ? new String[]{siteID, courseID} : new String[]{siteID, courseID, userID};
		ArrayList<ZoneDownloadData> list = new ArrayList<>();
		try (Cursor c = getReadableDatabase().query("file_info", null, where, args, null, null, null)) {
			while (c.moveToNext()) {
				ZoneDownloadData d = new ZoneDownloadData();
				d.siteID = c.getString(0);
				d.userID = c.getString(1);
				d.courseID = c.getString(2);
				d.lectureID = c.getString(3);
				d.lectureName = c.getString(4);
				d.url = c.getString(5);
				d.filePath = c.getString(6);
				d.endTime = c.getString(7);
				// SQLite INTEGER holds 64 bits, so reading into longs keeps large sizes and
				// durations whole.
				d.fileSize = c.getLong(8);
				d.duration = c.getLong(9);
				d.lectureType = c.getInt(10);
				list.add(d);
			}
		}
		return list;
	}

	public synchronized void insertCourseInfo(CourseInfoData d) {
		ContentValues v = new ContentValues();
		v.put("site_id", d.siteID);
		v.put("course_id", d.courseID);
		v.put("course_name", d.courseName);
		v.put("teacher_name", d.teacherName);
		v.put("course_image_path", d.courseImagePath);
		v.put("course_image_res_id", d.courseImageResID);
		v.put("is_cert", d.isCert ? 1 : 0);
		v.put("end_time", d.endTime);
		v.put("remain_time", d.remainTime);
		// CONFLICT_REPLACE deletes any row with the same site_id and course_id and then inserts
		// this one, so updates go through here as well.
		getWritableDatabase().insertWithOnConflict("course_info", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public synchronized void insertFileInfo(ZoneDownloadData d) {
		ContentValues v = new ContentValues();
		v.put("site_id", d.siteID);
		v.put("user_id", d.userID);
		v.put("course_id", d.courseID);
		v.put("lecture_id", d.lectureID);
		v.put("lecture_name", d.lectureName);
		v.put("url", d.url);
		v.put("file_path", d.filePath);
		v.put("end_time", d.endTime);
		v.put("file_size", d.fileSize);
		v.put("duration", d.duration);
		v.put("lecture_type", d.lectureType);
		// The same replace applies on site, course and lecture, and it also replaces whichever
		// user_id the old row had.
		getWritableDatabase().insertWithOnConflict("file_info", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public synchronized void deleteCourseInfo(String siteID, String courseID) {
		// Removes only the course row; that course's file_info rows and files on disk stay.
		getWritableDatabase().delete("course_info", "site_id = ? AND course_id = ?", new String[]{siteID, courseID});
	}

	public synchronized void deleteFileInfoDetail(ZoneDownloadData d) {
		// Matches on site, course and lecture only, so the row is removed whatever its user_id is.
		getWritableDatabase().delete("file_info", "site_id = ? AND course_id = ? AND lecture_id = ?",
				new String[]{d.siteID, d.courseID, d.lectureID});
	}
}
