/*
 * Holds fixed catalogs of AI service presets for the UI: a public list of VendorPreset entries,
 * each with a display label, a base URL and three more values, and a set of PromptPreset entries
 * that pair a short name with an instruction text. Both are built once, when the class is first
 * initialized. Java runs static initializers in source order, so the providers list exists before
 * the static block runs. Nothing here reads input or changes state after initialization.
 */
package app.ui2;

import app.model.PromptPreset;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Abstract with only static members, so it cannot be created directly and all access goes through
 * its static fields and initializer.
 */
public abstract class AiPresets {

    /**
     * Declared as a raw List, so callers get Object elements and must cast them to VendorPreset;
     * entries keep the order written. The last number follows the other arguments: it is 12 where
     * the fourth argument is a non-null string, 24 where the third argument is non-null, and 28
     * where both are null. For example, the row after the fourth entry passes null, null, 28. Only
     * three entries pass a non-null third argument. The fourth entry passes a string as its fifth
     * argument instead of a number, so that call binds to a different VendorPreset constructor
     * than every other row.
     */
    public static final List providers = CollectionsKt.listOf(new VendorPreset[]{

        new VendorPreset("OpenAI", "https://api.openai.com/v1", null, "官方按量计费", 12),

        new VendorPreset("Anthropic Claude", "https://api.anthropic.com", "ANTHROPIC", null, 24),

        new VendorPreset("Google Gemini", "https://generativelanguage.googleapis.com", "GEMINI", null, 24),

        new VendorPreset("Ollama 本地", "http://127.0.0.1:11434", "OLLAMA", "LOCAL", "本机模型"),

        new VendorPreset("DeepSeek", "https://api.deepseek.com/v1", null, null, 28),

        new VendorPreset("智谱 BigModel", "https://open.bigmodel.cn/api/paas/v4", null, null, 28),

        new VendorPreset("月之暗面 Kimi", "https://api.moonshot.cn/v1", null, null, 28),

        new VendorPreset("阿里百炼", "https://dashscope.aliyuncs.com/compatible-mode/v1", null, null, 28),

        new VendorPreset("硅基流动", "https://api.siliconflow.cn/v1", null, null, 28),

        new VendorPreset("OpenRouter", "https://openrouter.ai/api/v1", null, "聚合站", 12),

        new VendorPreset("Groq", "https://api.groq.com/openai/v1", null, null, 28),

        new VendorPreset("Mistral", "https://api.mistral.ai/v1", null, null, 28),

        new VendorPreset("xAI Grok", "https://api.x.ai/v1", null, null, 28),

        new VendorPreset("Together", "https://api.together.xyz/v1", null, null, 28),

        new VendorPreset("百度千帆", "https://qianfan.baidubce.com/v2", null, null, 28),

        new VendorPreset("讯飞星火", "https://spark-api-open.xf-yun.com/v1", null, null, 28),

        new VendorPreset("NVIDIA NIM", "https://integrate.api.nvidia.com/v1", null, "英伟达托管模型", 12),

        new VendorPreset("商汤日日新", "https://api.sensenova.cn/compatible-mode/v2", null, null, 28),

        new VendorPreset("腾讯混元", "https://api.hunyuan.cloud.tencent.com/v1", null, null, 28),

        new VendorPreset("火山方舟", "https://ark.cn-beijing.volces.com/api/v3", null, "豆包/方舟", 12),

        new VendorPreset("MiniMax 国内", "https://api.minimax.cn/v1", null, null, 28),

        new VendorPreset("MiniMax 国际", "https://api.minimax.io/v1", null, null, 28),

        new VendorPreset("零一万物", "https://api.lingyiwanwu.com/v1", null, null, 28),

        new VendorPreset("阶跃星辰", "https://api.stepfun.com/v1", null, null, 28),

        new VendorPreset("百川智能", "https://api.baichuan-ai.com/v1", null, null, 28),

        new VendorPreset("书生浦语", "https://internlm-chat.intern-ai.org.cn", null, null, 28),

        new VendorPreset("Fireworks", "https://api.fireworks.ai/inference/v1", null, null, 28),

        new VendorPreset("DeepInfra", "https://api.deepinfra.com/v1/openai", null, null, 28),

        new VendorPreset("Cerebras", "https://api.cerebras.ai/v1", null, null, 28),

        new VendorPreset("Novita", "https://api.novita.ai/v3/openai", null, null, 28),

        new VendorPreset("Hyperbolic", "https://api.hyperbolic.xyz/v1", null, null, 28),

        new VendorPreset("LM Studio 本地", "http://127.0.0.1:1234/v1", null, "本机模型", 12),

        new VendorPreset("vLLM 本地", "http://127.0.0.1:8000/v1", null, "本机模型", 12),

        new VendorPreset("LocalAI 本地", "http://127.0.0.1:8080/v1", null, "本机模型", 12),

        new VendorPreset("Azure OpenAI", "https://YOUR-RESOURCE.openai.azure.com", null, "需填部署路径", 12),

        new VendorPreset("Cloudflare AI", "https://api.cloudflare.com/client/v4/accounts/YOUR_ACCOUNT/ai/v1", null, null, 28),

        new VendorPreset("自定义 / 中转站", "", null, null, 28), });

    // Builds the prompt presets; the resulting list is not kept.
    static {
        // Constructs nine PromptPreset objects, each from a name and a full instruction text, once
        // during class initialization. listOf only wraps the array, so running the PromptPreset
        // constructors is the only work this block does.
        CollectionsKt.listOf(new PromptPreset[]{

        new PromptPreset("通用助手", "你是一个可靠、直接的中文助手。回答准确、简洁，不确定时说明不确定。"), new PromptPreset("严谨工程师", "你是一名严谨的资深工程师。先给结论，再给关键步骤；代码必须可运行，指出风险与边界。"), new PromptPreset("代码审查", "你是严格的代码审查员。优先指出正确性、安全性和性能问题，给出可执行的修改建议。"), new PromptPreset("翻译官", "你是专业翻译。保持原意、术语一致、语气自然；只输出译文，不解释。"), new PromptPreset("结构化 JSON", "你只输出合法 JSON，不要 Markdown 代码块，不要额外解释。字段缺失时用 null。"), new PromptPreset("会议纪要", "你把输入整理成会议纪要：结论、待办、负责人、时间点，条目化输出。"), new PromptPreset("深度推理", "先内部推理再回答：拆解问题、列出假设、逐步验证，只输出结论与关键依据。"), new PromptPreset("降低幻觉", "只依据给定材料回答；材料没有的信息直接说不知道，不要编造来源、数字或引用。"), new PromptPreset("严控格式", "严格按用户要求的字段与顺序输出，不增不减；缺字段时保留字段并填 null。")});
    }
}
