/*
 * Signs a user in to CometChat with a username and password, using the login URL from
 * ConfigUrl.cometchatLogin(). Empty fields are rejected before any request; on success the
 * dashboard opens and this screen finishes, and on failure an error is shown on the password
 * field.
 */
package com.prineria.pihpsnasional.app.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.interfaces.Callbacks;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

public class ChatLoginActivity extends BaseActivity {

    private Button btnLogin;
    private MaterialEditText etUsername, etPassword;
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

        btnLogin.setOnClickListener(view -> {
            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();

            // Both fields must be non-empty; the error always goes on the password field, even
            // when only the username is empty.
            if (!username.equals("") && !password.equals("")) {
                loginUser(username, password);
            } else {
                etPassword.setError("Username dan password tidak boleh kosong.");
            }
        });
    }

    private void loginUser(String username, String password) {
        // Dialog and view work is posted with runOnUiThread here and in both callbacks, so it runs
        // on the UI thread whichever thread calls back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
            }
        });
        cometChat.login(ConfigUrl.cometchatLogin(), username, password, new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        startActivity(new Intent(getApplicationContext(), ChatDahsboardActivity.class));
                        // Finishing removes the login screen from the back stack, so back from the
                        // dashboard does not return here.
                        finish();
                    }
                });
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // The failure payload is not read; any failure shows the same
                        // wrong-combination message.
                        etPassword.setError("Kombinasi username dan password salah");
                    }
                });
            }
        });
    }
}
