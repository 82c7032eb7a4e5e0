package vector

/** compose-ui vector defaults: fillType is DefaultFillType, PathFillType.NonZero (0). */
object VectorDefaults {
    @JvmField val fillType: Int = 0
}
