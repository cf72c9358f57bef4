/*
 * Provides a general yes/no confirmation dialog. Three factories store a message, a title and
 * button labels in the argument bundle. onCreate applies a frameless corner style.
 * onCreateBaseDialog reads the bundle back, fills the dialog_confirm layout and wraps it in an
 * AlertDialog themed with R.style.cornerDialog. The confirm button reports onDialogConfirm, and
 * the cancel button and close icon report onDialogCancel, to the base class's optional listener
 * before each dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;

public class ConfirmDialogFragment extends BaseDialogFragment {
    private static final String TAG = "ConfirmDialogFragment";
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    private static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static final String BUNDLE_KEY_POS_TITLE = "BUNDLE_KEY_POS_TITLE";
    private static final String BUNDLE_KEY_NEG_TITLE = "BUNDLE_KEY_NEG_TITLE";

    public ConfirmDialogFragment() {

    }

    /**
     * Only the message is stored. The title lookup later returns null, so the title view keeps its
     * layout visibility and both buttons use the default labels.
     */
    public static ConfirmDialogFragment newInstance(String msg) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a title, which makes the title view visible when the title is non-empty. The buttons
     * still use the defaults.
     */
    public static ConfirmDialogFragment newInstance(String title, String msg) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MSG, msg);
        args.putString(BUNDLE_KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null or empty button labels are accepted and replaced by dialog_confirm and dialog_cancel
     * when the dialog is built.
     */
    public static ConfirmDialogFragment newInstance(String title, String msg, String positiveTitle, String negativeTitle) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MSG, msg);
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putString(BUNDLE_KEY_POS_TITLE, positiveTitle);
        args.putString(BUNDLE_KEY_NEG_TITLE, negativeTitle);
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
        // This dialog's positive default is the confirm string, where the setup error dialogs use
        // a retry string.
        if (TextUtils.isEmpty(positiveTitle)) {
            positiveTitle = getString(R.string.dialog_confirm);
        }
        if (TextUtils.isEmpty(negativeTitle)) {
            negativeTitle = getString(R.string.dialog_cancel);
        }
        View contentView = View.inflate(getActivity(), R.layout.dialog_confirm, null);
        TextView titleTextview = contentView.findViewById(R.id.title_textview);
        TextView comfirmButton = contentView.findViewById(R.id.comfirm_button);
        TextView cancelButton = contentView.findViewById(R.id.cancel_button);
        TextView msgTextview = contentView.findViewById(R.id.msg_textview);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        if (!TextUtils.isEmpty(title)) {
            titleTextview.setVisibility(View.VISIBLE);
            titleTextview.setText(title);
        }
        msgTextview.setText(msg);
        comfirmButton.setText(positiveTitle);
        // The listener is optional. It is called before dismiss(), so it still receives this
        // dialog.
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
        // The close icon behaves as a cancel for the listener.
        iv_close.setOnClickListener(v -> {
            if (mDialogFragmentListener != null) {
                mDialogFragmentListener.onDialogCancel(getDialog());
            }
            dismiss();
        });

        // The builder uses the same cornerDialog theme that onCreate passes to setStyle.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.cornerDialog)
                .setView(contentView)
                .create();
        // Removes the platform title bar, leaving only the layout's title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads its style and theme when it creates the dialog, so setStyle has to
        // be called here, before onCreateDialog runs.
        setStyle(STYLE_NO_FRAME, R.style.cornerDialog);
    }
}
