// Stand-in for Crashlytics' report model (not served here): only the process details the app builds.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Application {
                /** One running process: name, pid, importance and whether it is the app's default process. */
                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    ProcessDetails(Builder builder) {
                        this.processName = builder.processName;
                        this.pid = builder.pid;
                        this.importance = builder.importance;
                        this.defaultProcess = builder.defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public int getPid() {
                        return pid;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        /**
                         * Only processName is checked here; an unset pid or importance stays 0 and
                         * an unset defaultProcess stays false, whereas the real builder throws for
                         * any required property that was never set.
                         */
                        public ProcessDetails build() {
                            if (processName == null) {
                                throw new IllegalStateException("Missing required properties: processName");
                            }
                            return new ProcessDetails(this);
                        }
                    }
                }
            }
        }
    }
}
