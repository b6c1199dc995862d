/*
 * Holds one process-wide GroupSettings, built by reflection from the class passed to the first
 * successful instance(Class) call. Later calls return that object whatever class they pass, and
 * instance() returns null until then. The getters return fixed group codes that subclasses may
 * override.
 */
package kr.ixtevio.lib.zoneplayer.service.settings;

public class GroupSettings {
	private static GroupSettings INSTANCE;
	
	public static synchronized GroupSettings instance(){
		return INSTANCE;
	}
	
	@SuppressWarnings("unchecked")
	public static synchronized GroupSettings instance(Class<?> settings){
		if(INSTANCE == null) {
			try {
				INSTANCE = ((Class<GroupSettings>)settings).newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				INSTANCE = null;
			}
		}
		return INSTANCE;
	}
	
	public int getDefault(){ return 0; }
	public int getHome(){ return 100; }
	public int getMypage(){ return 200; }
	public int getDlBox(){ return 300; }
	public int getDledBox(){ return 310; }
	public int getDlingBox(){ return 320; }
	public int getSetting(){ return 400; }
	public int getWebSetting(){ return 410; }
}
