/*
 * Checks that parseModelIds reads ids from a JSON string array, from data or models entries giving
 * id, name or model, from result when data is no list, from plain lines and from a bare word.
 */
package app.gateway

import org.junit.Assert.assertEquals
import org.junit.Test

class ModelIdParserTest {
    @Test
    fun idsAreReadFromEachListShape() {
        // Entries are trimmed, and duplicates and blanks are dropped, keeping first order.
        assertEquals(listOf("a", "b"), ModelIdParser.parseModelIds("""["a", " b ", "a", ""]"""))
        assertEquals(listOf("gpt", "named", "m"), ModelIdParser.parseModelIds("""{"data": [{"id": "gpt"}, {"name": "named"}, {"model": "m"}, [1]]}"""))
        assertEquals(listOf("models/gemini"), ModelIdParser.parseModelIds("""{"models": [{"name": "models/gemini"}]}"""))
        assertEquals(listOf("r"), ModelIdParser.parseModelIds("""{"data": 1, "result": ["r"]}"""))
        // Quotes and trailing commas are stripped, and the line with a space and "!" is dropped.
        assertEquals(listOf("one", "two"), ModelIdParser.parseModelIds("\"one\",\ntwo\n bad id!\none"))
        assertEquals(listOf("solo"), ModelIdParser.parseModelIds("solo"))
        assertEquals(emptyList<String>(), ModelIdParser.parseModelIds("   "))
    }
}
