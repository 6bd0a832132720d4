/*
 * Appends text lines to a log file in the app's external files directory, doing the disk work as a
 * ThreadUtils IO task. The file name is fixed per instance at construction. The Context comes from
 * the SdkConfig2 service in ServiceRegistry when each write runs. Before each append, a file
 * larger than 256 MB is deleted, so logging starts over in a fresh file.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {

	private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * 1024 * 1024 * 256 = 268,435,456 bytes. This fits in int arithmetic before widening to long,
	 * so there is no overflow.
	 */
	private static final long MAX_FILE_SIZE = 1024 * 1024 * 256;// 文件最大256M，满了直接清掉所有内容

	private final String fileName;
	
	/**
	 * A null or empty argument (TextUtils.isEmpty) selects the decoded default. Any other value is
	 * used unchanged as the file name.
	 */
	public LogFileWriter(@Nullable String fileNameWithoutSuffix) {
		if (TextUtils.isEmpty(fileNameWithoutSuffix)) {
			this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
		} else {
			this.fileName = fileNameWithoutSuffix;
		}
	}

	public static String getFileName(LogFileWriter writer) {
		long startTime = System.currentTimeMillis();
		String name = writer.fileName;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708675677505L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return name;
	}

	/**
	 * Returns before the write happens. The line is written later on an IO thread, and the caller
	 * gets no result or error from it.
	 */
	public void appendLine(String line) {
		long startTime = System.currentTimeMillis();
		ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
			@Override
			public Object doInBackground() throws Throwable {
				long startTime = System.currentTimeMillis();
				SdkConfig2 api = ServiceRegistry.get(SdkConfig2.class);
				Context context = api.getApplication();
				// With no application Context available yet, this line is dropped and nothing is
				// written.
				if (context == null) {
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1708675677504L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{},
								new byte[]{}));
					}
					return null;
				}
				File writerFile = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{},
						new byte[]{})), getFileName(LogFileWriter.this));
				long fileSize = FileUtils2.getFileSize(writerFile);
				// Size is checked before appending, so the file can exceed the limit by one line.
				// For example, at 256 MB plus 10 bytes the file is deleted and the new file holds
				// only this line.
				if (writerFile.exists() && fileSize > MAX_FILE_SIZE) {
					FileUtils2.deleteFile(writerFile.getPath());
				}
				// Append mode with a trailing newline, so each call adds exactly one line.
				FileIOUtils.writeFileFromString(writerFile, line + "\n", true);
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1708675677504L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
			}

			@Override
			public void onCancel() {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1708675677504L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onFail(Throwable t) {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1708675677504L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onSuccess(Object result) {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1708675677504L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708675677505L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
