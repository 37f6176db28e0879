package com.prineria.pihpsnasional.app.module.chat.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Chat times are Unix times in seconds, the unit the chat SDK puts in "sent".
 */
public class Formater {

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String unixTimeToCompleteString(String unixTime) {
        return new SimpleDateFormat("d MMMM yyyy HH:mm", new Locale("in", "ID"))
                .format(new Date(Long.parseLong(unixTime) * 1000));
    }
}
