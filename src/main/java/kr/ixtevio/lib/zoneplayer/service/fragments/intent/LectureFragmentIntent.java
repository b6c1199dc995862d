/*
 * Gathers what one course's lecture screen is given: teacher, course name, image path, a
 * certification flag, end and remaining time strings, scheme, the site, user and course ids, and
 * an optional ZoneDownloadData record. Every setter stores its argument and returns this, so a
 * caller builds the intent in one chained expression before starting it. Only the three ids and
 * the download record have getters; the other values have setters only.
 */
package kr.ixtevio.lib.zoneplayer.service.fragments.intent;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.intent.SolahIntent;

import kr.ixtevio.lib.zoneplayer.interfaces.ZoneDownloadData;

/**
 * Opens the lectures of one course; also carries a finished download.
 */
public class LectureFragmentIntent extends SolahIntent {
	private String teacherName;
	private String courseName;
	private String courseImagePath;
	/**
	 * A primitive field, so it is false when setIsCert is never called.
	 */
	private boolean isCert;
	/**
	 * Times are kept as ready-made strings; nothing here parses or checks them.
	 */
	private String endTime;
	private String remainTime;
	private String scheme;
	private String siteId;
	private String userId;
	private String courseId;
	/**
	 * Stays null unless setZoneDownloadReqData is called, so getZoneDownloadReqData can return
	 * null.
	 */
	private ZoneDownloadData zoneDownloadReqData;

	public LectureFragmentIntent(SolahActivity activity, Class<?> paperClass) {
		super(activity, paperClass);
	}

	public LectureFragmentIntent setTeacherName(String teacherName) {
		this.teacherName = teacherName;
		return this;
	}

	public LectureFragmentIntent setCourseName(String courseName) {
		this.courseName = courseName;
		return this;
	}

	public LectureFragmentIntent setCourseImagePath(String courseImagePath) {
		this.courseImagePath = courseImagePath;
		return this;
	}

	public LectureFragmentIntent setIsCert(boolean isCert) {
		this.isCert = isCert;
		return this;
	}

	public LectureFragmentIntent setEndTime(String endTime) {
		this.endTime = endTime;
		return this;
	}

	public LectureFragmentIntent setRemainTime(String remainTime) {
		this.remainTime = remainTime;
		return this;
	}

	public LectureFragmentIntent setScheme(String scheme) {
		this.scheme = scheme;
		return this;
	}

	public LectureFragmentIntent setSiteId(String siteId) {
		this.siteId = siteId;
		return this;
	}

	public LectureFragmentIntent setUserId(String userId) {
		this.userId = userId;
		return this;
	}

	public LectureFragmentIntent setCourseId(String courseId) {
		this.courseId = courseId;
		return this;
	}

	public LectureFragmentIntent setZoneDownloadReqData(ZoneDownloadData data) {
		this.zoneDownloadReqData = data;
		return this;
	}

	public String getSiteId() {
		return siteId;
	}

	public String getUserId() {
		return userId;
	}

	public String getCourseId() {
		return courseId;
	}

	public ZoneDownloadData getZoneDownloadReqData() {
		return zoneDownloadReqData;
	}
}
