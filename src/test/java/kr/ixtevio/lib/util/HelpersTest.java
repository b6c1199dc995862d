/*
 * Round-trip checks for the ECB and CBC string cipher helpers, including input that was never
 * encrypted, and for a JSON string getter that falls back to a default.
 */
package kr.ixtevio.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	/**
	 * Mixes ASCII with non-ASCII characters so multi-byte text has to survive encryption and
	 * decryption.
	 */
	private static final String TEXT = "device-key 1234-abcd 한글";

	@Test
	public void cipherTextIsNotTheTextAndDecryptsBack() {
		String ecb = ZoneEBSAppUtils.encryptECB(TEXT), cbc = ZoneEBSAppUtils.encryptCBC(TEXT);
		assertNotEquals(TEXT, ecb);
		assertNotEquals(TEXT, cbc);
		assertEquals(TEXT, ZoneEBSAppUtils.decryptECB(ecb));
		assertEquals(TEXT, ZoneEBSAppUtils.decryptCBC(cbc));
	}

	@Test
	public void decryptGivesBackWhatIsNoCipherText() {
		// Empty input or plain text comes back unchanged instead of raising an error.
		assertEquals("", ZoneEBSAppUtils.decryptCBC(""));
		assertEquals(TEXT, ZoneEBSAppUtils.decryptCBC(TEXT));
		assertEquals(TEXT, ZoneEBSAppUtils.decryptECB(TEXT));
	}

	@Test
	public void getStringGivesTheValueOrTheDefault() throws Exception {
		JSONObject json = new JSONObject("{\"url\":\"https://a.example/x\",\"count\":3}");
		assertEquals("https://a.example/x", ZoneUtils.JSONObjectUtil.getString(json, "url", "def"));
		// A numeric value comes back as its string form, and a missing key gives the default.
		assertEquals("3", ZoneUtils.JSONObjectUtil.getString(json, "count", "def"));
		assertEquals("def", ZoneUtils.JSONObjectUtil.getString(json, "missing", "def"));
	}
}
