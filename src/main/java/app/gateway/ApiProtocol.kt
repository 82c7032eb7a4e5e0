package app.gateway

/** The upstream chat protocols the gateway speaks. */
enum class ApiProtocol { OPENAI, ANTHROPIC, GEMINI, OLLAMA }
