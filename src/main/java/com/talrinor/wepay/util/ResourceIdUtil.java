/*
 * Looks up Android resource ids by name at run time, one method per resource type, each calling
 * Resources.getIdentifier with a type string from the constants below and the package name from
 * AppConfig.context. AppConfig.context must be set before any call. getIdentifier returns 0 when
 * no resource of that name and type exists, so the name must match a real resource before the id
 * is passed on, for example to getString.
 */
package com.talrinor.wepay.util;

import com.talrinor.wepay.env.AppConfig;

public final class ResourceIdUtil {

	/**
	 * Example: idOf("x") searches only resources of type "id" named x in this application's
	 * package.
	 */
	public static int idOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_ID, AppConfig.context.getPackageName());
	}

	public static int stringOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_STRING, AppConfig.context.getPackageName());
	}

	public static int layoutOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_LAYOUT, AppConfig.context.getPackageName());
	}

	public static int drawableOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_DRAWABLE, AppConfig.context.getPackageName());
	}

	public static int styleOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_STYLE, AppConfig.context.getPackageName());
	}

	public static int animOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_ANIM, AppConfig.context.getPackageName());
	}

	public static int colorOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_COLOR, AppConfig.context.getPackageName());
	}

	public static int xmlOf(String name) {
		return AppConfig.context.getResources().getIdentifier(name, TYPE_XML, AppConfig.context.getPackageName());
	}

	/**
	 * Type names in the form getIdentifier expects, the same as the res folder names such as
	 * layout and drawable.
	 */
	private static final String TYPE_LAYOUT = "layout";
	private static final String TYPE_ID = "id";
	private static final String TYPE_DRAWABLE = "drawable";
	private static final String TYPE_STRING = "string";
	private static final String TYPE_STYLE = "style";
	private static final String TYPE_ANIM = "anim";
	private static final String TYPE_COLOR = "color";
	private static final String TYPE_XML = "xml";

}
