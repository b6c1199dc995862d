/*
 * Carries a site id and a scheme to the paper it opens. Each setter stores its value and returns
 * the same intent, so calls chain. Only the site id has a getter.
 */
package kr.ixtevio.lib.zoneplayer.service.fragments.intent;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.intent.SolahIntent;

/**
 * Opens the course list of a site.
 */
public class CourseFragmentIntent extends SolahIntent {
	private String siteId;
	private String scheme;

	public CourseFragmentIntent(SolahActivity activity, Class<?> paperClass) {
		super(activity, paperClass);
	}

	public CourseFragmentIntent setSiteId(String siteId) {
		this.siteId = siteId;
		return this;
	}

	public String getSiteId() {
		return siteId;
	}

	public CourseFragmentIntent setScheme(String scheme) {
		this.scheme = scheme;
		return this;
	}
}
