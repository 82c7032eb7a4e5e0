/*
 * Pairs one TypeMap named returnTypeInfo with an untyped ArrayList named parametersInfo, both set
 * at construction.
 */
package typeinfo;

import java.util.ArrayList;

public final class TypeSignature {
    public final TypeMap returnTypeInfo;
    public final ArrayList parametersInfo;

    public TypeSignature(TypeMap returnTypeInfo, ArrayList parametersInfo) {
        this.returnTypeInfo = returnTypeInfo;
        this.parametersInfo = parametersInfo;
    }
}
