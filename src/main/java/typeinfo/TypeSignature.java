package typeinfo;

import java.util.ArrayList;

/**
 * Holds a type map with its parameter list; both are stored as given, not copied.
 */
public final class TypeSignature {
    public final TypeMap typeMap;
    public final ArrayList parameters;

    public TypeSignature(TypeMap typeMap, ArrayList parameters) {
        this.typeMap = typeMap;
        this.parameters = parameters;
    }
}
