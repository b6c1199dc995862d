package kr.ixtevio.lib.zoneplayer.service.settings;

import android.content.Context;

public abstract class CourseSettings {
	private static CourseSettings INSTANCE;

	/**
	 * Returns null until instance(CourseSettings) has been given a non-null object.
	 */
	public static synchronized CourseSettings instance(){
		return INSTANCE;
	}

	/**
	 * The first non-null argument wins; later calls return the existing instance.
	 */
	public static synchronized CourseSettings instance(CourseSettings settings){
		if(INSTANCE == null) {
			INSTANCE = settings;
		}
		return INSTANCE;
	}

	protected final Context context;

	public CourseSettings(Context c){
		context = c;
	}

	/**
	 * Layout resource of one row of the course list.
	 */
	public abstract int getCourseHolderLayoutId();
}
