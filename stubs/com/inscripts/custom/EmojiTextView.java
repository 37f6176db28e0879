// Stand-in for the chat SDK's (com.inscripts) text view for messages; emoticons stay as their plain text.
package com.inscripts.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiText(String text) {
        setText(text);
    }
}
