/*
 * Login screen for chat: it checks that both fields are filled, shows a progress dialog and logs
 * in through CometChat at the address from ConfigUrl.cometchatLogin(). On success it opens
 * ChatDahsboardActivity and finishes itself; on failure it shows an error on the password field.
 */
package com.normevan.hargapangan.app.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.interfaces.Callbacks;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

public class ChatLoginActivity extends BaseActivity {
    private MaterialEditText etUsername, etPassword;
    private Button btnLogin;
    private CometChat cometChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_login);

        initToolbar("Login");

        cometChat = CometChat.getInstance(getApplicationContext(), "");

        etUsername = (MaterialEditText) findViewById(R.id.et_username);
        etPassword = (MaterialEditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);

        // Both fields must be non-empty, although whitespace-only text passes this check; if
        // either is empty, the error is shown on the password field alone.
        btnLogin.setOnClickListener(view -> {
            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();
            if(!username.equals("") && !password.equals("")) {
                loginUser(username, password);
            }else{
                etPassword.setError("Username dan password tidak boleh kosong.");
            }
        });
    }

    private void loginUser(String username, String password){
        // runOnUiThread runs the action at once when already on the main thread, as it is from the
        // click listener, and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
            }
        });

        cometChat.login(ConfigUrl.cometchatLogin(), username, password, new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject)
            {
                // Posted with runOnUiThread so the dialog and activity changes run on the main
                // thread whatever thread the SDK calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        Intent intent = new Intent(ChatLoginActivity.this.getApplicationContext(), ChatDahsboardActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so pressing back
                        // on the dashboard does not return here.
                        finish();
                    }
                });
            }

            @Override
            public void failCallback(JSONObject jsonObject)
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // The failure JSON is not read, so every failed login shows this same
                        // message.
                        etPassword.setError("Kombinasi username dan password salah");
                    }
                });
            }
        });
    }
}
