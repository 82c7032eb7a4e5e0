package app.ui2

import app.compose.LoweredComposableLambda
import app.compose.LoweredContent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/*
 * The composable contents (labels, button texts, icons, list headers) that the tab bodies read from
 * singleton holders under names the tree does not give them: each is the key holder's content of
 * the same text (SettingsKeys, KeyScreenKeys, ListKeys) or a FormHintComposable label.
 */

private fun content(lowered: Any): @Composable () -> Unit = { @Suppress("UNCHECKED_CAST") (lowered as (Composer, Int) -> Any?)(currentComposer, 0) }

private fun rowContent(lowered: Any): @Composable RowScope.() -> Unit =
    { LoweredContent.invoke(lowered, this, currentComposer, 0) }

/** The persona form's labels and buttons, and the routes list's header. */
object ComposableSingletons {
    @JvmField val nameLabel = SettingsKeys.nameLabelContent
    @JvmField val aliasLabel = SettingsKeys.ageLabelContent
    @JvmField val styleLabel = SettingsKeys.personalityHintContent
    @JvmField val promptLabel = SettingsKeys.customToneHintContent
    @JvmField val notesLabel = SettingsKeys.backgroundContent
    @JvmField val dismissLabel = SettingsKeys.cancelTextDialogContent
    @JvmField val saveLabel = SettingsKeys.saveDialogContent
    @JvmField val listHeader = SettingsKeys.modelDegradationContent
}

/** The default-model menu's placeholder, the order rows' icons and the order buttons. */
object ModelComposables {
    @JvmField val emptyItemText = SettingsKeys.pullModelContent
    @JvmField val moveUpIcon = SettingsKeys.moveUpContent
    @JvmField val moveDownIcon = SettingsKeys.moveDownContent
    @JvmField val removeIcon = SettingsKeys.unexposedContent
    @JvmField val primaryActionContent = SettingsKeys.freezeOrderContent
    @JvmField val secondaryActionContent = SettingsKeys.sortByPriorityContent
}

/** The website row's buttons: 打开官网, 检查更新. */
object WebsiteComposables {
    @JvmField val primaryActionContent = ListKeys.openSiteContent
    @JvmField val secondaryActionContent = ListKeys.checkUpdateContent
}

/** The access-key form's labels and buttons. */
object AccessKeyLabels {
    @JvmField val baseUrl = KeyScreenKeys.noteLabelContent
    @JvmField val key = KeyScreenKeys.keyLabelContent
    @JvmField val modelFilter = KeyScreenKeys.searchModelContent
    @JvmField val dismissButton = KeyScreenKeys.cancelContent
    @JvmField val saveButton = KeyScreenKeys.saveContent
}

/** The access-key card's buttons: 编辑, and the delete icon. */
object ConfigPanelContents {
    @JvmField val primaryButton = KeyScreenKeys.editContent
    @JvmField val secondaryButton = LoweredComposableLambda(false, 1913432106, DeleteActionLabel)
}

/** The network section's save button. */
object ServerSettingsContents {
    @JvmField val saveButton = ListKeys.saveContent
}

/** The APIs list header's 添加 button. */
object ProviderListButtonContent {
    @JvmField val content = LoweredComposableLambda(false, -1301412335, SettingsButtonLambdas.addButton)
}

/** The keys list header's 新建 button. */
object AccessKeyButtonContent {
    @JvmField val content = KeyScreenKeys.newKeyContent
}

/** The settings list's header and its free-use line. */
object SettingsListItems {
    @JvmField val header = ListKeys.settingsRunContent
    @JvmField val subheader = ListKeys.freeVersionContent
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
