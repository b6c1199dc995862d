package kr.ixtevio.lib.zoneplayer.data;

/**
 * One downloaded course. noLecture is worked out by the course list, not stored.
 */
public class CourseInfoData {
	public String siteID;
	public String courseID;
	public String courseName;
	public String teacherName;
	public String courseImagePath;
	public String endTime;
	public String remainTime;
	public int courseImageResID;
	public boolean isCert;
	public boolean noLecture;
}
