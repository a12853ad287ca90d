/*
 * Turns a Kotlin Sequence into collections by draining its iterator once. toCollection appends
 * each element to a given destination; toMutableList uses a fresh ArrayList, and toList passes
 * that list through CollectionsKt.optimizeReadOnlyList.
 */
package util.sequences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

abstract class SequenceCollectionsKt extends SequenceOperationsKt {
    public static final Collection toCollection(Sequence sequence, Collection collection) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(collection, "destination");
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            // Elements are added in iteration order, duplicates stay if the destination allows
            // them, and the same destination object is returned.
            collection.add(it.next());
        }
        return collection;
    }

    public static List toList(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return CollectionsKt.optimizeReadOnlyList(toMutableList(sequence));
    }

    public static final List toMutableList(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return (List) toCollection(sequence, new ArrayList());
    }
}
