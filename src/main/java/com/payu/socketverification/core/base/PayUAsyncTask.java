// Stand-in for the socket verification's async task base: a delivers the result on completion.
package com.payu.socketverification.core.base;

public abstract class PayUAsyncTask {
    protected abstract void onPostExecute(Object result);

    public static void a(PayUAsyncTask task, Object result) {
        task.onPostExecute(result);
    }
}
