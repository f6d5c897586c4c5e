// Stand-in for the Drive library's Filters (com.google.android.gms.drive.query): and, equals and
// less-than.
package com.google.android.gms.drive.query;

import java.util.Date;

/**
 * Tests each Metadata in-process; library filters are evaluated by Drive.
 */
public final class Filters {
    public static Filter and(Iterable<Filter> filters) {
        return m -> {
            for (Filter f : filters) if (!f.test(m)) return false;
            return true;
        };
    }

    public static Filter eq(SearchableField field, Object value) {
        return m -> value.equals(field.value.apply(m));
    }

    public static Filter lessThan(SearchableField field, Date value) {
        return m -> ((Date) field.value.apply(m)).before(value);
    }
}
