package app.ui

import androidx.compose.runtime.Composer

/** One bottom tab: its label and its icon content. */
class NavTab(val label: String, val content: (Composer, Int) -> Any?)
