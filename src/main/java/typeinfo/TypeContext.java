package typeinfo;

import d2.Q_2;

import m2.u_2;

/**
 * Holds the type source, mapper and cache together; all three are fixed at construction.
 */
public final class TypeContext {
    public final V2.c_2 typeSource;
    public final u_2 typeMapper;
    public final Q_2 typeCache;

    public TypeContext(V2.c_2 typeSource, u_2 typeMapper, Q_2 typeCache) {
        this.typeSource = typeSource;
        this.typeMapper = typeMapper;
        this.typeCache = typeCache;
    }
}
