package app.modifier

class StateRef<T>(defaultFactory: () -> T) {

    /**
     * The lambda is stored, not run; each defaultFactory() call runs it again.
     */
    @JvmField
    val defaultFactory: () -> T = defaultFactory

}
