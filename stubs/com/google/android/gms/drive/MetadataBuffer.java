// Stand-in for the Drive library's MetadataBuffer (com.google.android.gms.drive): a query's
// matches, empty once closed.
package com.google.android.gms.drive;

import java.util.Iterator;
import java.util.List;

public class MetadataBuffer implements Iterable<Metadata> {
    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = items;
    }

    @Override
    public Iterator<Metadata> iterator() {
        return items.iterator();
    }

    public void close() {
        items.clear();
    }
}
