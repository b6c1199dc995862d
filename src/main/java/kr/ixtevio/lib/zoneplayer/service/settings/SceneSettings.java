package kr.ixtevio.lib.zoneplayer.service.settings;

import android.content.Context;

public class SceneSettings {
	private static SceneSettings INSTANCE;

	/**
	 * Returns null until instance(SceneSettings) has been given a non-null object.
	 */
	public static synchronized SceneSettings instance(){
		return INSTANCE;
	}

	/**
	 * The first non-null argument wins; later calls return the existing instance.
	 */
	public static synchronized SceneSettings instance(SceneSettings settings){
		if(INSTANCE == null) {
			INSTANCE = settings;
		}
		return INSTANCE;
	}

	protected final Context context;

	/**
	 * 0 is the default web overlay layout; a positive type selects the 16:9 one.
	 */
	private int customWebLayoutType = 0;

	public SceneSettings(Context c){
		context = c;
	}

	public int getCustomWebLayoutType(){
		return customWebLayoutType;
	}

	public void setCustomWebLayoutType(int type){
		customWebLayoutType = type;
	}
}
