// Stand-in for the chat SDK's (com.inscripts) listener of a tap on an emoticon of its keyboard.
package com.inscripts.interfaces;

public interface EmojiClickInterface {
    void getClickedEmoji(int index);
}
