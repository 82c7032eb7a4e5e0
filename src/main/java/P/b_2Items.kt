@file:Suppress("FunctionName")

package P

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.InjectionItemsLambda
import app.ui2.LogSectionItem
import app.ui2.PortMappingItem
import app.ui2.ServiceStatusItem
import app.ui2.SettingsItemsLambda

/*
 * ComposableLambdaImpl(tracked, key, block) for the list items whose block is a class with a
 * composable invoke(LazyItemScope) rather than the lowered function of (scope, composer, changed)
 * it compiled to: the block runs that invoke.
 */

private fun item(content: @Composable (LazyItemScope) -> Unit): Any = app.ui2.lazyItem(content)

internal fun b_2(tracked: Boolean, key: Int, block: ServiceStatusItem) = b_2(tracked, key, item { block(it) })

internal fun b_2(tracked: Boolean, key: Int, block: PortMappingItem) = b_2(tracked, key, item { block(it) })

internal fun b_2(tracked: Boolean, key: Int, block: LogSectionItem) = b_2(tracked, key, item { block(it) })

fun b_2(tracked: Boolean, key: Int, block: InjectionItemsLambda) = b_2(tracked, key, item { block(it) })

fun b_2(tracked: Boolean, key: Int, block: SettingsItemsLambda) = b_2(tracked, key, item { block(it) })
