/*
 * Wraps Gson to turn JSON text into objects and objects into JSON text, and logs failures through
 * Logger instead of throwing. The fromJson overloads take a TypeToken, a Class or a reflective
 * Type, and give null for empty input or unparsable text. Every toJson overload except the
 * GsonBuilder one calls the six-argument version. That version configures a GsonBuilder for nulls,
 * version, date format and Expose-only fields, then hands it to the three-argument version. The
 * three-argument version does the conversion and falls back to "{}" or "[]" on failure.
 */
package com.cyderix.newcar.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

public class JSONUtils {

	public final static String TAG = "JSONUtils";

	/**
	 * Used as the Gson date format whenever toJson gets no pattern of its own.
	 */
	public final static String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";
	/** 业务数据为空时，所需的默认的JSON OBJECT数据 */
	public static final String EMPTY_JSON = "{}";
	/** 业务数据为空时，所需的默认的JSON ARRAY数据 */
	public static final String EMPTY_JSON_ARRAY = "[]";

	/**
	 * 由JSON字符串产生object对象
	 */
	public static <T> T fromJson(String json, TypeToken<T> token) {
		return fromJson(json, token, null);
	}

	/**
	 * 由JSON字符串产生object对象
	 */
	public static <T> T fromJson(String json, TypeToken<T> token,
								 String datePattern) {
		T result = null;
		// When StrUtil.isEmpty reports the text as empty, parsing is skipped and null is returned,
		// the same result as a parse failure.
		if (!StrUtil.isEmpty(json)) {
			GsonBuilder gb = new GsonBuilder();
			if (StrUtil.isEmpty(datePattern)) {
			}
			Gson gson = gb.create();
			try {
				// token.getType keeps generic arguments such as List<Foo>, which a raw Class
				// cannot carry.
				result = gson.fromJson(json, token.getType());
			} catch (Exception e) {
				// The full JSON text goes into the log message and the exception itself is
				// dropped, so callers only see the null result.
				Logger.e(TAG, json + " cannot translate to " + token.getRawType().getName() + " object!");
			}
		}
		return result;
	}

	/**
	 * 由JSON字符串产生object对象
	 */
	public static <T> T fromJson(String json, Class<T> classOfT) {
		return fromJson(json, classOfT, null);
	}

	/**
	 * 由JSON字符串产生object对象
	 */
	public static <T> T fromJson(String json, Class<T> classOfT,
								 String datePattern) {
		T result = null;
		if (!StrUtil.isEmpty(json)) {
			GsonBuilder gb = new GsonBuilder();
			if (StrUtil.isEmpty(datePattern)) {
			}
			Gson gson = gb.create();
			try {
				// With a Class target, generic arguments are erased, so a parameterized collection
				// needs the TypeToken or Type overload.
				result = gson.fromJson(json, classOfT);
			} catch (Exception e) {
				Logger.e(TAG, json + " cannot translate to " + classOfT.getName() + " object!");
			}
		}
		return result;
	}

	/**
	 * 由JSON字符串产生object对象（有些java泛型用上面的Class方式就不可用）
	 */
	public static <T> T fromJson(String json, Type typeOfObj) {
		return fromJson(json, typeOfObj, null);
	}

	/**
	 * 由JSON字符串产生object对象（有些java泛型用上面的Class方式就不可用）
	 */
	public static <T> T fromJson(String json, Type typeOfObj,
								 String datePattern) {
		T result = null;
		if (!StrUtil.isEmpty(json)) {
			GsonBuilder gb = new GsonBuilder();
			if (StrUtil.isEmpty(datePattern)) {
			}
			Gson gson = gb.create();
			try {
				// Lets callers pass a Type built elsewhere, for example new
				// TypeToken<List<Foo>>(){}.getType().
				result = gson.fromJson(json, typeOfObj);
			} catch (Exception e) {
				Logger.e(TAG, json + " cannot translate to " + typeOfObj.toString() + " object!");
			}
		}
		return result;
	}

	/**
	 * 由Object对象产生JSON字符串
	 */
	public static String toJson(Object object) {
		// Defaults: runtime type, nulls omitted, no version, default date pattern and
		// exposeFieldsOnly true. Reflectively serialized fields without @Expose are therefore left
		// out.
		return toJson(object, null, false, null, null, true);
	}

	/**
	 * 由Object对象产生JSON字符串
	 */
	public static String toJson(Object object, Double version) {
		return toJson(object, null, false, version, null, true);
	}

	/**
	 * 由Object对象产生JSON字符串
	 */
	public static String toJson(Object object, Double version, boolean exposeFieldsOnly) {
		return toJson(object, null, false, version, null, exposeFieldsOnly);
	}

	
	/**
	 * 由Object对象产生JSON字符串
	 */
	public static String toJson(Object object, String dateFormat) {
		return toJson(object, null, false, null, dateFormat, true);
	}

	/**
	 * 由Object对象产生JSON字符串
	 */
	public static String toJson(Object object, Type type) {
		// A non-null type makes Gson serialize by that declared type instead of the object's
		// runtime class.
		return toJson(object, type, false, null, null, true);
	}

	/**
	 * 由Object对象产生JSON字符串
	 */
	public static String toJson(Object object, Type type, GsonBuilder gb) {
		// A null object yields "{}" without touching Gson. A null builder means a plain Gson, so
		// the date pattern and Expose filter of the six-argument path do not apply.
		String result = null;
		if (object == null) {
			result = EMPTY_JSON;
		} else {
			Gson gson = null;
			if (gb != null) {
				gson = gb.create();
			} else {
				gson = new Gson();
			}
			try {
				if (type == null) {
					result = gson.toJson(object);
				} else {
					result = gson.toJson(object, type);
				}
			} catch (Exception e) {
				Logger.e(TAG, "target object " + object.getClass().getName() + " translate JSON String exception");
				// The fallback shape follows the input, so callers still get parseable JSON.
				// Collections, iterators, enumerations and arrays give "[]"; anything else gives
				// "{}".
				if (object instanceof Collection<?> || object instanceof Iterator<?>
						|| object instanceof Enumeration<?> || object.getClass().isArray()) {
					result = EMPTY_JSON_ARRAY;
				} else {
					result = EMPTY_JSON;
				}
			}
		}

		return result;
	}

	public static String toJson(Object object, Type type, Double version) {
		return toJson(object, type, false, version, null, true);
	}

	public static String toJson(Object object, Type type, Double version, boolean exposeFieldsOnly) {
		return toJson(object, type, false, version, null, exposeFieldsOnly);
	}

	public static String toJson(Object object, Type type, boolean exposeFieldsOnly) {
		return toJson(object, type, false, null, null, exposeFieldsOnly);
	}

	/**
	 * 由Object对象产生JSON字符串
	 */
	public static String toJson(Object object, boolean exposeFieldsOnly) {
		// Passing false here serializes every field, not only those marked @Expose.
		return toJson(object, null, false, null, null, exposeFieldsOnly);
	}

	/**
	 * 由Object对象产生JSON字符串,可包括null
	 * 
	 * @param type
	 *            可选参数 ，用来序列化动态类型（比如传入的是一个多态）
	 */
	public static String toJson(Object object, Type type, boolean serializeNulls, Double version,
								String datePattern, boolean exposeFieldsOnly) {
		String result = null;
		if (object == null) {
			result = EMPTY_JSON;
		} else {
			GsonBuilder gb = new GsonBuilder();
			// Every shorter overload passes false, so null fields appear only when this method is
			// called directly with true.
			if (serializeNulls) {
				gb.serializeNulls();
			}
			if (null != version) {
				// With a version set, Gson drops members whose @Since or @Until annotations fall
				// outside it. For example, version 1.0 omits a field marked @Since(1.1).
				gb.setVersion(version);
			}
			gb.setDateFormat(StrUtil.isEmpty(datePattern) ? DEFAULT_DATE_PATTERN : datePattern);
			if (exposeFieldsOnly) {
				// After this call, only fields carrying @Expose are written.
				gb.excludeFieldsWithoutExposeAnnotation();
			}
			result = toJson(object, type, gb);
		}
		return result;
	}

}
