// Stand-in for the chat SDK's emoticon keyboard (com.inscripts.Keyboards.SmileyKeyBoard): a row of text emoticon
// buttons put in the screen's footer LinearLayout, shown and hidden in place of the soft keyboard.
package com.inscripts.Keyboards;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.inscripts.interfaces.EmojiClickInterface;

public class SmileyKeyBoard {
    private static final String[] EMOTICONS = {":)", ":(", ":D", ";)", ":P", "<3"};

    private LinearLayout footer;
    private EditText editText;

    public void enable(Activity activity, final EmojiClickInterface listener, int footerId, EditText editText) {
        this.editText = editText;
        footer = (LinearLayout) activity.findViewById(footerId);
        footer.removeAllViews();
        for (int i = 0; i < EMOTICONS.length; i++) {
            final int index = i;
            Button button = new Button(activity);
            button.setText(EMOTICONS[i]);
            button.setOnClickListener(v -> listener.getClickedEmoji(index));
            footer.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        footer.setVisibility(View.GONE);
    }

    /** The footer wraps its one row of buttons, so the soft keyboard's height is not needed. */
    public void checkKeyboardHeight(View rootView) {
    }

    /** Tapping the text field brings the soft keyboard back in place of the emoticons. */
    public void enableFooterView(EditText editText) {
        editText.setOnClickListener(v -> dismissKeyboard());
    }

    public void showKeyboard(View rootView) {
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        footer.setVisibility(View.VISIBLE);
    }

    /** Puts the emoticon's text into the text field at the cursor, replacing any selection. */
    public void getClickedEmoji(int index) {
        int a = Math.max(editText.getSelectionStart(), 0), b = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(a, b), Math.max(a, b), EMOTICONS[index]);
    }

    public boolean isKeyboardVisibile() {
        return footer.getVisibility() == View.VISIBLE;
    }

    public void dismissKeyboard() {
        footer.setVisibility(View.GONE);
    }
}
