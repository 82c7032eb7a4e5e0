/*
 * Wraps one LinkedHashMap, which iterates in insertion order.
 */
package typeinfo;

import java.util.LinkedHashMap;

public final class TypeMap {
    public final LinkedHashMap entries;

    public TypeMap(LinkedHashMap entries) {
        this.entries = entries;
    }
}
