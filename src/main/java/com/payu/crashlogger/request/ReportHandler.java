package com.payu.crashlogger.request;

/**
 * The crash report's handler, held by CrashReportRequest.
 */
public interface ReportHandler {
}
