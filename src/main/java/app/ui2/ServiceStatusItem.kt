/*
 * Draws the service status card. The title, subtitle, status badge, gradient and main button label
 * all switch on running, and the host row appears only while running. No action runs here: onCopy
 * receives host, the main button calls onStop or onStart, and the outlined button calls onTest.
 * The scope argument is not used.
 */
package app.ui2

import gateway.ui.TextBlock
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ServiceStatusItem(
    private val running: Boolean,
    private val host: String,
    private val onCopy: (String) -> Unit,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
    private val onTest: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each two-color list feeds the linear gradient below, so the card background changes with
        // running.
        val gradient = if (running) {
            listOf(Color(0xFFDCEBFF), Color(0xFFF6FBFF))
        } else {
            listOf(Color(0xFFF0F5FC), Color(0xFFFFFFFF))
        }
        // Background comes before padding, so the gradient fills the whole card and only the
        // content is inset by 18dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.linearGradient(gradient), RoundedCornerShape(24.dp))
                .padding(18.dp),
        ) {
            // Soft highlight in the top-right corner of the card.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(120.dp)
                    .background(Brush.radialGradient(listOf(Color(0x55FFFFFF), Color(0x00FFFFFF))), CircleShape),
            )
            // Children of a Box are drawn in order, so this content sits on top of the highlight
            // circle drawn just before it.
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1f gives the text column the remaining width, which keeps the badge
                    // at the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = if (running) "云枢已就绪" else "云枢待启动",
                            color = Color(0xFF0E2A55),
                            fontSize = 23.sp,
                            fontWeight = FontWeight.Black,
                        )
                        Text(
                            text = if (running) "本机与已授权设备可以直接调用" else "配好接口，点一下就能开始",
                            color = Color(0xFF4A5D78),
                            fontSize = 11.sp,
                        )
                    }
                    TextBlock(
                        label = if (running) "运行中" else "已停止",
                        color = Color(if (running) 0xFF137A52 else 0xFF6B7C93),
                    )
                }
                // While stopped, host is neither shown nor copyable.
                if (running) {
                    Spacer(modifier = Modifier.height(14.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xE6FFFFFF), RoundedCornerShape(14.dp))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight pushes the copy button to the row's right end, whatever the
                        // length of host.
                        Text(
                            text = host,
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF1D3B66),
                            fontSize = 12.sp,
                        )
                        // This passes the host value from the current composition to the caller's
                        // callback.
                        TextButton(onClick = { onCopy(host) }) {
                            Text("复制")
                        }
                    }
                }
                // This spacer is always present, so the buttons keep their gap whether or not the
                // host row is shown.
                Spacer(modifier = Modifier.height(14.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both buttons use weight 1f, so they split the width equally around the 8dp
                    // gap.
                    Button(
                        onClick = { if (running) onStop() else onStart() },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(14.dp),
                    ) {
                        Text(if (running) "停止" else "启动")
                    }
                    OutlinedButton(
                        onClick = onTest,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(14.dp),
                    ) {
                        Text("测试")
                    }
                }
            }
        }
    }
}
