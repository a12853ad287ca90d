/*
 * Checks that TypeToken compares types by structure, not identity: a hand-built List<String> gives
 * a token equal to the one from reflection, with the same hash, raw type and name.
 */
package core.typetoken;

import static org.junit.Assert.*;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;

public class TypeTokenTest {
    /**
     * Read only through reflection, to get the compiler's own List<String> type.
     */
    List<String> strings;

    @Test
    public void canonicalEqualityHashRawTypeAndName() throws Exception {
        Type reflected = getClass().getDeclaredField("strings").getGenericType();
        Type own = new ParameterizedType() {
            public Type[] getActualTypeArguments() { return new Type[] { String.class }; }
            public Type getRawType() { return List.class; }
            public Type getOwnerType() { return null; }
        };
        TypeToken token = TypeToken.fromType(own);
        assertEquals(TypeToken.fromType(reflected), token);
        assertEquals(TypeToken.fromType(reflected).hashCode(), token.hashCode());
        assertSame(List.class, token.getRawType());
        assertEquals("java.util.List<java.lang.String>", token.toString());
        // fromClass and fromType give equal tokens for a plain class, while the raw List differs
        // from List<String>.
        assertEquals(TypeToken.fromClass(String.class), TypeToken.fromType(String.class));
        assertNotEquals(TypeToken.fromClass(List.class), token);
        assertThrows(NullPointerException.class, () -> TypeToken.fromType(null));
    }
}
