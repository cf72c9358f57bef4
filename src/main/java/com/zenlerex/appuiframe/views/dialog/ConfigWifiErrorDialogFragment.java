/*
 * Builds a Wi-Fi setup error prompt as an AlertDialog around the dialog_config_wifi_error layout,
 * with a message, an optional title, a retry-style confirm button, a cancel button and a close
 * icon. All text is looked up in the argument bundle, and the button labels fall back to resource
 * strings. The confirm button sends onDialogConfirm to the base class's optional listener, the
 * cancel button and close icon send onDialogCancel, and each of them then dismisses.
 */
package com.zenlerex.appuiframe.views.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;

public class ConfigWifiErrorDialogFragment extends BaseDialogFragment {
    private static final String TAG = "ConfirmDialogFragment";
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    private static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static final String BUNDLE_KEY_POS_TITLE = "BUNDLE_KEY_POS_TITLE";
    private static final String BUNDLE_KEY_NEG_TITLE = "BUNDLE_KEY_NEG_TITLE";

    public ConfigWifiErrorDialogFragment() {

    }

    /**
     * Nothing is stored in the bundle, so onCreateBaseDialog reads null for the message and title
     * and uses the default labels for both buttons.
     */
    public static ConfigWifiErrorDialogFragment newInstance() {
        ConfigWifiErrorDialogFragment fragment = new ConfigWifiErrorDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        String msg = getArguments().getString(BUNDLE_KEY_MSG);
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        String positiveTitle = getArguments().getString(BUNDLE_KEY_POS_TITLE);
        String negativeTitle = getArguments().getString(BUNDLE_KEY_NEG_TITLE);
        // Missing labels default to the retry and cancel strings.
        if (TextUtils.isEmpty(positiveTitle)) {
            positiveTitle = getString(R.string.dialog_retry);
        }
        if (TextUtils.isEmpty(negativeTitle)) {
            negativeTitle = getString(R.string.dialog_cancel);
        }
        View contentView = View.inflate(getActivity(), R.layout.dialog_config_wifi_error, null);
        TextView titleTextview = contentView.findViewById(R.id.title_textview);
        TextView comfirmButton = contentView.findViewById(R.id.comfirm_button);
        TextView cancelButton = contentView.findViewById(R.id.cancel_button);
        TextView msgTextview = contentView.findViewById(R.id.msg_textview);
        ImageView iv = contentView.findViewById(R.id.iv_close);
        // Without a non-empty title, the title view is left as the layout declares it.
        if (!TextUtils.isEmpty(title)) {
            titleTextview.setVisibility(View.VISIBLE);
            titleTextview.setText(title);
        }
        msgTextview.setText(msg);
        comfirmButton.setText(positiveTitle);
        // The listener is checked for null because it is optional. It runs before dismiss() and
        // receives the current dialog.
        comfirmButton.setOnClickListener(v -> {
            if (mDialogFragmentListener != null) {
                mDialogFragmentListener.onDialogConfirm(getDialog());
            }
            dismiss();
        });

        cancelButton.setText(negativeTitle);
        cancelButton.setOnClickListener(v -> {
            if (mDialogFragmentListener != null) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });
        // Closing with the icon reports a cancel, exactly as the cancel button does.
        iv.setOnClickListener(v -> {
            if (mDialogFragmentListener != null) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();
        // Removes the platform title bar, leaving only the layout's title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
