// Stand-in for Microsoft Clarity's configuration (not served here).
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {
    public final String projectId;
    public LogLevel logLevel = LogLevel.None;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
