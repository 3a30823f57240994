/*
 * Persists one certificate string under the key cer in the private MYINFO preferences, which
 * return null until something is saved; the preferences are fetched at class load, so
 * AppConfig.context must be set first.
 */
package com.talrinor.wepay.env;

import android.content.Context;
import android.content.SharedPreferences;

public final class CertStore {

	private static SharedPreferences prefs = AppConfig.context.getSharedPreferences("MYINFO", Context.MODE_PRIVATE);

	public static String getCertificate() {
		return prefs.getString("cer", null);
	}

	public static void saveCertificate(String cer) {
		prefs.edit().putString("cer", cer).commit();
	}
}
