package com.microsoft.clarity.s4;

/** The application's task runner (BomberBlackStudio_Const.manager): runs each handed task at once. */
public final class c {
    /**
     * Runs on the caller's thread and returns only when the task ends; its exceptions reach the
     * caller.
     */
    public final void execute(Runnable task) {
        task.run();
    }
}
