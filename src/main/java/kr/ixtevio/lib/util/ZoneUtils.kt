package kr.ixtevio.lib.util

import org.json.JSONException
import org.json.JSONObject

/**
 * Zone 공통 유틸리티
 * 
 */
class ZoneUtils {
	
	//JSONObject helper
	class JSONObjectUtil {
		companion object {
			// 해당키의 값이 있을경우 해당 값 반환 없을경우 default값 반환
			@JvmStatic
			@Throws(JSONException::class)
			fun getString(oJSONObject: JSONObject, sKey: String, sDefVal: String): String {
				var sVal = sDefVal
				if (oJSONObject.has(sKey)) {
					sVal = oJSONObject.getString(sKey)
				}
				return sVal
			}
		}
	}

	companion object
}
