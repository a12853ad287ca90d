package util.sequences;

import d4.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

abstract class SequenceCollectionsKt extends SequenceOperationsKt {
    /**
     * Drains the whole sequence into the destination and returns that same collection. An endless
     * sequence never returns.
     */
    public static final Collection toCollection(Sequence sequence, Collection collection) {
        n4.NullChecks.checkNotNullParameter(sequence, "<this>");
        n4.NullChecks.checkNotNullParameter(collection, "destination");
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            collection.add(it.next());
        }
        return collection;
    }

    public static List toList(Sequence sequence) {
        n4.NullChecks.checkNotNullParameter(sequence, "<this>");
        // A mutable list is built first and then passed to optimizeReadOnlyList.
        return CollectionUtils.optimizeReadOnlyList(toMutableList(sequence));
    }

    public static final List toMutableList(Sequence sequence) {
        n4.NullChecks.checkNotNullParameter(sequence, "<this>");
        // The cast holds because the destination is always an ArrayList.
        return (List) toCollection(sequence, new ArrayList());
    }
}
