package kr.ixtevio.lib.zoneplayer.service.settings;

import android.content.Context;

public class MipmapSettings {
	private static MipmapSettings INSTANCE;

	/**
	 * Returns null until instance(MipmapSettings) has been given a non-null object.
	 */
	public static synchronized MipmapSettings instance(){
		return INSTANCE;
	}

	/**
	 * The first non-null argument wins; later calls return the existing instance.
	 */
	public static synchronized MipmapSettings instance(MipmapSettings settings){
		if(INSTANCE == null) {
			INSTANCE = settings;
		}
		return INSTANCE;
	}

	protected final Context context;

	public MipmapSettings(Context c){
		context = c;
	}
}
