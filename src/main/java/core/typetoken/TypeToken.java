package core.typetoken;

import java.lang.reflect.Type;

import q2.TypeUtils;

public class TypeToken {

    final Class rawType;
    final Type type;
    final int hash;

    /**
     * The type is canonicalized once here, so equals, hashCode, getRawType and toString all work
     * from the same form.
     */
    TypeToken(Type type) {
        this.type = TypeUtils.canonicalize((Type) q2.Checks.checkNotNull(type));
        this.rawType = TypeUtils.getRawType(this.type);
        // The hash is computed once; type is final, so the cached value cannot go stale.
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
        return (object instanceof TypeToken) && TypeUtils.equals(this.type, ((TypeToken) object).type);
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
        return TypeUtils.typeToString(this.type);
    }
}
