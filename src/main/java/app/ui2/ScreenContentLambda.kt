/*
 * Renders small pieces of a settings-style screen that all read and write one shared
 * MutableState<String>: category chips, a conditional clear button, action buttons, a numeric
 * priority field, tone chips, an about block and a scrolling agreement text. Content branches on
 * the fixed index, so one instance always draws the same piece. Click handlers are built inside
 * remember, so the same handler object survives recomposition. Reading state.value during composition
 * is what makes chip selection and button visibility update when the state changes. Any index
 * outside 0..8 reuses index 8 by building a second instance inside a height-capped card.
 */
package app.ui2

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gateway.ModelCategorizer
import app.ui.StateSetterLambda
import app.ui.StateUpdateAction
import gateway.ui.Chip

// Draws one of several content pieces bound to the same string state; index selects which one.
class ScreenContentLambda(
    private val state: MutableState<String>,
    private val index: Int
) {
    @Composable
    fun Content() {
        when (index) {
            0 -> {
                // The literal "ALL" marks the 全部 chip as selected. A category string that is
                // itself "ALL" would show as selected alongside it.
                val selected = (state.value == "ALL")
                // remember has no key here because state is a constructor val, so the handler
                // built on first composition stays bound to the right state for the life of this
                // call site.
                val onClick = remember { StateSetterLambda(state, 14) }
                Chip("全部", selected, null, onClick)
                // One chip is drawn per category, in iteration order. An empty category list
                // leaves only the 全部 chip.
                for (category in (ModelCategorizer.categories)) {
                    val selected = (state.value == category)
                    // Keyed on category, so if the category list shifts, a loop position whose string
                    // changed gets a fresh handler rather than keeping one built for a different
                    // category.
                    val onClick = remember(category) { StateValueAction(category, state, 1) }
                    Chip(category, selected, null, onClick)
                }
            }
            1 -> {
                // Visibility follows the current text: "" hides the button, while "a" or even " "
                // shows it.
                val hasText = ((state.value.length) > (0))
                if (hasText) {
                    val onClick = remember { StateSetterLambda(state, 15) }
                    IconButton(onClick = onClick, content = EditorParts.clearButton)
                }
            }
            2 -> {
                val onClick = remember { StateSetterLambda(state, 16) }
                TextButton(onClick = onClick, content = EditorParts.cancelLabel)
            }
            3 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("数字越大越优先，默认 0；可填 10、11 等任意整数。", fontSize = 12.sp)
                    // The field shows the raw string, and nothing here parses it, so an empty or
                    // non-numeric value is displayed exactly as stored.
                    val value = state.value
                    val modifier = Modifier.fillMaxWidth()
                    val onValueChange = remember { StateUpdateAction(state, 17) }
                    // KeyboardType.Number only chooses the soft keyboard layout and does not stop
                    // other characters from reaching the update action, for example by paste.
                    // singleLine keeps Enter from inserting a newline.
                    OutlinedTextField(
                        value, onValueChange, modifier,
                        label = EditorParts.priorityLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
            }
            4 -> {
                val onClick = remember { StateSetterLambda(state, 17) }
                // The label is a fresh StateLabelLambda over the same state, so the button text
                // recomposes from the current value rather than from a captured copy.
                TextButton(onClick = onClick, content = { StateLabelLambda(state, 5).Content() })
            }
            5 -> {
                val onClick = remember { StateSetterLambda(state, 19) }
                TextButton(onClick = onClick, content = KeyFieldParts.regenerateLabel)
            }
            6 -> {
                // Selection uses exact string equality, so a stored value not in these four
                // selects no chip.
                for (tone in listOf("亲切自然", "专业严谨", "活泼可爱", "简洁克制")) {
                    val selected = (state.value == tone)
                    val onClick = remember(tone) { StateValueAction(tone, state, 3) }
                    Chip(tone, selected, null, onClick)
                }
            }
            7 -> {
                // These items are emitted without their own Column, so how they stack depends on
                // the caller's parent layout.
                Text("云枢 · 1.0.0", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                val descriptionSize = 11.sp
                // Lower alpha on onSurface dims the two description lines relative to the title,
                // and the second line is dimmer and smaller.
                Text("本地 AI 接口网关：统一多家平台的接口地址，不采集、不上传任何数据。", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = descriptionSize)
                Text("界面、图标、调度与全部功能均为自行设计实现。", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f), fontSize = 10.sp)
                Spacer(Modifier.height(8.dp))
                val onClick = remember { StateSetterLambda(state, 27) }
                OutlinedButton(onClick = onClick, shape = RoundedCornerShape(12.dp), content = TermsButtons.termsLabel)
            }
            8 -> {
                // verticalScroll comes before padding, so the 20dp inset is part of the scrolled
                // content and moves with the text instead of staying fixed at the edges.
                Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(20.dp)) {
                    Text("用户协议与隐私说明", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(10.dp))
                    // trimIndent removes the common leading whitespace that the raw string picks
                    // up from source indentation.
                    Text("""
                        云枢 · 用户协议、隐私说明与软件介绍

                        零、完全免费声明
                        本软件完全免费，不存在付费版、内购、订阅、授权码或“高级解锁”。开发者没有委托任何第三方收费代购、代激活或售卖安装包。如果你是通过付费渠道获得本软件，或有人以“升级版”“内部版”“永久授权”为由向你收费，那与你交易的人不是开发者，请立即停止付款并保留证据。软件本身不校验付费状态，所有功能对本机全部开放。

                        一、软件定位
                        云枢是一个完全运行在手机本地的 AI 接口网关工具。它本身不提供任何大模型，也不代理、存储或生成内容；它只把你自行配置的上游接口（官方 API、聚合站、自建服务或本机模型）统一转换成 OpenAI 兼容的本地地址，供你在同一 Wi-Fi 下的其他应用、脚本或设备调用。你可以把它理解成一个「本地插座」：电从哪里来、用多少，由你插入的上游服务决定。

                        二、数据与隐私
                        1. 接口名称、地址、API Key、模型列表、访问密钥、限额、备注、人设与背景设置，全部保存在本机应用私有目录的 SharedPreferences 中，不上传服务器、不做云同步、不接入统计 SDK。
                        2. 网关只监听本机回环地址 127.0.0.1；只有你主动开启「局域网访问」后，才会监听 0.0.0.0，供同一网络设备访问。
                        3. 请求内容会按你的配置转发给对应上游，是否记录、记录多久由上游平台的隐私政策决定；本应用只在内存中保留运行日志与调度统计，重启后清空。
                        4. 卸载应用或在系统设置中清除数据，会删除全部本地配置与密钥。建议你自行备份重要接口信息。

                        三、密钥与账号安全
                        1. API Key 由你本人向各平台申请，必须遵守对应平台的服务条款、计费规则与内容政策。
                        2. 每一条接口使用独立的 Key，本应用不会把一个平台的 Key 发给另一个平台；但如果你在自定义地址中填错域名，请求仍会发往你填写的地址，请自行核对。
                        3. 访问密钥用于保护本地网关。开启局域网访问时请务必设置访问密钥，不要在公共 Wi-Fi、酒店网络或不可信热点下开放端口。
                        4. 请勿在截图、录屏、聊天中暴露 Key；一旦泄露，应立刻到上游平台吊销并重新生成。

                        四、计费、额度与频率
                        1. 免费额度、按量计费、包月等模式由上游平台决定，本应用展示的计费说明只是你自己的备注，不是平台承诺。
                        2. 频率限制（每分钟、每小时、每天）与并发上限用于保护上游账号，填 0 表示不限制；限额按「接口 + 模型」独立计算，达到上限后会自动跳过该组合。
                        3. 智能调度会记录成功率、延迟和错误类型：额度不足会冷却较长时间，限流、鉴权失败、模型不存在、超时分别采用不同冷却策略，冷却结束后自动尝试切回。调度只在本机进行，不构成对任何平台可用性的保证。
                        4. 上游可能因为免费额度调整、风控、地区限制而随时失败；请准备至少一个备用接口，并定期检查额度。

                        五、人设与思考注入
                        人设、思考注入、格式要求会作为 system 消息插入到你发往该接口的请求中。它可能改变模型输出风格，也可能触发上游的内容审核；请勿用它生成违法、侵权、欺诈或危害他人的内容。

                        六、后台运行、电池与最近任务
                        1. 网关以 Android 前台服务运行，通知栏会显示常驻通知，这是系统要求，也是避免被后台清理的必要条件。
                        2. 「申请忽略电池优化」会打开系统授权页面，是否允许由你决定；拒绝后部分机型可能在息屏后限制网络。
                        3. 「隐藏最近任务」开启后，你按 Home 离开应用时会结束界面任务并从最近任务移除，后台网关继续运行；再次打开应用即可恢复界面。该功能默认关闭。
                        4. 你随时可以在设置中停止网关或退出应用；退出会同时停止前台服务。

                        七、协议兼容与使用边界
                        1. 本应用支持 OpenAI Chat Completions 兼容协议、Anthropic Messages、Google Gemini 与 Ollama 原生接口；其他平台只要提供 OpenAI 兼容地址即可接入，不保证所有非标准字段都被完整转换。
                        2. 流式输出、工具调用、多模态字段会尽量透传，但上游实现差异可能导致部分字段丢失；重要业务请先小流量验证。
                        3. 本应用不是翻墙工具、不是账号共享工具、不提供任何破解或绕过付费的能力；请勿将其用于规避平台计费、批量注册、爬取非公开数据或其他违反平台规则的行为。

                        八、免责声明
                        软件按「现状」提供，不对上游服务的中断、限流、计费争议、内容审核结果、数据丢失承担责任。因使用本软件产生的费用、法律责任与第三方纠纷，由使用者自行承担。开发者保留在不另行通知的情况下调整功能、算法与界面的权利。

                        九、开源与素材
                        界面图标取自通用 Material Symbols 图标库；应用图标与全部功能均为自行设计实现。

                        十、协议更新与联系
                        继续使用即表示你接受本说明。若你不同意，请停止使用并卸载应用。问题反馈请通过你获取安装包的同一渠道联系开发者。

                        版本：1.0.0
                        更新日期：2026-11-14
                    """.trimIndent(), fontSize = 12.sp, lineHeight = 20.sp)
                    Spacer(Modifier.height(12.dp))
                    val onClick = remember { StateSetterLambda(state, 29) }
                    Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), content = TermsButtons.confirmLabel)
                }
            }
            else -> {
                val shape = RoundedCornerShape(22.dp)
                val color = MaterialTheme.colorScheme.surface
                // The 640dp height cap gives the nested index-8 Column a bounded height, which is
                // what lets its verticalScroll scroll the long agreement text instead of growing
                // without limit.
                Surface(modifier = Modifier.fillMaxWidth().heightIn(max = 640.dp), shape = shape, color = color) {
                    // A new instance is built on each composition. Its remembered handlers belong
                    // to this Surface's composition slot, so they persist even though the wrapper
                    // object does not.
                    ScreenContentLambda(state, 8).Content()
                }
            }
        }
    }
}
