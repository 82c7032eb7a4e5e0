package gateway.ui

/** The persona form's save callback: gets the five values the form holds (name, age, traits, style, background). */
interface PersonaSave {
    fun save(name: Any?, age: Any?, traits: Any?, style: Any?, background: Any?): Any?
}
