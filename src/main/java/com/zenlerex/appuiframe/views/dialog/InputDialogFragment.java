/*
 * Dialog fragment with one text field. Factory methods store the title, hint text and button
 * labels in the arguments bundle, and onCreateBaseDialog reads them back to build an AlertDialog
 * over the dialog_input layout. Confirm notifies the inherited dialog listener, then passes the
 * typed text to the OnInputListener, then dismisses. Cancel and the close icon report a cancel and
 * dismiss. The input listener is attached after construction through a chaining setter.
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
 * 输入框
 */

public class InputDialogFragment extends BaseDialogFragment {

    private EditText mMsgTextview;
    /**
     * Plain field, not kept in the arguments, so a fragment the system rebuilds has no listener
     * until it is set again.
     */
    private OnInputListener onInputListener;

    /**
     * Receives the field's text exactly as typed, possibly empty, when confirm is pressed.
     */
    public interface OnInputListener{
        void onInput(String input);
    }

    private static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    private static final String BUNDLE_KEY_POS_TITLE = "BUNDLE_KEY_POS_TITLE";
    private static final String BUNDLE_KEY_NEG_TITLE = "BUNDLE_KEY_NEG_TITLE";

    /**
     * Stores only the hint; the title and button labels are absent and fall back when the dialog
     * is built.
     */
    public static InputDialogFragment newInstance(String msg){
        InputDialogFragment fragment = new InputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        fragment.setArguments(bundle);
        return  fragment;
    }

    public static InputDialogFragment newInstance(String title, String msg){
        InputDialogFragment fragment = new InputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        bundle.putString(BUNDLE_KEY_TITLE, title);
        fragment.setArguments(bundle);
        return  fragment;
    }

    public static InputDialogFragment newInstance(String title,
                                                        String msg,
                                                        String posBtnTitle,
                                                        String negBtnTitle
    ){
        InputDialogFragment fragment = new InputDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        bundle.putString(BUNDLE_KEY_TITLE, title);

        bundle.putString(BUNDLE_KEY_POS_TITLE, posBtnTitle);
        bundle.putString(BUNDLE_KEY_NEG_TITLE, negBtnTitle);

        fragment.setArguments(bundle);
        return  fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        // Relies on arguments from a newInstance factory, where a missing key reads as null. Empty
        // or null button labels become the confirm and cancel string resources; for example,
        // newInstance("Name") ends with both default labels.
        String msg = getArguments().getString(BUNDLE_KEY_MSG);
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        String posTitle = getArguments().getString(BUNDLE_KEY_POS_TITLE);
        String negTitle = getArguments().getString(BUNDLE_KEY_NEG_TITLE);

        if (TextUtils.isEmpty(posTitle)) {
            posTitle = getString(R.string.dialog_confirm);
        }
        if (TextUtils.isEmpty(negTitle)) {
            negTitle = getString(R.string.dialog_cancel);
        }


        View view = View.inflate(getActivity(), R.layout.dialog_input, null);
        TextView titleTextView = view.findViewById(R.id.title_textview);
        TextView confirmButton = view.findViewById(R.id.comfirm_button);
        TextView cancelButton = view.findViewById(R.id.cancel_button);
        mMsgTextview = view.findViewById(R.id.msg_textview);
        ImageView closeImage = view.findViewById(R.id.iv_close);

        // The title view is changed only for a non-empty title; otherwise it keeps the visibility
        // set in the layout.
        if ( !TextUtils.isEmpty(title) ) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        // The msg argument is a hint inside the edit field, not text shown as content.
        mMsgTextview.setHint(msg);
        confirmButton.setText(posTitle);
        // Order is the general confirm callback, then the typed text to onInputListener, then
        // dismiss; either listener may be null.
        confirmButton.setOnClickListener((v)->{
            if ( mDialogFragmentListener != null ) {
                mDialogFragmentListener.onDialogConfirm(getDialog());
            }
            if(onInputListener != null){
                onInputListener.onInput(mMsgTextview.getText().toString());
            }
            dismiss();
        });

        cancelButton.setText(negTitle);
        cancelButton.setOnClickListener((v)->{
            if ( mDialogFragmentListener != null ) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });

        // The close icon behaves like cancel, reporting onDialogCancel before dismissing.
        closeImage.setOnClickListener((v)->{
            if ( mDialogFragmentListener != null ) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });

        AlertDialog  alertDialog = new AlertDialog.Builder(getActivity(), R.style.cornerDialog)
                .setView(view)
                .create();

        // Removes the title bar so only the inflated layout shows.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return alertDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME drops the default frame, and the theme matches the one given to the
        // AlertDialog builder.
        setStyle(STYLE_NO_FRAME, R.style.cornerDialog);
    }

    public OnInputListener getOnInputListener() {
        return onInputListener;
    }

    /**
     * Returns this so the listener can be chained onto newInstance before showing.
     */
    public InputDialogFragment setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
        return this;
    }
}
