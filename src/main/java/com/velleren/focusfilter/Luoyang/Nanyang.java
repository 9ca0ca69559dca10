/*
 * Hashes the key's UTF-8 bytes with MD5 and stores the 128-bit digest as 32 lowercase hex
 * characters under BIT128.
 */
package com.velleren.focusfilter.Luoyang;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Nanyang {

    public static void CIPHER_TO_DHKEY_AGREEMENT_256BIT_KEYGENERATOR(String key, String mode, Context context) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        // Signum 1 keeps the number non-negative. %032x pads it to 32 characters, so a digest
        // starting with a zero byte keeps its leading "00".
        new Luoyangayg(context).setBIT128(String.format("%032x", new BigInteger(1, digest)));
    }
}
