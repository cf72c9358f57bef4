/*
 * Builds a tip dialog from a custom layout with an optional title, a message and one confirm
 * button. The texts come from the fragment arguments. The confirm button reports to the listener
 * held by BaseDialogFragment, if one is set, and then dismisses the dialog.
 */
package com.zenlerex.appuiframe.views.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;

public class ConfigChildrenGatewayTipDialogFragnment extends BaseDialogFragment {

    private static final String TAG = "ConfigChildrenGatewayTipDialogFragnment";
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    private static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static final String BUNDLE_KEY_POS_TITLE = "BUNDLE_KEY_POS_TITLE";
    private static final String BUNDLE_KEY_NEG_TITLE = "BUNDLE_KEY_NEG_TITLE";

    public static ConfigChildrenGatewayTipDialogFragnment newInstance() {
        ConfigChildrenGatewayTipDialogFragnment fragment = new ConfigChildrenGatewayTipDialogFragnment();
        // The bundle is left empty, so each getString in onCreateBaseDialog returns null and the
        // defaults below apply.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        String msg = getArguments().getString(BUNDLE_KEY_MSG);
        String title = getArguments().getString(BUNDLE_KEY_TITLE);
        String posBtnTitle = getArguments().getString(BUNDLE_KEY_POS_TITLE);
        String negBtnTitle = getArguments().getString(BUNDLE_KEY_NEG_TITLE);
        // A missing or empty button text falls back to the string resources; for example, the
        // confirm button then shows dialog_retry.
        if (TextUtils.isEmpty(posBtnTitle))
            posBtnTitle = getString(R.string.dialog_retry);
        if (TextUtils.isEmpty(negBtnTitle))
            negBtnTitle = getString(R.string.dialog_cancel);
        View layout = View.inflate(getActivity(), R.layout.dialog_children_gateway_tip, null);
        TextView tvTitle = layout.findViewById(R.id.title_textview);
        TextView btnComfirm = layout.findViewById(R.id.comfirm_button);
        TextView tvMsg = layout.findViewById(R.id.msg_textview);
        // The title view is made visible only when a title is given; otherwise it keeps the
        // layout's own visibility.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvMsg.setText(msg);
        btnComfirm.setText(posBtnTitle);
        btnComfirm.setOnClickListener(v -> {
            // The listener gets the dialog before dismiss runs.
            if (mDialogFragmentListener != null)
                mDialogFragmentListener.onDialogConfirm(getDialog());
            dismiss();
        });
        Dialog dialog = new AlertDialog.Builder(getActivity()).setView(layout).create();
        // Set on the built dialog before it is shown, so no system title bar appears above the
        // custom layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
