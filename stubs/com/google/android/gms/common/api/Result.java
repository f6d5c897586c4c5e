// Stand-in for the services library's Result (com.google.android.gms.common.api): an answer with
// its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
