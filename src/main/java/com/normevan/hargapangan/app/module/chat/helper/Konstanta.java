/*
 * Collects string keys, action names and three int status codes for the chat module; nothing here
 * holds state or behaviour.
 */
package com.normevan.hargapangan.app.module.chat.helper;

public class Konstanta
{
    /**
     * Three distinct int codes from 0 to 2, so callers can compare a message state with == or
     * switch on it.
     */
    public static final int PESAN_DIKIRIM               = 0;
    public static final int PESAN_GAGAL                 = 1;
    public static final int PESAN_TERKIRIM              = 2;

    /**
     * Interface fields are implicitly public static final, so these two are constants like the
     * rest.
     */
    public interface Flavor{
        String DEVELOPMENT = "development";
        String PRODUCTION = "production";
    }

    public static final String CONFIG_URL                 = "config_url";
    public static final String CHAT_USER                  = "online_chat_user";
    public static final String ID_CHAT_USER               = "id_chat_user";
    public static final String GROUP_MEMBER               = "grup_member";
    public static final String MEMBER_CHAT_USER           = "member_chat_user";

    public static final String DATE_REFERENCE             = "date_ref";
    public static final String HOLIDAY_REFERENCE          = "holiday_ref";

    /**
     * These are plain strings, so any code matching on them must use the same constant, since a
     * typo compares unequal.
     */
    public static final String BROADCAST_CHAT             = "broadcast_chat";
    public static final String ACTION_MESSAGE             = "action_message";
    public static final String BUBLE_CHAT                 = "buble_chat";

    public static final String BROADCAST_PROFILE          = "broadcast_profile";
    public static final String TUTORIAL_SHARE             = "tutorial_share";

    public static final String BROADCAST_GROUP            = "broadcast_group";
    public static final String BUBLE_GROUP_CHAT                 = "buble_grup_chat";

    public static final String GENERAL_ERROR              = "Kesalahan Koneksi";
}
