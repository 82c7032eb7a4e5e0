package a2

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Minified kotlin-reflect KotlinBuiltIns (statics). */
object h_2 {
    /** isAnyOrNullableAny */
    @JvmStatic fun x(type: KotlinType): Boolean = KotlinBuiltIns.isAnyOrNullableAny(type)
}
