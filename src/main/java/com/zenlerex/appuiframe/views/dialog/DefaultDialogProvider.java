/*
 * Implements DialogProvider by passing each overload's texts, in the same order, to the static
 * newInstance of LoadingDialogFragment, PromptDialogFragment or ConfirmDialogFragment, which
 * returns a new dialog fragment on each call.
 */
package com.zenlerex.appuiframe.views.dialog;

import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.frame.base.DialogProvider;

/**
 * The app's own dialogs, handed out to DialogHelper.
 */
public class DefaultDialogProvider implements DialogProvider {

    @Override
    public BaseDialogFragment createLoadingDialogFragment() {
        return LoadingDialogFragment.newInstance();
    }

    @Override
    public BaseDialogFragment createLoadingDialogFragment(String msg) {
        return LoadingDialogFragment.newInstance(msg);
    }

    @Override
    public BaseDialogFragment createPromptDialogFragment(String title, String msg, String btnTitle) {
        // Title, message and button text are passed on unchanged.
        return PromptDialogFragment.newInstance(title, msg, btnTitle);
    }

    @Override
    public BaseDialogFragment createPromptDialogFragment(String title, String msg) {
        return PromptDialogFragment.newInstance(title, msg);
    }

    @Override
    public BaseDialogFragment createPromptDialogFragment(String msg) {
        return PromptDialogFragment.newInstance(msg);
    }

    @Override
    public BaseDialogFragment createConfirmDialogFragment(String title, String msg, String posBtnTitle) {
        // Uses the four-argument newInstance, passing null as the fourth argument, which this
        // interface has no parameter for.
        return ConfirmDialogFragment.newInstance(title, msg, posBtnTitle, null);
    }

    @Override
    public BaseDialogFragment createConfirmDialogFragment(String title, String msg) {
        return ConfirmDialogFragment.newInstance(title, msg);
    }

    @Override
    public BaseDialogFragment createConfirmDialogFragment(String msg) {
        // The message-only overload uses the one-argument newInstance.
        return ConfirmDialogFragment.newInstance(msg);
    }
}
