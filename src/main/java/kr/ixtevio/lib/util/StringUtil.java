/*
 * Null-tolerant string checks: two nulls count as equal, null or whitespace-only text counts as
 * blank, and contains is false when either side is null.
 */
package kr.ixtevio.lib.util;

/**
 * Null-safe string checks.
 */
public class StringUtil {
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static boolean contains(String s, String part) {
		return s != null && part != null && s.contains(part);
	}
}
