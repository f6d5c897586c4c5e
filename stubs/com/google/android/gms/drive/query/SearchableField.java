// Stand-in for the Drive library's SearchableField (com.google.android.gms.drive.query): the
// metadata fields a query can test.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

import java.util.function.Function;

/**
 * Four fields read from Metadata; the library's also include starred and parents.
 */
public final class SearchableField {
    public static final SearchableField TITLE = new SearchableField(Metadata::getTitle);
    public static final SearchableField MIME_TYPE = new SearchableField(Metadata::getMimeType);
    public static final SearchableField TRASHED = new SearchableField(Metadata::isTrashed);
    public static final SearchableField MODIFIED_DATE = new SearchableField(Metadata::getModifiedDate);

    final Function<Metadata, Object> value;

    private SearchableField(Function<Metadata, Object> value) {
        this.value = value;
    }
}
