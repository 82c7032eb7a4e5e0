package app.model

/** A named system prompt of the prompt-preset table. */
data class PromptPreset(val name: String, val prompt: String)
