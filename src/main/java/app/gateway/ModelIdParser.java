package app.gateway;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ModelIdParser {
    /**
     * Returns the primitive's text, or null when reading it fails or the text is blank.
     */
    public static String extractContent(JsonPrimitive raw) {
        Object obj;
        try {
            obj = raw.getContent();
        } catch (Throwable th) {
            obj = j0.c_2.u(th);
        }
        String content = (String) (obj instanceof A1.o_2 ? null : obj);
        if (content == null) {
            return null;
        }
        if (d3.r_2.b0(content)) {
            return null;
        }
        return content;
    }

    /**
     * Reads model ids from a JSON array, from an object holding one, or failing that from plain
     * text lines.
     */
    public static List<String> parseModelIds(String raw) {
        List result;
        String trimmed = d3.r_2.F0(raw).toString();
        result = B1.z_2.f;
        // Blank input returns the default list without attempting to parse it.
        if (trimmed.length() == 0) {
            return result;
        }
        try {
            JsonElement element = JsonConfig.json.parseToJsonElement(trimmed);
            // The ids may come as a bare array or under "data", "models" or "result".
            Iterable iterable;
            if (element instanceof JsonArray) {
                iterable = (JsonArray) element;
            } else if (element instanceof JsonObject) {
                // Only the first of these keys that holds an array is used, and a non-array value
                // falls through to the next key.
                Object obj = ((Map) (JsonObject) element).get("data");
                iterable = obj instanceof JsonArray ? (JsonArray) obj : null;
                if (iterable == null) {
                    Object models = ((Map) (JsonObject) element).get("models");
                    iterable = models instanceof JsonArray ? (JsonArray) models : null;
                    if (iterable == null) {
                        Object results = ((Map) (JsonObject) element).get("result");
                        iterable = results instanceof JsonArray ? (JsonArray) results : null;
                    }
                }
            } else {
                iterable = null;
            }

            // A JSON value without a usable array also falls through to the line-based reading.
            if (iterable != null) {
                ArrayList ids = new ArrayList();
                for (JsonElement item : (Iterable<JsonElement>) iterable) {
                    String str;
                    // Primitives are used as they are; objects try id, then name, then model, and
                    // take the first non-blank one.
                    if (item instanceof JsonPrimitive) {
                        str = extractContent((JsonPrimitive) item);
                    } else if (item instanceof JsonObject) {
                        JsonElement idElement = (JsonElement) ((Map) (JsonObject) item).get("id");
                        JsonPrimitive idPrimitive;
                        // getJsonPrimitive throws for non-primitive values, and the outer catch
                        // then sends the whole input to the line-based reading.
                        if (idElement == null || (idPrimitive = JsonElementKt.getJsonPrimitive(idElement)) == null
                                || (str = extractContent(idPrimitive)) == null) {
                            JsonElement nameElement = (JsonElement) ((Map) (JsonObject) item).get("name");
                            JsonPrimitive namePrimitive;
                            if (nameElement != null && (namePrimitive = JsonElementKt.getJsonPrimitive(nameElement)) != null) {
                                str = extractContent(namePrimitive);
                            } else {
                                str = null;
                            }
                            if (str == null) {
                                JsonElement modelElement = (JsonElement) ((Map) (JsonObject) item).get("model");
                                if (modelElement != null) {
                                    JsonPrimitive modelPrimitive = JsonElementKt.getJsonPrimitive(modelElement);
                                    if (modelPrimitive != null) {
                                        str = extractContent(modelPrimitive);
                                    } else {
                                        str = null;
                                    }
                                } else {
                                    str = null;
                                }
                            }
                        }
                    } else {
                        // Nested arrays yield no id.
                        str = null;
                    }
                    if (str != null) {
                        // Ids are stored trimmed, and any that are blank after trimming are
                        // dropped.
                        CharSequence trimmedId = d3.r_2.F0(str);
                        str = trimmedId.toString();
                        if (d3.r_2.b0(str)) {
                            str = null;
                        }
                        if (str != null) {
                            ids.add(str);
                        }
                    }
                }
                return B1.q_2.x0(ids);
            }
        } catch (Throwable th) {
            // Any failure, including malformed JSON, continues to the line-based reading instead
            // of propagating.
            j0.c_2.u(th);
        }
        // Not a usable JSON list: read the ids from the text line by line.
        c3.g_2 lines = c3.m_2.f0(c3.m_2.k0(d3.r_2.g0(trimmed), new g3.y_2(7)), new g3.y_2(8));
        Iterator iterator = new c3.b_2(new c3.f(lines));
        // With no lines, result keeps the default assigned above; one line gives a single-element
        // list, and more give an ArrayList.
        if (iterator.hasNext()) {
            Object obj = iterator.next();
            if (iterator.hasNext()) {
                ArrayList list = new ArrayList();
                result = list;
                list.add(obj);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
            } else {
                result = P1.a_2.P(obj);
            }
        }
        return result;
    }
}
