package kr.ixtevio.lib.zoneplayer.interfaces;

public interface BaseDialogListener {
	/**
	 * @param id    the dialog's id
	 * @param code  the int the dialog was created with
	 * @param param 1 for the positive button, 0 for the negative one
	 */
	void onDialog(int id, int code, int param);
}
