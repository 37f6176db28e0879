/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 uppercase hex
 * characters. toHex walks the digest and appendHex adds two characters per byte.
 */
package com.prineria.pihpsnasional.app.module.chat.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1Encoder {
  private static final String HEX = "0123456789ABCDEF";

  public static String SHA1(String text) {
    try{
      MessageDigest md = MessageDigest.getInstance("SHA-1");
      byte[] textBytes = text.getBytes("UTF-8");
      md.update(textBytes, 0, textBytes.length);
      byte[] sha1hash = md.digest();
      return toHex(sha1hash);
    }catch (NoSuchAlgorithmException x){
      x.printStackTrace();
    }catch (UnsupportedEncodingException x){
      x.printStackTrace();
    }
    // Reached only when SHA-1 or UTF-8 is unavailable, in which case the caller gets null rather
    // than an empty string.
    return null;
  }

  public static String toHex(byte[] buf) {
    if (buf == null) return ""; // pre-condition
    int l = buf.length;
    StringBuffer result = new StringBuffer(2*l);
    for (int i = 0; i != buf.length; ++i) {
      appendHex(result, buf[i]);
    }

    return result.toString();
  }

  private static void appendHex(StringBuffer sb, byte b)
  {
    // For example, byte 0xA3 (-93): (b>>4)&0x0f = 10 gives 'A' and b&0x0f = 3 gives '3'. The mask
    // drops the sign-extended bits that would otherwise make the index negative.
    sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
  }
}
