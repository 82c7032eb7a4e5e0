/*
 * Reusable Compose slot contents, each a parameterless composable lambda that shows fixed Chinese
 * hint, label or placeholder text, or a Material icon. Their type matches Compose slot parameters
 * of type `@Composable () -> Unit`, so they can be passed by reference. None holds state, so they
 * can be used in any order.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val NoteHint: @Composable () -> Unit = { Text("备注（例如：主力、备用、只跑翻译）") }

val CustomSuffixHint: @Composable () -> Unit = { Text("自定义后缀（以 / 开头）") }

/**
 * Shows a literal path as sample text only; nothing here checks or builds a URL from it.
 */
val ApiV1PathHint: @Composable () -> Unit = { Text("/api/v1") }

val ApiKeyHint: @Composable () -> Unit = { Text("这个接口自己的 API Key") }

val CustomChatPathHint: @Composable () -> Unit = { Text("自定义对话路径（留空自动）") }

val ChatCompletionsPath: @Composable () -> Unit = { Text("/v1/chat/completions") }

val CustomModelListPathHint: @Composable () -> Unit = { Text("自定义模型列表路径（留空自动）") }

val ModelsPath: @Composable () -> Unit = { Text("/v1/models") }

val BillingNoteHint: @Composable () -> Unit = { Text("计费说明（可留空）") }

val PriceHint: @Composable () -> Unit = { Text("¥0.002/千token") }

/**
 * The empty-state block fills the available width and centres both lines, so the message stays
 * centred however wide the parent is.
 */
val EmptyApiListText: @Composable () -> Unit =
    {
      Column(
          modifier = Modifier.fillMaxWidth(),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text("还没有接口", fontWeight = FontWeight.Bold)
        // The secondary line is dimmed to 60% of the current theme's onSurface colour and set to
        // 12sp, so it reads below the bold title and follows light or dark themes.
        Text(
            "点右上角「添加」，填平台地址和它自己的 API Key。",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 12.sp,
        )
      }
    }

val PerCountBillingHint: @Composable () -> Unit = { Text("按量计费区间（可留空）") }

/**
 * Shows the tier line format as an example only; parsing of such lines happens elsewhere.
 */
val PerLineTierHint: @Composable () -> Unit =
    { Text("每行一条，如 0-100万=2元 / 100万-500万=1.5元") }

val SearchModelLabel: @Composable () -> Unit = { Text("搜索模型") }

/**
 * With a null contentDescription, screen readers skip this icon, so any clickable wrapper needs
 * its own label.
 */
val ClearIcon: @Composable () -> Unit =
    {
      Icon(Icons.Filled.Clear, contentDescription = null)
    }

val ModelPriorityLabel: @Composable () -> Unit = { Text("模型优先级") }

val PriorityLabel: @Composable () -> Unit = { Text("优先级") }

val ManualAddModelLabel: @Composable () -> Unit =
    { Text("手动添加模型（未知平台也能填）") }

/**
 * This is identical to DeleteActionLabel: an error-tinted delete icon whose description is spoken
 * by accessibility services.
 */
val DeleteButtonLabel: @Composable () -> Unit =
    {
      Icon(Icons.Filled.Delete, contentDescription = "删除", tint = MaterialTheme.colorScheme.error)
    }

val NameHint: @Composable () -> Unit =
    { Text("名称（例如 智谱、DeepSeek、Claude）") }

val DomainHint: @Composable () -> Unit = { Text("接口域名（裸域名，不写 /v1）") }

val ExampleUrlHint: @Composable () -> Unit = { Text("https://api.example.com") }

val DeleteActionLabel: @Composable () -> Unit =
    {
      Icon(Icons.Filled.Delete, contentDescription = "删除", tint = MaterialTheme.colorScheme.error)
    }

val DeviceNoteHint: @Composable () -> Unit =
    { Text("备注（例如 手机客户端、家里电脑）") }

val KeyLabel: @Composable () -> Unit = { Text("Key") }

val SearchModelTitle: @Composable () -> Unit = { Text("搜索模型") }

val NameLabel: @Composable () -> Unit = { Text("名字") }

val AgeLabel: @Composable () -> Unit = { Text("年龄") }

val PersonalityHint: @Composable () -> Unit =
    { Text("性格特征（逗号分隔）") }

val CustomToneHint: @Composable () -> Unit =
    { Text("自定义语气（可直接输入）") }
