/*
 * Carries a page address, an optional address to load in its place, back/forward flags and scroll
 * positions, all as public fields. The two setters return this for chaining.
 */
package kr.ixtevio.lib.zoneplayer.service.fragments.intent;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.intent.SolahIntent;

public class WebFragmentIntent extends SolahIntent {
	public String weburl;
	public String commandMustGoUrl;
	public boolean canGoBack;
	public boolean canGoForward;
	/**
	 * The scroll fields are public ints that start at 0 and have no setter.
	 */
	public int scrollY;
	public int scrollOldY;

	public WebFragmentIntent(SolahActivity activity, Class<?> paperClass) {
		super(activity, paperClass);
	}

	public WebFragmentIntent setWeburl(String weburl) {
		this.weburl = weburl;
		return this;
	}

	/**
	 * Taken before weburl when the paper loads.
	 */
	public WebFragmentIntent commandMustGoUrl(String url) {
		this.commandMustGoUrl = url;
		return this;
	}
}
