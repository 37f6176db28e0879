package com.prineria.pihpsnasional.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A clickable menu row; its label and icon are the views the layout puts inside it.
 */
public class SingleMenuLayout extends LinearLayout {

    public SingleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
