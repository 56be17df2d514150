// Stand-in for Microsoft Clarity's log levels (not served here).
package com.microsoft.clarity.models;

public enum LogLevel { None, Verbose, Debug, Info, Warning, Error }
