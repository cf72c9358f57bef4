/*
 * One-button message dialog fragment. Factories store the message, an optional title and a button
 * label in the arguments, and onCreateBaseView inflates dialog_prompt and fills it from them. Both
 * the button and the close icon just dismiss, and this class fires no callback. When shown, the
 * window is made 90% opaque. setMsgText can replace the message while the view exists.
 */
package com.zenlerex.appuiframe.views.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 提示框
 */

public class PromptDialogFragment extends BaseDialogFragment {

    private static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    private static final String BUNDLE_KEY_BUTTON_TITLE = "BUNDLE_KEY_BUTTON_TITLE";

    /**
     * Assigned in onCreateBaseView, so these are null before the view is created.
     */
    TextView mTitleTextview;
    TextView mMsgTextview;
    TextView mComfirmButton;

    public static PromptDialogFragment newInstance(String msg){
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        fragment.setArguments(bundle);
        return  fragment;
    }

    /**
     * Omits the button label, so the default dialog_ok text is used.
     */
    public static PromptDialogFragment newInstance(String title, String msg){
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        bundle.putString(BUNDLE_KEY_TITLE, title);
        fragment.setArguments(bundle);
        return  fragment;
    }

    public static PromptDialogFragment newInstance(String title, String msg, String buttonTitle){
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putString(BUNDLE_KEY_BUTTON_TITLE, buttonTitle);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public View onCreateBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A missing or empty button label becomes the dialog_ok string. A null msg is set as it
        // is, which leaves the message blank.
        String msg = getArguments().getString(BUNDLE_KEY_MSG);
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        String buttonTitle = getArguments().getString(BUNDLE_KEY_BUTTON_TITLE);

        if (TextUtils.isEmpty(buttonTitle)) {
            buttonTitle = getString(R.string.dialog_ok);
        }

        View view = inflater.inflate(R.layout.dialog_prompt, container);
        mTitleTextview = view.findViewById(R.id.title_textview);
        mComfirmButton = view.findViewById(R.id.comfirm_button);
        mMsgTextview = view.findViewById(R.id.msg_textview);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // The title view changes only for a non-empty title; otherwise its layout visibility
        // stays.
        if ( !TextUtils.isEmpty(title) ) {
            mTitleTextview.setVisibility(View.VISIBLE);
            mTitleTextview.setText(title);
        }

        mMsgTextview.setText(msg);
        mComfirmButton.setText(buttonTitle);
        mComfirmButton.setOnClickListener((v)->{
            dismiss();
        });
        ivClose.setOnClickListener((v)->{
            dismiss();
        });
        // Removes the dialog's title bar so the inflated layout is the whole content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No frame plus the cornerDialog theme styles the fragment's dialog.
        setStyle(STYLE_NO_FRAME, R.style.cornerDialog);
    }

    @Override
    protected void onDialogShow(DialogInterface dialog) {
        Dialog alertDialog = (Dialog) dialog;
        // Copies the existing attributes so that only alpha changes; 0.9f makes the whole window
        // 90% opaque, letting 10% of what lies behind show through.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.alpha = 0.9f;                                      //透明度
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Needs onCreateBaseView to have run first, because mMsgTextview is only assigned there.
     */
    public void setMsgText(String msgText){
        mMsgTextview.setText(msgText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
