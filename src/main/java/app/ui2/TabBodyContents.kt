package app.ui2

import app.compose.LoweredComposableLambda
import app.compose.LoweredContent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/*
 * The composable contents (labels, button texts, icons, list items) that the tab bodies read from
 * singleton holders in another form than the tree gives them: a lowered body wrapped as a
 * composable lambda or list item, or a lowered content run as a @Composable.
 */

private fun content(lowered: Any): @Composable () -> Unit = { @Suppress("UNCHECKED_CAST") (lowered as (Composer, Int) -> Any?)(currentComposer, 0) }

private fun rowContent(lowered: Any): @Composable RowScope.() -> Unit =
    { LoweredContent.invoke(lowered, this, currentComposer, 0) }

/** The access-key card's delete icon. */
object ConfigPanelContents {
    @JvmField val secondaryButton = LoweredComposableLambda(false, 1913432106, DeleteActionLabel)
}

/** The APIs list header's 添加 button. */
object ProviderListButtonContent {
    @JvmField val content = LoweredComposableLambda(false, -1301412335, SettingsButtonLambdas.addButton)
}

/** The empty APIs list's hint, as a list item. */
object ApiListSingletons {
    @JvmField val emptyHint = LoweredComposableLambda(false, -1988392130, lazyItem { EmptyApiListText() })
}

/** The quick-setup button's text: 一键推荐配置. */
object QuickSetupSingletons {
    val applyButtonContent: @Composable RowScope.() -> Unit = rowContent(ActionButtons.RECOMMEND)
}

/** The thinking prompt's label. */
object PromptLabels {
    val customPrompt: @Composable () -> Unit = content(SettingsComposable.thinkingPromptItem)
}

/** The editor's clear icon, the cancel button's text and the priority label. */
object EditorParts {
    val clearButton: @Composable () -> Unit = ClearIcon
    val cancelLabel: @Composable RowScope.() -> Unit = rowContent(SettingsButtonLambdas.cancelTextButton)
    val priorityLabel: @Composable () -> Unit = PriorityLabel
}

/** The access-key form's regenerate button text. */
object KeyFieldParts {
    val regenerateLabel: @Composable RowScope.() -> Unit = rowContent(SettingsButtonLambdas.regenerateButton)
}

/** The About block's and the terms text's buttons: 用户协议与隐私说明, 我知道了. */
object TermsButtons {
    val termsLabel: @Composable RowScope.() -> Unit = rowContent(SettingsButtonLambdas.termsButton)
    val confirmLabel: @Composable RowScope.() -> Unit = rowContent(SettingsButtonLambdas.noticeConfirmButton)
}

/** The icon of the free-use feature row, which no holder in the tree gives: none. */
object FeatureRowLambdas {
    val icon: @Composable () -> Unit = {}
}

/** The content of SettingsButtonLambdas' untitled section (index 5), which no holder in the tree gives: none. */
object SectionContentLambdas {
    val content: @Composable () -> Unit = {}
}
