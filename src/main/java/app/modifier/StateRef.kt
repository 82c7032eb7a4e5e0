package app.modifier

class StateRef<T>(stateAction: () -> T) {

    /**
     * The lambda is stored, not run; each state() call runs it again.
     */
    @JvmField
    val state: () -> T = stateAction

}
