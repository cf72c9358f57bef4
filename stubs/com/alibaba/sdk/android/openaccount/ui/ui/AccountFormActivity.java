/*
 * Stand-in for the OpenAccount sign-in UI: the plain AppCompat form (account, password, message, button) that the
 * sign-in, sign-up and password screens share, built in code over the in-memory IoTCloud. A layout named by
 * getLayoutName() is inflated above the form.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.openaccount.ui.widget.InputBox;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

public abstract class AccountFormActivity extends AppCompatActivity {
    protected LinearLayout root;
    protected InputBox accountEdit, passwordEdit;
    protected TextView messageTV;
    protected Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        String layout = getLayoutName();
        int id = layout == null ? 0 : getResources().getIdentifier(layout, "layout", getPackageName());
        if (id != 0) getLayoutInflater().inflate(id, root, true);
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(getFormTitle());
        root.addView(title);
        accountEdit = new InputBox(this, getAccountHint(), false);
        root.addView(accountEdit);
        passwordEdit = new InputBox(this, text("Password (6-20 characters)", "密码（6-20位）"), true);
        root.addView(passwordEdit);
        messageTV = new TextView(this);
        messageTV.setTextColor(0xFFD32F2F);
        root.addView(messageTV);
        submitButton = new Button(this);
        submitButton.setText(getSubmitText());
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    onSubmit(accountEdit.getInputBoxText(), passwordEdit.getEditText().getText().toString());
                } catch (IoTCloud.CloudException e) {
                    showMessage(e.getMessage());
                }
            }
        });
        root.addView(submitButton);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    /** Name of a layout inflated above the form, or null. */
    protected String getLayoutName() {
        return null;
    }

    protected abstract String getFormTitle();

    protected abstract String getAccountHint();

    protected abstract String getSubmitText();

    protected abstract void onSubmit(String account, String password) throws IoTCloud.CloudException;

    protected void showMessage(String message) {
        messageTV.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected String text(String en, String zh) {
        return getResources().getConfiguration().locale.getLanguage().equals("zh") ? zh : en;
    }

    /** A mainland China mobile number, or any phone number when foreign ones are allowed. */
    protected void checkPhone(String account, boolean foreign) throws IoTCloud.CloudException {
        if (!account.matches(foreign ? "\\+?[0-9]{5,15}" : "1[0-9]{10}")) {
            throw new IoTCloud.CloudException(IoTCloud.ACCOUNT, "Enter a valid phone number", "请输入正确的手机号");
        }
    }

    protected void checkEmail(String account) throws IoTCloud.CloudException {
        if (!account.contains("@")) {
            throw new IoTCloud.CloudException(IoTCloud.ACCOUNT, "Enter a valid email address", "请输入正确的邮箱");
        }
    }
}
