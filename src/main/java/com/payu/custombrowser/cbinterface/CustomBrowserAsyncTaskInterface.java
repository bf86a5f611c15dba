package com.payu.custombrowser.cbinterface;

/** Told when one of the custom browser's background tasks ends: its response and where it came from. */
public interface CustomBrowserAsyncTaskInterface {
    void onCustomBrowserAsyncTaskResponse(String response, String from);
}
