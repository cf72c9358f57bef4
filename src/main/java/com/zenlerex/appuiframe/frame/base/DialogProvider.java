/*
 * Contract for building the loading, prompt and confirm dialogs, each in overloads that take more
 * or fewer texts, so a caller can swap in its own dialog look.
 */
package com.zenlerex.appuiframe.frame.base;

/**
 * Makes the dialogs that DialogHelper shows.
 */
public interface DialogProvider {
    BaseDialogFragment createLoadingDialogFragment();

    BaseDialogFragment createLoadingDialogFragment(String msg);

    BaseDialogFragment createPromptDialogFragment(String msg);

    BaseDialogFragment createPromptDialogFragment(String title, String msg);

    BaseDialogFragment createPromptDialogFragment(String title, String msg, String btnTitle);

    BaseDialogFragment createConfirmDialogFragment(String msg);

    BaseDialogFragment createConfirmDialogFragment(String title, String msg);

    BaseDialogFragment createConfirmDialogFragment(String title, String msg, String posBtnTitle);
}
