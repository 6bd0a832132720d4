package unnamed;

import android.util.Log;

/**
 * 应用日志工具类
 * 
 * 该类用于全局项目日志输入，提供不同级别的日志记录功能（DEBUG, INFO, WARN, ERROR）
 * 支持全局启用/禁用日志功能，并可控制DEBUG级别的日志是否输出
 */
public final class AppLogger {

	private static final String TAG = "";
	private static volatile boolean enabled = true;
	private static volatile boolean debugEnabled;

	private AppLogger() {

	}

	/**
	 * 记录错误级别日志
	 *
	 * @param format    日志格式字符串
	 * @param args      日志参数
	 */
	public static void error(String format, Object... args) {
		printLog(Log.ERROR, null, format, args);
	}

	@Deprecated
	public static void disable() {
		setEnabled(false);
	}

	/**
	 * 记录INFO级别的日志信息
	 * 
	 * @param format 日志格式字符串
	 * @param args 格式化参数
	 */
	public static void info(String format, Object... args) {
		printLog(Log.INFO, null, format, args);
	}

	/**
	 * 设置日志启用状态
	 * 
	 * @param isEnabled 是否启用日志
	 */
	public static void setEnabled(boolean isEnabled) {
		enabled = isEnabled;
	}

	/**
	 * 记录调试级别的日志，仅在调试模式启用时有效
	 * 
	 * @param formatString 日志格式字符串
	 * @param args 格式化参数
	 */
	public static void debug(String formatString, Object... args) {
		if (debugEnabled) {
			printLog(Log.DEBUG, null, formatString, args);
		}
	}

	/**
	 * 记录带异常堆栈信息的错误日志
	 *
	 * @param throwable 需要记录的异常对象
	 * @param format    日志消息格式字符串
	 * @param args      日志消息格式化参数
	 */
	public static void errorWithThrowable(Throwable throwable, String format, Object... args) {
		printLog(Log.ERROR, throwable, format, args);
	}

	/**
	 * 启用日志功能
	 */
	@Deprecated
	public static void enable() {
		setEnabled(true);
	}

	/**
	 * 记录WARN级别的日志信息
	 * 
	 * @param message 日志消息格式
	 * @param args 日志消息参数
	 */
	public static void warn(String message, Object... args) {
		printLog(Log.WARN, null, message, args);
	}

	/**
	 * 输出日志信息
	 * 
	 * @param logLevel 日志级别
	 * @param throwable 异常信息
	 * @param formatString 格式化字符串
	 * @param args 格式化参数
	 */
	private static void printLog(int logLevel, Throwable throwable, String formatString, Object... args) {
		if (!enabled) {
			return;
		}

		// 格式化日志消息
		if (args.length > 0) {
			formatString = String.format(formatString, args);
		}

		// 处理异常信息并添加到日志中
		if (throwable != null) {
			if (formatString == null) {
				formatString = throwable.getMessage();
			}
			formatString = String.format("", formatString, Log.getStackTraceString(throwable));
		}
		Log.println(logLevel, ImageLoader.TAG, formatString);
	}

	/**
	 * 设置调试模式是否启用
	 * 
	 * @param enable 是否启用调试模式
	 */
	public static void setDebugEnabled(boolean enable) {
		debugEnabled = enable;
	}

	/**
	 * 记录异常信息的日志
	 * 
	 * @param e 异常对象
	 */
	public static void errorThrowable(Throwable e) {
		printLog(Log.ERROR, e, null);
	}
}
