/*
 * Plain data holder for one crash report. It has public mutable string fields for version, error,
 * stack, thread, device and session details, plus references to helper objects, and no logic of
 * its own.
 */
package com.payu.crashlogger.request;

import androidx.media3.exoplayer.dash.manifest.t;
import androidx.media3.extractor.o;

public final class CrashReportRequest
{
	public t reportManifest;
	public String appVersion;
	public String osVersion;
	public String errorMessage;
	public String stackTrace;
	public String threadName;
	public com.google.firebase.database.core.utilities.d uploadTracker;
	public ReportLogger logger;
	public ReportHandler handler;
	public String deviceId;
	public String sessionId;
	public io.flutter.embedding.engine.e flutterEngine;
	public o mediaExtractor;
}
