/*
 * Hashes text with SHA-1 over its UTF-8 bytes and renders the 20-byte digest as uppercase hex, 40
 * characters long.
 */
package com.normevan.hargapangan.app.module.chat.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1Encoder
{
    private static final String HEX = "0123456789ABCDEF";

    public static String SHA1(String text)
    {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");

            byte[] sha1hash;
            // Fixing UTF-8 keeps the digest independent of the device charset; a null text throws
            // here.
            md.update(text.getBytes("UTF-8"));
            sha1hash = md.digest();
            return toHex(sha1hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when SHA-1 or UTF-8 is unavailable, so callers get null rather than an
        // exception.
        return null;
    }

    public static String toHex(byte[] buf)
    {
        if (buf == null)
            return "";
        int l = buf.length;
        StringBuffer result = new StringBuffer(2*l);
        for (int i = 0; i < buf.length; i++)
        {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b)
    {
        // The 0x0f mask drops sign extension: for byte -1 (0xFF), b>>4 is -1 and &0x0f gives 15,
        // so both digits are F.
        sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
    }
}
