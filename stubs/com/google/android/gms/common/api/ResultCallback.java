// Stand-in for the services library's ResultCallback (com.google.android.gms.common.api).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
