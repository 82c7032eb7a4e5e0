package components

/** The lists' section items (调度健康, 当前暴露的模型) stand in app.ui as ScopedContent variants 2 and 3. */
typealias ConfigItems = app.ui.ScopedContent
