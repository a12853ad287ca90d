/*
 * Wraps a reflective Type in Gson's canonical form, together with its raw class and a cached hash.
 * Two tokens built from equivalent types therefore compare equal and can serve as map keys.
 */
package core.typetoken;

import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.$Gson$Preconditions;

public class TypeToken {

    final Class rawType;
    final Type type;
    final int hash;

    TypeToken(Type type) {
        // checkNotNull rejects a null type before canonicalization, and both rawType and hash are
        // derived from the canonical type.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static TypeToken fromType(Type type) {
        return new TypeToken(type);
    }

    public static TypeToken fromClass(Class cls) {
        return new TypeToken(cls);
    }

    @Override
    public final boolean equals(Object object) {
        // Equality is structural through $Gson$Types.equals, which keeps it consistent with the
        // hash taken from the canonical type.
        return (object instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) object).type);
    }

    public final Class getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
