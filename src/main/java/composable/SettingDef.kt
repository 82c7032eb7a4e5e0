package composable

import app.compose.LoweredComposableLambda

/** ComposableLambdaImpl(key, tracked, block), built as (tracked, key, block): the same class as LoweredComposableLambda. */
class SettingDef(tracked: Boolean, key: Int, block: Any) : LoweredComposableLambda(tracked, key, block)
