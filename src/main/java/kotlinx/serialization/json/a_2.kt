package kotlinx.serialization.json

/** An R8 lambda class that does nothing (the terms dialog's dismiss request, which the dialog refuses anyway). */
class a_2(private val kind: Int) : N1.a_2<Unit> {
    override fun invoke() = Unit
}
