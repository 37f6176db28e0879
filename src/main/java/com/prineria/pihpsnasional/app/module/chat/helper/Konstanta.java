/*
 * Collects the chat module's keys, action names, message-state codes and build flavor names in one
 * place. The class holds only constants and has no behavior.
 */
package com.prineria.pihpsnasional.app.module.chat.helper;

public class Konstanta {

    public static final String GROUP_MEMBER = "grup_member";

    /**
     * This is display text, not a lookup key like the string constants around it.
     */
    public static final String GENERAL_ERROR = "Kesalahan Koneksi";
    public static final String CHAT_USER = "online_chat_user";
    public static final String ID_CHAT_USER = "id_chat_user";
    public static final String MEMBER_CHAT_USER = "member_chat_user";
    public static final String HOLIDAY_REFERENCE = "holiday_ref";
    public static final String DATE_REFERENCE = "date_ref";
    public static final String ACTION_MESSAGE = "action_message";
    public static final String BROADCAST_CHAT = "broadcast_chat";
    public static final String BROADCAST_GROUP = "broadcast_group";
    public static final String BROADCAST_PROFILE = "broadcast_profile";
    /**
     * Three distinct int codes, 0, 1 and 2, so a value read back can be compared directly against
     * these names.
     */
    public static final int PESAN_DIKIRIM = 0;
    public static final int PESAN_GAGAL = 1;
    public static final int PESAN_TERKIRIM = 2;
    public static final String CONFIG_URL = "config_url";
    public static final String BUBLE_CHAT = "buble_chat";
    public static final String BUBLE_GROUP_CHAT = "buble_grup_chat";
    public static final String TUTORIAL_SHARE = "tutorial_share";

    /**
     * Fields of an interface are implicitly public static final, so Flavor.DEVELOPMENT and
     * Flavor.PRODUCTION act as constants.
     */
    public static interface Flavor {
        String DEVELOPMENT = "development";
        String PRODUCTION = "production";
    }
}
