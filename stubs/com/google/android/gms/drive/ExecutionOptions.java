// Stand-in for the Drive library's ExecutionOptions (com.google.android.gms.drive).
package com.google.android.gms.drive;

public class ExecutionOptions {
    final boolean notifyOnCompletion;

    private ExecutionOptions(boolean notifyOnCompletion) {
        this.notifyOnCompletion = notifyOnCompletion;
    }

    public static class Builder {
        private boolean notify;

        public Builder setNotifyOnCompletion(boolean notify) {
            this.notify = notify;
            return this;
        }

        public ExecutionOptions build() {
            return new ExecutionOptions(notify);
        }
    }
}
