/*
 * A plain mutable record that maps one to one onto the file_info columns in ContentsDatabase2;
 * fileSize and duration are longs and lectureType is an int.
 */
package kr.ixtevio.lib.zoneplayer.interfaces;

/**
 * One downloaded lecture file.
 */
public class ZoneDownloadData {
	public String siteID;
	public String userID;
	public String courseID;
	public String lectureID;
	public String lectureName;
	public String url;
	public String filePath;
	public String endTime;
	public long fileSize;
	public long duration;
	public int lectureType;
}
