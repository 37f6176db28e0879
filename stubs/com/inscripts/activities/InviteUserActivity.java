// Stand-in for the chat SDK's invite screen (com.inscripts.activities.InviteUserActivity): lists the other chat
// users by name, in views built in code.
package com.inscripts.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.inscripts.cometchat.sdk.Server;

public class InviteUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Undang Pengguna");
        root.addView(title);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Server.otherUserNames(this)));
        root.addView(list);
        setContentView(root);
    }
}
