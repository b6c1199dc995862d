/*
 * Runs ContentsDatabase2 on Robolectric's application and checks its course and downloaded-file
 * tables: lookups by site, by course and by user, then the two deletes. course() inserts a
 * certified course row for a site. file() inserts a file row, always on site "1" with size 42, and
 * returns the record so the test can later delete that same row.
 */
package kr.ixtevio.lib.zoneplayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.ixtevio.lib.zoneplayer.data.CourseInfoData;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentsDatabase2;
import kr.ixtevio.lib.zoneplayer.interfaces.ZoneDownloadData;

@RunWith(RobolectricTestRunner.class)
public class ContentsDatabase2Test {
	private final ContentsDatabase2 db = ContentsDatabase2.getInstance(RuntimeEnvironment.getApplication());

	private void course(String site, String id) {
		CourseInfoData c = new CourseInfoData();
		c.siteID = site;
		c.courseID = id;
		c.courseName = "name " + id;
		c.isCert = true;
		db.insertCourseInfo(c);
	}

	private ZoneDownloadData file(String user, String course, String lecture) {
		ZoneDownloadData d = new ZoneDownloadData();
		d.siteID = "1";
		d.userID = user;
		d.courseID = course;
		d.lectureID = lecture;
		d.fileSize = 42;
		db.insertFileInfo(d);
		return d;
	}

	@Test
	public void queriesAndDeletes() {
		course("1", "c1");
		course("1", "c2");
		course("2", "c3");
		ZoneDownloadData first = file("u1", "c1", "l1");
		file("u2", "c1", "l2");
		file("u1", "c2", "l3");

		assertEquals(2, db.getCourseInfoDataBySiteID("1").size());
		assertEquals("name c3", db.getCourseInfoDataBySiteID("2").get(0).courseName);
		// An empty user ID matches the c1 files of both users (2 rows), while "u2" narrows the
		// result to 1 row; the null query further down matches across users as well.
		assertEquals(2, db.getFileInfoByCourseID("1", "", "c1").size());
		assertEquals(1, db.getFileInfoByCourseID("1", "u2", "c1").size());
		assertEquals(42, db.getFileInfoByCourseID("1", "u2", "c1").get(0).fileSize);

		// Only the row for u1/c1/l1 goes, so the other c1 file, l2, becomes the first and only
		// match.
		db.deleteFileInfoDetail(first);
		assertEquals("l2", db.getFileInfoByCourseID("1", null, "c1").get(0).lectureID);
		assertEquals(1, db.getFileInfoByCourseID("1", "", "c1").size());

		// Deleting course c1 of site 1 leaves c2 as that site's only course and leaves c2's file
		// in place.
		db.deleteCourseInfo("1", "c1");
		assertEquals("c2", db.getCourseInfoDataBySiteID("1").get(0).courseID);
		assertEquals(1, db.getCourseInfoDataBySiteID("1").size());
		assertEquals(1, db.getFileInfoByCourseID("1", "", "c2").size());
	}
}
