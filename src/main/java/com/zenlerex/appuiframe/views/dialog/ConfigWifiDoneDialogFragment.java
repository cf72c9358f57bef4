/*
 * Shows a completion dialog with a message, an optional second line of text, a single confirm
 * button and a close icon, built from the dialog_config_wifi_done layout inside the base class's
 * dialog. The three strings go from newInstance into the argument bundle and are read back in
 * onCreateBaseView. The confirm button reports onDialogConfirm and the close icon reports
 * onDialogCancel to the optional listener, and both then dismiss. onDialogShow stretches the
 * window to full width once it appears.
 */
package com.zenlerex.appuiframe.views.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;

public class ConfigWifiDoneDialogFragment extends BaseDialogFragment {
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    private static final String BUNDLE_KEY_TEXT = "BUNDLE_KEY_TEXT";
    private static final String BUNDLE_KEY_BUTTON_TITLE = "BUNDLE_KEY_BUTTON_TITLE";

    TextView mMsgTextview;
    TextView mTitleTextview;
    TextView mComfirmButton;
    private TextView mTextTextview;

    public ConfigWifiDoneDialogFragment() {
    }

    /**
     * Any argument may be null. A null message leaves the message view empty, null text keeps the
     * second line at its layout visibility, and a null button title uses the default label.
     */
    public static ConfigWifiDoneDialogFragment newInstance(String msg, String text, String buttonTitle) {
        ConfigWifiDoneDialogFragment fragment = new ConfigWifiDoneDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MSG, msg);
        args.putString(BUNDLE_KEY_TEXT, text);
        args.putString(BUNDLE_KEY_BUTTON_TITLE, buttonTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String msg = getArguments().getString(BUNDLE_KEY_MSG);
        String text = getArguments().getString(BUNDLE_KEY_TEXT);
        String buttonTitle = getArguments().getString(BUNDLE_KEY_BUTTON_TITLE);
        // A null or empty button title falls back to the dialog_ok string.
        if (TextUtils.isEmpty(buttonTitle)) {
            buttonTitle = getString(R.string.dialog_ok);
        }

        View view = inflater.inflate(R.layout.dialog_config_wifi_done, container);
        mTitleTextview = view.findViewById(R.id.title_textview);
        mComfirmButton = view.findViewById(R.id.comfirm_button);
        mMsgTextview = view.findViewById(R.id.msg_textview);
        mTextTextview = view.findViewById(R.id.msg_textview_2);
        ImageView iv = view.findViewById(R.id.iv_close);

        // The second text view is made visible only for non-empty text. Otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(text)) {
            mTextTextview.setVisibility(View.VISIBLE);
            mTextTextview.setText(text);
        }

        mMsgTextview.setText(msg);
        mComfirmButton.setText(buttonTitle);

        // The listener is optional, and the dialog is dismissed whether or not one is set. The
        // listener runs first, so it receives the dialog before dismissal.
        mComfirmButton.setOnClickListener(v -> {
            if (mDialogFragmentListener != null) {
                mDialogFragmentListener.onDialogConfirm(getDialog());
            }
            dismiss();
        });
        // For the listener, closing with the icon counts as a cancel, not a confirm.
        iv.setOnClickListener(v -> {
            if (mDialogFragmentListener != null) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });

        // Called during view creation so that it comes before the dialog's content is set, which
        // requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


    @Override
    protected void onDialogShow(DialogInterface dialog) {
        Dialog d = (Dialog) dialog;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Keeps the existing window attributes and overrides only the size: the full width of the
        // screen, with height following the content.
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
