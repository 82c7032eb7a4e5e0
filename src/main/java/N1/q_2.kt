package N1

/** A five-argument callback whose single method R8 renamed to c (the persona form's save). */
interface q_2 {
    fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any?
}
