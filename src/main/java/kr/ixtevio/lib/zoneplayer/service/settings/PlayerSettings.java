package kr.ixtevio.lib.zoneplayer.service.settings;

public class PlayerSettings {
	private static PlayerSettings INSTANCE;

	/**
	 * Returns null until instance(PlayerSettings) has been given a non-null object.
	 */
	public static synchronized PlayerSettings instance(){
		return INSTANCE;
	}

	/**
	 * The first non-null argument wins; later calls return the existing instance.
	 */
	public static synchronized PlayerSettings instance(PlayerSettings settings){
		if(INSTANCE == null) {
			INSTANCE = settings;
		}
		return INSTANCE;
	}

	/**
	 * Whether DisplayCastReceiver follows presentation displays on the media router.
	 */
	public boolean getUseMediaRounter(){ return false; }

	/**
	 * Whether DisplayCastReceiver listens for HDMI plug broadcasts.
	 */
	public boolean getUseHDMIReceiver(){ return false; }
}
