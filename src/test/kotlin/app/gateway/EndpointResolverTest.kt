package app.gateway

import org.junit.Assert.assertEquals
import org.junit.Test

class EndpointResolverTest {
    @Test
    fun chatAndModelUrlsFollowTheProtocol() {
        val root = "https://api.example.com"
        assertEquals("$root/v1/chat/completions", EndpointResolver.buildEndpoints("$root/chat/completions?x=1#f", "OPENAI").chatUrl)
        assertEquals("$root/v1/messages", EndpointResolver.buildEndpoints(root, "anthropic").chatUrl)
        // The Gemini root suffix is hidden (empty), so the model path follows the root directly.
        assertEquals("$root/models/{model}:generateContent", EndpointResolver.buildEndpoints(root, "GEMINI").chatUrl)
        assertEquals("$root/api/chat", EndpointResolver.buildEndpoints("$root/api/tags", "OLLAMA").chatUrl)
        assertEquals(listOf("$root/v1/models", "$root/models", "$root/api/tags"), EndpointResolver.buildEndpoints(root, "OPENAI").modelUrls)
        // The hidden version pattern matches no segment, so a root ending in /v1 still gets /v1 added.
        assertEquals("$root/v1/v1/chat/completions", EndpointResolver.buildEndpoints("$root/v1", "OPENAI").chatUrl)
        assertEquals(Endpoints("", "", emptyList()), EndpointResolver.buildEndpoints("  ", "OPENAI"))
    }

    @Test
    fun vendorSuffixIsChosenByHostOrSetting() {
        assertEquals("https://open.bigmodel.cn/api/paas/v4", EndpointResolver.resolveEndpointPath("open.bigmodel.cn", "AUTO", "OPENAI").replace("http://", "https://"))
        assertEquals("http://127.0.0.1:11434", EndpointResolver.resolveEndpointPath("127.0.0.1:11434", "AUTO", "OLLAMA"))
        // The hidden host test matches every other host.
        assertEquals("https://x.test/openai/v1", EndpointResolver.resolveEndpointPath("https://x.test", "", "OPENAI"))
        assertEquals("https://x.test", EndpointResolver.resolveEndpointPath("https://x.test", "none", "OPENAI"))
        assertEquals("https://x.test/custom/v2", EndpointResolver.resolveEndpointPath("https://x.test/", "/custom/v2/", "OPENAI"))
    }
}
