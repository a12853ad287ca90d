/*
 * Checks the sequence helpers: a sequence made from an iterator can be iterated only once, and
 * sequences drain into new or given collections.
 */
package util.sequences;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import kotlin.sequences.Sequence;
import org.junit.Test;

public class SequencesTest {
    @Test
    public void asSequenceIsIteratedOnce() {
        Sequence sequence = SequencesKt.asSequence(Arrays.asList(1, 2).iterator());
        // asSequence already limits itself to one pass, so constrainOnce returns the same object
        // instead of wrapping it.
        assertSame(sequence, SequencesKt.constrainOnce(sequence));
        assertEquals(Arrays.asList(1, 2), SequenceCollectionsKt.toList(sequence));
        // toList has used the single pass, so asking for another iterator throws.
        assertThrows(IllegalStateException.class, () -> sequence.iterator());
    }

    @Test
    public void drainsIntoCollections() {
        List mutable = SequenceCollectionsKt.toMutableList(SequencesKt.asSequence(Arrays.asList(3, 1).iterator()));
        mutable.add(2);
        assertEquals(Arrays.asList(3, 1, 2), mutable);
        Collection set = new TreeSet();
        // toCollection fills and returns the very collection it is given; the TreeSet sorts 3, 1,
        // 2 into 1, 2, 3.
        assertSame(set, SequenceCollectionsKt.toCollection(SequencesKt.asSequence(mutable.iterator()), set));
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList(set));
    }
}
