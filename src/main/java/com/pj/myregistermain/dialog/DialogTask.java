/*
 * Keeps one process-wide list of open BaseDialogs, newest first, and routes showing and closing
 * through it so the list tracks what is open; closeAll dismisses every tracked dialog.
 */
package com.pj.myregistermain.dialog;

import java.util.ArrayList;
import java.util.LinkedList;

public class DialogTask {
    private DialogTask() {
    }

    /**
     * Holder class: the single instance is created when getInstance first touches it, and class
     * loading makes that one-time creation thread-safe.
     */
    private static class Inu {
        public static DialogTask DialogUtils = new DialogTask();
    }

    private LinkedList<BaseDialog> dialogTask = new LinkedList<BaseDialog>();

    public static DialogTask getInstance() {
        return Inu.DialogUtils;
    }


    /*********
     * 展示Dialog
     *******/
    public void show(BaseDialog dialog) {
        if (dialog != null) {
            // An untracked dialog goes to the front and is shown; one already at the front is left
            // alone; one deeper in the list is removed, closed, then shown again by the recursive
            // call, which puts it back at index 0.
            int indexOf = dialogTask.indexOf(dialog);
            if (indexOf == -1) {
                dialogTask.addFirst(dialog);
                dialog.show(true);
            } else {
                if (indexOf > 0) {
                    dialogTask.remove(indexOf);
                    close(dialog);
                    show(dialog);
                }
            }
        }
    }

    /*********
     * 关闭Dialog
     *******/
    public void close(BaseDialog dialog) {
        if (dialog != null) {
            dialogTask.remove(dialog);
            dialog.dismiss(true);
        }
    }

    /*********
     * 关闭所有Dialog
     *******/
    public void closeAll() {
        // close() removes from the list, so iterate over a copy
        for (BaseDialog dialog : new ArrayList<BaseDialog>(dialogTask)) {
            close(dialog);
        }
    }
}
