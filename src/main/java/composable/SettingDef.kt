package composable

/** ComposableLambdaImpl(key, tracked, block), built as (tracked, key, block): the same class as P.b_2. */
class SettingDef(tracked: Boolean, key: Int, block: Any) : P.b_2(tracked, key, block)
