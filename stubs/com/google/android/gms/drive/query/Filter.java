// Stand-in for the Drive library's query Filter (com.google.android.gms.drive.query): a test on an
// item's metadata.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

import java.util.function.Predicate;

public interface Filter extends Predicate<Metadata> {
}
