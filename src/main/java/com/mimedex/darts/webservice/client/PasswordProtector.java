package com.mimedex.darts.webservice.client;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns the password as stored in connection.properties back into the plain password. The stored
 * form is the password encrypted with AES-128 (ECB, PKCS#5 padding) under KEY, in Base64; the
 * README shows the openssl command that makes it.
 */
public class PasswordProtector {

	/**
	 * The AES key, in hex.
	 */
	private static final String KEY = "edeee2458905ead7d535054fd5cdbc9b";

	public static String decrypt(String stored) throws Exception {
		byte[] key = new byte[KEY.length() / 2];
		for (int i = 0; i < key.length; i++) {
			key[i] = (byte) Integer.parseInt(KEY.substring(2 * i, 2 * i + 2), 16);
		}
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(stored)), "UTF-8");
	}
}
