/*
 * Shows loading, prompt and confirm dialogs on one activity's support fragment manager, building
 * each dialog fragment through a DialogProvider kept in a static field that every helper shares.
 * Each show method first dismisses the loading dialog this helper is tracking, so a new dialog
 * never opens on top of it. Only the loading dialog is remembered, in a per-instance field. Prompt
 * and confirm dialogs are returned to the caller and not tracked. When the provider is null, every
 * show method returns null and shows nothing.
 */
package com.zenlerex.appuiframe.views.dialog;

import android.support.v7.app.AppCompatActivity;

import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.frame.base.DialogProvider;

/**
 * 对话框辅助类
 */

public class DialogHelper {
    /**
     * Supplies the fragment manager for every show call, so the helper is bound to this one
     * activity.
     */
    private AppCompatActivity appCompatActivity;
    /**
     * Static, so all helpers share one provider; this file only ever assigns the default provider
     * here.
     */
    private static DialogProvider sDialogProvider = new DefaultDialogProvider();
    /**
     * The loading dialog last shown by this helper, or null before any is shown and after it is
     * dismissed.
     */
    private BaseDialogFragment    mLoadingDialog;

    public DialogHelper(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public BaseDialogFragment showLoadingDialog() {
        // Closes any earlier loading dialog first, so this helper tracks at most one at a time.
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            mLoadingDialog = sDialogProvider.createLoadingDialogFragment().show(appCompatActivity.getSupportFragmentManager());
            return mLoadingDialog;
        }
        return null;
    }

    public BaseDialogFragment showLoadingDialog(String msg) {
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            mLoadingDialog = sDialogProvider.createLoadingDialogFragment(msg).show(appCompatActivity.getSupportFragmentManager());
            return mLoadingDialog;
        }
        return null;
    }


    /**
     * Dismisses and forgets the tracked loading dialog; when none is tracked it does nothing, so
     * calls after the first have no effect.
     */
    public void dismissLoadingDialog() {
        if ( mLoadingDialog != null ) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }


    //提示框
    public BaseDialogFragment showPromptDialog(String title, String msg, String btnTitle) {
        // A prompt replaces the loading indicator: the loading dialog is closed before the prompt
        // appears.
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            return sDialogProvider.createPromptDialogFragment(title, msg, btnTitle).show(appCompatActivity.getSupportFragmentManager());
        }
        return null;
    }

    //提示框
    public BaseDialogFragment showPromptDialog(String title, String msg) {
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            return sDialogProvider.createPromptDialogFragment(title, msg).show(appCompatActivity.getSupportFragmentManager());
        }
        return null;
    }

    //提示框
    public BaseDialogFragment showPromptDialog(String msg) {
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            return sDialogProvider.createPromptDialogFragment(msg).show(appCompatActivity.getSupportFragmentManager());
        }
        return null;
    }

    public BaseDialogFragment showConfirmDialog(String title, String msg, String posBtnTitle) {
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            return sDialogProvider.createConfirmDialogFragment(title, msg, posBtnTitle).show(appCompatActivity.getSupportFragmentManager());
        }
        return null;
    }

    public BaseDialogFragment showConfirmDialog(String title, String msg) {
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            return sDialogProvider.createConfirmDialogFragment(title, msg).show(appCompatActivity.getSupportFragmentManager());
        }
        return null;
    }

    //确认框
    public BaseDialogFragment showConfirmDialog(String msg) {
        dismissLoadingDialog();
        if (sDialogProvider != null) {
            return sDialogProvider.createConfirmDialogFragment(msg).show(appCompatActivity.getSupportFragmentManager());
        }
        return null;
    }




}
