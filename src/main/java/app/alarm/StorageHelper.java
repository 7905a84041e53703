/*
 * Holds a Context and computes how many bytes a file or directory tree occupies.
 */
package app.alarm;

import android.content.Context;

import java.io.File;

public final class StorageHelper {

	public final Context context;

	public StorageHelper(Context context) {
		this.context = context;
	}

	/**
	 * A plain file returns its length, which is 0 if it does not exist. A directory returns the
	 * recursive sum of its entries, and a null listFiles result counts as 0.
	 */
	public static long computeSize(File file) {
		if (!file.isDirectory()) {
			return file.length();
		}

		long size = 0;

		File[] files = file.listFiles();

		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				size += computeSize(files[i]);
			}
		}

		return size;
	}
}
