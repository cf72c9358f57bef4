/*
 * Two-field password dialog fragment. Factories store the title, the hints for both fields and the
 * button labels as arguments, and onCreateBaseDialog builds an AlertDialog from the
 * dialog_pwd_input layout. Confirm reports to the inherited dialog listener, then hands both typed
 * strings to OnConfirmInputListener, then dismisses. Cancel and the close icon report a cancel and
 * dismiss. Nothing here compares the two entries; any match check is left to the listener.
 */
package com.zenlerex.appuiframe.views.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;

/**
 * 密码输入框
 */

public class PwdInputDialogFragment extends BaseDialogFragment {

    private EditText mMsgTextview;
    private EditText mConfirmMsgTextview;
    /**
     * Held as a plain field, not in the arguments, so a fragment the system rebuilds has none
     * until it is set again.
     */
    private OnConfirmInputListener onInputListener;

    /**
     * Gets the raw text of the first and second field, which may be empty or differ from each
     * other.
     */
    public interface OnConfirmInputListener{
        void onInput(String pwd, String confirmPwd);
    }

    private static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    private static final String BUNDLE_KEY_CONFIRM_MSG = "BUNDLE_KEY_CONFIRM_MSG";
    private static final String BUNDLE_KEY_POS_TITLE = "BUNDLE_KEY_POS_TITLE";
    private static final String BUNDLE_KEY_NEG_TITLE = "BUNDLE_KEY_NEG_TITLE";

    /**
     * Only the first hint is stored; the second field's hint, the title and the labels read as
     * null later.
     */
    public static PwdInputDialogFragment newInstance(String msg){
        PwdInputDialogFragment fragment = new PwdInputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        fragment.setArguments(bundle);
        return  fragment;
    }

    public static PwdInputDialogFragment newInstance(String title, String msg, String confirmMsg){
        PwdInputDialogFragment fragment = new PwdInputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putString(BUNDLE_KEY_CONFIRM_MSG, confirmMsg);
        fragment.setArguments(bundle);
        return  fragment;
    }

    /**
     * Full form; empty or null labels here still fall back to the confirm and cancel string
     * resources.
     */
    public static PwdInputDialogFragment newInstance(String title,
                                                     String msg,
                                                     String confirmMsg,
                                                        String posBtnTitle,
                                                        String negBtnTitle
    ){
        PwdInputDialogFragment fragment = new PwdInputDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        bundle.putString(BUNDLE_KEY_CONFIRM_MSG, confirmMsg);
        bundle.putString(BUNDLE_KEY_TITLE, title);

        bundle.putString(BUNDLE_KEY_POS_TITLE, posBtnTitle);
        bundle.putString(BUNDLE_KEY_NEG_TITLE, negBtnTitle);

        fragment.setArguments(bundle);
        return  fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        // Arguments must come from a newInstance factory. Empty labels are replaced; for example,
        // newInstance("t", "pwd", "again", "", null) ends with the default confirm and cancel
        // texts.
        String msg = getArguments().getString(BUNDLE_KEY_MSG);
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        String confirmMsg = getArguments().getString(BUNDLE_KEY_CONFIRM_MSG);
        String posTitle = getArguments().getString(BUNDLE_KEY_POS_TITLE);
        String negTitle = getArguments().getString(BUNDLE_KEY_NEG_TITLE);

        if (TextUtils.isEmpty(posTitle)) {
            posTitle = getString(R.string.dialog_confirm);
        }
        if (TextUtils.isEmpty(negTitle)) {
            negTitle = getString(R.string.dialog_cancel);
        }


        View view = View.inflate(getActivity(), R.layout.dialog_pwd_input, null);
        TextView titleTextView = view.findViewById(R.id.title_textview);
        TextView confirmButton = view.findViewById(R.id.comfirm_button);
        TextView cancelButton = view.findViewById(R.id.cancel_button);
        mMsgTextview = view.findViewById(R.id.msg_textview);
        mConfirmMsgTextview = view.findViewById(R.id.confirm_textview);
        ImageView closeImage = view.findViewById(R.id.iv_close);

        // The title view changes only for a non-empty title.
        if ( !TextUtils.isEmpty(title) ) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        // Both arguments are hints inside the edit fields, shown until the user types.
        mMsgTextview.setHint(msg);
        mConfirmMsgTextview.setHint(confirmMsg);
        confirmButton.setText(posTitle);
        // Reads both fields before dismiss, first field then second, and only after the general
        // confirm callback.
        confirmButton.setOnClickListener((v)->{
            if ( mDialogFragmentListener != null ) {
                mDialogFragmentListener.onDialogConfirm(getDialog());
            }
            if(onInputListener != null){
                onInputListener.onInput(mMsgTextview.getText().toString(),
                        mConfirmMsgTextview.getText().toString());
            }
            dismiss();
        });

        cancelButton.setText(negTitle);
        // Cancel passes no text; only onDialogCancel is reported.
        cancelButton.setOnClickListener((v)->{
            if ( mDialogFragmentListener != null ) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });

        // The close icon mirrors cancel.
        closeImage.setOnClickListener((v)->{
            if ( mDialogFragmentListener != null ) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });

        AlertDialog  alertDialog = new AlertDialog.Builder(getActivity(), R.style.cornerDialog)
                .setView(view)
                .create();

        // Drops the title bar, leaving just the inflated layout.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return alertDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same cornerDialog theme as the AlertDialog, with no frame.
        setStyle(STYLE_NO_FRAME, R.style.cornerDialog);
    }

    public OnConfirmInputListener getOnInputListener() {
        return onInputListener;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PwdInputDialogFragment setOnInputListener(OnConfirmInputListener onInputListener) {
        this.onInputListener = onInputListener;
        return this;
    }
}
