package com.zenlerex.appuiframe.frame.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog fragment base. Subclasses build their dialog in onCreateBaseDialog (the plain dialog is
 * used when it returns null) and their content in onCreateBaseView; onDialogShow runs once the
 * dialog is shown. Cancel and dismiss are reported to the DialogFragmentListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected DialogFragmentListener mDialogFragmentListener;

    public BaseDialogFragment setDialogFragmentListener(DialogFragmentListener listener) {
        mDialogFragmentListener = listener;
        return this;
    }

    /**
     * Shows the dialog even after the host saved its state, and returns this for chaining.
     */
    public BaseDialogFragment show(FragmentManager manager) {
        manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = onCreateBaseDialog(savedInstanceState);
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        dialog.setOnShowListener(this::onDialogShow);
        return dialog;
    }

    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateBaseView(inflater, container, savedInstanceState);
    }

    public View onCreateBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void onDialogShow(DialogInterface dialog) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mDialogFragmentListener != null) {
            mDialogFragmentListener.onDialogCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogFragmentListener != null) {
            mDialogFragmentListener.onDialogDismiss(dialog);
        }
    }

    /**
     * Every method does nothing; callers override the ones they need.
     */
    public static class DialogFragmentListener {
        public void onDialogConfirm(DialogInterface dialog) {
        }

        public void onDialogCancel(DialogInterface dialog) {
        }

        public void onDialogDismiss(DialogInterface dialog) {
        }
    }
}
