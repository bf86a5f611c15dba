package com.payu.crashlogger.request;

/**
 * The crash report's logger, held by CrashReportRequest.
 */
public interface ReportLogger {
}
