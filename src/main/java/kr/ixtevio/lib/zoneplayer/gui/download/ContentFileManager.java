/*
 * Process-wide holder of the application context; it resolves the download folder and deletes
 * files by path.
 */
package kr.ixtevio.lib.zoneplayer.gui.download;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded lecture files go.
 */
public class ContentFileManager {
	private static ContentFileManager INSTANCE;

	public static synchronized ContentFileManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		// The check uses the application context, so calls from different activities reuse one
		// instance; a new one is made only when the application context differs.
		if (INSTANCE == null || INSTANCE.context != app)
			INSTANCE = new ContentFileManager(app);
		return INSTANCE;
	}

	private final Context context;

	private ContentFileManager(Context context) {
		this.context = context;
	}

	/**
	 * The files dir's "contents" folder, created if absent.
	 */
	public File getDownloadDir() {
		File dir = new File(context.getFilesDir(), "contents");
		dir.mkdirs();
		return dir;
	}

	public boolean deleteFile(String path) {
		// Returns false for a null path, a missing file, a non-empty directory or any failed
		// delete.
		return path != null && new File(path).delete();
	}
}
